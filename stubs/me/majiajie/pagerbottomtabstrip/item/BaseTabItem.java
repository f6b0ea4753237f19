/*
 * Stand-in for pager-bottom-tab-strip (me.majiajie), which Maven Central does not serve: the base
 * of one tab of a PageNavigationView. The app's TabItemUtil makes the items; the bar tells each
 * item whether it is the selected one through setChecked.
 */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the item as selected or not.
     */
    public abstract void setChecked(boolean checked);
}
