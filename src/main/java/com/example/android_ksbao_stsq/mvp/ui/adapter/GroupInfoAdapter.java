/*
 * Builds a mixed list of group detail rows. Each AbaseBean becomes an info row, a second kind of
 * info row or an icon menu row, depending on its resource id, and an optional footer view can
 * follow the last bean. getItemViewType chooses the kind, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills each row by checking the holder's class, and menu rows
 * forward taps to the listener set through setOnItemClickListener.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AbaseBean;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the row kinds. -1 and 0 mirror the resource id values that select the two info
     * rows, and any other resource id means a menu row.
     */
    private static final int TYPE_INFO = -1;
    private static final int TYPE_INFO_ = 0;
    private static final int TYPE_MENU = 1;
    private static final int TYPE_FOOTER = 2;
    private Context context;
    private List<AbaseBean> list;
    /**
     * When set, the footer takes one extra position at index list.size().
     */
    private View footerView;

    public GroupInfoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void refreshList(List<AbaseBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * This only stores the view and sends no change notification itself.
     */
    public void setFooter(View footerView) {
        this.footerView = footerView;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first because position list.size() has no bean, and list.get
        // there would throw. For example, three beans and a footer give positions 0 to 2 from the
        // list and position 3 as the footer.
        if (position == list.size() && footerView != null) {
            return TYPE_FOOTER;
        }
        if (list.get(position).getResourceId() == -1) {
            return TYPE_INFO;
        }
        if (list.get(position).getResourceId() == 0) {
            return TYPE_INFO_;
        }
        return TYPE_MENU;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer view is wrapped as given, not inflated, so the caller owns its layout.
            return new FootHolder(footerView);
        }
        if (viewType == TYPE_INFO) {
            return new InfoHolder(LayoutInflater.from(context).inflate(R.layout.item_userinfo, parent, false));
        } else if (viewType == TYPE_INFO_) {
            return new InfoTwoHolder(LayoutInflater.from(context).inflate(R.layout.item_group_info, parent, false));
        }
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_group_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InfoHolder) {
            InfoHolder infoHolder = (InfoHolder) holder;
            infoHolder.tvName.setText(list.get(position).getTitle());
            infoHolder.tvContent.setText(list.get(position).getContent());
            // Info rows of this kind always hide the right arrow.
            infoHolder.ivRight.setVisibility(View.GONE);
        }
        if (holder instanceof InfoTwoHolder) {
            InfoTwoHolder infoTwoHolder = (InfoTwoHolder) holder;
            infoTwoHolder.tvName.setText(list.get(position).getTitle());
            infoTwoHolder.tvContent.setText(list.get(position).getContent());
            // The top view is hidden only for the title 群公告 and shown again otherwise, which
            // resets recycled holders. The title must be non-null, or equals throws.
            if (list.get(position).getTitle().equals("群公告")) {
                infoTwoHolder.viewTop.setVisibility(View.GONE);
            } else {
                infoTwoHolder.viewTop.setVisibility(View.VISIBLE);
            }
        }
        if (holder instanceof MenuHolder) {
            String s = list.get(position).getTitle();
            // Content is appended only when non-empty: title A with content B shows AB, and with
            // empty content just A. Content must be non-null.
            if (list.get(position).getContent().length() > 0) {
                s = s.concat(list.get(position).getContent());
            }
            MenuHolder menuHolder = (MenuHolder) holder;
            menuHolder.tvTools.setText(s);
            // For menu rows the resource id doubles as the icon's image resource.
            menuHolder.ivTools.setImageResource(list.get(position).getResourceId());
            holder.itemView.setOnClickListener(v -> {
                // The bean is looked up at click time, using the position captured at bind time.
                if (onItemClickListener != null) onItemClickListener.onMenuClick(list.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of beans while a footer is set.
        if (footerView == null) {
            return list.size();
        } else {
            return list.size() + 1;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onMenuClick(AbaseBean menu);
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_arrow_right)
        ImageView ivRight;

        public InfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class InfoTwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;

        public InfoTwoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tools)
        ImageView ivTools;
        @BindView(R.id.tv_tools_name)
        TextView tvTools;

        public MenuHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(View view) {
            super(view);
        }
    }

}
