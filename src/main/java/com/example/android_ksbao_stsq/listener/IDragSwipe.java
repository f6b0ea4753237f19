package com.example.android_ksbao_stsq.listener;

/**
 * Callbacks from DragSwipeCallback; positions are adapter positions at the moment of the gesture.
 */
public interface IDragSwipe {
    /**
     * 拖动事件处理
     *
     * @param fromPosition 起始位置
     * @param toPosition 目标位置
     */
    void onItemSwapped(int fromPosition, int toPosition);

    /**
     * 左滑事件处理（删除）
     *
     * @param position 滑动位置
     */
    default void onItemDeleted(int position) {
        // implement your onItemDeleted method here
    }
    /**
     * 右滑事件处理（完成）
     *
     * @param position 滑动位置
     */
    default void onItemDone(int position) {
        // implement your onItemDone method here
    }
}
