/*
 * Shows the dubbing preview with its score report, and lets the user save the dub locally or
 * publish it (or submit it as homework). The presenter drives the screen by calling back
 * showExtra, showSaved, showCourse, showHomework, showSrtCount, showLoading, showPublishing,
 * showPublishResult and showError. onCreateView must run first: it binds the views, creates the
 * progress dialog and sets the publish label from the homework flag. onViewCreated starts a
 * location request whose coordinates sit in two fields until a publish click passes them on. The
 * progress dialog shown on that click is dismissed by the publish and error callbacks and by
 * onDestroyView.
 */
package refactor.business.dub.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.share.ShareConstants;
import com.prilavex.child.peiyin.share.model.ShareParams;
import com.prilavex.child.peiyin.Room.Dub.DubbingActivity;
import com.prilavex.child.peiyin.activity.Room.RoomManager;
import com.prilavex.child.peiyin.space.DubbingListActivity;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog.ConfirmDialogListener;
import com.prilavex.child.peiyin.router.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.entity.ClazzCourse;
import com.prilavex.child.peiyin.model.entity.ShowGiftEntity;
import com.prilavex.child.peiyin.model.entity.Upload;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.JsonCacheUtils;

import refactor.business.FZIntentCreator;
import refactor.business.dub.contract.FZShowContract;
import refactor.business.dub.model.FZDubScoreResult;
import refactor.business.dub.model.bean.FZDubReportCard;
import refactor.business.dub.model.bean.FZShowExtra;
import refactor.business.dub.view.viewholder.FZDubReportCardVH;
import refactor.business.dub.view.viewholder.FZDubScoreResultVH;
import refactor.business.loveReport.LoveReport;
import refactor.common.Analytics;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.ToastUtil;
import refactor.service.location.LocationCallback;
import refactor.service.location.LocationInfo;
import refactor.service.location.LocationService;
import refactor.thirdParty.analytics.EventTracker;

import router.core.IntentRouter;

/**
 * Desc: 预览fragment
 */
public class FZShowFragment extends FZBaseFragment<FZShowContract.Presenter> implements FZShowContract.View2 {
    @BindView(R.id.img_complete)
    ImageView mImgComplete;// 完成标记
    @BindView(R.id.rv_report_card)
    RecyclerView mRvReportCard;// 报告卡
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;// 开通vip
    /**
     * Container into which showExtra inflates the score-result layout, attached directly as a
     * child.
     */
    @BindView(R.id.layout_dub_share)
    LinearLayout mLayoutDubShare;
    @BindView(R.id.tv_score_for_reference_only)
    TextView mTvScoreForReferenceOnly;// 成绩仅供参考
    @BindView(R.id.layout_my_report_card)
    LinearLayout mLayoutMyReportCard;// 我的成绩单
    /**
     * showCourse and showHomework set this prompt's text, showSaved makes it visible, and
     * showExtra hides it.
     */
    @BindView(R.id.tv_check_report_card_open_vip)
    TextView mTvCheckReportCardOpenVip;
    @BindView(R.id.tv_save_local)
    TextView mTvSaveLocal;// 存本地
    @BindView(R.id.tv_publish)
    TextView mTvPublish;// 发布/提交作业
    /**
     * Hidden for homework and for guests; showLoading disables it so a second save can't start.
     */
    @BindView(R.id.layout_save_local)
    RelativeLayout mLayoutSaveLocal;

    /**
     * The location callback updates these; they stay 0.0 until a fix arrives, and publish gets
     * them as strings, so 0.0 becomes "0.0".
     */
    private double latitude;
    private double longitude;

