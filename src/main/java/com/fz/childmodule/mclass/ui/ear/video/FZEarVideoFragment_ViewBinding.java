/*
 * Binds views of a fragment's inflated layout to the fragment's fields and routes clicks on nine
 * views to its single onClick(View) handler; unbind() undoes both. The constructor looks each view
 * up by resource id in source and casts it to the field's widget type. It keeps a reference to
 * every clickable view so that unbind can later detach that view's listener. Binding must happen
 * before the fragment uses its view fields, and unbind works once: a second call throws because
 * target is already null. Each listener and unbind first offer the call to PatchProxy and skip
 * their own body when the result reports it as supported.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarVideoFragment_ViewBinding implements Unbinder {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the returned result is not
     * supported, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields the constructor fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    public FZEarVideoFragment target;
    /**
     * Clickable views kept only so that unbind can clear their listeners; the imglock, imgBack and
     * imgNext views have no matching fragment field.
     */
    public View viewLayoutMore;
    public View viewLayoutControl;
    public View viewImglock;
    public View viewImgSubscribe;
    public View viewImgPlay;
    public View viewImgPlayType;
    public View viewImgFullScreen;
    public View viewImgBack;
    public View viewImgNext;

    /**
     * Must run on the UI thread, with source as the fragment's root view. Each required lookup
     * throws if the id is absent from source or the view has the wrong type, and the quoted text
     * is used in the error message. A layout change that drops or retypes a view therefore fails
     * here rather than later.
     */
    @UiThread
    public FZEarVideoFragment_ViewBinding(final FZEarVideoFragment target, View source) {
        this.target = target;

        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", RelativeLayout.class);
        target.mChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channelRecyclerView, "field 'mChannelRecyclerView'", RecyclerView.class);
        // Looked up as a plain View first because it is needed both as the listener host and, once
        // cast, as the fragment's field.
        viewLayoutMore = Utils.findRequiredView(source, R.id.layoutMore, "field 'mLayoutMore' and method 'onClick'");
        target.mLayoutMore = Utils.castView(viewLayoutMore, R.id.layoutMore, "field 'mLayoutMore'", LinearLayout.class);
        // The debouncing listener ignores further clicks until its posted reset runs, and that
        // state is shared across all debouncing listeners, so rapid taps on different controls
        // reach onClick only once.
        viewLayoutMore.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When the redirect reports this click as supported, the fragment's onClick is not
                // called at all.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11004, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every clickable view here calls the same onClick(View), which has to tell them
                // apart by v's id.
                target.onClick(v);
            }
        });
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'mImgMore'", ImageView.class);
        target.mImgBottom = Utils.findRequiredViewAsType(source, R.id.imgBottom, "field 'mImgBottom'", ImageView.class);
        target.mImgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'mImgTop'", ImageView.class);
        target.mLayoutMenu = Utils.findRequiredViewAsType(source, R.id.layoutMenu, "field 'mLayoutMenu'", LinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
        target.mCourseRecyclerView = Utils.findRequiredViewAsType(source, R.id.courseRecyclerView, "field 'mCourseRecyclerView'", RecyclerView.class);
        target.mImgFrame = Utils.findRequiredViewAsType(source, R.id.imgFrame, "field 'mImgFrame'", ImageView.class);
        target.mLayoutLock = Utils.findRequiredViewAsType(source, R.id.layoutLock, "field 'mLayoutLock'", RelativeLayout.class);
        target.mLayoutUnLock = Utils.findRequiredViewAsType(source, R.id.layoutUnLock, "field 'mLayoutUnLock'", LinearLayout.class);
        target.mLayoutVideoRoot = Utils.findRequiredViewAsType(source, R.id.layoutVideoRoot, "field 'mLayoutVideoRoot'", RelativeLayout.class);
        target.mLayoutVideoView = Utils.findRequiredViewAsType(source, R.id.layoutVideoView, "field 'mLayoutVideoView'", LinearLayout.class);
        viewLayoutControl = Utils.findRequiredView(source, R.id.layoutControl, "field 'mLayoutControl' and method 'onClick'");
        target.mLayoutControl = Utils.castView(viewLayoutControl, R.id.layoutControl, "field 'mLayoutControl'", RelativeLayout.class);
        viewLayoutControl.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11005, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });

        // The cast below still runs, so a layout that declares imglock as something other than an
        // ImageView fails at bind time even though no field is set.
        viewImglock = Utils.findRequiredView(source, R.id.imglock, "field 'mImglock' and method 'onClick'");
        // the cast result is not stored on the fragment
        Utils.castView(viewImglock, R.id.imglock, "field 'mImglock'", ImageView.class);
        viewImglock.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11006, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        viewImgSubscribe = Utils.findRequiredView(source, R.id.imgSubscribe, "field 'mImgSubscribe' and method 'onClick'");
        target.mImgSubscribe = Utils.castView(viewImgSubscribe, R.id.imgSubscribe, "field 'mImgSubscribe'", ImageView.class);
        viewImgSubscribe.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11007, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mLayoutControlBottom = Utils.findRequiredViewAsType(source, R.id.layoutControlBottom, "field 'mLayoutControlBottom'", RelativeLayout.class);
        target.mLayoutControlBottomInfo = Utils.findRequiredViewAsType(source, R.id.layoutControlBottomInfo, "field 'mLayoutControlBottomInfo'", LinearLayout.class);
        // Play, play-type and full-screen are cast to Button, so the layout must declare them as
        // Button or a subclass of it.
        viewImgPlay = Utils.findRequiredView(source, R.id.imgPlay, "field 'mImgPlay' and method 'onClick'");
        target.mImgPlay = Utils.castView(viewImgPlay, R.id.imgPlay, "field 'mImgPlay'", Button.class);
        viewImgPlay.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11008, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
        target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.textStartTime, "field 'mTextStartTime'", TextView.class);
        target.mTextEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field 'mTextEndTime'", TextView.class);
        viewImgPlayType = Utils.findRequiredView(source, R.id.imgPlayType, "field 'mImgPlayType' and method 'onClick'");
        target.mImgPlayType = Utils.castView(viewImgPlayType, R.id.imgPlayType, "field 'mImgPlayType'", Button.class);
        viewImgPlayType.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11009, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        viewImgFullScreen = Utils.findRequiredView(source, R.id.imgFullScreen, "field 'mImgFullScreen' and method 'onClick'");
        target.mImgFullScreen = Utils.castView(viewImgFullScreen, R.id.imgFullScreen, "field 'mImgFullScreen'", Button.class);
        viewImgFullScreen.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11010, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'mLayoutProgress'", RelativeLayout.class);
        target.mImgVideoBg = Utils.findRequiredViewAsType(source, R.id.imgVideoBg, "field 'mImgVideoBg'", ImageView.class);
        // Back and next have only a click binding, so no fragment field receives them and the
        // description names just the method.
        viewImgBack = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11011, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        viewImgNext = Utils.findRequiredView(source, R.id.imgNext, "method 'onClick'");
        viewImgNext.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11012, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor. It clears target first so that a second call fails with
     * IllegalStateException, then sets every fragment view field to null so the fragment no longer
     * holds the old view hierarchy.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZEarVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment code that reads these fields after unbind gets null, so any use after the view
        // is gone needs a null check.
        target.mLayoutTop = null;
        target.mChannelRecyclerView = null;
        target.mLayoutMore = null;
        target.mImgMore = null;
        target.mImgBottom = null;
        target.mImgTop = null;
        target.mLayoutMenu = null;
        target.mTextTitle = null;
        target.mCourseRecyclerView = null;
        target.mImgFrame = null;
        target.mLayoutLock = null;
        target.mLayoutUnLock = null;
        target.mLayoutVideoRoot = null;
        target.mLayoutVideoView = null;
        target.mLayoutControl = null;
        target.mImgSubscribe = null;
        target.mLayoutControlBottom = null;
        target.mLayoutControlBottomInfo = null;
        target.mImgPlay = null;
        target.mSeekbar = null;
        target.mTextStartTime = null;
        target.mTextEndTime = null;
        target.mImgPlayType = null;
        target.mImgFullScreen = null;
        target.mLayoutProgress = null;
        target.mImgVideoBg = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the fragment and would keep it reachable from the views.
        viewLayoutMore.setOnClickListener(null);
        viewLayoutMore = null;
        viewLayoutControl.setOnClickListener(null);
        viewLayoutControl = null;
        viewImglock.setOnClickListener(null);
        viewImglock = null;
        viewImgSubscribe.setOnClickListener(null);
        viewImgSubscribe = null;
        viewImgPlay.setOnClickListener(null);
        viewImgPlay = null;
        viewImgPlayType.setOnClickListener(null);
        viewImgPlayType = null;
        viewImgFullScreen.setOnClickListener(null);
        viewImgFullScreen = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgNext.setOnClickListener(null);
        viewImgNext = null;
    }
}
