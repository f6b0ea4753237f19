/*
 * Assigns FollowAuthorActivity's SwipeRefreshLayout and author RecyclerView from a root view,
 * which defaults to the window decor view. unbind nulls both fields and throws if called a second
 * time.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class FollowAuthorActivity_ViewBinding implements Unbinder {
  private FollowAuthorActivity target;

  public FollowAuthorActivity_ViewBinding(FollowAuthorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowAuthorActivity_ViewBinding(FollowAuthorActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvAuthor = Utils.findRequiredViewAsType(source, R.id.rlv_author, "field 'rlvAuthor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FollowAuthorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rlvAuthor = null;
  }
}
