/*
 * Binds DubbingFragment's view fields to views from its layout in the ButterKnife style. The
 * constructor looks up each id under source and stores the typed view in the target's field.
 * unbind later clears the same fields, and it can run only once.
 */
package com.fz.childmodule.dubbing.dub;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.widget.LevelProgress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment until unbind. A null value marks bindings that have already been cleared.
     */
    public DubbingFragment target;

    @UiThread
    public DubbingFragment_ViewBinding(DubbingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view has a
        // different type. The quoted field name appears in that failure message.
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
        target.mLvDubbing = Utils.findRequiredViewAsType(source, R.id.lv_dubbing, "field 'mLvDubbing'", ListView.class);
        target.mImageFeed = Utils.findRequiredViewAsType(source, R.id.mImageFeed, "field 'mImageFeed'", ImageView.class);
        target.mTvWholeDub = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'mTvWholeDub'", ImageView.class);
        target.mLayoutWhole = Utils.findRequiredViewAsType(source, R.id.layout_whole, "field 'mLayoutWhole'", LinearLayout.class);
        target.mLayoutDayFree = Utils.findRequiredViewAsType(source, R.id.day_free_tip_layout, "field 'mLayoutDayFree'", ConstraintLayout.class);
        target.mLayoutLevel = Utils.findRequiredViewAsType(source, R.id.mLayoutLevel, "field 'mLayoutLevel'", ViewGroup.class);
        target.mLevelProgress = Utils.findRequiredViewAsType(source, R.id.levelProgress, "field 'mLevelProgress'", LevelProgress.class);
        target.mIvGoRecite = Utils.findRequiredViewAsType(source, R.id.iv_go_recite, "field 'mIvGoRecite'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DubbingFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so the binding no longer keeps
        // the fragment reachable.
        this.target = null;

        // Nulls exactly the nine fields the constructor set, so the fragment stops referring to
        // views from a destroyed layout.
        target.layoutVideo = null;
        target.mLvDubbing = null;
        target.mImageFeed = null;
        target.mTvWholeDub = null;
        target.mLayoutWhole = null;
        target.mLayoutDayFree = null;
        target.mLayoutLevel = null;
        target.mLevelProgress = null;
        target.mIvGoRecite = null;
    }
}
