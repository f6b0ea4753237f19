/*
 * Builds the paper action menu as a flat list of AbaseBean entries and renders it with two row
 * kinds. A status code picks one of several fixed menus, either in the constructor or through
 * refreshList. refreshMiddle instead puts in a short do-test, collect and buy menu that depends on
 * whether the paper belongs to the signed-in user. Entries whose resource id is -1 are section
 * headings in the title layout; all others are tappable icon rows that report the tapped entry to
 * an optional listener. Item count, view types and binding all read the same list field, so each
 * change ends with notifyDataSetChanged.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.bean.AbaseBean;
import com.example.android_ksbao_stsq.util.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自定义菜单
 */
public class PaperMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Current menu entries. refreshList replaces this list with a new one, while refreshMiddle
     * rebuilds it in place.
     */
    private List<AbaseBean> list;
    private Context context;
    /**
     * View-type codes; their values only need to differ from each other.
     */
    private static final int TYPE_TITLE =5;
    private static final int TYPE_NORMAL =1;

    /**
     * status goes straight to getMenuList, so an unknown value gives an empty menu.
     */
    public PaperMenuAdapter(Context context, int status) {
        this.context = context;
        list = getMenuList(status);
    }


    /**
     * Empties the current entries, then puts in a freshly built list for the new status before
     * redrawing everything.
     */
    public void refreshList(int status) {
        list.clear();
        list = getMenuList(status);
        notifyDataSetChanged();
    }


    /**
     * Maps status to a menu: 1 is the full default menu, 2 my paid, 3 collected, 4 paid, 5
     * practice only, 6 offline and 7 default paid. Any other value gives an empty list. Each call
     * returns a new ArrayList, so the result can be changed later.
     */
    private List<AbaseBean> getMenuList(int status) {
        switch (status){
            case 1:
                return getDefaultList();
            case 3:
                return getCollectList();
            case 2:
                return getMyPaidList();
            case 4:
                return getPaidList();
            case 5:
                return getSimpleList();
            case 6:
                return getOfflineList();
            case 7:
                return getDefaultPaidList();

            default:
                return new ArrayList<>();
        }

    }


    /**
     * Eighteen entries under three headings: practice modes, question editing and paper
     * management. Headings carry -1 as their resource id, which getItemViewType turns into the
     * title row type.
     */
    private List<AbaseBean> getDefaultList() {
        List<AbaseBean> list =new ArrayList<>();
        list.add(new AbaseBean("试卷练习",null,-1));
        list.add(new AbaseBean("顺序练习",null,R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习",null,R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("章节练习",null,R.mipmap.icon_test_by_chapter));
        list.add(new AbaseBean("模拟考试",null,R.mipmap.icon_mock_exam));
        list.add(new AbaseBean("离线做题",null,R.mipmap.icon_offline));
        list.add(new AbaseBean("试题设置",null,-1));
        list.add(new AbaseBean("新增试题",null,R.mipmap.icon_add_test));
        list.add(new AbaseBean("修改试题",null,R.mipmap.icon_edit_test));
        list.add(new AbaseBean("拍照录题",null,R.mipmap.icon_ocr_add_test));
        list.add(new AbaseBean("题型设置",null,R.mipmap.icon_question_type_settings));
        list.add(new AbaseBean("章节管理",null,R.mipmap.icon_chapter_edit));
        list.add(new AbaseBean("试卷管理",null,-1));
        list.add(new AbaseBean("分享设置",null,R.mipmap.icon_share_settings));
        list.add(new AbaseBean("转移文件夹",null,R.mipmap.icon_transfer_folder));
        list.add(new AbaseBean("备份试卷",null,R.mipmap.icon_backups_paper));
        list.add(new AbaseBean("修改名称",null,R.mipmap.icon_edit_name));
        list.add(new AbaseBean("删除试卷",null,R.mipmap.icon_del_paper));
        return list;
    }



    /**
     * The five practice modes, then a management section with un-collect, copy and move-folder
     * actions.
     */
    private List<AbaseBean> getCollectList() {
        List<AbaseBean> list =new ArrayList<>();
        list.add(new AbaseBean("试卷练习",null,-1));
        list.add(new AbaseBean("顺序练习",null,R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习",null,R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("章节练习",null,R.mipmap.icon_test_by_chapter));
        list.add(new AbaseBean("模拟考试",null,R.mipmap.icon_mock_exam));
        list.add(new AbaseBean("离线做题",null,R.mipmap.icon_offline));
        list.add(new AbaseBean("试卷管理",null,-1));
        list.add(new AbaseBean("取消收藏",null,R.mipmap.icon_paper_del_favicon_));
        list.add(new AbaseBean("复制试卷",null,R.mipmap.icon_paper_copy));
        list.add(new AbaseBean("转移文件夹",null,R.mipmap.icon_transfer_folder));
        return list;
    }

    /**
     * Like the collected menu but without offline practice; its management section offers
     * un-collect and purchase.
     */
    private List<AbaseBean> getPaidList() {
        List<AbaseBean> list =new ArrayList<>();
        list.add(new AbaseBean("试卷练习",null,-1));
        list.add(new AbaseBean("顺序练习",null,R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习",null,R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("章节练习",null,R.mipmap.icon_test_by_chapter));
        list.add(new AbaseBean("模拟考试",null,R.mipmap.icon_mock_exam));
        list.add(new AbaseBean("试卷管理",null,-1));
        list.add(new AbaseBean("取消收藏",null,R.mipmap.icon_paper_del_favicon_));
        list.add(new AbaseBean("购买试卷",null,R.mipmap.icon_paper_pay));
        return list;
    }

    /**
     * The five practice modes, then a management section whose only action is delete.
     */
    private List<AbaseBean> getMyPaidList() {
        List<AbaseBean> list =new ArrayList<>();
        list.add(new AbaseBean("试卷练习",null,-1));
        list.add(new AbaseBean("顺序练习",null,R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习",null,R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("章节练习",null,R.mipmap.icon_test_by_chapter));
        list.add(new AbaseBean("模拟考试",null,R.mipmap.icon_mock_exam));
        list.add(new AbaseBean("离线做题",null,R.mipmap.icon_offline));
        list.add(new AbaseBean("试卷管理",null,-1));
        list.add(new AbaseBean("删除试卷",null,R.mipmap.icon_del_paper));
        return list;
    }



    /**
     * Only the practice heading and its five modes, with no management section.
     */
    private List<AbaseBean> getDefaultPaidList() {
        List<AbaseBean> list =new ArrayList<>();
        list.add(new AbaseBean("试卷练习",null,-1));
        list.add(new AbaseBean("顺序练习",null,R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习",null,R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("章节练习",null,R.mipmap.icon_test_by_chapter));
        list.add(new AbaseBean("模拟考试",null,R.mipmap.icon_mock_exam));
        list.add(new AbaseBean("离线做题",null,R.mipmap.icon_offline));
        return list;
    }


    /**
     * The practice heading with four modes, leaving out offline.
     */
    private List<AbaseBean> getSimpleList() {
        List<AbaseBean> list =new ArrayList<>();
        list.add(new AbaseBean("试卷练习",null,-1));
        list.add(new AbaseBean("顺序练习",null,R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习",null,R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("章节练习",null,R.mipmap.icon_test_by_chapter));
        list.add(new AbaseBean("模拟考试",null,R.mipmap.icon_mock_exam));
        return list;
    }

    /**
     * The practice heading followed by order, random and wrong-question entries.
     */
    private List<AbaseBean> getOfflineList() {
        List<AbaseBean> list =new ArrayList<>();
        list.add(new AbaseBean("试卷练习",null,-1));
        list.add(new AbaseBean("顺序练习",null,R.mipmap.icon_test_by_order));
        list.add(new AbaseBean("随机练习",null,R.mipmap.icon_test_by_random));
        list.add(new AbaseBean("错题",null,R.mipmap.icon_paper_error));
        return list;
    }

    //做题，非本人试卷时加收藏和购买
    public void refreshMiddle(int isCollect,int isPrivate,int userId){
        // Rebuilds the current list in place, which works because every menu builder returns a
        // mutable ArrayList. No entry here uses -1, so all render as normal rows. Example: another
        // user's private paper that is already collected gives three entries: do test, cancel
        // collect and buy. The user's own paper gives only do test.
        list.clear();
        list.add(new AbaseBean("做题",null,R.mipmap.icon_do_test));
        // Compares against the user id stored through MmkvUtil; only papers owned by someone else
        // get the collect toggle.
        if (userId!= MmkvUtil.getInstance().getUserId()) {
            list.add(new AbaseBean(isCollect == 1 ? "取消收藏" : "收藏", null, isCollect == 1 ? R.mipmap.icon_paper_del_favicon_ : R.mipmap.icon_paper_collect_));
        }
        // Buying is offered only for private papers (isPrivate 1) owned by someone else.
        if (isPrivate==1&&userId!= MmkvUtil.getInstance().getUserId()){
            list.add(new AbaseBean("购买",null,R.mipmap.icon_pay_));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // -1 is the heading marker in every builder above.
        if (list.get(position).getResourceId()==-1){
            return TYPE_TITLE;
        }
        else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so headings get the title layout and all other
        // entries the tool layout.
        if (viewType==TYPE_TITLE){
          return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_title,parent,false));
        }
        else {
            return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_user_tools, parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //菜单标题
        if (holder instanceof TitleHolder){
            ((TitleHolder) holder).tvTitle.setText(list.get(position).getTitle());
        }

        //菜单
        if (holder instanceof MenuHolder){
            ((MenuHolder) holder).tvName.setText(list.get(position).getTitle());
            ((MenuHolder) holder).ivTools.setImageResource(list.get(position).getResourceId());
            // The listener receives the bound position and the entry found at that position when
            // the click happens.
            holder.itemView.setOnClickListener(v -> {

                if (onItemMenuListener!=null){
                    onItemMenuListener.onMenuClick(position,list.get(position));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Heading row holding just the title text.
     */
    static class TitleHolder extends RecyclerView.ViewHolder{

        private TextView tvTitle;

        public TitleHolder(View itemView) {

            super(itemView);
            tvTitle =itemView.findViewById(R.id.tv_menu_title);

        }
    }

    /**
     * Action row with a name and an icon.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private ImageView ivTools;

        public MenuHolder(View itemView) {

            super(itemView);
            tvName = itemView.findViewById(R.id.tv_tools_name);
            ivTools = itemView.findViewById(R.id.iv_tools);

        }
    }


    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemMenuListener onItemMenuListener;

    public interface OnItemMenuListener {
        void onMenuClick(int position, AbaseBean tools);
    }

    public void setOnItemMenuListener(OnItemMenuListener onItemMenuListener) {
        this.onItemMenuListener = onItemMenuListener;
    }

}
