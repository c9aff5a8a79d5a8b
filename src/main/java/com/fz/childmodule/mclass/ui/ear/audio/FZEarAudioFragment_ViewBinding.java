/*
 * Attaches the audio fragment's player-screen views to FZEarAudioFragment and routes eleven
 * clickable views to its single onClick(View) method, which therefore has to tell them apart by
 * id. Six clickable views also fill typed fields, while imgBack, layoutMore, imgPlayPre,
 * imgPlayNext and imgMenu are click-only. Every clickable view is kept in one of the View fields
 * below, so unbind can detach its listener after clearing the twenty target fields. A second
 * unbind throws.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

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

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZEarAudioFragment_ViewBinding implements Unbinder {
    /**
     * Static hot-patch hook used by unbind and, by name lookup from inside each anonymous
     * listener, by every doClick below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZEarAudioFragment target;

    /**
     * These hold the eleven clickable views; for the five with no field in target, these are the
     * only references unbind can reach.
     */
    public View layoutMiddleView;
    public View layoutDiscView;
    public View imgLockView;
    public View imgSubscribeView;
    public View imgPlayTypeView;
    public View imgPlayView;
    public View imgBackView;
    public View layoutMoreView;
    public View imgPlayPreView;
    public View imgPlayNextView;
    public View imgMenuView;

    @UiThread
    public FZEarAudioFragment_ViewBinding(final FZEarAudioFragment target, View source) {
        this.target = target;

        // mViewHold is taken as a plain View, so any widget type with this id is accepted.
        target.mViewHold = Utils.findRequiredView(source, R.id.viewHold, "field 'mViewHold'");
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", LinearLayout.class);
        // Both RecyclerViews are only bound here; their adapters and layout managers have to be
        // set elsewhere before they show anything.
        target.mChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channelRecyclerView, "field 'mChannelRecyclerView'", RecyclerView.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'mImgMore'", ImageView.class);
        View view;
        // Clickable fields use two steps: the uncast view gets the listener and is saved, and
        // castView checks it against the field's class. The description names both the field and
        // the method, so a missing id explains either use.
        view = Utils.findRequiredView(source, R.id.layoutMiddle, "field 'mLayoutMiddle' and method 'onClick'");
        target.mLayoutMiddle = Utils.castView(view, R.id.layoutMiddle, "field 'mLayoutMiddle'", LinearLayout.class);
        layoutMiddleView = view;
        // Each listener forwards to the same target.onClick, and the debouncing base class drops
        // repeat clicks until the main thread has processed the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When a patch claims this doClick, the forward to target is skipped entirely.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10875, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'mTextTitle'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mTextName'", TextView.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'mImgBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layoutDisc, "field 'mLayoutDisc' and method 'onClick'");
        target.mLayoutDisc = Utils.castView(view, R.id.layoutDisc, "field 'mLayoutDisc'", RelativeLayout.class);
        layoutDiscView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10878, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mSrtRecyclerView = Utils.findRequiredViewAsType(source, R.id.srtRecyclerView, "field 'mSrtRecyclerView'", RecyclerView.class);
        // imgLock and imgSubscribe follow the same pattern; each listener has its own patch check,
        // so a patch can take over one view's click without affecting the others.
        view = Utils.findRequiredView(source, R.id.imgLock, "field 'mImgLock' and method 'onClick'");
        target.mImgLock = Utils.castView(view, R.id.imgLock, "field 'mImgLock'", ImageView.class);
        imgLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10879, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgSubscribe, "field 'mImgSubscribe' and method 'onClick'");
        target.mImgSubscribe = Utils.castView(view, R.id.imgSubscribe, "field 'mImgSubscribe'", ImageView.class);
        imgSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10880, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // The views from here to mLayoutBottomAction are bound for display only and get no
        // listener, so no seek or tap handling for them is set up here.
        target.mLayoutUnLock = Utils.findRequiredViewAsType(source, R.id.layoutUnLock, "field 'mLayoutUnLock'", LinearLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.mTextEndTime = Utils.findRequiredViewAsType(source, R.id.textEndTime, "field 'mTextEndTime'", TextView.class);
        target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.textStartTime, "field 'mTextStartTime'", TextView.class);
        target.mLayoutBottomAction = Utils.findRequiredViewAsType(source, R.id.layoutBottomAction, "field 'mLayoutBottomAction'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.imgPlayType, "field 'mImgPlayType' and method 'onClick'");
        // Despite the img prefixes, imgPlayType and imgPlay are cast to Button, so the layout must
        // declare a Button or subclass under these ids or binding fails.
        target.mImgPlayType = Utils.castView(view, R.id.imgPlayType, "field 'mImgPlayType'", Button.class);
        imgPlayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10881, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // Like the others, imgPlay's listener passes the clicked view as p0, which is the same
        // object stored in mImgPlay.
        view = Utils.findRequiredView(source, R.id.imgPlay, "field 'mImgPlay' and method 'onClick'");
        target.mImgPlay = Utils.castView(view, R.id.imgPlay, "field 'mImgPlay'", Button.class);
        imgPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10882, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // From here on, the clickable views have no field in target; the description mentions only
        // the method, and the saved View field is their only handle.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10883, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // layoutMore is wired for clicks but has no field, unlike mImgMore above, which is bound
        // only for display.
        view = Utils.findRequiredView(source, R.id.layoutMore, "method 'onClick'");
        layoutMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10884, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPlayPre, "method 'onClick'");
        imgPlayPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10885, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPlayNext, "method 'onClick'");
        imgPlayNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10876, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgMenu, "method 'onClick'");
        imgMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 10877, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // If a patch takes over unbind, none of the clearing below runs and target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reading target into a local and nulling the field before clearing makes any later unbind
        // call throw IllegalStateException.
        FZEarAudioFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All twenty typed fields are cleared first, so fragment code touching them after unbind
        // will see null.
        target.mViewHold = null;
        target.mLayoutTop = null;
        target.mChannelRecyclerView = null;
        target.mImgMore = null;
        target.mLayoutMiddle = null;
        target.mTextTitle = null;
        target.mTextName = null;
        target.mImgBg = null;
        target.mLayoutDisc = null;
        target.mSrtRecyclerView = null;
        target.mImgLock = null;
        target.mImgSubscribe = null;
        target.mLayoutUnLock = null;
        target.mLayoutBottom = null;
        target.mSeekBar = null;
        target.mTextEndTime = null;
        target.mTextStartTime = null;
        target.mLayoutBottomAction = null;
        target.mImgPlayType = null;
        target.mImgPlay = null;

        // Each listener captures target, so detaching it before dropping the saved view stops the
        // view hierarchy from keeping the fragment reachable. These calls dereference every saved
        // view without a null check, relying on the constructor having completed.
        layoutMiddleView.setOnClickListener(null);
        layoutMiddleView = null;
        layoutDiscView.setOnClickListener(null);
        layoutDiscView = null;
        imgLockView.setOnClickListener(null);
        imgLockView = null;
        imgSubscribeView.setOnClickListener(null);
        imgSubscribeView = null;
        imgPlayTypeView.setOnClickListener(null);
        imgPlayTypeView = null;
        imgPlayView.setOnClickListener(null);
        imgPlayView = null;
        // All eleven views are released in the order they were wired, with the five click-only
        // views last.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        layoutMoreView.setOnClickListener(null);
        layoutMoreView = null;
        imgPlayPreView.setOnClickListener(null);
        imgPlayPreView = null;
        imgPlayNextView.setOnClickListener(null);
        imgPlayNextView = null;
        imgMenuView.setOnClickListener(null);
        imgMenuView = null;
    }
}
