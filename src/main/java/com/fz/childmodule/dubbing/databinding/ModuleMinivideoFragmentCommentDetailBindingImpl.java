/*
 * Binds one comment's data and a shared click listener onto the comment detail views. Each setter
 * stores a value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, then refreshes only the views whose inputs changed. The
 * comment drives the nickname, text, praise label and selected state, the audio length, and
 * whether the audio frame or the text comment is shown. The listener is wrapped once, and that one
 * wrapper is shared by five views.
 */
package com.fz.childmodule.dubbing.databinding;

import com.fz.childmodule.dubbing.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.utils.DubUtils;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifImageView;

public class ModuleMinivideoFragmentCommentDetailBindingImpl extends ModuleMinivideoFragmentCommentDetailBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The wrapper is created at the first non-null listener. Later rebinds only replace its value.
     */
    public OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 2 for the comment, 4 for clickListener and 8 for a full refresh. Zero
     * means nothing is waiting to be bound.
     */
    public long mDirtyFlags;

    static {
        viewIds.put(R.id.img_vip, 8);
        viewIds.put(R.id.tv_time, 9);
        viewIds.put(R.id.layout_user_comment, 10);
        viewIds.put(R.id.img_audio, 11);
        viewIds.put(R.id.img_enlarge, 12);
        viewIds.put(R.id.view_space, 13);
        viewIds.put(R.id.tv_all_reply, 14);
        viewIds.put(R.id.rv_replay, 15);
        viewIds.put(R.id.frame_layout_comment, 16);
    }

    public ModuleMinivideoFragmentCommentDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree into a 17-slot array, which the private constructor
        // unpacks by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, null, viewIds));
    }

    private ModuleMinivideoFragmentCommentDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Passes 0 observed fields, because no bound value is observable. The slot-to-parameter
        // order matters: for example, slot 16 becomes frameLayoutComment and slot 5 becomes
        // frameLayoutAudio.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[16], (ImageView) objArr[11], (AvatarView) objArr[1], (ImageView) objArr[12], (GifImageView) objArr[8], (RelativeLayout) objArr[6], (FrameLayout) objArr[5], (ConstraintLayout) objArr[0], (LinearLayout) objArr[10], (RecyclerView) objArr[15], (TextView) objArr[14], (TextView) objArr[7], (EmojiTextView) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[9], (View) objArr[13]);
        // Every bit stays set until invalidateAll narrows the flags to the full-refresh bit 8.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these eight views.
        this.avatar.setTag(null);
        this.layoutUserComment.setTag(null);
        this.frameLayoutAudio.setTag(null);
        this.rootLayout.setTag(null);
        this.tvAudioLen.setTag(null);
        this.tvComment.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPraise.setTag(null);
        setRootTag(view);
        // Schedules the first executeBindings, so the views show the initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each patched method first offers itself to PatchProxy. When the result is supported, the
        // body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // This is an assignment, not an OR, because bit 8 alone already satisfies both masks
            // used in executeBindings, 10 and 12.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no PatchProxy check here. The method reports true while any bit still waits
            // for executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i), obj}, this, changeQuickRedirect, false, 3404, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (10 == i) {
            // the options variable is accepted but not applied to any view
            LoaderOptions options = (LoaderOptions) obj;
            return true;
        }
        // Variable id 3 goes to setComment and id 2 to setClickListener; any other id returns
        // false. An object of the wrong type throws ClassCastException at the cast.
        if (3 == i) {
            setComment((ShowDetailComment) obj);
            return true;
        } else if (2 != i) {
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
            return true;
        }
    }

    @Override
    public void setComment(@Nullable ShowDetailComment showDetailComment) {
        if (PatchProxy.proxy(new Object[]{showDetailComment}, this, changeQuickRedirect, false, 3405, new Class[]{ShowDetailComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the bit is set, so the rebind scheduled below reads the new
        // comment. The bits accumulate, so several setter calls made before the rebind are applied
        // together.
        this.comment = showDetailComment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 3406, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Follows the same sequence as setComment, using bit 4 and property id 2.
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        String commentText;
        boolean isPraised;
        String audioLenText;
        String praiseText;
        String nickname;
        String audio;
        OnClickListenerImpl onClickListenerImpl;
        int audioLen;
        int praiseCount;
        int audioVisibility;
        int commentVisibility;
        long dirtyFlags;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The snapshot and the reset happen together under the lock. A setter that runs during the
        // rest of this method sets its bit again and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShowDetailComment showDetailComment = this.comment;
        View.OnClickListener onClickListener = this.clickListener;
        // Non-zero when the comment changed or a full refresh was requested (2 | 8 = 10).
        long commentDirty = dirtyFlags & 10;
        if (commentDirty != 0) {
            // A null comment yields null texts, zero counts and not-praised. The views are then
            // blanked instead of keeping old data.
            if (showDetailComment != null) {
                commentText = showDetailComment.getComment();
                praiseCount = showDetailComment.praiseCount;
                audioLen = showDetailComment.getAudioLen();
                isPraised = showDetailComment.isPraised;
                audio = showDetailComment.getAudio();
                nickname = showDetailComment.getNickname();
            } else {
                isPraised = false;
                audio = null;
                nickname = null;
                commentText = null;
                praiseCount = 0;
                audioLen = 0;
            }
            // praise count, or a default label when there are no praises yet
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(praiseCount)}, null, DubUtils.changeQuickRedirect, true, 7080, new Class[]{Integer.TYPE}, String.class);
            // For example, praiseCount 12 shows "12", while 0 or any negative count shows the
            // fixed label.
            praiseText = result.isSupported ? (String) result.result
                    : praiseCount > 0 ? String.valueOf(praiseCount) : "\u70b9\u8d5e";
            // Formats audioLen as the string resource's single argument. With a null comment, it
            // still renders using 0.
            audioLenText = this.tvAudioLen.getResources().getString(R.string.m_dub_minivideo_comment_audio_len, new Object[]{Integer.valueOf(audioLen)});
            // With no audio, the text comment is shown: audioVisibility becomes 8 (View.GONE) and
            // commentVisibility becomes 0 (View.VISIBLE). A non-empty audio swaps the two.
            boolean noAudio = FZUtils.isEmptyString(audio);
            if (commentDirty != 0) {
                dirtyFlags |= noAudio ? 32 : 16;
                dirtyFlags |= noAudio ? 128 : 64;
            }
            audioVisibility = noAudio ? 8 : 0;
            commentVisibility = noAudio ? 0 : 8;
        } else {
            nickname = null;
            isPraised = false;
            commentText = null;
            praiseText = null;
            audioLenText = null;
            commentVisibility = 0;
            audioVisibility = 0;
        }
        // With a null listener the wrapper stays null, so a change to bit 4 or 8 clears the
        // listeners on all five views.
        if ((dirtyFlags & 12) == 0 || onClickListener == null) {
            onClickListenerImpl = null;
        } else {
            onClickListenerImpl = this.mClickListenerOnClickAndroidViewViewOnClickListener;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mClickListenerOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            }
            onClickListenerImpl.value = onClickListener;
        }
        // Mask 12 is the listener bit 4 or the full-refresh bit 8.
        if ((dirtyFlags & 12) != 0) {
            this.avatar.setOnClickListener(onClickListenerImpl);
            this.layoutUserComment.setOnClickListener(onClickListenerImpl);
            this.frameLayoutAudio.setOnClickListener(onClickListenerImpl);
            this.tvComment.setOnClickListener(onClickListenerImpl);
            this.tvPraise.setOnClickListener(onClickListenerImpl);
        }
        // All comment-derived values are written in one block. tvPraise's selected state mirrors
        // isPraised.
        if ((dirtyFlags & 10) != 0) {
            this.frameLayoutAudio.setVisibility(audioVisibility);
            TextViewBindingAdapter.setText(this.tvAudioLen, audioLenText);
            TextViewBindingAdapter.setText(this.tvComment, commentText);
            this.tvComment.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            TextViewBindingAdapter.setText(this.tvPraise, praiseText);
            this.tvPraise.setSelected(isPraised);
        }
    }

    /**
     * Adds click tracking around the stored listener. Its value is set before the wrapper is
     * handed to any view, and onClick calls it without a null check.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener value;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch handles the click, the delegate is skipped but the click is still
            // tracked.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3408, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
