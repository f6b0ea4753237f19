/*
 * Renders share activity entries, each as a date line plus an HTML sentence with coloured names.
 * Binding branches on the concrete ShareDetailBean subtype. A MyShareBean entry says one of the
 * user's papers was collected or copied by someone, and a ShareToMeBean entry says someone shared
 * a paper with the user. setDetailList replaces the whole list and redraws; rows have no click
 * handling.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.MyShareBean;
import com.example.android_ksbao_stsq.bean.ShareDetailBean;
import com.example.android_ksbao_stsq.bean.ShareToMeBean;
import com.example.android_ksbao_stsq.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareDetailAdapter extends RecyclerView.Adapter<ShareDetailAdapter.ShareDetailHolder> {
    private Context context;
    private List<ShareDetailBean> detailList;

    public ShareDetailAdapter(Context context) {
        this.context = context;
        detailList=new ArrayList<>();
    }

    /**
     * Clears, copies the given entries and redraws every row; the argument must be non-null.
     */
    public void setDetailList(List<ShareDetailBean> list) {
        detailList.clear();
        detailList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShareDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_share_detail,parent,false);
        ShareDetailHolder shareDetailHolder=new ShareDetailHolder(view);
        return shareDetailHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ShareDetailHolder holder, int position) {
        // These defaults remain for an entry of neither subtype: an empty date, empty content and
        // the guest nickname.
        String nickname = "游客";
        String time="";
        String content="";
        if(detailList.get(position) instanceof MyShareBean){
            // The creation date is formatted as yyyy/MM/dd through DateUtil.getCstTime.
            time=DateUtil.getCstTime(((MyShareBean) detailList.get(position)).getCreateDate(), "yyyy/MM/dd");
            nickname=((MyShareBean) detailList.get(position)).getUserName()!=null?((MyShareBean) detailList.get(position)).getUserName():"游客";
            // The paper title and nickname are wrapped in font tags, so Html.fromHtml below
            // colours them #ff7c22. A null user name falls back to the guest nickname.
            content="您的试卷"+"<font color='#ff7c22'>" + ((MyShareBean) detailList.get(position)).getPaperTitle() + "</font>"+"被"+"<font color='#ff7c22'>"+nickname+"</font>"+"收藏";
            // Type 2 changes the wording from "collected" to "copied"; any other type keeps
            // "collected".
            if (((MyShareBean) detailList.get(position)).getType()==2){
                content="您的试卷"+"<font color='#ff7c22'>" + ((MyShareBean) detailList.get(position)).getPaperTitle() + "</font>"+"被"+"<font color='#ff7c22'>"+nickname+"</font>"+"复制";
            }
        }else if(detailList.get(position) instanceof ShareToMeBean){
            // For papers shared with the user, the operate time supplies the date instead of a
            // creation date.
            time=DateUtil.getCstTime(((ShareToMeBean) detailList.get(position)).getOperateTime(), "yyyy/MM/dd");
            nickname=((ShareToMeBean) detailList.get(position)).getUserName()!=null?((ShareToMeBean) detailList.get(position)).getUserName():"游客";
            content="<font color='#ff7c22'>" + nickname+ "</font>"+"给您分享了"+"<font color='#ff7c22'>"+((ShareToMeBean) detailList.get(position)).getPaperTitle()+"</font>"+"试卷";
        }
        holder.tvTime.setText(time);
        // The string is parsed as HTML, so the font tags become colour spans rather than literal
        // text.
        holder.tvContent.setText(Html.fromHtml(content));
    }

    @Override
    public int getItemCount() {
        return detailList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind, which goes through the generated binding class,
     * so they must stay non-private.
     */
    static class ShareDetailHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        public ShareDetailHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
