/*
 * Binds the search screen's views to PaperMallSearchActivity's fields and forwards clicks on four
 * of them to its onViewClick. The constructor finds each id under the source view and throws if a
 * view is missing or has the wrong type. It keeps each clickable view locally with a debounced
 * listener. unbind nulls the target's fields and detaches those listeners, and it may be called
 * only once.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android_ksbao_stsq.R;

public class PaperMallSearchActivity_ViewBinding implements Unbinder {
    private PaperMallSearchActivity target;

    private View ivDelView;
    private View ivTopView;
    /**
     * iv_left and iv_search have no field on the target, so these locals are the only handles
     * unbind has for detaching their listeners.
     */
    private View ivLeftView;
    private View ivSearchView;

    public PaperMallSearchActivity_ViewBinding(PaperMallSearchActivity target) {
        // Looks ids up from the window's decor view, so the activity's layout must already be set
        // when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PaperMallSearchActivity_ViewBinding(final PaperMallSearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClick'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        ivDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rlvPaperMall = Utils.findRequiredViewAsType(source, R.id.rlv_paper_mall, "field 'rlvPaperMall'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClick'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        ivTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // The sort RadioGroup is bound here without a listener, and the activity attaches its own
        // checked-change listener.
        target.grType = Utils.findRequiredViewAsType(source, R.id.gr_type, "field 'grType'", RadioGroup.class);

        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
        ivLeftView = view;
        // The back arrow has no field, and onViewClick finishes the activity for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClick'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PaperMallSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind hits the check above and throws instead of clearing
        // twice.
        this.target = null;

        target.etSearch = null;
        target.ivDel = null;
        target.swipeRefreshLayout = null;
        target.rlvPaperMall = null;
        target.ivTop = null;
        target.grType = null;

        // Each listener captures the activity, so removing it releases that reference from the
        // view.
        ivDelView.setOnClickListener(null);
        ivDelView = null;
        ivTopView.setOnClickListener(null);
        ivTopView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
