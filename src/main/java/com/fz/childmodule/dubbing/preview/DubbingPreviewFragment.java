/*
 * Shows a finished dubbing for review and drives what happens after it. The screen builds a video
 * player that plays the recorded video with its dubbed audio, fills the score panel from the
 * presenter's DubbingPreview, and offers save-local, publish, re-dub and VIP actions. User actions
 * go to the presenter, and the presenter answers through the contract callbacks: upload start and
 * progress, publish success, submit success, save success and failure. The alias methods at the
 * end of the class forward to the implementations above them. After a publish or a save, the
 * fragment posts EventBus events, opens one of several follow-up screens and finishes. State
 * shared across methods is the video view, the progress dialog, the reused failure dialog and the
 * hasShared flag. Most methods begin with a PatchProxy guard that returns early when it reports
 * isSupported.
 */
package com.fz.childmodule.dubbing.preview;

import android.content.pm.ActivityInfo;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.preview.view.DubbingShareVH;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessActivity;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.dubbing.show.ShowDetailActivity;
import com.fz.childmodule.dubbing.sign.SignSuccessActivity;
import com.fz.childmodule.dubbing.ui.InsWorkPublishSucActivity;
import com.fz.childmodule.dubbing.utils.ScoreViewUtils;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.stage.service.IStagePropGetListener;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventDubbingSaveSuccess;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.childbase.data.event.FZEventRefreshDubReportF;
import com.fz.lib.childbase.data.event.FZEventUpdateTaskInfo;
import com.fz.lib.childbase.data.javabean.FZInsFeedBackBean;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.LevelProgress;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/*
 * 配音发布
 */
public class DubbingPreviewFragment extends FZBaseFragment<DubbingPreviewContract.Presenter> implements DubbingPreviewContract.View, View.OnClickListener{
    /**
     * Static hook handed to every PatchProxy.proxy guard in this class, including the anonymous
     * listeners, which reach it through the outer class. The distinct number each guard passes
     * separates one method's call from another's.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initVideoView, which runs from onCreateView through setupPreviewViews. onPause,
     * onResume, onDestroyView, the position getters and the click tracking all dereference it, so
     * they depend on the view having been created first.
     */
    public FZVideoView videoView;
    /**
     * Set to true as soon as a share is launched from the share panel. The next onResume then
     * calls goToResult instead of resuming playback, so coming back from the sharing app leaves
     * this screen.
     */
    public boolean hasShared;

    /**
     * ButterKnife fills these fields during the bind call in onCreateView, so they are null until
     * that call has run.
     */
    @BindView(R2.id.layoutVideo)public RelativeLayout layoutVideo;
    @BindView(R2.id.layoutScore)public LinearLayout layoutScore;
    @BindView(R2.id.btnSaveLocal)public TextView btnSaveLocal;
    @BindView(R2.id.btnPublish)public TextView mBtnPublish;
    @BindView(R2.id.btnPublishMagic)public TextView mBtnPublishMagic;
    @BindView(R2.id.btnReDub)public TextView btnReDub;
    @BindView(R2.id.iv_funny_emotion)public ImageView imgNoScore;
    @BindView(R2.id.tv_complete_title)public TextView mTvCompleteTitle;
    @BindView(R2.id.text_socre)public TextView mTextSocre;
    @BindView(R2.id.pb_accuracy)public ProgressBar mPbAccuracy;
    @BindView(R2.id.tv_accuracy)public TextView mTvAccuracy;
    @BindView(R2.id.pb_fluency)public ProgressBar mPbFluency;
    @BindView(R2.id.tv_fluency)public TextView mTvFluency;
    @BindView(R2.id.pb_integrity)public ProgressBar mPbIntegrity;
    @BindView(R2.id.tv_integrity)public TextView mTvIntegrity;
    @BindView(R2.id.textTip)public TextView textTip;
    @BindView(R2.id.layout_magic_action)public LinearLayout layoutMagicAction;
    /**
     * In onCreateView the video container is laid out BELOW this view. setupPreviewViews makes it
     * visible for magic previews, where it holds the star progress.
     */
    @BindView(R2.id.layout_mask_level)public ViewGroup mLayoutLevel;
    @BindView(R2.id.layout_contest_watch)public RelativeLayout mLayoutWorkVisible;
    /**
     * Checked means the work is hidden: the listeners in showPreview set preview.is_hide to 1 when
     * it is checked and to 0 when it is unchecked.
     */
    @BindView(R2.id.cb_eye) public CheckBox mWorkVisibleCheckbox;
    @BindView(R2.id.layout_score_visible)public RelativeLayout mLayoutScoreVisible;
    /**
     * Checked means the score is hidden: the listeners in showPreview store
     * preview.scoreResult.visible as 0 when it is checked and as 1 when it is unchecked.
     */
    @BindView(R2.id.cb_score_eye)public CheckBox mScoreVisibleCheckbox;
    @BindView(R2.id.level_progress)public LevelProgress mLevelProgress;
    
    /**
     * setFeedClickEnabled attaches its click listener or removes it, and onFeedBackConfigLoaded
     * sets its visibility. A click reaches onClick, which opens the feedback page.
     */
    @BindView(R2.id.im_feed_back)public ImageView mImageFeed;
    @BindView(R2.id.layout_score_vip)public LinearLayout mLayoutVip;
    @BindView(R2.id.layoutBottom)public View mLayoutBottom;

    /**
     * Built in onCreateView as a horizontal bar with a maximum of 100. onUploadStart shows it at
     * 10, updateUploadProgress moves it, and dismissProgress closes it.
     */
    public ProgressDialog progressDialog;

