/*
 * Binds a PlayerFragment's player surface, playback controls, title bar and cover views from its
 * layout into the fragment's fields, and clears them again. The constructor resolves each view by
 * id with findRequiredViewAsType, which fails at binding time if an id is missing or has the wrong
 * type. A layout change that breaks a binding therefore shows up as soon as the fragment binds. No
 * click listeners are attached here, so unbind only has to null fields. Construct once per
 * inflated view, and call unbind once when that view goes away.
 */
package com.fz.childmodule.mine.dublist;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlayerFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PlayerFragment target;

    /**
     * source is the root the ids are searched under, and target receives seventeen views through
     * field assignments.
     */
    @UiThread
    public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
        this.target = target;

        // The description string passed with each lookup names the field, so an error raised by
        // the lookup points at the binding that failed.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        target.btnBuyVip = Utils.findRequiredViewAsType(source, R.id.btnBuyVip, "field 'btnBuyVip'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'ivCover'", ImageView.class);
        target.ivStopPlay = Utils.findRequiredViewAsType(source, R.id.btn_stop_play, "field 'ivStopPlay'", ImageView.class);
        target.sbPlayer = Utils.findRequiredViewAsType(source, R.id.sb_player, "field 'sbPlayer'", SeekBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
        target.btnWholeScreen = Utils.findRequiredViewAsType(source, R.id.whole_screen, "field 'btnWholeScreen'", Button.class);
        target.rlPlayControl = Utils.findRequiredViewAsType(source, R.id.rl_play_control, "field 'rlPlayControl'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvToHome = Utils.findRequiredViewAsType(source, R.id.to_home, "field 'tvToHome'", TextView.class);
        target.moreBtn = Utils.findRequiredViewAsType(source, R.id.moreBtn, "field 'moreBtn'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.tv_share_video, "field 'mIvShare'", ImageView.class);
        target.rytBack = Utils.findRequiredViewAsType(source, R.id.back_ryt, "field 'rytBack'", RelativeLayout.class);
        target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.progressIv, "field 'mProgressIv'", ImageView.class);
        target.ivPlayerBtn = Utils.findRequiredViewAsType(source, R.id.iv_player_btn, "field 'ivPlayerBtn'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.player_view, "field 'viewPreParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A supported hot patch replaces the whole method, including the cleared-twice check
        // below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PlayerFragment target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference first, and the lines below then release each view
        // from the fragment, so the discarded view hierarchy is not kept alive through it.
        this.target = null;

        // Each field set in the constructor is nulled here in the same order, so a field added
        // there must be added here too.
        target.mSurfaceView = null;
        target.btnBuyVip = null;
        target.ivCover = null;
        target.ivStopPlay = null;
        target.sbPlayer = null;
        target.tvTime = null;
        target.btnWholeScreen = null;
        target.rlPlayControl = null;
        target.tvTitle = null;
        target.tvToHome = null;
        target.moreBtn = null;
        target.rlTitle = null;
        target.backImg = null;
        target.mIvShare = null;
        target.rytBack = null;
        target.mProgressIv = null;
        target.ivPlayerBtn = null;
    }
}
