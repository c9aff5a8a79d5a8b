/*
 * Binds six views of the fragment's layout to its fields, in the Butter Knife style. The
 * constructor looks each id up under the source view. unbind later nulls the same fields and drops
 * the target, so one binding can be released only once.
 */
package com.fz.childmodule.dubbing.landscape.landdub;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.childbase.widget.LevelProgress;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandDubbingFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandDubbingFragment target;

    /**
     * findRequiredViewAsType fails when an id is missing from the layout or the view has another
     * type. The description string names the field in that error.
     */
    @UiThread
    public LandDubbingFragment_ViewBinding(LandDubbingFragment target, View source) {
        this.target = target;

        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
        target.mLvDubbing = Utils.findRequiredViewAsType(source, R.id.lv_dubbing, "field 'mLvDubbing'", ListView.class);
        target.mImageFeed = Utils.findRequiredViewAsType(source, R.id.mImageFeed, "field 'mImageFeed'", ImageView.class);
        target.mLayoutwhole = Utils.findRequiredViewAsType(source, R.id.layout_whole, "field 'mLayoutwhole'", LinearLayout.class);
        target.mLayoutLevel = Utils.findRequiredViewAsType(source, R.id.mLayoutLevel, "field 'mLayoutLevel'", ViewGroup.class);
        target.mLevelProgress = Utils.findRequiredViewAsType(source, R.id.levelProgress, "field 'mLevelProgress'", LevelProgress.class);
    }

    /**
     * Must run on the same instance only once, after which the fragment's view fields are null.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LandDubbingFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so the binding no longer
        // holds the fragment.
        this.target = null;

        target.layoutVideo = null;
        target.mLvDubbing = null;
        target.mImageFeed = null;
        target.mLayoutwhole = null;
        target.mLayoutLevel = null;
        target.mLevelProgress = null;
    }
}
