/*
 * Shows a mixed RecyclerView list of folders and papers from one list of TestBankBean items.
 * refreshList swaps in new data, and getItemViewType picks the paper or folder layout by the
 * item's runtime class. onBindViewHolder fills the matching holder and forwards row taps to the
 * OnItemClickListener set through setOnItemClickListener. The only extra state is isFirstChange,
 * which gives the first row a rounded-top background.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.FolderArrBean;
import com.example.android_ksbao_stsq.bean.PaperInfoBean;
import com.example.android_ksbao_stsq.bean.TestBankBean;

import java.util.ArrayList;
import java.util.List;

public class TestBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds papers (PaperInfoBean) and folders. Every non-paper item is cast to FolderArrBean when
     * bound, so no other TestBankBean subtype may be put here.
     */
    private List<TestBankBean> list;
    private Context context;

    /**
     * When true, position 0 gets the rounded-top background; the one-argument constructor leaves
     * it false.
     */
    private boolean isFirstChange;//是第一条记录而且是对这个数值改变圆角

    private final static int TYPE_FOLDER = 1;//文件夹
    private final static int TYPE_PAPER = 2;//试卷

    public TestBankAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public TestBankAdapter(Context context, boolean isChange) {
        this.context = context;
        this.isFirstChange = isChange;
        this.list = new ArrayList<>();
    }

    /**
     * The wildcard lets callers pass a list of a single subtype, such as only papers. A null list
     * empties the adapter.
     */
    public void refreshList(List<? extends TestBankBean> xList) {
        list.clear();
        if (xList != null) {
            list.addAll(xList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [folder, paper] yields TYPE_FOLDER then TYPE_PAPER. Anything that is
        // not a PaperInfoBean is treated as a folder.
        return list.get(position) instanceof PaperInfoBean ? TYPE_PAPER : TYPE_FOLDER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_PAPER:
                holder = new TestBankPaperHolder(LayoutInflater.from(context).inflate(R.layout.item_test_bank_paper, parent, false));
                break;
            case TYPE_FOLDER:
            // An unknown view type falls back to the folder layout.
            default:
                holder = new TestBankFolderHolder(LayoutInflater.from(context).inflate(R.layout.item_test_bank_folder, parent, false));
                break;
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //改变整个ViewHolder背景
        if (position == 0 && isFirstChange) {
            // The else branch resets the background because a holder that once sat at position 0
            // may be recycled to another position.
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_top_circular_white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        }

        if (holder instanceof TestBankPaperHolder) {
            // The cast holds because getItemViewType chose the paper holder only for PaperInfoBean
            // items.
            PaperInfoBean paperInfoBean = (PaperInfoBean) list.get(position);
            String author = "作者未知";//作者
            int testNum = paperInfoBean.getTestNum();
            TestBankPaperHolder testBankPaperHolder = (TestBankPaperHolder) holder;
            testBankPaperHolder.tvPaperTitle.setText(paperInfoBean.getPaperTitle());
            if (paperInfoBean.getAuthorUserName() != null) {
                author = paperInfoBean.getAuthorUserName();
            }

            // For example, 20 questions gives "共20题".
            String testStr = "共".concat(String.valueOf(testNum)).concat("题");

            // Shows the search paper ID when it is non-zero, otherwise the paper ID, and joins the
            // parts with the special_characters string resource. Example: search ID 0, paper ID
            // 123, 20 questions and no author name give 试卷编号：123, separator, 共20题, separator,
            // 作者未知.
            String paperMsg = "试卷编号：".concat(String.valueOf(paperInfoBean.getSearchPaperID() == 0 ?
                    paperInfoBean.getPaperID() : paperInfoBean.getSearchPaperID()))
                    .concat(context.getResources().getString(R.string.special_characters))
                    .concat(testStr).concat(context.getResources().getString(R.string.special_characters))
                    .concat(author);
            testBankPaperHolder.tvPaperInfo.setText(paperMsg);

            // A pay flag of exactly 1 selects the paid icon; any other value uses the plain icon.
            testBankPaperHolder.ivPaper.setImageResource(paperInfoBean.getPayPaper() == 1 ?
                    R.mipmap.icon_paper_paid_last : R.mipmap.icon_paper_last);

            // The lambda captures the position and bean from this bind. refreshList's
            // notifyDataSetChanged rebinds every row, so the captured values follow each refresh.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPaperClick(position, paperInfoBean);
                }
            });
        }

        if (holder instanceof TestBankFolderHolder) {
            FolderArrBean folderArrBean = (FolderArrBean) list.get(position);
            TestBankFolderHolder testBankFolderHolder = (TestBankFolderHolder) holder;
            testBankFolderHolder.tvFolder.setText(folderArrBean.getFolderTitle());
            // Folders report taps through onFolderClick. The listener field is read at tap time,
            // so a listener set after binding still receives taps.
            holder.itemView.setOnClickListener(view ->{
               if(onItemClickListener!=null){
                   onItemClickListener.onFolderClick(position,folderArrBean);
               }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class TestBankFolderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_folder_title)
        TextView tvFolder;

        public TestBankFolderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TestBankPaperHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_paper_title)
        TextView tvPaperTitle;
        @BindView(R.id.tv_paper_info)
        TextView tvPaperInfo;
        @BindView(R.id.iv_paper)
        ImageView ivPaper;

        public TestBankPaperHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onFolderClick(int position, FolderArrBean folderArrBean);

        void onPaperClick(int position, PaperInfoBean paperInfoBean);
    }

    /**
     * May stay null; every tap handler checks it before calling.
     */
    private OnItemClickListener onItemClickListener;// 声明自定义的接口

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


}
