/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * the bottom text and the back image to onViewClicked. The constructor does all lookups up front,
 * and missing views fail there through the required-view helpers. unbind undoes everything once.
 * It nulls the fragment's fields and detaches both listeners, and a second call throws because the
 * stored target is already cleared.
 */
package com.fz.childmodule.dubbing.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.widget.LevelProgress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseSrtPreviewFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CourseSrtPreviewFragment target;

    /**
     * Kept only so that unbind can detach their listeners. view2 is the bottom text and view3 is
     * the back image.
     */
    public View view2,view3;

    @UiThread
    public CourseSrtPreviewFragment_ViewBinding(final CourseSrtPreviewFragment target, View source) {
        this.target = target;

        target.layoutVideo= Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
        target.mRvSrt = Utils.findRequiredViewAsType(source, R.id.rv_srt, "field 'mRvSrt'", RecyclerView.class);
        target.mLayoutLevel = Utils.findRequiredViewAsType(source, R.id.mLayoutLevel, "field 'mLayoutLevel'", ViewGroup.class);
        target.mLevelProgress = Utils.findRequiredViewAsType(source, R.id.levelProgress, "field 'mLevelProgress'", LevelProgress.class);
        view2 = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom' and method 'onViewClicked'");
        // The same view is both stored in the fragment's field and given a click listener, hence
        // the one lookup followed by a cast.
        target.tv_bottom = Utils.castView(view2, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);

        // DebouncingOnClickListener comes from ButterKnife and drops rapid repeat clicks before
        // calling doClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2433, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked(p0);
            }
        });
        view3 = Utils.findRequiredView(source, R.id.mImageBack, "method 'onViewClicked'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 2434, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseSrtPreviewFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of
        // clearing things twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.layoutVideo = null;
            target.mRvSrt = null;
            target.mLayoutLevel = null;
            target.mLevelProgress = null;
            target.tv_bottom = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // into the fragment.
            view2.setOnClickListener(null);
            view2 = null;
            view3.setOnClickListener(null);
            view3 = null;
        }
    }
}
