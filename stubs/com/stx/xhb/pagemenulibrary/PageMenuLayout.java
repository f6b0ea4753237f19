/*
 * Stand-in for PageMenuLayout (com.stx.xhb.pagemenulibrary), which Maven Central does not serve:
 * pages of a menu grid in a ViewPager, ROW_COUNT rows of SPAN_COUNT items each, the items made and
 * bound by the app's holders. The views are built in code.
 */
package com.stx.xhb.pagemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.pagemenulibrary.holder.AbstractHolder;
import com.stx.xhb.pagemenulibrary.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the data into pages of ROW_COUNT * SPAN_COUNT (10) items, rounding up, so 23 items give
 * three pages of 10, 10 and 3. Each page is a RecyclerView grid whose holders come from the
 * creator's layout, and each item is bound with its index in the whole list (page offset plus
 * position). The pages sit in a ViewPager that, when its height is not fixed, measures each page
 * it holds with unspecified height and takes the tallest. Null data gives no pages.
 */
public class PageMenuLayout<T> extends FrameLayout {

    private static final int ROW_COUNT = 2;
    private static final int SPAN_COUNT = 5;

    private final ViewPager viewPager;
    private int pageCount;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new WrapContentViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Splits the data into pages of ROW_COUNT * SPAN_COUNT items and shows the first page.
     */
    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        List<T> all = datas == null ? new ArrayList<>() : datas;
        int pageSize = ROW_COUNT * SPAN_COUNT;
        pageCount = (all.size() + pageSize - 1) / pageSize;
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView page = new RecyclerView(getContext());
            page.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            page.setOverScrollMode(OVER_SCROLL_NEVER);
            int from = i * pageSize;
            page.setAdapter(new PageAdapter(all.subList(from, Math.min(from + pageSize, all.size())), from, creator));
            pages.add(page);
        }
        viewPager.setAdapter(new PagesAdapter(pages));
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    // The items of one page; position handed to bindView is the index in the whole data list.
    private class PageAdapter extends RecyclerView.Adapter<AbstractHolder> {

        private final List<T> items;
        private final int offset;
        private final PageMenuViewHolderCreator creator;

        PageAdapter(List<T> items, int offset, PageMenuViewHolderCreator creator) {
            this.items = items;
            this.offset = offset;
            this.creator = creator;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            holder.bindView(holder, items.get(position), offset + position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class PagesAdapter extends PagerAdapter {

        private final List<View> pages;

        PagesAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    // A ViewPager as tall as its tallest page when its height is not fixed.
    private static class WrapContentViewPager extends ViewPager {

        WrapContentViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The first pass adds the pages (ViewPager populates while measuring).
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int childWidthSpec = MeasureSpec.makeMeasureSpec(
                        getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                height += getPaddingTop() + getPaddingBottom();
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }
}
