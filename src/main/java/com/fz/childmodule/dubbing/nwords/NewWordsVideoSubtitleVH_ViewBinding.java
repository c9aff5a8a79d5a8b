/*
 * Connects a NewWordsVideoSubtitleVH to its layout by looking up twenty required views and storing
 * each in one of the holder's fields. No click listeners are installed, so unbind only needs to
 * null those fields. target becomes null after the first unbind, which makes a repeat call throw.
 */
package com.fz.childmodule.dubbing.nwords;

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

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.nwords.videocontroller.component.PrepareView;
import com.fz.lib.ui.view.WaveformView;

public class NewWordsVideoSubtitleVH_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the bindings as cleared.
   */
  public NewWordsVideoSubtitleVH target;

  @UiThread
  public NewWordsVideoSubtitleVH_ViewBinding(NewWordsVideoSubtitleVH target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing one of these ids or holding the wrong view
    // type fails here with an exception naming the field.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", RelativeLayout.class);
    target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "field 'mTvSrt'", TextView.class);
    target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
    target.mLayoutSrt = Utils.findRequiredViewAsType(source, R.id.layout_srt, "field 'mLayoutSrt'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mVideoView'", FrameLayout.class);
    target.mPrepareView = Utils.findRequiredViewAsType(source, R.id.prepare_view, "field 'mPrepareView'", PrepareView.class);
    target.tvOpenDetail = Utils.findRequiredViewAsType(source, R.id.tv_open_detail, "field 'tvOpenDetail'", TextView.class);
    target.llNeedBuy = Utils.findRequiredViewAsType(source, R.id.ll_need_buy, "field 'llNeedBuy'", LinearLayout.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    // These four views are looked up without a type check and stored as they are found.
    target.rlAudio = Utils.findRequiredView(source, R.id.rl_audio, "field 'rlAudio'");
    target.llOriginalAudio = Utils.findRequiredView(source, R.id.ll_original_audio, "field 'llOriginalAudio'");
    target.llAudioRecord = Utils.findRequiredView(source, R.id.ll_audio_record, "field 'llAudioRecord'");
    target.llMyAudio = Utils.findRequiredView(source, R.id.ll_my_audio, "field 'llMyAudio'");
    target.ivMyAudio = Utils.findRequiredViewAsType(source, R.id.iv_my_audio, "field 'ivMyAudio'", ImageView.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", WaveformView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvSeeScore = Utils.findRequiredViewAsType(source, R.id.tv_see_score, "field 'tvSeeScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWordsVideoSubtitleVH target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the holder no longer references the layout.
    target.mImgCover = null;
    target.mTvCourseTitle = null;
    target.mLayoutCover = null;
    target.mTvSrt = null;
    target.mTvTranslate = null;
    target.mLayoutSrt = null;
    target.mVideoView = null;
    target.mPrepareView = null;
    target.tvOpenDetail = null;
    target.llNeedBuy = null;
    target.tvSeeDetail = null;
    target.rlAudio = null;
    target.llOriginalAudio = null;
    target.llAudioRecord = null;
    target.llMyAudio = null;
    target.ivMyAudio = null;
    target.waveView = null;
    target.tvTips = null;
    target.tvScore = null;
    target.tvSeeScore = null;
  }
}
