/*
 * Drives the pre-recording countdown from Long ticks and, on the last tick, switches the fragment
 * into recording mode. While the tick is below targetCount it shows the countdown overlay and
 * picks a digit image from how many ticks remain. When the tick equals targetCount it hides the
 * overlay, does one-time visual setup on the first recording, locks and mutes the video, adds a
 * progress bar sized to the video duration, hides the other controls, and asks for RECORD_AUDIO.
 * DubWholeFragment$4 handles the result of that request. For example, with targetCount 3 and ticks
 * 0, 1, 2, 3, the images show 3, 2, 1 and then recording starts.
 */
package com.fz.childmodule.dubbing.ui;

import com.fz.childmodule.dubbing.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.ui.contract.DubWholeContract;
import com.fz.childmodule.dubbing.ui.vh.DubWholeVideoVHControl;
import com.fz.childmodule.dubbing.ui.vh.MediaProgressBarVH;
import com.fz.childmodule.dubbing.utils.SrtGradientControl;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public
class DubWholeFragment$3 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubWholeFragment fragment;
    /**
     * The tick value at which the countdown ends; digit images are chosen from targetCount minus
     * the tick.
     */
    public final int targetCount;

    public DubWholeFragment$3(DubWholeFragment fragment, int targetCount) {
        this.fragment = fragment;
        this.targetCount = targetCount;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6563, new
                Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-Long value would throw ClassCastException here, after the first patch check.
        Long aLong = (Long) o;
        // This is the typed patch point, checked on this listener. Two more points further down,
        // checked against the fragment's redirect, can replace the recording-start block and the
        // progress-bar setup separately.
        if (!PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 6562, new
                Class[]{Long.class}, Void.TYPE).isSupported) {
            // countdown finished: switch to recording
            if (aLong.longValue() == ((long) this.targetCount)) {
                // GONE: the countdown overlay is taken away once the last tick arrives.
                this.fragment.countTimeLayout.setVisibility(8);
                if (!PatchProxy.proxy(new Object[0], this.fragment, DubWholeFragment
                        .changeQuickRedirect, false, 6492, new Class[0], Void.TYPE).isSupported) {
                    // This block runs only before the first recording. Later runs skip the
                    // gradient release, the scroll, and the mask shrink to 0.83 and recolor.
                    if (!this.fragment.isRecorded) {
                        SrtGradientControl.getInstance().releaseAll();
                        this.fragment.nextScroll.scrollTo(0, 1);
                        if (this.fragment.recordMask != null) {
                            this.fragment.recordMask.setScaleX(0.83f);
                            this.fragment.recordMask.setScaleY(0.83f);
                            ((TextView)
                                    this.fragment.recordMask).setTextColor(ContextCompat
                                    .getColor(this.fragment.mActivity, R.color.m_dub_whole_c5));
                        }
                    }
                    // isRecorded becomes true here, which makes later back presses in the activity
                    // ask for confirmation. recordStartTime holds wall-clock milliseconds.
                    this.fragment.isRecorded = true;
                    this.fragment.viewModel.highlighted = true;
                    this.fragment.touchScrolled = false;
                    this.fragment.recordStartTime = System.currentTimeMillis();
                    // rvMask is made VISIBLE and its taps go to the fragment, which must therefore
                    // implement View.OnClickListener.
                    this.fragment.rvMask.setVisibility(0);
                    this.fragment.rvMask.setOnClickListener(this.fragment);
                    // The video's action view is hidden and the view is made unclickable,
                    // disabled, muted and without touch handling, so the video cannot be used
                    // during recording.
                    this.fragment.videoControl.videoView.getFZVideoActionView().setVisibility(8);
                    this.fragment.videoControl.videoView.setClickable(false);
                    this.fragment.videoControl.videoView.setEnabled(false);
                    this.fragment.videoControl.videoView.setMute(true);
                    this.fragment.videoControl.videoView.touchHelper.enabled = false;
                    // The bar is built only while progressBarVH is null, so later countdowns reuse
                    // it and never add a second one.
                    if (!PatchProxy.proxy(new Object[0], this.fragment, DubWholeFragment
                            .changeQuickRedirect, false, 6519, new Class[0], Void.TYPE)
                            .isSupported && this.fragment.progressBarVH == null) {
                        this.fragment.progressBarVH = new MediaProgressBarVH();
                        MediaProgressBarVH mediaProgressBarVH2 = this.fragment.progressBarVH;
                        LayoutInflater from = LayoutInflater.from(this.fragment.mActivity);
                        mediaProgressBarVH2.bindView(from.inflate(R.layout.m_dub_vh_media_progressbar, (ViewGroup) this.fragment.rootView, false));
                        // The bar's maximum is the presenter's video duration, narrowed to int.
                        this.fragment.progressBarVH.progressBar.setMax((int) ((DubWholeContract.Presenter) this.fragment.mPresenter).getVideoParams().duration);
                        ((ViewGroup) this.fragment.rootView).addView(this.fragment.progressBarVH.getItemView());
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.fragment.progressBarVH.getItemView().getLayoutParams();
                        DubWholeVideoVHControl dubWholeVideoVHControl = this.fragment.videoControl;
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], dubWholeVideoVHControl, DubWholeVideoVHControl.changeQuickRedirect, false, 7040, new Class[0], Integer.TYPE);
                        // topMargin equals the video view's height, or 0 when there is no video
                        // view, unless a patch supplies the value. This puts the bar directly
                        // below the video. The cast above needs rootView to hand out
                        // RelativeLayout.LayoutParams.
                        layoutParams.topMargin = proxy.isSupported ? ((Integer) proxy.result).intValue() : dubWholeVideoVHControl.videoView == null ? 0 : dubWholeVideoVHControl.videoView.getHeight();
                        this.fragment.progressBarVH.getItemView().setLayoutParams(layoutParams);
                    }
                    // The camera, picture and done controls are all set to GONE while recording.
                    this.fragment.cameraOperateLayout.setVisibility(8);
                    this.fragment.picOperateLayout.setVisibility(8);
                    this.fragment.doneText.setVisibility(8);
                    ArrayList<FZPermissionItem> arrayList = new ArrayList<>();
                    // A single RECORD_AUDIO item with the title, reason and settings hint shown to
                    // the user, tagged with this fragment's class name.
                    arrayList.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"童声剧场\"访问您的手机麦克风的权限，请在手机的设置中进行开启", DubWholeFragment.class.getSimpleName()));
                    FZPermissionSDK.requestPermissions(arrayList, new DubWholeFragment$4(this.fragment));
                }
            } else {
                // VISIBLE on every tick before the last one.
                this.fragment.countTimeLayout.setVisibility(0);
                // Only 3, 2 or 1 remaining ticks change the image. For example, with targetCount 5
                // and tick 0, five ticks remain, so the overlay shows but keeps its current image.
                if (((long) this.targetCount) - aLong.longValue() == 3) {
                    this.fragment.countTimeImage.setBackgroundResource(R.drawable.dub_count_num3);
                } else if (((long) this.targetCount) - aLong.longValue() == 2) {
                    this.fragment.countTimeImage.setBackgroundResource(R.drawable.dub_count_num2);
                } else if (((long) this.targetCount) - aLong.longValue() == 1) {
                    this.fragment.countTimeImage.setBackgroundResource(R.drawable.dub_count_num1);
                }
            }
        }
    }
}
