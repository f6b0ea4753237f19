/*
 * Stand-in for pager-bottom-tab-strip's selection listener (me.majiajie.pagerbottomtabstrip),
 * which Maven Central does not serve.
 */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /**
     * Another item became selected.
     */
    void onSelected(int index, int old);

    /**
     * The selected item was selected again.
     */
    void onRepeat(int index);
}
