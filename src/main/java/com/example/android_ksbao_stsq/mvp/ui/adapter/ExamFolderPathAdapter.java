/*
 * Shows a flat list of folders in one of two modes, picked by the type given to refreshList. Type
 * 0 draws every row as a path entry whose tap calls onPathClick with the position. Any other type
 * draws content rows whose tap calls onContentClick with the position and the folder bean. All
 * rows in one refresh share the same view type.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.ExamFolderBean;

import java.util.ArrayList;
import java.util.List;

public class ExamFolderPathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PATH=0;
    private static final int TYPE_CONTENT=1;
    private Context context;
    private List<ExamFolderBean> list;
    private OnItemClickListener onItemClickListener;
    /**
     * Read by getItemViewType for every row, where 0 selects path rows; it stays 0 until
     * refreshList sets it.
     */
    private int type;

    public ExamFolderPathAdapter(Context context) {
        this.context = context;
        list=new ArrayList<>();
    }

    public void refreshList(List<ExamFolderBean> list,int type){
        this.list.clear();
        this.list.addAll(list);
        // Set before notifyDataSetChanged so the rebind already sees the new mode.
        this.type=type;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // The position is ignored because the mode applies to the whole list.
        return type==0?TYPE_PATH:TYPE_CONTENT;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==TYPE_PATH){
            return new PathHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_path,parent,false));
        }
        return new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_folder_content,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PathHolder){
            ((PathHolder)holder).tvFilepath.setText(list.get(position).getFolderTitle());
            // The listener is read at click time, so one set after binding still receives taps;
            // with none set a tap does nothing.
            holder.itemView.setOnClickListener(v->{
                if (onItemClickListener!=null){
                    onItemClickListener.onPathClick(position);
                }
            });
        }
        if (holder instanceof ContentHolder){
            ((ContentHolder)holder).tvPathName.setText(list.get(position).getFolderTitle());
            // Passes the bean at this position along with the index so the receiver does not need
            // its own copy of the list.
            holder.itemView.setOnClickListener(v->{
                if (onItemClickListener!=null){
                    onItemClickListener.onContentClick(position,list.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PathHolder extends RecyclerView.ViewHolder{
        private TextView tvFilepath;
        public PathHolder(View itemView) {
            super(itemView);
            tvFilepath = itemView.findViewById(R.id.tv_filepath);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder{
        private TextView tvPathName;
        public ContentHolder( View itemView) {
            super(itemView);
            tvPathName = itemView.findViewById(R.id.tv_path_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onPathClick(int position);
        void onContentClick(int position, ExamFolderBean bean);
    }
}
