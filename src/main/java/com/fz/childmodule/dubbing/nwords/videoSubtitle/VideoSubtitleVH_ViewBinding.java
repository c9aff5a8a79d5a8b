/*
 * Binds the views of one subtitle video row into the fields of a VideoSubtitleVH and later clears
 * them again. The constructor looks up each view by id under the given root view and writes it
 * straight into the holder's fields. unbind then nulls those same fields and drops the holder
 * reference, so each binding can be cleared only once. The holder therefore only has usable view
 * fields between construction and unbind.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.nwords.videocontroller.component.PrepareView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class VideoSubtitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields this binding filled; it becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    public VideoSubtitleVH target;

    @UiThread
    public VideoSubtitleVH_ViewBinding(VideoSubtitleVH videoSubtitleVH, View view) {
        this.target = videoSubtitleVH;
        // findRequiredViewAsType throws if the id is not found under view or the view found is not
        // of the given class; the quoted string names the field in that error.
        videoSubtitleVH.mImgCover = Utils.findRequiredViewAsType(view, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        videoSubtitleVH.mTvCourseTitle = Utils.findRequiredViewAsType(view, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
        videoSubtitleVH.mLayoutCover = Utils.findRequiredViewAsType(view, R.id.layout_cover, "field 'mLayoutCover'", RelativeLayout.class);
        videoSubtitleVH.mTvSrt = Utils.findRequiredViewAsType(view, R.id.tv_srt, "field 'mTvSrt'", TextView.class);
        videoSubtitleVH.mTvTranslate = Utils.findRequiredViewAsType(view, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
        videoSubtitleVH.mLayoutSrt = Utils.findRequiredViewAsType(view, R.id.layout_srt, "field 'mLayoutSrt'", LinearLayout.class);
        Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
        videoSubtitleVH.mVideoView = Utils.findRequiredViewAsType(view, R.id.fl_video, "field 'mVideoView'", FrameLayout.class);
        videoSubtitleVH.mPrepareView = Utils.findRequiredViewAsType(view, R.id.prepare_view, "field 'mPrepareView'", PrepareView.class);
        videoSubtitleVH.tvOpenDetail = Utils.findRequiredViewAsType(view, R.id.tv_open_detail, "field 'tvOpenDetail'", TextView.class);
        videoSubtitleVH.llNeedBuy = Utils.findRequiredViewAsType(view, R.id.ll_need_buy, "field 'llNeedBuy'", LinearLayout.class);
        videoSubtitleVH.tvSeeDetail = Utils.findRequiredViewAsType(view, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When an installed patch claims this method, the patch runs instead and none of the
        // clearing below happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5414, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        VideoSubtitleVH videoSubtitleVH = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (videoSubtitleVH == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each holder field afterwards means the holder no longer refers to the row's
        // views once unbind returns.
        this.target = null;
        videoSubtitleVH.mImgCover = null;
        videoSubtitleVH.mTvCourseTitle = null;
        videoSubtitleVH.mLayoutCover = null;
        videoSubtitleVH.mTvSrt = null;
        videoSubtitleVH.mTvTranslate = null;
        videoSubtitleVH.mLayoutSrt = null;
        videoSubtitleVH.mVideoView = null;
        videoSubtitleVH.mPrepareView = null;
        videoSubtitleVH.tvOpenDetail = null;
        videoSubtitleVH.llNeedBuy = null;
        videoSubtitleVH.tvSeeDetail = null;
    }
}