    /**
     * Built on the first upload failure and reused after that. Its confirm button retries publish.
     */
    public MagicSimpleDialog magicDialog=null;
    /**
     * One handler for all seven bound ids, which compares view.getId() against each one in turn.
     * The VIP, save and publish branches leave the screen open. Re-dub always finishes, and back
     * either rotates the screen or finishes.
     */
    @OnClick({R2.id.btnSaveLocal, R2.id.btnPublish, R2.id.mImageBack, R2.id.btnReDub, R2.id.btnReDubMagic, R2.id.btnPublishMagic, R2.id.btnVipBuy})
    public void onViewClick(View view){
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5875, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the VIP purchase page first and tracks the click afterwards. The tracking sits
        // inside a try block, so a failure while reading the preview or the video position cannot
        // stop the navigation that has already started.
        if (view.getId() == R.id.btnVipBuy) {
            this.mActivity.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(this.mActivity, "发布页", 0));
            try {
                DubbingPreview dubPreview = ((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview();
                HashMap siResult = new HashMap();
                siResult.put("course_id", dubPreview.courseId);
                siResult.put("course_title", dubPreview.courseTitle);
                siResult.put("click_location", "开通会员");
                siResult.put("show_play_rate", this.videoView.getCurrentPosition() / this.videoView.getDuration());
                DubProviderManager.getInstance().mITrackProvider.track("publish_page_click", siResult);
            }
            catch (Exception e) {
                ;
            }
        }
        else if (view.getId() == R.id.btnSaveLocal) {
            // isGeusterUser is asked with true, and only a user it does not report as a guest
            // reaches saveToLocal. The success path then runs through onSaveSuccess.
            if (!DubProviderManager.getInstance().getLoginProvider().isGeusterUser(this.mActivity, true)) {
                ((DubbingPreviewContract.Presenter)this.mPresenter).saveToLocal();
            }
        }
        else if (view.getId() == R.id.btnPublish || view.getId() == R.id.btnPublishMagic) {
            if (!DubProviderManager.getInstance().getLoginProvider().isGeusterUser(this.mActivity, true)) {
                // Playback is paused before the upload starts so the preview does not keep playing
                // behind the progress dialog.
                this.videoView.pausePlayback();
                ((DubbingPreviewContract.Presenter)this.mPresenter).publish();
                // Clicks on the feedback icon are switched off while the publish runs.
                // showUploadFailDialog or enableFeedClick switch them back on.
                this.setFeedClickEnabled(false);
            }
        }
        else if (view.getId() == R.id.btnReDub || view.getId() == R.id.btnReDubMagic) {
            try {
                DubbingPreview dubPreview = ((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview();
                HashMap siResult = new HashMap();
                siResult.put("course_id", dubPreview.courseId);
                siResult.put("course_title", dubPreview.courseTitle);
                siResult.put("click_location", "重录");
                siResult.put("show_play_rate", this.videoView.getCurrentPosition() / this.videoView.getDuration());
                siResult.put("commend_type", this.mActivity.getIntent().getStringExtra("commend_type") + "");
                DubProviderManager.getInstance().mITrackProvider.track("publish_page_click", siResult);
            }
            catch (Exception e) {
                ;
            }
            if (((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().magicExtra != null) {
                try {
                    // The track map is copied into a new HashMap before keys are added, so the map
                    // held by sensorData is not changed by this event.
                    HashMap magicMap = new HashMap(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().magicExtra.sensorData.getTrackMap());
                    magicMap.put("click_location", "重新配音");
                    magicMap.put("is_quit_success", true);
                    DubProviderManager.getInstance().mITrackProvider.track("magic_study_play_click", magicMap);
                }
                catch (Exception e) {
                    ;
                }
            }
            this.finish();
        }
        else if (view.getId() == R.id.mImageBack) {
            // A second guard with its own number can answer with a Boolean. With no patch in play
            // and the player in screen type 1, back asks for portrait orientation and stays on the
            // screen. Otherwise the screen finishes, unless a patch answered true. Example: with
            // no patch and screen type 2, the first test fails, the second sees !isSupported and
            // calls finish.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5874, new Class[0], Boolean.TYPE);
            if (!result.isSupported && this.videoView != null && this.videoView.getScreenType() == 1) {
                this.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (!result.isSupported || !((Boolean) result.result).booleanValue()) {
                this.finish();
            }
        }

    }

    @Override
    public void dismissProgress(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5886, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Closes the dialog built in onCreateView directly, so it must not run before the view has
        // been created.
        progressDialog.dismiss();
    }
    @Override
    public void showUploadFailDialog(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The upload is over, so the feedback icon becomes clickable again before the retry prompt
        // appears.
        setFeedClickEnabled(true);
        // The dialog and its listener are built once. Later failures reuse the same instance, and
        // its confirm button still calls publish on the current presenter.
        if(magicDialog==null){
            magicDialog=new MagicSimpleDialog(mActivity);
            magicDialog.setMessageText("上传失败，请重新上传");
            magicDialog.setConfirmText("重新上传");
            magicDialog.setCancelText("取消");
            magicDialog.dialogClickListener =new SimpleDialog.OnDialogClickListener(){
                @Override
                public void onConfirmClick(View view){
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5913, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    ((DubbingPreviewContract.Presenter)mPresenter).publish();
                }

                @Override
                public void onCancelClick(View view){
                }
            };
        }
        magicDialog.show();
    }
    @Override
    public float getPlayProgress(){
        float progress=0;
        // Without a patch the value comes straight from the player. getPlayRate returns this same
        // value.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5880, new Class[0], Float.TYPE);
        if (result.isSupported) {
            progress= ((Float)result.result).floatValue();
            return progress;
        }

        progress=videoView.getPlayProgress();
        return progress;
    }
    @Override
    public int getCurrentPosition(){
        int position=0;
        // Returns the player's current position. getPlayDuration forwards here, so that name also
        // yields the position, not the video length.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5879, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            position= ((Integer)result.result).intValue();
            return position;
        }

        position=videoView.getCurrentPosition();
        return position;
    }
    @Override
    public void hideProgress(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5870, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // This path goes through the base fragment's dimissProgressDialog, and does so only while
        // a holding activity exists. dismissProgress closes progressDialog directly instead.
        if (this.getHoldingActivity() != null) {
            this.dimissProgressDialog();
        }

    }
    public User getUser(){
        // Reads the current user from the login provider on each call, so it reflects a login that
        // happened after the screen opened.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5894, new Class[0], User.class);
        if (result.isSupported) {
            return ((User)result.result);
        }

        return DubProviderManager.getInstance().mLoginProvider.getUser();
    }

    @Override
    public void onSubmitSuccess(final boolean needChange){
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(needChange ? (byte)1 : 0)}, this, changeQuickRedirect, false, 5881, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        FZToast.showShortToast(this.mActivity, "练习提交成功!");
        this.hideProgress();
        EventBus.getDefault().post(new FZEventUpdateTaskInfo(needChange));
        if(needChange) {
            InsWorkPublishSucActivity.newJump(mActivity,((DubbingPreviewContract.Presenter)mPresenter).getDubPreview()).start();
            finish();
        }else{
            DubProviderManager.getInstance().mIStageProvider.openProp(mActivity, 1, new IStagePropGetListener(){
                @Override
                public void onPropGetResponse(ArrayList<Prop> props){
                    if (PatchProxy.proxy(new Object[]{props}, this, changeQuickRedirect, false, 5912, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    finish();
                }
            });
        }
    }

    /**
     * Picks the page shown after sharing. A scored preview that is not scored by Cn opens the
     * dubbing report, with the free flag set when isClassTaskFreeGrade or isPrivilegeFree holds.
     * Every other case opens the show detail page for showId. Example: isCanSocre true and
     * isScoreByCn true fall to ShowDetailActivity. The fragment finishes in both cases.
     */
    public void goToResult(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5889, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if(((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().isCanSocre&&!((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().isScoreByCn) {
            DubbingPreview dubPreview=((DubbingPreviewContract.Presenter)mPresenter).getDubPreview();
            mActivity.startActivity(DubProviderManager.getInstance().getIStudyNavigationProvider().getDubbingReport(mActivity, dubPreview.isClassTaskFreeGrade||dubPreview.isPrivilegeFree,dubPreview.showId));
        }else{
            mActivity.startActivity(ShowDetailActivity.newIntent(mActivity,((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().showId));
        }
        finish();
    }

    /**
     * Builds the player with a back icon registered under id 101 and a listener that reacts when
     * that icon is used. The player is added at index 0 of layoutVideo, so it is drawn beneath the
     * container's other children.
     */
    public void initVideoView(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5866, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZVideoView.Builder videoBuilder = new FZVideoView.Builder()
                .addIconResource(101, R.drawable.nav_icon_back_white02);
        // The network dialog shows only without a network: mobile data plays on.
        videoBuilder.allowMobileDataPlay = true;
        // screenType starts at 2. The back handler in onViewClick checks for type 1 to decide
        // between rotating and leaving.
        videoBuilder.screenType = 2;
        videoBuilder.useMediaSdkUrl = false;
        // Fullscreen is turned off in the player, so landscape layout changes are made by
        // onConfigurationChanged in this fragment.
        videoBuilder.fullscreenEnabled = false;
        videoBuilder.videoListener = new FZVideoViewListener() {
                    @Override
                    public void onPositionChanged(int position) {

                    }

                    @Override
                    public void onDurationChanged(int oldDuration, int newDuration) {

                    }

                    @Override
                    public void onUrlChanged(String url) {

                    }

                    @Override
                    public void onViewVisibilityChanged(View v, int actionId) {
                        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(actionId)}, this, changeQuickRedirect, false, 5899, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }

                        // 101 matches the icon id registered in the builder above. Other action
                        // ids are ignored.
                        if (actionId == 101) {

                            try {
                                DubbingPreview dubPreview = ((DubbingPreviewContract.Presenter) mPresenter).getDubPreview();
                                HashMap siResult = new HashMap();
                                siResult.put("course_id", dubPreview.courseId);
                                siResult.put("course_title", dubPreview.courseTitle);
                                siResult.put("click_location", "返回");
                                siResult.put("show_play_rate", videoView.getCurrentPosition() / videoView.getDuration());
                                DubProviderManager.getInstance().mITrackProvider.track("publish_page_click", siResult);
                            }catch (Exception e){

                            }

                            if (((DubbingPreviewContract.Presenter) mPresenter).getDubPreview().magicExtra != null) {
                                try {
                                    HashMap<String, Object> magicMap = new HashMap<>(((DubbingPreviewContract.Presenter) mPresenter).getDubPreview().magicExtra.sensorData.getTrackMap());
                                    magicMap.put("click_location", "重新配音");
                                    magicMap.put("is_quit_success", true);
                                    DubProviderManager.getInstance().mITrackProvider.track("magic_study_play_click", magicMap);
                                } catch (Exception e) {
                                }
                            }
                            // Leaves the preview after both tracking attempts, whether or not
                            // either attempt succeeded.
                            finish();
                        }
                    }
                };
        videoView = videoBuilder.build(mActivity);
        layoutVideo.addView(videoView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FZVideoViewUtils.setupVideoView(videoView);
    }

    /**
     * Treats a null sign info from the presenter as not signed. onPublishSuccess and onSaveSuccess
     * call this several times, and each call asks the presenter again.
     */
    public boolean isSigned() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5890, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean)result.result).booleanValue();
        } else {
            return ((DubbingPreviewContract.Presenter)this.mPresenter).getSignInfo() == null?false:((DubbingPreviewContract.Presenter)this.mPresenter).getSignInfo().isSign();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the guard: results are passed on to the base fragment unchanged.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5872, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5895, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == this.mImageFeed) {
            DubProviderManager.getInstance().mModuleMineProvider.openFeedback();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5891, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }

        // In landscape the window goes fullscreen, the video container fills the parent, the
        // bottom bar is hidden and the status bar turns transparent. In portrait each of these
        // steps is undone, and the container height is recomputed with computeVideoSize.
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE) {//切换为横屏
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin=0;
            layoutVideo.setLayoutParams(layoutParams);
            mLayoutBottom.setVisibility(View.GONE);

            if (FZSystemBarUtils.canChangeStatusBar()) {
                FZSystemBarUtils.setStatusBarColor(mActivity, Color.TRANSPARENT, 0.0f);//设置通知栏
            }
        }else{//切换为竖屏
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(mActivity));
            layoutParams.topMargin=0;
            layoutVideo.setLayoutParams(layoutParams);
            mLayoutBottom.setVisibility(View.VISIBLE);

            if (FZSystemBarUtils.canChangeStatusBar()) {
                FZSystemBarUtils.setStatusBarColor(mActivity, Color.BLACK, 0.0f);
            }
        }
        // The base class receives the configuration after the layout has been switched.
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5865, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View)result.result;
        } else {
            // The bind has to come before any use of the bound fields, because the layout
            // parameters below already read mLayoutLevel and layoutVideo.
            View view = inflater.inflate(R.layout.m_dub_fragment_preview, container, false);
            ButterKnife.bind(this, view);

            //重新设置视频高度
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZVideoView.computeVideoSize(this.mActivity));
            params.addRule(RelativeLayout.BELOW, mLayoutLevel.getId());
            layoutVideo.setLayoutParams(params);
            // setupPreviewViews runs before progressDialog is created, so nothing reached from it
            // may use the dialog. It receives the same params object that was applied to
            // layoutVideo.
            this.setupPreviewViews(view, params);
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("正在发布...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // A maximum of 100 lets updateUploadProgress pass a percentage straight through.
            progressDialog.setMax(100);
            // Only a touch outside the dialog is blocked from closing it; setCancelable is left as
            // it is.
            progressDialog.setCanceledOnTouchOutside(false);

            return view;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5873, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroyView();
        // The player is released after the base teardown, and it is not used again in this class
        // after this point.
        this.videoView.release();
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5897, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Hands the freshly logged-in user to the presenter, so the preview's later actions run
        // for that user rather than for the earlier one.
        super.onLoginSuccess();
        ((DubbingPreviewContract.Presenter)this.mPresenter).updateUser(DubProviderManager.getInstance().mLoginProvider.getUser());
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5871, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
        // Playback pauses together with the fragment and resumes in onResume, unless a share has
        // happened since.
        this.videoView.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5869, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        // Normally resumes playback. After a share, goToResult opens the result page and finishes,
        // so the share-return path never resumes the video.
        if (!this.hasShared) {
            this.videoView.onResume();
        } else {
            this.goToResult();
            this.hasShared = true;
        }
    }

    /**
     * Does anything only when the preview has a non-empty institution_id. For other previews the
     * icon's listener is left untouched, so setupPreviewViews, the publish button and the failure
     * dialog all leave it as it is.
     */
    public final void setFeedClickEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte)1 : 0)}, this, changeQuickRedirect, false, 5896, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().institution_id)) {
            if (enabled) {
                this.mImageFeed.setOnClickListener(this);
            } else {
                this.mImageFeed.setOnClickListener((View.OnClickListener)null);
            }
        }

    }
    /**
     * The share callbacks call this static form with the fragment passed in explicitly. It
     * forwards to the instance method below, and each form has its own guard number.
     */
    private static void trackShareResult(DubbingPreviewFragment fragment, boolean isSuccess, String shareChannel) {
        if (PatchProxy.proxy(new Object[]{fragment, new Byte(isSuccess ? (byte)1 : (byte)0), shareChannel}, null, changeQuickRedirect, true, 5898, new Class[]{DubbingPreviewFragment.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        fragment.trackShareResult(isSuccess, shareChannel);
    }

    /**
     * Sends one publish_share event with the share location, channel and outcome. Any exception
     * during tracking is swallowed so that share handling continues.
     */
    private void trackShareResult(boolean isSuccess, String shareChannel) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte)1 : (byte)0), shareChannel}, this, changeQuickRedirect, false, 5868, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("share_location", "发布成功弹窗");
            map.put("share_channels", shareChannel);
            map.put("share_is_success", Boolean.valueOf(isSuccess));
            DubProviderManager.getInstance().mITrackProvider.track("publish_share", map);
        } catch (Exception e) {
            ;
        }
        
    }

    /**
     * After a local save, posts FZEventDubbingSaveSuccess with album_id turned into a string and
     * with the signed state. It then opens the user's works page for getUser().uid and finishes.
     */
    @Override
    public void onSaveSuccess(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5877, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.showToast(R.string.m_dub_save_to_local_success);
        DubbingPreview dubPreview = ((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview();
        EventBus.getDefault().post(new FZEventDubbingSaveSuccess(dubPreview.courseId, dubPreview.showId, dubPreview.album_id + "", dubPreview.classGroupId, dubPreview.classTaskId, this.isSigned(), dubPreview.magicSchoolId));
        Intent intent = DubProviderManager.getInstance().mModuleMineProvider.getUserWorksIntent(this.mActivity, this.getUser().uid, true);
        // An existing works screen is brought forward and the screens above it are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.mActivity.startActivity(intent);
        this.finish();
    }

    @Override
    public void enableFeedClick(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5883, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.setFeedClickEnabled(true);
    }

    @Override
    public void onUploadStart(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5885, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The bar starts at 10 of 100 and is set before show, so the dialog never appears at its
        // previous value or at zero.
        this.progressDialog.setProgress(10);
        this.progressDialog.show();
    }
    @Override
    public void updateUploadProgress(int progress){
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(progress)}, this, changeQuickRedirect, false, 5884, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Values are passed through unchanged against the maximum of 100 set in onCreateView.
        this.progressDialog.setProgress(progress);
    }

    @Override
    public void onPublishSuccess(final DubbingPreview preview){
        if (PatchProxy.proxy(new Object[]{preview}, this, changeQuickRedirect, false, 5887, new Class[]{DubbingPreview.class}, Void.TYPE).isSupported) {
            return;
        }

        // A signed user keeps the progress dialog open only on the two sign-success routes below;
        // showSignSuccessDelayed hides it later. Every other route hides it here.
        if (!this.isSigned() || preview.magicExtra != null || preview.isClassTask()
                || (preview.mIsFromWeb && !FZUtils.isEmptyString(preview.mToWebUrl))
                || !(preview.isContest() || TextUtils.isEmpty(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().punch_day_num))) {
            // Example: a signed user, not magic, not a class task and not from the web, with
            // punch_day_num "3" and no contest. The last test is true, so progress is hidden here
            // and the flow reaches the skip-url or props branch.
            this.hideProgress();
        }
        MagicExtra extra=preview.magicExtra;
        // trainId stays an empty string when the preview has no magicExtra, so the event below
        // always receives a non-null id.
        String trainId="";
        if(extra!=null){
            trainId=extra.trainId;
        }
        EventBus.getDefault().post(new FZEventPublishSuccess(preview.courseId, preview.showId, preview.album_id + "", preview.classGroupId, preview.classTaskId, this.isSigned(),trainId));
        if (preview.magicExtra != null) {
            // The MagicExtra object itself is posted as an event before the presenter is told the
            // publish is done.
            EventBus.getDefault().post(preview.magicExtra);
            ((DubbingPreviewContract.Presenter)this.mPresenter).onPublishDone();
            this.finish();
        } else {
            if (preview.isClassTask()) {
                EventBus.getDefault().post(new FZEventRefreshDubReportF());
                // A first completion submits the practice and keeps the screen open;
                // onSubmitSuccess finishes it later. A repeat completion finishes at once.
                if (!preview.hasCompleteBefore) {
                    ((DubbingPreviewContract.Presenter)this.mPresenter).submitPractice();
                    ((DubbingPreviewContract.Presenter)this.mPresenter).onPublishDone();
                } else {
                    ((DubbingPreviewContract.Presenter)this.mPresenter).onPublishDone();
                    this.finish();
                }
            } else if (preview.mIsFromWeb && !FZUtils.isEmptyString(preview.mToWebUrl)) {
                GlobalRouter.getInstance().startWebViewActivity(preview.mToWebUrl);
                this.finish();
            } else if (this.isSigned() && preview.isContest()) {
                FZToast.showShortToast(this.mActivity, "恭喜您参赛作品提交成功");
                this.showSignSuccessDelayed(preview);
            } else if (this.isSigned() && TextUtils.isEmpty(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().punch_day_num)) {
                this.showSignSuccessDelayed(preview);
            } else if (preview.isContest()) {
                FZToast.showShortToast(this.mActivity, "恭喜您参赛作品提交成功");
                ((DubbingPreviewContract.Presenter)this.mPresenter).onPublishDone();
                // After the contest toast this branch finishes directly and does not open the skip
                // url.
                preview.hasSkipUrl();
                this.finish();
            } else if (preview.hasSkipUrl()) {
                ((DubbingPreviewContract.Presenter)this.mPresenter).onPublishDone();
                this.finish();
            } else {
                ((DubbingPreviewContract.Presenter)this.mPresenter).onPublishDone();
                // The default route waits for the stage props of type 1, then opens
                // PublishSuccessActivity with the preview and those props, and finishes only
                // inside that callback.
                DubProviderManager.getInstance().mIStageProvider.openProp(this.mActivity, 1, new IStagePropGetListener() {
                    @Override
                    public void onPropGetResponse(ArrayList<Prop> props) {
                        if (PatchProxy.proxy(new Object[]{props}, this, changeQuickRedirect, false, 5900, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        DubbingPreviewFragment.this.mActivity.startActivity(PublishSuccessActivity.createJump(DubbingPreviewFragment.this.mActivity, preview, props, "1").getIntent());
                        DubbingPreviewFragment.this.finish();
                    }
                });
            }
        }
    }

    /**
     * Waits 1500 ms by posting on mBtnPublish, then hides progress, tells the presenter the
     * publish is done, stores the current time as the sign-in show time keyed by the user's uid as
     * a string, opens SignSuccessActivity and finishes.
     */
    public void showSignSuccessDelayed(final DubbingPreview preview){
        if (PatchProxy.proxy(new Object[]{preview}, this, changeQuickRedirect, false, 5892, new Class[]{DubbingPreview.class}, Void.TYPE).isSupported) {
            return;
        }

        this.mBtnPublish.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5901, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                DubbingPreviewFragment.this.hideProgress();
                ((DubbingPreviewContract.Presenter)DubbingPreviewFragment.this.mPresenter).onPublishDone();
                DubPreferenceHelper.instance.setSignInDoneShowTime("" + DubbingPreviewFragment.this.getUser().uid, System.currentTimeMillis());
                DubbingPreviewFragment.this.mActivity.startActivity(SignSuccessActivity.createOriginJump(DubbingPreviewFragment.this.mActivity, preview, "1").getIntent());
                DubbingPreviewFragment.this.finish();
            }
        }, 1500L);
    }

    /**
     * Sets up everything that does not depend on the loaded preview data. The feedback icon starts
     * disabled, and the player is built before the magic setup, which sets its padding and corner
     * radius. The share panel, the magic layout, the save-local visibility and the feedback
     * configuration fetch follow.
     */
    public void setupPreviewViews(View view, RelativeLayout.LayoutParams layoutParams) {
        if (PatchProxy.proxy(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, 5867, new Class[]{View.class, RelativeLayout.LayoutParams.class}, Void.TYPE).isSupported) {
            return;
        }

        this.setFeedClickEnabled(false);
        this.initVideoView();
        new DubbingShareVH(new DubbingShareVH.DubbingShareListener() {
            // The share panel's VIP button opens the same VIP page as btnVipBuy.
            @Override
            public void openVip() {
                DubbingPreviewFragment.this.mActivity.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(DubbingPreviewFragment.this.mActivity, "发布页", 0));
            }

            @Override
            public void share(int platform, final String channel) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(platform), channel}, this, changeQuickRedirect, false, 5902, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                DubbingPreview preview = ((DubbingPreviewContract.Presenter)DubbingPreviewFragment.this.mPresenter).getDubPreview();
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.title = preview.share_title;
                shareEntity.coverUrl = preview.cover;
                shareEntity.url = preview.shareUrl;
                if (platform == 4) {
                    shareEntity.text = preview.share_friend;
                } else {
                    shareEntity.text = preview.share_desc;
                }
                shareEntity.type = 0;
                ShareProxy.getInstance().share(DubbingPreviewFragment.this.mActivity, platform, shareEntity, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5907, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZToast.showShortToast(DubbingPreviewFragment.this.mActivity, "分享成功!");
                        DubbingPreviewFragment.this.trackShareResult(DubbingPreviewFragment.this, true, channel);
                    }

                    @Override
                    public void onCancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5905, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        DubbingPreviewFragment.this.trackShareResult(DubbingPreviewFragment.this, false, channel);
                    }

                    @Override
                    public void onError(String error, String detail) {
                        if (PatchProxy.proxy(new Object[]{error, detail}, this, changeQuickRedirect, false, 5906, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        DubbingPreviewFragment.this.trackShareResult(DubbingPreviewFragment.this, false, channel);

                        try {
                            FZToast.showShortToast(DubbingPreviewFragment.this.mActivity, error);
                        } catch (Exception e) {
                        }
                    }
                });
                // Set right after the share call returns, before any callback, so a cancelled or
                // failed share still sends the next onResume to goToResult.
                hasShared = true;
            }

            @Override
            public void dismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5904, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // Closing the share panel goes to the result page, and goToResult finishes the
                // fragment before the close click is tracked.
                DubbingPreviewFragment.this.goToResult();

                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("click_location", "关闭");
                    DubProviderManager.getInstance().mITrackProvider.track("publish_success", map);
                } catch (Exception e) {
                    ;
                }

            }
        });
        // Magic previews replace the bottom bar with the magic action row and show the three-star
        // progress. Stars 1 and 2 come from starAlpha and starBeta, and star 3 starts from
        // starGamma.
        if (((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().magicExtra != null) {
            final ViewGroup contentView=view.findViewById(R.id.sv_content);
            RelativeLayout.LayoutParams mllParams= (RelativeLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
            contentView.setLayoutParams(mllParams);
            videoView.setIsRadius(true);
            videoView.setPadding(FZUtils.dpToPx(mActivity,12),FZUtils.dpToPx(mActivity,10),FZUtils.dpToPx(mActivity,12),FZUtils.dpToPx(mActivity,12));
            mLayoutLevel.setVisibility(View.VISIBLE);
            mLevelProgress.setStar(1,((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().magicExtra.starAlpha);
            mLevelProgress.setStar(2,((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().magicExtra.starBeta);
            mLevelProgress.updateStar(3, ((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().magicExtra.starGamma,true);
            // A total score of at least 85 animates star 3 to 2 and stores 2. Otherwise a stored
            // starGamma above 1 is replayed, and anything else becomes 1. Example: score 90 gives
            // 2; score 70 with starGamma 2 keeps 2; score 70 with starGamma 0 stores 1.
            if(((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().scoreResult!=null&&((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().scoreResult.totalScore>=85) {
                mLevelProgress.playStarAnim(3, 2);
                ((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().magicExtra.starGamma=2;
            }else if(((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().magicExtra.starGamma>1){
                mLevelProgress.playStarAnim(3,((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().magicExtra.starGamma);
            }else{
                mLevelProgress.playStarAnim(3, 1);
                ((DubbingPreviewContract.Presenter)mPresenter).getDubPreview().magicExtra.starGamma=1;
            }
            mLayoutBottom.setVisibility(View.GONE);
            layoutMagicAction.setVisibility(View.VISIBLE);
        }
        if(((DubbingPreviewContract.Presenter)this.mPresenter).isSaveLocalHidden()) {
            this.btnSaveLocal.setVisibility(View.GONE);
        }
        
        User adds = DubProviderManager.getInstance().mLoginProvider.getUser();
        // The feedback configuration is fetched only for an institution preview whose stored
        // identity for this uid reads "3" or "2". The identity is turned into text first, so the
        // comparison is made on its string form.
        if(!TextUtils.isEmpty(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().institution_id)&&("3".equals(new StringBuilder("").append(PreferenceHelper.getInstance(this.mActivity).getInsIdentity(adds.uid)).toString()) || "2".equals(new StringBuilder("").append(PreferenceHelper.getInstance(this.mActivity).getInsIdentity(adds.uid)).toString()))) {
            // onError and onComplete do nothing, so after a failed fetch the feedback icon keeps
            // the visibility it has in the layout.
            FZApplicationGlobalData.getInstance().getFeedBackConfig(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().institution_id, false).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object feedBackBean) {
                    if (PatchProxy.proxy(new Object[]{feedBackBean}, this, changeQuickRedirect, false, 5909, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    DubbingPreviewFragment.this.onFeedBackConfigLoaded((FZInsFeedBackBean) feedBackBean);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * A null configuration is ignored. Otherwise it is stored in FZApplicationGlobalData, and the
     * flag named by mCourseFeedJump decides the icon: "1" shows it and any other value hides it.
     * Example: mCourseFeedJump "punch_course_commit" with punch_course_commit "0" hides the icon.
     * A jump value not listed here leaves the visibility unchanged.
     */
    void onFeedBackConfigLoaded(final FZInsFeedBackBean feedback){
        if (PatchProxy.proxy(new Object[]{feedback}, this, changeQuickRedirect, false, 5908, new Class[]{FZInsFeedBackBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if(feedback != null) {
            FZApplicationGlobalData.getInstance().feedBackBean = feedback;
            if(!"task_course_commit".equals(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().mCourseFeedJump)) {
                if("material_course_commit".equals(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().mCourseFeedJump)) {
                    if("1".equals(feedback.material_course_commit)) {
                        this.mImageFeed.setVisibility(View.VISIBLE);
                    } else {
                        this.mImageFeed.setVisibility(View.GONE);
                    }
                } else if("dubbing_course_commit".equals(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().mCourseFeedJump)) {
                    if("1".equals(feedback.dubbing_course_commit)) {
                        this.mImageFeed.setVisibility(View.VISIBLE);
                    } else {
                        this.mImageFeed.setVisibility(View.GONE);
                    }
                } else if("punch_course_commit".equals(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().mCourseFeedJump)) {
                    if("1".equals(feedback.punch_course_commit)) {
                        this.mImageFeed.setVisibility(View.VISIBLE);
                    } else {
                        this.mImageFeed.setVisibility(View.GONE);
                    }
                } else if("my_show_commit".equals(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().mCourseFeedJump)) {
                    if("1".equals(feedback.my_show_commit)) {
                        this.mImageFeed.setVisibility(View.VISIBLE);
                    } else {
                        this.mImageFeed.setVisibility(View.GONE);
                    }
                }
            } else if("1".equals(feedback.task_course_commit)) {
                this.mImageFeed.setVisibility(View.VISIBLE);
            } else {
                this.mImageFeed.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showPreview(final DubbingPreview preview){
        if (PatchProxy.proxy(new Object[]{preview}, this, changeQuickRedirect, false, 5876, new Class[]{DubbingPreview.class}, Void.TYPE).isSupported) {
            return;
        }

        // The player is given the video and the dubbed audio as separate paths, plus a cover image
        // to show before playback.
        this.videoView.prepareAndLoad(preview.videoPath, preview.audioPath, preview.cover);
        this.videoView.setVideoTitle("");
        // Scores are shown in full to VIP or SVIP users and to free-grade, score-free or
        // privilege-free previews. Other users see "?" placeholders and the tip. A preview that
        // cannot be scored shows the no-score image and hides the score panel.
        if (preview.isCanSocre) {
            if (preview.isLocal) {
                this.btnSaveLocal.setVisibility(View.GONE);
                this.btnReDub.setVisibility(View.GONE);
            }
            User adds = DubProviderManager.getInstance().mLoginProvider.getUser();

            if (adds.is_vip == 1 || adds.is_svip == 1 ||((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().isClassTaskFreeGrade||((DubbingPreviewContract.Presenter)this.mPresenter).isScoreFree()||((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().isPrivilegeFree) {
                // A missing result or a total of 0 still gets the score style, applied with 0, but
                // the sub-scores and the tip are left as they are in the layout.
                if (preview.scoreResult != null&&preview.scoreResult.totalScore>0) {
                    this.mTextSocre.setText(preview.scoreResult.totalScore + "");
                    // Scores by Cn use 20sp text with the text style. Other scores use 40sp text
                    // with the image style.
                    if(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().isScoreByCn){
                        mTextSocre.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        ScoreViewUtils.applyScoreStyle(this.mActivity, preview.scoreResult.totalScore, this.mTextSocre);
                    }else{
                        mTextSocre.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
                        ScoreViewUtils.applyScoreImageStyle(this.mActivity, preview.scoreResult.totalScore, this.mTextSocre);
                    }

                    this.mPbAccuracy.setProgress(preview.scoreResult.accuracy);
                    this.mTvAccuracy.setText(preview.scoreResult.accuracy + "");
                    this.mPbFluency.setProgress(preview.scoreResult.fluency);
                    this.mTvFluency.setText(preview.scoreResult.fluency + "");
                    this.mPbIntegrity.setProgress(preview.scoreResult.integrity);
                    this.mTvIntegrity.setText(preview.scoreResult.integrity + "");
                    this.textTip.setVisibility(View.GONE);
                }else{
                    if(((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().isScoreByCn){
                        mTextSocre.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        ScoreViewUtils.applyScoreStyle(this.mActivity, 0, this.mTextSocre);
                    }else{
                        mTextSocre.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
                        ScoreViewUtils.applyScoreImageStyle(this.mActivity, 0, this.mTextSocre);
                    }
                }
            } else {
                this.mTextSocre.setText("?");
                this.mPbAccuracy.setProgress(0);
                this.mTvAccuracy.setText("?");
                this.mPbFluency.setProgress(0);
                this.mTvFluency.setText("?");
                this.mPbIntegrity.setProgress(0);
                this.mTvIntegrity.setText("?");
                this.mTextSocre.setText("");
                this.mTextSocre.setBackgroundResource(R.drawable.m_dub_img_fighting);
                this.textTip.setVisibility(View.VISIBLE);
            }
            // This second check uses isVip() or isScoreFree, not the broader set above, so a
            // free-grade preview without score-free can show scores without the visibility toggle.
            if(DubProviderManager.getInstance().getLoginProvider().getUser().isVip()||((DubbingPreviewContract.Presenter)this.mPresenter).isScoreFree()) {
                // Class tasks keep the toggle row hidden, but the default below is still applied
                // to them.
                if (preview.scoreResult != null) {//未评分不需要展示可见/不可见
                    if(!((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().isClassTask()) {
                        this.mLayoutScoreVisible.setVisibility(View.VISIBLE);
                    }
                    this.mScoreVisibleCheckbox.setChecked(false);
                    // Starts with an unchecked box and visible = 1, matching the mapping used by
                    // both listeners.
                    preview.scoreResult.visible = 1;
                    this.mScoreVisibleCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    
                        @Override
                        @SensorsDataInstrumented
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                preview.scoreResult.visible = 0;
                            } else {
                                preview.scoreResult.visible = 1;
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                        }
                    });
                    this.mLayoutScoreVisible.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5910, new Class[]{View.class}, Void.TYPE).isSupported) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }

                            // A click on the row flips the box and visible together. The box's own
                            // listener then stores the same value again.
                            if (preview.scoreResult.visible == 1) {
                                mScoreVisibleCheckbox.setChecked(true);
                                preview.scoreResult.visible = 0;
                            } else {
                                mScoreVisibleCheckbox.setChecked(false);
                                preview.scoreResult.visible = 1;
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                this.mLayoutVip.setVisibility(View.VISIBLE);
            }
        } else {
            this.imgNoScore.setVisibility(View.VISIBLE);
            this.layoutScore.setVisibility(View.GONE);
        }

        // Labels are chosen by precedence: magic, then contest, then class task, then free grade.
        // Only a preview matching none of these gets the work-visibility toggle.
        this.mTvCompleteTitle.setText("恭喜配音完成!");
        FZLogger.debug(this.TAG, "dubPreview.magicExtra != null .. " + (preview.magicExtra != null));
        if (preview.magicExtra != null) {
            this.mBtnPublish.setText("完成闯关");
            this.mBtnPublishMagic.setText("完成闯关");
            this.mLayoutVip.setVisibility(View.GONE);
        } else if (preview.isContest()) {
            this.mBtnPublish.setText("发布作品");
            this.btnSaveLocal.setVisibility(View.GONE);
        } else if (preview.isClassTask()) {
            this.mBtnPublish.setText("提交活动");
            this.btnSaveLocal.setVisibility(View.GONE);
            this.mLayoutVip.setVisibility(View.GONE);
        } else if (((DubbingPreviewContract.Presenter)this.mPresenter).getDubPreview().isClassTaskFreeGrade) {
            this.mLayoutVip.setVisibility(View.GONE);
        } else {
            this.mLayoutWorkVisible.setVisibility(View.VISIBLE);
            this.mWorkVisibleCheckbox.setChecked(false);
            // is_hide is reset to 0 so the preview's stored value matches the unchecked box shown.
            preview.is_hide = 0;
            this.mWorkVisibleCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        preview.is_hide = 1;
                    } else {
                        preview.is_hide = 0;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
            this.mLayoutWorkVisible.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5911, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // A click on the row flips both the box and is_hide, starting from the current
                    // is_hide value.
                    if (preview.is_hide == 1) {
                        mWorkVisibleCheckbox.setChecked(false);
                        preview.is_hide = 0;
                    } else {
                        mWorkVisibleCheckbox.setChecked(true);
                        preview.is_hide = 1;
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * From here on each contract method forwards to a method above, so the presenter reaches the
     * same code under either name.
     */
    @Override
    public void bindPreview(DubbingPreview preview) {
        showPreview(preview);
    }

    @Override
    public int getPlayDuration() {
        return getCurrentPosition();
    }

    @Override
    public float getPlayRate() {
        return getPlayProgress();
    }

    @Override
    public void showLoading() {
        onUploadStart();
    }

    @Override
    public void setUploadProgress(int progress) {
        updateUploadProgress(progress);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showPublishFailed() {
        showUploadFailDialog();
    }

    /**
     * A failed punch shows the same upload-failure dialog, so its retry calls publish.
     */
    @Override
    public void showPunchFailed() {
        showUploadFailDialog();
    }

    /**
     * A punch result goes down the full publish-success routing, including its events and
     * navigation.
     */
    @Override
    public void showPunchResult(DubbingPreview preview) {
        onPublishSuccess(preview);
    }

    /**
     * allComplete becomes needChange in onSubmitSuccess, which chooses between the institution
     * success page and the props route.
     */
    @Override
    public void showAllComplete(boolean allComplete) {
        onSubmitSuccess(allComplete);
    }

    @Override
    public void onSavedSuccess() {
        // A local save ends in onSaveSuccess, which posts the save event and opens the user's
        // works page.
        onSaveSuccess();
    }
}
