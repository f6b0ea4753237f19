/*
 * Connects a TestBankAdapter folder holder to its inflated row: the constructor finds the
 * folder-title TextView and stores it in the holder, and unbind clears that field again. Each
 * binding can be unbound only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class TestBankAdapter$TestBankFolderHolder_ViewBinding implements Unbinder {
  private TestBankAdapter.TestBankFolderHolder target;

  @UiThread
  public TestBankAdapter$TestBankFolderHolder_ViewBinding(TestBankAdapter.TestBankFolderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the row or is not
    // a TextView.
    target.tvFolder = Utils.findRequiredViewAsType(source, R.id.tv_folder_title, "field 'tvFolder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBankAdapter.TestBankFolderHolder target = this.target;
    // A second unbind finds the target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFolder = null;
  }
}
