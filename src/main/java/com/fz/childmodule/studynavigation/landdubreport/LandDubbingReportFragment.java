/*
 * Shows a dubbing report screen: a list of knowledge points, word and sentence feedback panels, a
 * button that starts the checkpoint run, membership prompts and an optional cartoon advert image.
 * onCreateView binds the views and injects iDubProvider through ARouter, then runs init and
 * initView, which read presenter data and wire the click handlers. The presenter answers by
 * calling showReport. That call fills the list and stores the pass state, knowledge ids and record
 * id that later clicks use. It also sets isNeedRefresh, so each later onResume asks the presenter
 * to reload. Many click handlers also send a dubbingreport_click event built from isFromShowDub,
 * isPass and the time since beginTime.
 */
package com.fz.childmodule.studynavigation.landdubreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.dubReport.DubbingReportKnowledgeVH;
import com.fz.childmodule.studynavigation.dubReport.DubbingReprotKnowledge;
import com.fz.childmodule.studynavigation.dubReport.DubbingReprtContract;
import com.fz.childmodule.studynavigation.dubReport.FZSentenceVH;
import com.fz.childmodule.studynavigation.dubReport.FZSvipBuyTipVH;
import com.fz.childmodule.studynavigation.dubReport.FZWordsVH;
import com.fz.childmodule.studynavigation.dubReport.UserChatTimeInfo;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studynavigation.soundRectifying.activity.FZSoundRectifyingActivity;
import com.fz.childmodule.studynavigation.utils.ModuleStudyNavitionSp;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javabean.FZDubReportHandle;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.utils.FZUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the View side of DubbingReprtContract, so the presenter drives it through showReport,
 * showKnowledge and showError. It is also the click listener for the two placeholder text views
 * that init finds.
 */
public class LandDubbingReportFragment extends FZBaseFragment<DubbingReprtContract.Presenter> implements DubbingReprtContract.View, View.OnClickListener {

    /**
     * Tag passed to showVipTransferDialog when the word placeholder is clicked.
     */
    public static final String TAG_AI_CLICK = "dubbing_report_tag";
    @BindView(R2.id.knowledge_list)
    public RecyclerView knowledgeView;

    @BindView(R2.id.layout_words)
    public LinearLayout layoutWords;

    @BindView(R2.id.layout_sentence)
    public LinearLayout layoutSentence;

    @BindView(R2.id.layout_top)
    public LinearLayout layoutTop;

    @BindView(2784)
    public LinearLayout layoutKnowledge;

    @BindView(R2.id.mLayoutMyVip)
    public LinearLayout mLayoutMyVip;

    @BindView(R2.id.wordsCount)
    public TextView wordCount;

    @BindView(R2.id.sentenceCount)
    public TextView sentenceCount;

    @BindView(R2.id.toShows)
    public TextView toShows;

    @BindView(R2.id.img_report)
    public ImageView imgReport;

    @BindView(R2.id.zh_image_back)
    public ImageView mImageBack;

    @BindView(R2.id.mLayoutExample)
    public ViewGroup mLayoutExample;

    @BindView(R2.id.btn_start)
    public TextView btnStart;

    /**
     * Adapter for the knowledge point list, built in initView. showReport replaces its data and
     * refreshes it.
     */
    public CommonRecyclerAdapter<DubbingReprotKnowledge.KpListsBean> mKnowledgeAdapter;
    /**
     * True when the last report had pass_status 1. It picks the start button text and the
     * page_status value sent with events, and stays false until showReport runs.
     */
    public boolean isPass;
    /**
     * Word feedback panel attached to layoutWords in initView. Its listener handles AI rectify,
     * add word and the two playback clicks.
     */
    public FZWordsVH fzWordsVH;
    public FZSentenceVH fzSentenceVH;
    /**
     * Knowledge point ids collected in showReport and passed to the checkpoint screen. The list is
     * cleared at the start of each showReport call before the ids are added.
     */
    public ArrayList<String> passIdList = new ArrayList<>();
    /**
     * Created on the first blocked AI click, attached to mRootView and then reused for later
     * blocked clicks.
     */
    public FZSvipBuyTipVH mSvipBuyTipVH;
    public TextView mTvWordPlaceHolder;
    public TextView mTvSenPlaceHolder;
    public GifImageView carrtonImage;

