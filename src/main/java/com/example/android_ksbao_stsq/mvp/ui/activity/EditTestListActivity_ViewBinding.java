/*
 * Looks up the edit-test list screen's spinner, search bar, refresh layout and list by id, and
 * stores them in the activity's fields. It also sends clicks on the search and delete icons to the
 * activity's onViewClick. The constructor does all the binding at once. unbind reverses it by
 * clearing the fields and detaching both click listeners, and it may be called only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class EditTestListActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. It is null afterwards, which is how a second unbind call is detected.
   */
  private EditTestListActivity target;

  /**
   * This field and the next keep the two clickable icons so unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View view7f0a01d0;

  private View view7f0a01a6;

  public EditTestListActivity_ViewBinding(EditTestListActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditTestListActivity_ViewBinding(final EditTestListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has another
    // type. A layout change therefore fails at bind time rather than later.
    target.layoutSpinner = Utils.findRequiredViewAsType(source, R.id.layout_spinner, "field 'layoutSpinner'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0a01d0 = view;
    // Both icons forward to the same onViewClick with the clicked view. The debouncing listener
    // drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view7f0a01a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlvEditTest = Utils.findRequiredViewAsType(source, R.id.rlv_edit_test, "field 'rlvEditTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditTestListActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSpinner = null;
    target.spinner = null;
    target.layoutSearch = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivDel = null;
    target.swipeRefreshLayout = null;
    target.rlvEditTest = null;

    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a01a6.setOnClickListener(null);
    view7f0a01a6 = null;
  }
}
