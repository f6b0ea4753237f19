/*
 * Gives horizontally laid out RecyclerView items a gap between neighbours and no extra space at
 * the outer ends, by splitting a dp spacing into halves on each touching side.
 */
package com.example.android_ksbao_stsq.mvp.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 水平滚动间距divder
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration{
    private int space;
    public HorizontalItemDecoration(Context mContext, int space) {
        // Converted to pixels once. For example, 10 dp at density 2.0 gives (int) 20.5 = 20 px.
        this.space = dip2px(space,mContext);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);//view的位置
        int itemCount = parent.getAdapter().getItemCount();//数据的数据个数
        // Each inner gap gets half from each neighbour, so an odd space loses 1 px (21 becomes 10
        // + 10). A single item takes this first branch and gets only a right half.
        if (position == 0) {
            outRect.left = 0;
            outRect.right = space/2;
        } else if(position == itemCount-1) {
            outRect.left = space/2;
            outRect.right = 0;
        } else {
            outRect.left = space/2;
            outRect.right = space/2;
        }
    }

    public int dip2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
