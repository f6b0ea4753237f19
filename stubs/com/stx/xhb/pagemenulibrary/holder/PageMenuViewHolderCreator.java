/*
 * Stand-in for PageMenuLayout's holder factory (com.stx.xhb.pagemenulibrary), which Maven Central
 * does not serve: names the item layout and makes a holder for each inflated item view.
 */
package com.stx.xhb.pagemenulibrary.holder;

import android.view.View;

public interface PageMenuViewHolderCreator {

    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