    /**
     * Null until onCreateView calls ARouter inject, which runs the generated syringe that resolves
     * this route.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider iDubProvider;

    /**
     * Set to true by showReport. onResume reloads only once this is true, so the onResume that
     * follows creation, which comes before any report arrives, does not request a reload.
     */
    public boolean isNeedRefresh;
    public ViewGroup mRootView;
    /**
     * Creation time in milliseconds, set in onCreate. Every page_duration value is the whole
     * seconds since then: 95,400 ms later gives 95400 / 1000 = 95.
     */
    public long beginTime;
    /**
     * record_id of the last report, passed to the checkpoint screen by the start button. It is
     * null until showReport runs.
     */
    public String mRecordId;
    /**
     * Read from the activity intent's "isFromShowDub" extra in initView, defaulting to false. It
     * chooses the page_source value in every tracking event.
     */
    public boolean isFromShowDub;

    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beginTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.module_study_navigation_land_dubbing_report, container, false);
        // Binding must come before init and initView, because both use @BindView fields such as
        // toShows, knowledgeView and btnStart.
        unbinder = ButterKnife.bind(this, mRootView);
        // Fills iDubProvider, which the non-SVIP branch of onClickAi calls. Without this step that
        // branch would hit a null provider.
        ARouter.getInstance().inject(this);
        // init calls mPresenter.getCartoon(), so the presenter must already be set on this
        // fragment when the view is created.
        init(mRootView);
        mLayoutBlank = (LinearLayout) mRootView.findViewById(R.id.lv_blank);
        // Tapping the blank area closes the whole host activity, not just this fragment.
        mLayoutBlank.setOnClickListener(v -> {
            mActivity.finish();
            /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        toShows.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LandDubbingReportFragment.this.mActivity.finish();
                /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initView();


        return mRootView;
    }

    public LinearLayout mLayoutBlank;

    /**
     * Connects the word and sentence placeholders to this fragment's onClick, sizes the cartoon
     * image from the screen width, and starts loading its icon. It runs before initView, which
     * later decides whether the image is visible.
     */
    public void init(View view) {
        mTvWordPlaceHolder = view.findViewById(R.id.mTvWordPlaceHolder);
        mTvWordPlaceHolder.setOnClickListener(this);
        mTvSenPlaceHolder = view.findViewById(R.id.mTvSenPlaceHolder);
        mTvSenPlaceHolder.setOnClickListener(this);
        carrtonImage = view.findViewById(R.id.carrton_image);
        ViewGroup.LayoutParams layoutParams = carrtonImage.getLayoutParams();
        // Width is (screen width minus 12dp) scaled by 382/750, computed in integer math from left
        // to right. With a 1080 px screen and dpToPx returning 36, this gives 1044 * 382 / 750 =
        // 531.
        layoutParams.width = (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 12)) * 382 / 750;
        // Height keeps a 382:160 ratio to the width. It is evaluated in the same left-to-right
        // integer order: 1044 * 382 / 750 = 531, then 531 * 160 / 382 = 222.
        layoutParams.height = (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 12)) * 382 / 750 * 160 / 382;
        carrtonImage.setLayoutParams(layoutParams);
        carrtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only non-guest users are tracked and sent to the cartoon screen. For a guest,
                // the tap does nothing beyond the auto-track call.
                if (!StudyNavigationProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    // Any exception while tracking is swallowed, so startActivity below still
                    // runs.
                    try {
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("nterbehavior", "点击");
                        properties.put("ad_site", "配音报告");
                        StudyNavigationProviderManager.getInstance().mTrackProvider.track("cartoon_ad", properties);
                    } catch (Exception e) {
                        //do noting
                    }
                    mActivity.startActivity(StudyNavigationProviderManager.getInstance().mIStudyParkProvider.getCartoonIntent(mActivity, mPresenter.getCartoon()));
                }
                /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The extension check is case-sensitive and needs more than three characters. "a.gif" ends
        // in "gif" and goes to downGif, while "a.png" or "a.GIF" is loaded as a still image. A
        // cartoon whose icon is three characters or shorter loads nothing.
        if (mPresenter.getCartoon() != null && mPresenter.getCartoon().sale_icon.length() > 3) {
            if ("gif".equals(mPresenter.getCartoon().sale_icon.substring(mPresenter.getCartoon().sale_icon.length() - 3))) {
                downGif();
            } else {
                ChildImageLoader.getInstance().loadImage(mActivity, carrtonImage, mPresenter.getCartoon().sale_icon);
            }
        }
    }

    /**
     * Downloads the icon to a single fixed cache file and shows it as an animated GIF once the
     * download finishes.
     */
    private void downGif() {
        if (TextUtils.isEmpty(mPresenter.getCartoon().sale_icon)) {
            return;
        }
        // Every call writes to the same path under the app cache dir. An existing file is deleted
        // first, so the download starts fresh.
        File file = new File(CommonHelper.appendTwoString(new StringBuilder(), IFileConstants.APP_GENERATE_CACHE_DIR, "/carrton_pic"));
        if (file.exists()) {
            file.delete();
        }
        FZTransManager.getInstance().createDownloadTask(mPresenter.getCartoon().sale_icon, file.getPath()).setDownloadListener((IDownloadListener) new IDownloadListener() {
            @Override
            public void onPending() {

            }

            @Override
            public void onDownloading(long j, int i) {

            }

            @Override
            public void onDone(String path) {
                try {
                    carrtonImage.setVisibility(View.VISIBLE);
                    // Decodes from the captured File object rather than the path given to onDone.
                    // Both refer to the target passed to createDownloadTask.
                    GifDrawable gifDrawable = new GifDrawable(file);
                    carrtonImage.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    // If decoding fails, the view stays visible with whatever drawable it already
                    // had.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel(boolean userCancel, String msg) {
                // Cancelling or failing the download hides the image, so no empty advert slot is
                // left on screen.
                carrtonImage.setVisibility(View.GONE);
            }

            @Override
            public void onError(DownloadErrorInfo downloadErrorInfo) {
                carrtonImage.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            // Reloads the report. The result comes back through showReport, which rebuilds the
            // list and ids.
            mPresenter.getReportKnowledge();
        }
    }

    public void initView() {
        // Each knowledge point row is rendered by a DubbingReportKnowledgeVH created per view
        // holder.
        mKnowledgeAdapter = new CommonRecyclerAdapter<DubbingReprotKnowledge.KpListsBean>() {
            @Override
            public BaseViewHolder<DubbingReprotKnowledge.KpListsBean> createViewHolder(int viewType) {
                return new DubbingReportKnowledgeVH();
            }
        };
        knowledgeView.setAdapter(mKnowledgeAdapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        knowledgeView.setNestedScrollingEnabled(false);
        knowledgeView.setLayoutManager(new LinearLayoutManager(mActivity));
        isFromShowDub = mActivity.getIntent().getBooleanExtra("isFromShowDub", false);
        fzWordsVH = new FZWordsVH(new FZWordsVH.DubReportListener() {
            @Override
            public void onClickAi(FZDubReportHandle.Word word) {
                // SVIP users go straight to the rectify screen with the word's English text, both
                // phonetic forms and its error phoneme.
                if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                    Intent intent = FZSoundRectifyingActivity.createIntent(mActivity,
                            word.valueEn,
                            word.phonetic,
                            word.phoneticUs,
                            word.errorPhoneme,
                            "配音报告页");
                    mActivity.startActivity(intent);
                    try {
                        // isFirstAccess is keyed by an event label plus the user's uid, so each
                        // user gets their own first-access flag per label.
                        boolean first = ModuleStudyNavitionSp.getInstance().isFirstAccess("clickAi", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                        properties.put("is_first_access", first);
                        properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                        properties.put("click_location", "纠音");
                        properties.put("click_skipping", "纠音页面");
                        properties.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                        // isVip is checked before isSVip. A user for whom both return true is
                        // reported as VIP, and SVIP is reported only when isVip is false. The
                        // later handlers repeat this same order.
                        if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                            properties.put("user_vip_type", "VIP");
                        } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                            properties.put("user_vip_type", "SVIP");
                        } else {
                            properties.put("user_vip_type", "非会员");
                        }
                        StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                    } catch (Exception e) {

                    }
                } else {
                    // For non-SVIP users, the buy tip appears when there is no AB test count or
                    // the dub provider rules that rectifyTimes allows no free use. The null check
                    // comes first, so rectifyTimes is only read from a present value.
                    if (mPresenter.getAbTestCount() == null || !iDubProvider.isCanAiFreeWord(mPresenter.getAbTestCount().rectifyTimes)) {
                        // The tip view is built and attached to the root view once, then reused
                        // for later blocked clicks.
                        if (mSvipBuyTipVH == null) {
                            mSvipBuyTipVH = new FZSvipBuyTipVH();
                            mSvipBuyTipVH.attachTo(mRootView);
                        }
                        mSvipBuyTipVH.show();
                        // Only the stay and member-center choices are tracked, through dialogTrack
                        // with the rectify label as the location.
                        mSvipBuyTipVH.setSvipBuyListener(new FZSvipBuyTipVH.SvipBuyListener() {
                            @Override
                            public void onClickOther() {
                                dialogTrack("留在本页", "纠音");
                            }

                            @Override
                            public void onClickTeacherBuy() {

                            }

                            @Override
                            public void onClickSvipBuy() {
                                dialogTrack("会员中心", "纠音");
                            }
                        });
                        mSvipBuyTipVH.show();
                    } else {
                        // Free-use path: opens the same rectify screen, with a different source
                        // label than the SVIP path. The event sent here carries no user_vip_type.
                        Intent intent = FZSoundRectifyingActivity.createIntent(mActivity,
                                word.valueEn,
                                word.phonetic,
                                word.phoneticUs,
                                word.errorPhoneme,
                                "配音报告");
                        mActivity.startActivity(intent);
                        try {
                            boolean first = ModuleStudyNavitionSp.getInstance().isFirstAccess("clickAi", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                            HashMap<String, Object> properties = new HashMap<>();
                            properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                            properties.put("is_first_access", first);
                            properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                            properties.put("click_location", "纠音");
                            properties.put("click_skipping", "纠音页面");
                            properties.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                            StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                        } catch (Exception e) {

                        }
                    }

                }
            }

            @Override
            public void onClickAddWord(String valueEn) {
                try {
                    // Add-word taps only send a tracking event here. The event uses the add-word
                    // label both as its first-access key and as click_location.
                    boolean first = ModuleStudyNavitionSp.getInstance().isFirstAccess("添加生词", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_source", isFromShowDub ? "" +
                            "作品页" :"配音预览页");
                    properties.put("is_first_access", first);
                    properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    properties.put("click_location", "添加生词");
                    properties.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                        properties.put("user_vip_type", "VIP");
                    } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        properties.put("user_vip_type", "SVIP");
                    } else {
                        properties.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                } catch (Exception e) {

                }
            }

            @Override
            public void onClickStandard() {
                try {
                    // The standard and user playback handlers differ only in their first-access
                    // key and click_location. Each one only sends a tracking event.
                    boolean first = ModuleStudyNavitionSp.getInstance().isFirstAccess("img_standard_click", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                    properties.put("is_first_access", first);
                    properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    properties.put("click_location", "播放标准读音");
                    properties.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                        properties.put("user_vip_type", "VIP");
                    } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        properties.put("user_vip_type", "SVIP");
                    } else {
                        properties.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                } catch (Exception e) {

                }
            }

            @Override
            public void onClickMy() {
                try {
                    boolean first = ModuleStudyNavitionSp.getInstance().isFirstAccess("img_my_click", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                    properties.put("is_first_access", first);
                    properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    properties.put("click_location", "播放用户读音");
                    properties.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                        properties.put("user_vip_type", "VIP");
                    } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        properties.put("user_vip_type", "SVIP");
                    } else {
                        properties.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                } catch (Exception e) {

                }
            }
        });
        // Attaching puts the word panel inside layoutWords. The sentence panel below is attached
        // the same way to layoutSentence.
        fzWordsVH.attachTo(layoutWords);

        fzSentenceVH = new FZSentenceVH(new FZSentenceVH.DubReportSentenceListener() {
            @Override
            public void onClickTeacher() {
                FZNetBaseSubscription.subscribe(new ModuleStudyNavigationApi().funchatUserPkInfo(), new FZNetBaseSubscriber<FZResponse<UserChatTimeInfo>>() {
                    @Override
                    public void onSuccess(FZResponse<UserChatTimeInfo> data) {
                    }
                });
            }
        });
        fzSentenceVH.attachTo(layoutSentence);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Hands the checkpoint screen the ids and record id kept by the last showReport.
                // Before any report arrives, these are an empty list and null.
                StudyNavigationProviderManager.getInstance().mStageService.openDubCheckPointActivity(mActivity, passIdList, mRecordId,"配音报告");
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess(isPass ? "开始" : "重新闯关",StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                    properties.put("is_first_access", is_first_access);
                    properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    properties.put("click_location", isPass ? "重新闯关":"开始");
                    properties.put("page_duration",(System.currentTimeMillis() - beginTime) / 1000);
                    if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                        properties.put("user_vip_type", "VIP");
                    } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        properties.put("user_vip_type", "SVIP");
                    } else {
                        properties.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                } catch (Exception e) {
                    // do nothing
                }
                /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        toShows.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the show page for the presenter's show id, tagged with key_jump_from. It
                // then asks the host activity to finish, and the tracking below still runs after
                // that request.
                startActivity(new Intent(StudyNavigationProviderManager.getInstance().mDubProvider.openShow(mActivity, mPresenter.getShowId())).putExtra("key_jump_from","配音报告"));
                mActivity.finish();
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("查看我的作品",StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                    properties.put("is_first_access", is_first_access);
                    properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    properties.put("click_location", "查看我的作品");
                    properties.put("page_duration",(System.currentTimeMillis() - beginTime) / 1000);
                    if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                        properties.put("user_vip_type", "VIP");
                    } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        properties.put("user_vip_type", "SVIP");
                    } else {
                        properties.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                } catch (Exception e) {
                    // do nothing
                }
                /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Finishing happens before tracking, so an exception while tracking cannot keep
                // the screen open.
                mActivity.finish();
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("dubbingReportBack", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                    properties.put("is_first_access", is_first_access);
                    properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    properties.put("click_location", "返回");
                    properties.put("page_duration",(System.currentTimeMillis() - beginTime) / 1000);
                    if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                        properties.put("user_vip_type", "VIP");
                    } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        properties.put("user_vip_type", "SVIP");
                    } else {
                        properties.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                } catch (Exception e) {
                    // do nothing
                }

                /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The membership entry is shown only when all three hold: the user is not VIP, the
        // institution id is zero or less, and the grade is not free. For example, a non-VIP user
        // with institution id 5 does not see it.
        if (!StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip() && mPresenter.getInstitutionId() <= 0 && !mPresenter.isIsFreeGrade()) {
            mLayoutMyVip.setVisibility(View.VISIBLE);
        } else {
            mLayoutMyVip.setVisibility(View.GONE);
        }
        mLayoutMyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Opens the membership screen with source label and mode 1, the same call the
                // sentence placeholder uses in onClick.
                startActivity(StudyNavigationProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mActivity, "配音报告", 1));
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("开通会员", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
                    properties.put("is_first_access", is_first_access);
                    properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    properties.put("click_location", "开通会员");
                    properties.put("page_duration",(System.currentTimeMillis() - beginTime) / 1000);
                    if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                        properties.put("user_vip_type", "VIP");
                    } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                        properties.put("user_vip_type", "SVIP");
                    } else {
                        properties.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
                } catch (Exception e) {
                    // do nothing
                }
                /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Visibility depends only on the presenter having a cartoon. When it does, one exposure
        // event is sent each time initView runs. downGif may later hide the image if its download
        // fails.
        if (mPresenter.getCartoon() != null) {
            carrtonImage.setVisibility(View.VISIBLE);
            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("nterbehavior", "曝光");
                properties.put("ad_site", "配音报告");
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("cartoon_ad", properties);
            } catch (Exception e) {
                //do noting
            }
        } else {
            carrtonImage.setVisibility(View.GONE);
        }
    }

    /**
     * @param skipping 点击跳过的 页面
     * @param location 点击位置， 跳过的页面
     */
    private void dialogTrack(String skipping, String location) {
        // location is used both as the first-access key and as click_location, and skipping fills
        // click_skipping. Any exception is swallowed.
        try {
            boolean first = ModuleStudyNavitionSp.getInstance().isFirstAccess(location, StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
            properties.put("is_first_access", first);
            properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
            properties.put("click_location", location);
            properties.put("click_skipping", skipping);
            properties.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
            if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) {
                properties.put("user_vip_type", "VIP");
            } else if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isSVip()) {
                properties.put("user_vip_type", "SVIP");
            } else {
                properties.put("user_vip_type", "非会员");
            }

            StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", properties);
        } catch (Exception e) {

        }
    }
    @Override
    public void showKnowledge(List<DubbingReprotKnowledge.KpListsBean> data) {
        //弃用

    }

    @Override
    public void showReport(DubbingReprotKnowledge data, boolean isvip) {
        // Any pass_status other than 1, including 0, counts as not passed and keeps the start
        // label.
        isPass = data.pass_status == 1;
        if (data.pass_status == 1) {
            btnStart.setText(R.string.module_study_navigation_re_start);
        } else {
            btnStart.setText(R.string.module_study_navigation_start);
        }
        // Clearing first matters because onResume reloads. Without it, each reload would append
        // the same ids again.
        passIdList.clear();
        if (!data.kpLists.isEmpty()) {
            for (DubbingReprotKnowledge.KpListsBean kpListsBean : data.kpLists) {
                // Each knowledge bean carries the report's overall pass state, which its row
                // holder can read.
                kpListsBean.isPass = data.pass_status == 1;
                passIdList.add(kpListsBean.id);
            }
            mKnowledgeAdapter.setDatas(data.kpLists);
            mKnowledgeAdapter.notifyDataSetChanged();
        } else {
            // An empty knowledge list hides the whole top section, and the adapter keeps its old
            // data.
            layoutTop.setVisibility(View.GONE);
        }
        mRecordId = data.record_id;
        // Full feedback needs either both a VIP report and a VIP user, an institution id above 0,
        // or a free grade. For example, isvip false with institution id 0 and no free grade takes
        // the masked branch.
        if ((isvip && StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip()) || mPresenter.getInstitutionId() > 0 || mPresenter.isIsFreeGrade()) {
            // With a null reportHandle, the counts and panels keep whatever they showed before,
            // and the example layout is left unchanged.
            if (data.reportHandle != null) {
                // The counts come from the sizes of fineWords and fineSentences. The panels are
                // then updated from the same handle with index 0.
                wordCount.setText("" + data.reportHandle.fineWords.size());
                sentenceCount.setText("" + data.reportHandle.fineSentences.size());
                fzWordsVH.updateView(data.reportHandle, 0);
                fzSentenceVH.updateView(data.reportHandle, 0);
                mLayoutExample.setVisibility(View.GONE);
            }
        } else {
            // Masked view: the counts become "? ?" and both panels are hidden.
            wordCount.setText("? ?");
            sentenceCount.setText("? ?");
            fzWordsVH.hide();
            fzSentenceVH.hide();
            mLayoutExample.setVisibility(View.VISIBLE);
            // The example layout is shown only to users who are not VIP and have no institution or
            // free grade. So a VIP user who received a report with isvip false sees masked counts
            // but no example.
            if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip() || mPresenter.getInstitutionId() > 0 || mPresenter.isIsFreeGrade()) {
                mLayoutExample.setVisibility(View.GONE);
            }
        }
        // From now on, each onResume reloads the report.
        isNeedRefresh = true;
        try {
            // The browse event uses its own name as the first-access key and carries only
            // page_source, is_first_access and page_status.
            boolean first = ModuleStudyNavitionSp.getInstance().isFirstAccess("dubbingreport_browse", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_source", isFromShowDub ? "作品页" :"配音预览页");
            properties.put("is_first_access", first);
            properties.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
            StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_browse", properties);
        } catch (Exception e) {

        }


    }

    @Override
    public void showError() {
        // Any load error closes the screen through the base fragment's finish.
        finish();

    }

    @Override
    public Activity getCurActivity() {
        return mActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Sentence placeholder: opens the membership screen for a result with request code 100. A
        // RESULT_OK is only logged, and the report is not reloaded from this callback.
        if (v == mTvSenPlaceHolder) {
            Intent intent = StudyNavigationProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mActivity, "配音报告", 1);
            if (intent != null) {
                OriginJump originJump = new OriginJump(getContext(), intent);
                originJump.startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            FZLogger.debug(TAG, "VIP购买成功");
                        }
                    }
                });
            }
        } else if (v == mTvWordPlaceHolder) {
            // Word placeholder: shows the dub provider's membership transfer dialog, using the
            // presenter's disposables and TAG_AI_CLICK.
            StudyNavigationProviderManager.getInstance().mDubProvider.showVipTransferDialog(mPresenter.getCompositeDisposable(), mActivity, TAG_AI_CLICK);
        }
        /* SensorsData */ com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView. After this, the @BindView fields
        // must not be used until the view is created again.
        unbinder.unbind();
    }
}
