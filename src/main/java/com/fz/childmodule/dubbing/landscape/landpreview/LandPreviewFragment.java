/*
 * Landscape variant of the dubbing preview screen. onCreateView inflates the layout and gives the
 * video area a third of the screen height. initVideoView builds an inline FZVideoView whose back
 * icon sends analytics and closes the screen. onPublishSuccess posts a publish-success event and
 * then picks one follow-up in order of precedence: magic training, class task, web return, signed
 * contest, unsigned or punch-day previews, and finally the remaining signed case. Signed paths go
 * through showSignSuccessDelayed, which waits before clearing the draft and opening the
 * publish-success screen.
 */
package com.fz.childmodule.dubbing.landscape.landpreview;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.landscape.LandUtils;
import com.fz.childmodule.dubbing.landscape.landpubsuc.LandPublishSuccessActivity;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.preview.DubbingPreviewContract;
import com.fz.childmodule.dubbing.preview.DubbingPreviewFragment;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.childbase.data.event.FZEventRefreshDubReportF;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LandPreviewFragment extends DubbingPreviewFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initVideoView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The player is inline rather than full screen, with a white back icon under id 101, no
        // title and no autoplay, so playback waits for the user (FZVideoView shows no title and
        // never starts by itself).
        this.videoView = new FZVideoView.Builder().setFullScreen(false).addIconResource(101, R.drawable.nav_icon_back_white02).setFitsStatusBars(true).setScreenType(2).setListener(new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDurationChanged(int duration, int position) {
            }

            @Override
            public void onPositionChanged(int time) {
            }

            @Override
            public void onViewVisibilityChanged(View view, int viewId) {
                // Only viewId 101 is acted on; any other id falls through with no effect.
                if (PatchProxy.proxy(new Object[]{view, new Integer(viewId)}, this, changeQuickRedirect, false, 4127, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // 101 is the back icon added to the video view
                if (viewId == 101) {
                    // show_play_rate is the current position divided by the duration. Any
                    // exception while building or sending this event, including one from
                    // getDubPreview or the providers, is swallowed so the back action still
                    // finishes the screen.
                    try {
                        DubbingPreview dubPreview = ((DubbingPreviewContract.Presenter) LandPreviewFragment.this.mPresenter).getDubPreview();
                        HashMap properties = new HashMap();
                        properties.put("course_id", dubPreview.courseId);
                        properties.put("course_title", dubPreview.courseTitle);
                        properties.put("click_location", "返回");
                        properties.put("show_play_rate", LandPreviewFragment.this.videoView.getCurrentPosition() / LandPreviewFragment.this.videoView.getDuration());
                        DubProviderManager.getInstance().mITrackProvider.track("publish_page_click", properties);
                    } catch (Exception ignored) {
                    }
                    // Magic-training previews also send their sensor track map with click_location
                    // and is_quit_success added. Copying it into a new HashMap keeps those
                    // additions out of the map returned by getTrackMap.
                    if (((DubbingPreviewContract.Presenter) LandPreviewFragment.this.mPresenter).getDubPreview().magicExtra != null) {
                        try {
                            HashMap magicMap = new HashMap(((DubbingPreviewContract.Presenter) LandPreviewFragment.this.mPresenter).getDubPreview().magicExtra.sensorData.getTrackMap());
                            magicMap.put("click_location", "重新配音");
                            magicMap.put("is_quit_success", true);
                            DubProviderManager.getInstance().mITrackProvider.track("magic_study_play_click", magicMap);
                        } catch (Exception ignored) {
                        }
                    }
                    // The screen finishes whether or not either event was sent.
                    LandPreviewFragment.this.finish();
                }
            }

            @Override
            public void onUrlChanged(String url) {
            }
        }).build(this.mActivity);
        // Added at index 0, so the player fills layoutVideo beneath its other children;
        // layoutVideo's size is set in onCreateView.
        this.layoutVideo.addView(this.videoView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FZVideoViewUtils.setupVideoView(this.videoView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 4121, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = layoutInflater.inflate(R.layout.m_dub_fragment_land_preview, viewGroup, false);
        // The sizing below reads layoutVideo and mLayoutLevel, so it must come after this bind.
        ButterKnife.bind(this, view);
        // The video area takes one third of the screen height and sits below the level layout.
        int i = FZUtils.getScreenHeight(this.mActivity) / 3;
        // On a screen 1920 pixels tall this gives 640; integer division drops any remainder, so a
        // height of 1000 gives 333.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, i);
        layoutParams.addRule(RelativeLayout.BELOW, this.mLayoutLevel.getId());
        this.layoutVideo.setLayoutParams(layoutParams);
        setupPreviewViews(view, layoutParams);
        // The dialog shown while publishing uses the horizontal style (1) on a 0 to 100 scale, and
        // touches outside it do not dismiss it.
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setTitle("正在发布...");
        this.progressDialog.setProgressStyle(1);
        this.progressDialog.setMax(100);
        this.progressDialog.setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (PatchProxy.proxy(new Object[]{configuration}, this, changeQuickRedirect, false, 4124, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        // On tablets the base fragment's configuration handling is skipped entirely; on phones it
        // runs as usual.
        if (!LandUtils.isPad(this.mActivity)) {
            super.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onPublishSuccess(DubbingPreview dubbingPreview) {
        if (PatchProxy.proxy(new Object[]{dubbingPreview}, this, changeQuickRedirect, false, 4123, new Class[]{DubbingPreview.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unsigned publishes hide the progress dialog now. Signed ones leave it up, and on the
        // delayed paths the runnable in showSignSuccessDelayed hides it.
        if (!isSigned()) {
            hideProgress();
        }
        // trainId stays an empty string unless a magicExtra is present. album_id is joined with an
        // empty string so it is passed as text.
        String trainId = "";
        MagicExtra magicExtra = dubbingPreview.magicExtra;
        if (magicExtra != null) {
            trainId = magicExtra.trainId;
        }
        EventBus.getDefault().post(new FZEventPublishSuccess(dubbingPreview.courseId, dubbingPreview.showId, dubbingPreview.album_id + "", dubbingPreview.classGroupId, dubbingPreview.classTaskId, isSigned(), trainId));
        // Magic training comes first: the MagicExtra itself is posted as an event, the draft is
        // removed and the screen closes.
        if (dubbingPreview.magicExtra != null) {
            EventBus.getDefault().post(dubbingPreview.magicExtra);
            ((DubbingPreviewContract.Presenter) this.mPresenter).deleteDraft();
            finish();
        } else if (dubbingPreview.isClassTask()) {
            EventBus.getDefault().post(new FZEventRefreshDubReportF());
            if (!dubbingPreview.hasCompleteBefore) {
                ((DubbingPreviewContract.Presenter) this.mPresenter).checkAllComplete();
                ((DubbingPreviewContract.Presenter) this.mPresenter).deleteDraft();
            } else {
                ((DubbingPreviewContract.Presenter) this.mPresenter).deleteDraft();
                finish();
            }
        } else if (dubbingPreview.mIsFromWeb && !FZUtils.isEmptyString(dubbingPreview.mToWebUrl)) {
            GlobalRouter.getInstance().startWebViewActivity(dubbingPreview.mToWebUrl);
            finish();
        } else if (isSigned() && dubbingPreview.isContest()) {
            FZToast.showShortToast(this.mActivity, "恭喜您参赛作品提交成功");
            showSignSuccessDelayed(dubbingPreview);
        } else if (!isSigned() || !TextUtils.isEmpty(((DubbingPreviewContract.Presenter) this.mPresenter).getDubPreview().punch_day_num)) {
            if (dubbingPreview.isContest()) {
                FZToast.showShortToast(this.mActivity, "恭喜您参赛作品提交成功");
                ((DubbingPreviewContract.Presenter) this.mPresenter).deleteDraft();
                dubbingPreview.hasSkipUrl();
                finish();
            } else if (dubbingPreview.hasSkipUrl()) {
                ((DubbingPreviewContract.Presenter) this.mPresenter).deleteDraft();
                finish();
            } else {
                ((DubbingPreviewContract.Presenter) this.mPresenter).deleteDraft();
                this.mActivity.startActivity(LandPublishSuccessActivity.createJump(this.mActivity, dubbingPreview, new ArrayList(), "1").intent);
                this.mActivity.finish();
            }
        } else {
            // What remains is a signed, non-contest publish with an empty punch_day_num, which
            // also takes the delayed path.
            showSignSuccessDelayed(dubbingPreview);
        }
    }

    @Override
    public void showSignSuccessDelayed(final DubbingPreview dubbingPreview) {
        if (PatchProxy.proxy(new Object[]{dubbingPreview}, this, changeQuickRedirect, false, 4125, new Class[]{DubbingPreview.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posting on the publish button runs the step on the UI thread after 1500 ms, which leaves
        // time for the contest toast shown just before.
        this.mBtnPublish.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4128, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                LandPreviewFragment.this.hideProgress();
                ((DubbingPreviewContract.Presenter) LandPreviewFragment.this.mPresenter).deleteDraft();
                // The current time is stored as the sign-in show time, keyed by the uid as a
                // string (uid 7 gives "7"), before the success screen opens.
                DubPreferenceHelper preferenceHelper = DubPreferenceHelper.instance;
                StringBuilder sb = new StringBuilder();
                sb.append(DubProviderManager.getInstance().getUser().uid);
                sb.append("");
                preferenceHelper.setSignInDoneShowTime(sb.toString(), System.currentTimeMillis());
                LandPreviewFragment.this.mActivity.startActivity(LandPublishSuccessActivity.createJump(LandPreviewFragment.this.mActivity, dubbingPreview, new ArrayList(), "1").intent);
                LandPreviewFragment.this.finish();
            }
        }, 1500);
    }
}
