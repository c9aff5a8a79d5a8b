/*
 * Binds one second-level comment reply item to its views through Android data binding. Each setter
 * stores the comment or the click listener, sets a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The comment data fills the text views and drives whether the audio container is
 * shown. The click listener is wrapped once in OnClickListenerImpl and attached to four views.
 * Each overridden entry point first offers the call to PatchProxy and returns at once when a patch
 * reports it as handled.
 */
package com.fz.childmodule.dubbing.databinding;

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

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.pages.commentDetail.CommentBindingAdapter;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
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

/**
 * 二级评论item
 */
public class MDubItemCommentDetailReplyBindingImpl extends MDubItemCommentDetailReplyBinding {

    /**
     * Patch hook passed to PatchProxy.proxy at the start of each method; when the returned result
     * reports isSupported, the method returns and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public static final SparseIntArray viewIds;

    static {
            // Maps the ids of views with no binding expression to slots 6 to 12 of the 13-slot
            // array that mapBindings fills; slots 0 to 5 hold the root and the views with
            // expressions, which are found through their layout tags.
            viewIds = new SparseIntArray();
        viewIds.put(R.id.view_line, 6);
        viewIds.put(R.id.img_vip, 7);
        viewIds.put(R.id.tv_time, 8);
        viewIds.put(R.id.layout_comment, 9);
        viewIds.put(R.id.img_audio, 10);
        viewIds.put(R.id.img_enlarge, 11);
        viewIds.put(R.id.tv_audio_len, 12);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * One reusable wrapper around the current listener, created for the first non-null listener
     * and kept for later rebinds.
     */
    public OnClickListenerImpl clickListener;

    public MDubItemCommentDetailReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its child views into a 13-entry array and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, (ViewDataBinding.IncludedLayouts)null, viewIds));
    }
    private MDubItemCommentDetailReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class's parameter order, so each slot number here must
        // match viewIds and the layout tags; slot 5 becomes containerLayout, whose visibility
        // follows the audio.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (AvatarView) bindings[1]
            , (ImageView) bindings[11]
            , (GifImageView) bindings[7]
            , (RelativeLayout) bindings[5]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[12]
            , (EmojiTextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate these views, then registers the
        // root and schedules a full first bind.
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3054, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x8 means rebind everything: it lies inside both the 0xa comment mask and the
                // 0xc listener mask.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 13 goes to setComment and 2 to setClickListener; ids 10, 13 and 2
        // return true, and any other id returns false to tell the caller the variable does not
        // belong to this layout.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 3055, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean variableSet = true;
        if (10 == variableId) {
            LoaderOptions avatarOption = (LoaderOptions) variable;
        }
        else if (13 == variableId) {
            setComment((ShowDetailComment) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable ShowDetailComment Comment) {
        if (PatchProxy.proxy(new Object[]{Comment}, this, changeQuickRedirect, false, 3056, new Class[]{ShowDetailComment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x2 marks the comment as changed; the id 13 given to notifyPropertyChanged is the
        // same id setVariable routes here.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 3057, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bit 0x4 marks only the listener, so executeBindings runs just its 0xc branch.
        this.mOnClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies and clears the dirty bits under the lock, so a setter called during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowDetailComment comment = mComment;
        String commentCommentStringGetNickname = null;
        int commentAudioEmptyViewGONEViewVISIBLE = 0;
        View.OnClickListener clickListener = mOnClickListener;
        boolean commentAudioEmpty = false;
        String commentAudioEmpty1Void = null;

    OnClickListenerImpl clickListenerAndroidViewViewOnClickListenerNull = null;
        // Comment values are read only when the comment bit or the full-rebind bit is set (0x2 or
        // 0x8); a null comment leaves nickname and audio null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (comment != null) {
                    commentCommentStringGetNickname = comment.getNickname();
                    commentAudioEmpty1Void = comment.getAudio();
                }


                commentAudioEmpty = FZUtils.isEmptyString(commentAudioEmpty1Void);
            if((dirtyFlags & 0xaL) != 0) {
                if(commentAudioEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // 没有语音时隐藏语音区域
            commentAudioEmptyViewGONEViewVISIBLE = ((commentAudioEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: after setClickListener(null) the bits are 0x4, this branch runs, the wrapper
        // stays null, and the four views below are given a null listener.
        if ((dirtyFlags & 0xcL) != 0) {

                if (clickListener != null) {
                    // Reuses the cached wrapper and swaps its target, so the views keep the same
                    // listener object across rebinds.
                    clickListenerAndroidViewViewOnClickListenerNull = (this.clickListener == null) ? (this.clickListener = new OnClickListenerImpl()) : this.clickListener;
                    clickListenerAndroidViewViewOnClickListenerNull.value = clickListener;
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The nickname is written into timeText, and CommentBindingAdapter.setCommentContent
            // fills contentText from the whole comment.
            this.containerLayout.setVisibility(commentAudioEmptyViewGONEViewVISIBLE);
            CommentBindingAdapter.setCommentContent(this.contentText, comment);
            TextViewBindingAdapter.setText(this.timeText, commentCommentStringGetNickname);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatarView.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            this.contentLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            this.containerLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            this.contentText.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no observable fields, so no field change can
        // trigger a rebind.
        return false;
    }

    /**
     * Forwards each click to the listener in value and then reports it to
     * SensorsDataAutoTrackHelper; the report is also made when a patch has handled the click.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View.OnClickListener value;

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3059, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Starts with every bit set, so any pending-bindings check reports true until the
     * constructor's invalidateAll replaces the value with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
