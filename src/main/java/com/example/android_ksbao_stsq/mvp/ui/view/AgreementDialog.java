/*
 * Modal, centered dialog showing the agreement text from its layout. It turns the two quoted
 * document titles inside that text into orange, non-underlined links. Each link opens WebActivity
 * with a title and url extra. The back key and outside touches cannot close it. The agree and
 * disagree taps are forwarded to an OnDialogClickListener, and the dialog never dismisses itself.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.mvp.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgreementDialog extends Dialog {

    private Context context;

    private TextView tvAgree, tvCancel;

    private OnDialogClickListener onDialogClickListener;

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_agreement);
        // Both flags are off, so the user can leave only through one of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }

    private void initView() {
        TextView tvContent = findViewById(R.id.tv_content);
        tvAgree = findViewById(R.id.tv_agree);
        tvCancel = findViewById(R.id.tv_disagree);
        setContent(tvContent);
    }

    /**
     * Builds a SpannableString over the layout's text and attaches one ClickableSpan to each title
     * in the fixed link phrase.
     */
    private void setContent(TextView tvContent) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // WebActivity gets the page title and address as the "title" and "url" extras.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "刷题神器服务协议");
                intent.putExtra("url", "http://app.example/html/userAgrm.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.colorOrange));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "刷题神器隐私政策");
                intent.putExtra("url", "http://app.example/html/userPrivacyAgrm.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.colorOrange));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // LinkMovementMethod, set last, is the one in effect, and it is what routes taps to the
        // ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String content = tvContent.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        List<String> link = new ArrayList<>();
        // The phrase is compiled as a regex, but none of its characters are regex metacharacters,
        // so it matches literally. If the layout text lacks the exact phrase, no spans are set.
        link.add("《刷题神器服务协议》、《刷题神器隐私政策》");
        //循环遍历需要变色的内容
        for (int i = 0; i < link.size(); i++) {
            Pattern pattern = Pattern.compile(link.get(i));
            Matcher matcher = pattern.matcher(content);
            //正则表达式匹配条件成立
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                //传入clickableSpan即可响应点击事件
                spannableString.setSpan(clickableSpan, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan2, start + 11, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(spannableString);
    }

    /**
     * Both buttons only notify the listener. Closing the dialog is left to the caller.
     */
    private void initEvent(){
        tvAgree.setOnClickListener(v -> {
            if(onDialogClickListener != null){
                onDialogClickListener.onAgreeClick();
            }
        });

        tvCancel.setOnClickListener(v -> {
            if(onDialogClickListener != null){
                onDialogClickListener.onDisAgreeClick();
            }
        });
    }

    public void setOnDialogClickListener
            (OnDialogClickListener onDialogClickListener){
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener{
        void onAgreeClick();
        void onDisAgreeClick();
    }
}
