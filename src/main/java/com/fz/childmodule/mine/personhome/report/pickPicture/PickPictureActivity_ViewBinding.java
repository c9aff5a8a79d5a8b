/*
 * Connects PickPictureActivity to its layout. The constructor looks up the selected strip, its
 * container, the picture grid and the complete button by id and stores them in the activity's
 * fields. It routes button clicks to onViewClicked through a DebouncingOnClickListener, which
 * drops rapid repeated clicks. unbind reverses this, nulling the fields and the button's listener,
 * and may run only once per binding.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickPictureActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @UiThread
    public PickPictureActivity_ViewBinding(final PickPictureActivity target, View source) {
        this.target = target;
        // Required lookups throw an exception naming the field when the id is absent from the
        // layout or the view has a different type.
        target.mRvSelectPicture = Utils.findRequiredViewAsType(source, R.id.rv_select_picture, "field 'mRvSelectPicture'", RecyclerView.class);
        target.mLayoutSelectPicture = Utils.findRequiredViewAsType(source, R.id.layout_select_picture, "field 'mLayoutSelectPicture'", LinearLayout.class);
        target.mGvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'mGvPicture'", GridView.class);
        // One lookup serves both the field and the click binding, so the description names both.
        View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
        target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        // Kept so unbind can detach the click listener later.
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect,
                        false, 19626, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19625,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PickPictureActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here because target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvSelectPicture = null;
        target.mLayoutSelectPicture = null;
        target.mGvPicture = null;
        target.mTvComplete = null;

        // Detaching the listener drops its reference to the activity through target.
        completeView.setOnClickListener(null);
        completeView = null;
    }
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    public PickPictureActivity target;
    public View completeView;
}
