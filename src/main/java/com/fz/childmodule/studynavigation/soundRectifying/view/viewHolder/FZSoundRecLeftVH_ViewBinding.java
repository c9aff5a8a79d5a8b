/*
 * Connects FZSoundRecLeftVH's twelve view fields to the views of an inflated row, and later clears
 * them. The constructor runs through ButterKnife.bind in FZSoundRecLeftVH.findView. It looks up
 * each id in the source view and casts the result to the field's type. unbind releases the same
 * twelve fields. Both must stay in step with the holder's @BindView fields: a field added there
 * needs a lookup here and a null-out in unbind.
 */
package com.fz.childmodule.studynavigation.soundRectifying.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.hdodenhof.circleimageview.CircleImageView;

public class FZSoundRecLeftVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being filled; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public FZSoundRecLeftVH target;

    @UiThread
    public FZSoundRecLeftVH_ViewBinding(FZSoundRecLeftVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source or has the wrong type. A layout missing any of these views therefore
        // fails at bind time instead of later inside updateView.
        target.tvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_title, "field 'tvWorkTitle'", TextView.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.imgPlayIcon = Utils.findRequiredViewAsType(source, R.id.img_play_icon, "field 'imgPlayIcon'", ImageView.class);
        target.layoutWorkCover = Utils.findRequiredViewAsType(source, R.id.layout_work_cover, "field 'layoutWorkCover'", RelativeLayout.class);
        target.imgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'imgAudio'", ImageView.class);
        target.layoutAudio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layoutAudio'", RelativeLayout.class);
        target.imgWorkCover = Utils.findRequiredViewAsType(source, R.id.img_work_cover, "field 'imgWorkCover'", ImageView.class);
        target.tvWorkDesc = Utils.findRequiredViewAsType(source, R.id.tv_work_desc, "field 'tvWorkDesc'", TextView.class);
        target.layoutWork = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'layoutWork'", RelativeLayout.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvAudioTime'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSoundRecLeftVH target = this.target;
        // Calling unbind twice throws here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding drops its reference to the holder.
        this.target = null;

        // Each view field is nulled, so the holder stops referencing the row's views; updateView
        // must not run again on it after this.
        target.tvWorkTitle = null;
        target.imgPic = null;
        target.imgPlayIcon = null;
        target.layoutWorkCover = null;
        target.imgAudio = null;
        target.layoutAudio = null;
        target.imgWorkCover = null;
        target.tvWorkDesc = null;
        target.layoutWork = null;
        target.layoutContent = null;
        target.tvAudioTime = null;
        target.imgHead = null;
    }
}