    /**
     * Kept from onCreateView so showExtra can inflate the score holder later.
     */
    private LayoutInflater inflater;
    /**
     * Created lazily; reusing it stops repeated showExtra calls from inflating a second score
     * layout into mLayoutDubShare.
     */
    private FZDubScoreResultVH scoreResultHolder;
    private ProgressDialog progressDialog;
    /**
     * Update prompt, shown by checkAppUpdate when the stored counter reaches 4.
     */
    private ConfirmDialog dialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_show, container, false);
        ButterKnife.bind(this, view);
        this.inflater = inflater;
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.uploading));
        // mPresenter must already be set here; the homework flag decides the button text and
        // whether local saving is offered.
        if (mPresenter.isHomeWork()) {
            mTvPublish.setText(R.string.submit_homework);
            mLayoutSaveLocal.setVisibility(View.GONE);
        } else {
            mTvPublish.setText(R.string.intl_publish_share);
            mLayoutSaveLocal.setVisibility(View.VISIBLE);
        }
        // 更新提示：跳转应用市场
        dialog = new ConfirmDialog(mActivity, new ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Opens the store page for this app's own package name.
                Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity throws when no app handles market URIs; the catch shows a toast
                // instead.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils2.show(mActivity, R.string.intl_no_app);
                }
            }

            @Override
            public void onCancel() {
            }
        }, getString(R.string.show_tip_title));
        dialog.setNegativeText(getString(R.string.neg_text));
        dialog.setPositiveText(getString(R.string.pos_text));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback may fire after this method returns; a null LocationInfo leaves the earlier
        // coordinates untouched.
        LocationService locationService = new LocationService(new LocationCallback() {
            @Override
            public void onLocationInfoCallback(String tag, LocationInfo locationInfo) {
                if (locationInfo != null) {
                    FZShowFragment.this.latitude = locationInfo.getLatitude();
                    FZShowFragment.this.longitude = locationInfo.getLongitude();
                }
            }
        });
        locationService.requestLocation(true);

        // The course comes from the host activity's intent under "Course"; if it is absent, the
        // dereference throws and the catch skips the tracking event.
        try {
            Course mCourse = (Course) mActivity.getIntent().getSerializableExtra("Course");
            boolean isalbum;
            // Any positive value counts as an album, e.g. 2 gives true and 0 gives false.
            if (mCourse.isalbum > 0) {
                isalbum = true;
            } else {
                isalbum = false;
            }
            // Prefixing with "" turns null fields into the text "null" instead of passing null.
            EventTracker.track("check_report", "is_album", isalbum, "album_title", "" + mCourse.album_title,
                    "video_title", "" + mCourse.title, "video_id", "" + mCourse.id, "video_difficulty", "" + mCourse.dif_level,
                    "video_classify", "" + mCourse.category, "event_attribute", "" + mCourse.nature);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks run on every resume, so returning to the screen can show the update prompt
        // and refresh the VIP state.
        checkAppUpdate();
        mPresenter.checkIsVip();
        // 如果是游客模式，移除存本地按钮
        if (LoginChecker.isGuest(false)) {
            mLayoutSaveLocal.setVisibility(View.GONE);
        }
    }

    /**
     * The counter only moves once it is positive: each resume adds one, and at 4 the dialog shows
     * and the counter drops to 0. E.g. stored 2 becomes 3, then 4, and the next resume shows the
     * dialog. A stored 0 stays 0.
     */
    private void checkAppUpdate() {
        // 更新提示
        int is_update = PreferenceUtils2.getInt(mActivity, "file_setting", "is_app_update", 0);
        if (is_update == 4) {
            dialog.showDialog();
            //再重新计数
            PreferenceUtils2.putInt(mActivity, "file_setting", "is_app_update", 0);
        } else if (is_update > 0) {
            PreferenceUtils2.putInt(mActivity, "file_setting", "is_app_update", ++is_update);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving the torn-down view.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showExtra(FZShowExtra extra) {
        // Each row holder gets the presenter's subtitle count, and word highlighting is turned off
        // when the presenter reports a Chinese course.
        BaseRecyclerAdapter<FZDubReportCard> adapter = new BaseRecyclerAdapter<FZDubReportCard>(extra.dubReportCards) {
            @Override
            public AdapterViewHolder<FZDubReportCard> createHolder(int viewType) {
                FZDubReportCardVH reportCardVH = new FZDubReportCardVH(mPresenter.getSrtCount());
                reportCardVH.setWordHighlightOff(mPresenter.isChinese());
                return reportCardVH;
            }
        };
        mRvReportCard.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvReportCard.setAdapter(adapter);
        // Lets the enclosing scrolling layout handle scrolling instead of the list.
        mRvReportCard.setNestedScrollingEnabled(false);

        if (scoreResultHolder == null) {
            scoreResultHolder = new FZDubScoreResultVH();
            scoreResultHolder.bindView(inflater.inflate(scoreResultHolder.getLayoutId(), mLayoutDubShare, true));
        }

        // Forces the full-report state whatever the VIP callbacks set earlier: VIP prompts and the
        // complete mark are hidden and the report is shown.
        mImgComplete.setVisibility(View.GONE);
        mTvOpenVip.setVisibility(View.GONE);
        mTvCheckReportCardOpenVip.setVisibility(View.GONE);
        mTvScoreForReferenceOnly.setVisibility(View.VISIBLE);
        mLayoutMyReportCard.setVisibility(View.VISIBLE);

        // The four scores are copied into a result object; position 0 is passed because the holder
        // is not part of a list.
        FZDubScoreResult result = new FZDubScoreResult();
        result.integrity = extra.integrityScore;
        result.accuracy = extra.accuracyScore;
        result.fluency = extra.fluencyScore;
        result.totalScore = extra.totalScore;

        scoreResultHolder.updateView(result, 0);
    }

    @OnClick({R.id.tv_open_vip, R.id.layout_save_local, R.id.layout_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_vip:
                try {
                    EventTracker.track("vip_open_pay", "vip_open_pay_sourse", "查看成绩单");
                } catch (Exception e) {
                }
                Analytics.onEvent("preview_report", "click", "preview_report");
                startActivity(IntentRouter.create(FZIntentCreator.class).vipPayActivity(mActivity));
                break;
            case R.id.layout_save_local:
                reportEvent("show_save");
                mPresenter.saveLocal();
                break;
            case R.id.layout_publish:
                reportEvent("show_upload");
                // isGuest(true) gates only the spinner and the publish call; the course record
                // below still runs for guests.
                if (!LoginChecker.isGuest(true)) {
                    progressDialog.show();
                    mPresenter.publish("" + this.latitude, "" + this.longitude);
                }
                // Without braces, only the record call depends on this check.
                if (mPresenter.getCourse() != null)
                    LoveReport.getInstance().record(mPresenter.getCourse(), "show_add");
                break;
        }
    }

    @Override
    public void showLoading() {
        mLayoutSaveLocal.setEnabled(false);
        mTvSaveLocal.setText(R.string.saved_local);
        ToastUtils2.show(mActivity, R.string.intl_check_learncenter);
        JsonCacheUtils.putInt(mActivity, "key_my_dub_add", 0);
        // Static flag read by the dubbing activity; it is set before the host activities are
        // finished.
        DubbingActivity.isFinished = true;
        startActivity(DubbingListActivity.createIntent(getActivity(), UserProxy.getInstance().getUser().uid, true));

        RoomManager.getInstance().finishAll();
        BroadcastUtils.send(mActivity, "com.prilavex.child.peiyin.intent.action.ADD_NEW_UNPUBLISH_ART");
        mActivity.finish();
    }

    @Override
    public void showVip() {
        ToastUtils2.show(mActivity, R.string.intl_check_sd);
    }

    @Override
    public void showPublishing(String parentShowId, Course mCourse, Upload upload) {
        // Order matters: the dialog is dismissed and the success broadcast sent before any
        // navigation finishes the activity.
        progressDialog.dismiss();
        notifyUploadSuccess(mCourse);
        // A contest entry takes precedence over the first-dub toast; is_first must equal "1" to
        // show the sign-in hint.
        if (!TextUtils.isEmpty(mCourse.contest_id)) {//contest
            ToastUtil.show(mActivity, R.string.contest_upload_suc);
        } else if (upload.is_first.equals("1")) {// 第一次配音
            ToastUtils2.show(mActivity, R.string.goto_signin);
        }
        DubbingActivity.isFinished = true;
        // A skip_url wins over everything else: the web page opens with CLEAR_TOP and no share
        // screen is shown.
        if (!TextUtils.isEmpty(mCourse.skip_url)) {
            startActivity(WebViewActivity.createIntent(getActivity(), mCourse.skip_url, "", null)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            if (mActivity != null)
                mActivity.finish();
        } else {
            // Contest uploads skip sharing and just close the host and the room activities.
            if (!TextUtils.isEmpty(mCourse.contest_id)) {
                mActivity.finish();
                RoomManager.getInstance().finishAll();
            } else {
                // The null gift is cast so the builder picks the ShowGiftEntity overload; the
                // extras carry the same course fields that onViewCreated tracks.
                ShareParams shareParams = new ShareParams.ShareParamsBuilder()
                        .title(mCourse.title)
                        .shareUrl(upload.share_url)
                        .videoUrl(upload.video_url)
                        .shareType(ShareConstants.TYPE_SHOW)
                        .imageUrl(mCourse.pic)
                        .showId(upload.show_id)
                        .courseId(mCourse.id)
                        .course(mCourse)
                        .parentShowId(parentShowId)
                        .shareTalk(mCourse.share_talk)
                        .gift((ShowGiftEntity) null)
                        .shareDesc(upload.share_desc)
                        .shareTitle(upload.share_title)
                        .extra("share_classify", "预览页")
                        .extra("share_title", "" + upload.share_title)
                        .extra("share_id", "" + mCourse.id)
                        .extra("is_album", mCourse.isalbum > 0)
                        .extra("album_title", "" + mCourse.album_title)
                        .extra("video_title", mCourse.title)
                        .extra("video_difficulty", "" + mCourse.dif_level)
                        .extra("video_classify", "" + mCourse.category)
                        .extra("event_attribute", "" + mCourse.nature)
                        .build();

                // The host intent's isfromWebview flag is forwarded so the share screen knows
                // where the flow started.
                boolean isOnLineUrl = mActivity.getIntent().getBooleanExtra("isfromWebview", false);
                Log.e("llllllllllllll", isOnLineUrl + "showfragment");
                Navigator.getInstance().startShare(mActivity, shareParams, isOnLineUrl);
                mActivity.finish();
                RoomManager.getInstance().finishAll();
            }
        }
    }

    @Override
    public void showPublishResult(Course mCourse, Upload upload, int mShowTotalScore) {
        progressDialog.dismiss();
        notifyUploadSuccess(mCourse);
        ToastUtils2.show(mActivity, R.string.submit_success);
        // 通知作业提交成功
        Bundle bundle = new Bundle();
        ClazzCourse clazzCourse = new ClazzCourse();
        // The cast narrows the long course id to int; ids within int range pass unchanged.
        clazzCourse.course_id = (int) mCourse.id;
        clazzCourse.show_id = upload.show_id;
        clazzCourse.course_name = mCourse.title;
        clazzCourse.img = mCourse.pic;
        clazzCourse.score = mShowTotalScore;
        bundle.putSerializable("clazz_course", clazzCourse);
        // Room activities are finished before the broadcast and before the host closes.
        RoomManager.getInstance().finishAll();
        BroadcastUtils.send(mActivity, "com.prilavex.child.peiyin.intent.action.UPLOAD_CLAZZ_HOMEWORK_SUCCESS", bundle);
        mActivity.finish();
    }

    @Override
    public void showError(String msg) {
        // isAdded guards against a callback arriving after detach; any exception while updating
        // the views is swallowed.
        try {
            if (isAdded()) {
                progressDialog.dismiss();
                mTvPublish.setText(R.string.intl_publish_share);
                // An empty or null message leaves the label reset without a toast.
                if (!TextUtils.isEmpty(msg))
                    ToastUtils2.show(mActivity, msg);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shared by both publish paths: it broadcasts the uploaded course id and sets key_my_dub_add
     * to 1, which showLoading sets back to 0.
     */
    private void notifyUploadSuccess(Course course) {
        // 通知上传成功
        Bundle bundle = new Bundle();
        bundle.putLong("course_id", course.id);
        BroadcastUtils.send(mActivity, "com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS", "course", bundle);
        JsonCacheUtils.putInt(mActivity, "key_my_dub_add", 1);
    }

    @Override
    public void showSrtCount(int count) {
        // Ignored once detached, since getString needs an attached fragment; the count fills a
        // format argument in either label.
        if (isAdded()) {
            if (mPresenter.isHomeWork()) {
                mTvPublish.setText(getString(R.string.submit_homework_progress, count));
            } else {
                mTvPublish.setText(getString(R.string.publish_share, count));
            }
        }
    }

    @Override
    public void showSaved() {
        mTvCheckReportCardOpenVip.setVisibility(View.VISIBLE);
        mTvOpenVip.setVisibility(View.VISIBLE);
        Analytics.onEvent("preview_report", "show", "preview_report");
        mLayoutMyReportCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCourse() {
        mTvCheckReportCardOpenVip.setText(R.string.open_grade_to_see_score);
        mTvCheckReportCardOpenVip.setVisibility(View.VISIBLE);
        mTvOpenVip.setVisibility(View.GONE);
        mLayoutMyReportCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHomework() {
        mTvCheckReportCardOpenVip.setText(R.string.opened_vip_go_grade);
        mTvCheckReportCardOpenVip.setVisibility(View.VISIBLE);
        mTvOpenVip.setVisibility(View.GONE);
        mLayoutMyReportCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChinese() {
        // Chinese courses reuse the homework prompt state unchanged.
        showHomework();
    }

}
