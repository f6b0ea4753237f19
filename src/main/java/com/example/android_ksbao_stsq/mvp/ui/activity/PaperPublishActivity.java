/*
 * Screen for turning a chosen paper into a paid one (from 0) or editing an existing paid paper's
 * settings (any other from value). In publish mode the paper is picked through
 * PaperPublishListActivity, started for a result, which fills paperPublishBean in
 * onActivityResult. In edit mode the bean arrives as the serializable "paper" extra. Text watchers
 * cap the preview count at half the question total and the price at 100. onViewClick validates the
 * inputs and writes them into the bean before calling the presenter's publishPaper. A
 * callbackResult with code 1001 then closes the screen.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.PaperPublishBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.PaperMallPresenter;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.RegularUtils;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;

public class PaperPublishActivity extends BaseActivity<PaperMallPresenter> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_preview)
    EditText etPreview;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.ly_sales_status)
    LinearLayout lySalesStatus;
    @BindView(R.id.rg_sales)
    RadioGroup rgSales;
    @BindView(R.id.btn_start)
    RadioButton btnStart;
    @BindView(R.id.btn_stop)
    RadioButton btnStop;
    @BindView(R.id.ly_agreement)
    LinearLayout lyAgreement;
    @BindView(R.id.ck_btn)
    CheckBox ckBtn;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_preserve)
    Button btnPreserve;

    /**
     * Stays null in publish mode until a paper is chosen; the preview watcher and the save button
     * both check for that.
     */
    private PaperPublishBean paperPublishBean;
    /**
     * Request code matched in onActivityResult to recognise the paper picker's reply.
     */
    private static final int CHOOSE_CODE = 0x1;
    /**
     * 0 means publish a new paid paper and any other value means edit settings; it defaults to 0
     * when the extra is absent.
     */
    private int from;
    /**
     * Held so callbackResult can dismiss the confirmation dialog on success; it stays null in edit
     * mode because no dialog is shown there.
     */
    private BaseDialogFragment myDialog;

    @Override
    public void initView() {
        from = getIntent().getIntExtra("from", 0);
        setToolbarTitle(from == 0 ? "发布付费试卷" : "付费试卷设置");
        hideToolRight(true);
        // The agreement row shows only in publish mode, and the sales on/off row only in edit
        // mode.
        lyAgreement.setVisibility(from == 0 ? View.VISIBLE : View.GONE);
        lySalesStatus.setVisibility(from != 0 ? View.VISIBLE : View.GONE);
        btnPreserve.setText(from == 0 ? "发布" : "保存");
        // Listeners are attached before the fields are prefilled, so in edit mode the etPreview
        // prefill below passes through the cap check once the bean is set.
        initListener();

        if (from == 0) {
            tvNum.setText("/0");
            etPreview.setText("");
            etPrice.setText("");

            // In publish mode the title acts as a highlighted prompt; tapping it opens the list as
            // a picker (from 0) and waits for its result.
            SpannableString spannableString = StringUtil.highlight(ContextCompat.getColor(PaperPublishActivity.this, R.color.colorBlue), "点击选择试卷", "点击选择试卷");
            tvTitle.setText(spannableString);

            tvTitle.setOnClickListener(v -> {
                Intent intent = new Intent(PaperPublishActivity.this, PaperPublishListActivity.class);
                intent.putExtra("from", 0);
                startActivityForResult(intent, CHOOSE_CODE);
            });

            initAgreement();
        } else {
            paperPublishBean = (PaperPublishBean) getIntent().getSerializableExtra("paper");
            if (paperPublishBean != null) {
                tvTitle.setText(paperPublishBean.getPaperTitle());
                tvNum.setText("/" + paperPublishBean.getMaxTestNum());
                etPreview.setText(String.valueOf(paperPublishBean.getOverView()));
                etPrice.setText(IUtil.getFloatPrice(paperPublishBean.getPrice()));
                // isLock 0 checks the start button and 1 checks the stop button; any other value
                // leaves both unchecked.
                btnStart.setChecked(paperPublishBean.getIsLock() == 0);
                btnStop.setChecked(paperPublishBean.getIsLock() == 1);

                // Radio changes write straight into the bean; the value is only sent when the save
                // button is pressed.
                rgSales.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.btn_start:
                            paperPublishBean.setIsLock(0);
                            break;
                        case R.id.btn_stop:
                            paperPublishBean.setIsLock(1);
                            break;
                    }
                });
            }

        }
    }

    private void initListener() {
        etPreview.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                // In publish mode no cap applies until a paper is picked, because the limit comes
                // from the bean.
                if (paperPublishBean == null)
                    return;
                // Empty text counts as 0, so parseInt does not throw when the field is cleared.
                if ("".equals(s))
                    s = "0";
                // Publish mode caps against testNum from the picked paper, and edit mode caps
                // against maxTestNum.
                int maxNum = from == 0 ? paperPublishBean.getTestNum() : paperPublishBean.getMaxTestNum();
                // The cap is half the question count, truncated. With 9 questions, 4.5 becomes 4,
                // so typing 6 is rewritten to 4 with the cursor at the end. The rewrite fires this
                // watcher again, but 4 is not above the cap, so it stops there.
                int max = Double.valueOf(maxNum * 0.5).intValue();
                if (Integer.parseInt(s) > max) {
                    etPreview.setText(String.valueOf(max));
                    etPreview.setSelection(String.valueOf(max).length());
                }
            }
        });

        etPrice.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String s) {
                if ("".equals(s))
                    s = "0";
                // The price is capped at 100; selection 3 puts the cursor at the end of the
                // three-character "100".
                if (Integer.parseInt(s) > 100) {
                    etPrice.setText("100");
                    etPrice.setSelection(3);
                }
            }
        });
    }

    /**
     * Turns the part of the agreement text matching the bracketed title into a tappable link that
     * opens WebActivity with a title and a page address. LinkMovementMethod is what lets the
     * ClickableSpan receive taps.
     */
    private void initAgreement() {
        //设置协议显示样式
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Span positions are computed on the trimmed text, and that same text is set back, so the
        // offsets line up.
        String toString = tvAgreement.getText().toString().trim();
        SpannableString spannableString = new SpannableString(toString);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(PaperPublishActivity.this, WebActivity.class);
                intent.putExtra("title", "刷题神器交易服务协议");
                intent.putExtra("url", "http://paper.example/html/tjsAgrm.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link look: blue text, no underline and no shadow.
                ds.setColor(ContextCompat.getColor(PaperPublishActivity.this, R.color.colorBlue));    //设置文字颜色
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, StringUtil.getStartPosition("《刷题神器交易服务协议》", toString), StringUtil.getEndPosition("《刷题神器交易服务协议》", toString), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置内容
        tvAgreement.setText(spannableString);
    }

    @Override
    public PaperMallPresenter createPresenter() {
        return new PaperMallPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_paper_publish;
    }

    @OnClick({R.id.btn_preserve})
    public void onViewClick(View v) {
        // Checks run in order and stop at the first failure. In publish mode a paper must be
        // chosen. The preview count and the price must each be an integer other than empty or "0".
        // In publish mode the agreement box must also be ticked.
        switch (v.getId()) {
            case R.id.btn_preserve:
                if (from == 0 && paperPublishBean == null) {
                    ToastUtil.toastBottom("请选择试卷");
                    return;
                }
                String previewStr = etPreview.getText().toString().trim();
                String priceStr = etPrice.getText().toString().trim();
                if ("".equals(previewStr) || "0".equals(previewStr) || !RegularUtils.isIntegerNumber(previewStr)) {
                    ToastUtil.toastBottom("请设置预览题数");
                    return;
                }
                if ("".equals(priceStr) || "0".equals(priceStr) || !RegularUtils.isIntegerNumber(priceStr)) {
                    ToastUtil.toastBottom("请设置价格");
                    return;
                }
                if (from == 0 && !ckBtn.isChecked()) {
                    ToastUtil.toastBottom("请先阅读并勾选同意刷题神器交易服务协议");
                    return;
                }
                // Publish mode always starts sales (isLock 0); edit mode keeps whatever the radio
                // group set.
                paperPublishBean.setIsLock(from == 0 ? 0 : paperPublishBean.getIsLock());
                paperPublishBean.setOverView(Integer.parseInt(previewStr));
                paperPublishBean.setPrice(Integer.parseInt(priceStr));
                // Publish mode asks for confirmation first, while edit mode sends straight to the
                // presenter.
                if (from == 0)
                    onPublishPaper();
                else
                    mPresenter.publishPaper(paperPublishBean.getPaperID(), paperPublishBean.getOverView(), paperPublishBean.getPrice(), paperPublishBean.getIsLock());
                break;
        }
    }

    /**
     * Shows a two-button warning dialog. Confirm sends the bean's id, preview count, price and
     * isLock to the presenter; cancel only dismisses. The dialog stays open after confirm until
     * callbackResult dismisses it.
     */
    private void onPublishPaper() {
        myDialog = new BaseDialogFragment()
                .setLayoutId(R.layout.dialog_two_bottom)
                .setOutCancel(true)
                .setConvertListener(new BaseDialogFragment.ConvertListener() {
                    @Override
                    public void convertView(BaseDialogFragment.ViewHolder holder, BaseDialogFragment dialogFragment) {
                        holder.setText(R.id.tv_title, "注意");
                        holder.setText(R.id.tv_content, "普通试卷转为付费卷后，不能逆转为普通卷，不能修改试题内容以及组织考试，试卷涉及的考试记录也将被删除");
                        holder.setOnClickListener(R.id.btn_confirm, (view) -> mPresenter.publishPaper(paperPublishBean.getPaperID(), paperPublishBean.getOverView(), paperPublishBean.getPrice(), paperPublishBean.getIsLock()));
                        holder.setOnClickListener(R.id.btn_cancel, (view) -> dialogFragment.dismiss());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void callbackResult(int resultCode, Object obj) {
        super.callbackResult(resultCode, obj);
        // 1001 is the only code handled here. It closes the dialog if one was shown, shows a
        // publish or save message depending on the mode, and finishes the screen.
        if (resultCode == 1001) {
            if (myDialog != null)
                myDialog.dismiss();
            ToastUtil.toastBottom(from == 0 ? "发布成功！" : "已保存！");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data updates the screen; a cancelled pick leaves
        // everything as it was.
        if (requestCode == CHOOSE_CODE && resultCode == RESULT_OK && data != null) {
            String title = data.getStringExtra("title");
            int num = data.getIntExtra("num", 0);
            int id = data.getIntExtra("id", 0);
            // A second pick reuses the bean, so only the title, id and test count are overwritten.
            if (paperPublishBean == null)
                paperPublishBean = new PaperPublishBean();
            paperPublishBean.setPaperTitle(title);
            paperPublishBean.setPaperID(id);
            paperPublishBean.setTestNum(num);
            SpannableString spannableString = StringUtil.highlight(ContextCompat.getColor(PaperPublishActivity.this, R.color.colorBlue), title, title);
            tvTitle.setText(spannableString);
            tvNum.setText("/" + num);
            // Prefills the preview with the same half-count the watcher allows; for example 11
            // questions gives 5. The price starts at 1.
            int preview = Double.valueOf(num * 0.5).intValue();
            etPreview.setText(String.valueOf(preview));
            etPreview.setSelection(String.valueOf(preview).length());
            etPrice.setText("1");
        }
    }
}
