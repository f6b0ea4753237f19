/*
 * Wires a TestBankAdapter paper holder to its row by finding the title text, info text and icon
 * views and assigning them to the holder's fields; unbind reverses this. The binding keeps its
 * target so unbind can clear the same holder. It drops that reference first, so a repeated call is
 * detected.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class TestBankAdapter$TestBankPaperHolder_ViewBinding implements Unbinder {
  private TestBankAdapter.TestBankPaperHolder target;

  @UiThread
  public TestBankAdapter$TestBankPaperHolder_ViewBinding(TestBankAdapter.TestBankPaperHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the row layout must
    // contain all three ids.
    target.tvPaperTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_title, "field 'tvPaperTitle'", TextView.class);
    target.tvPaperInfo = Utils.findRequiredViewAsType(source, R.id.tv_paper_info, "field 'tvPaperInfo'", TextView.class);
    target.ivPaper = Utils.findRequiredViewAsType(source, R.id.iv_paper, "field 'ivPaper'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBankAdapter.TestBankPaperHolder target = this.target;
    // Checking before clearing makes a double unbind throw instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaperTitle = null;
    target.tvPaperInfo = null;
    target.ivPaper = null;
  }
}
