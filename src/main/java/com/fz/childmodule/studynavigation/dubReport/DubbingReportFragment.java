/*
 * Shows the dubbing report page and turns its clicks into navigation and tracking events. onCreate
 * records the start time. onCreateView inflates the layout, binds the views, injects the dub
 * provider, then runs init and initView, which read mPresenter, so the presenter must be attached
 * before the view is created. The presenter then calls showReport, which sets the pass status, the
 * knowledge-point list, the record id and the word and sentence details for the user's membership.
 * After that first report, each onResume asks the presenter for the report again, and showError
 * closes the page. Most clicks send a "dubbingreport_click" event whose page source, first-access
 * flag, pass status, duration and member type are built from fields set in these steps.
 */
package com.fz.childmodule.studynavigation.dubReport;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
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
 * 报告fragment
 */
public class DubbingReportFragment extends FZBaseFragment<DubbingReprtContract.Presenter> implements DubbingReprtContract.View, View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call in this class; PatchProxy uses it to decide whether a
     * loaded patch replaces a method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The two placeholders are found by id in init rather than bound by ButterKnife. onClick tells
     * them apart by reference: the sentence one opens the VIP page for a result, and the word one
     * shows the VIP transfer dialog.
     */
    public TextView mTvWordPlaceHolder;
    public TextView mTvSenPlaceHolder;
    public ViewGroup mRootView;
    public Unbinder unbinder;
    @BindView(R2.id.word_count)
    public TextView wordCount;
    @BindView(R2.id.sentence_count)
    public TextView sentenceCount;
    @BindView(R2.id.knowledge_view)
    public RecyclerView knowledgeView;
    @BindView(R2.id.btn_start)
    public TextView btnStart;
    @BindView(R2.id.to_shows)
    public TextView toShows;
    @BindView(R2.id.layout_top)
    public LinearLayout layoutTop;
    @BindView(R2.id.img_report)
    public ImageView imgReport;
    @BindView(R2.id.layout_knowledge)
    public LinearLayout layoutKnowledge;
    @BindView(R2.id.mImageBack)
    public ImageView mImageBack;
    @BindView(R2.id.layout_my_vip)
    public LinearLayout mLayoutMyVip;
    @BindView(R2.id.layout_example)
    public ViewGroup mLayoutExample;
    @BindView(R2.id.layout_sentence)
    public LinearLayout layoutSentence;
    @BindView(R2.id.layout_words)
    public LinearLayout layoutWords;

    /**
     * Holds the knowledge points of the latest report. showReport replaces its data only when the
     * report's list is non-empty.
     */
    public CommonRecyclerAdapter<DubbingReprotKnowledge.KpListsBean> mKnowledgeAdapter;
    /**
     * Word and sentence detail holders, created and attached in initView. showReport either fills
     * them from the report's reportHandle or hides them, depending on membership.
     */
    public FZWordsVH fzWordsVH;
    public FZSentenceVH fzSentenceVH;
    /**
     * Created on the first word-correction click by a user who is neither SVIP nor within the free
     * allowance, then attached to mRootView and reused on later clicks.
     */
    public FZSvipBuyTipVH mSvipBuyTipVH;
    /**
     * Stays false until the first showReport. From then on, every onResume asks the presenter for
     * the report knowledge again.
     */
    public boolean isNeedRefresh;
    /**
     * IDs of the report's knowledge points, passed to the check-point screen by the start button.
     * Each showReport call refills this list from its report.
     */
    public ArrayList<String> passIdList = new ArrayList<>();
    /**
     * Record id copied from the latest report and passed, with passIdList, to the check-point
     * screen by the start button.
     */
    public String mRecordId;
    /**
     * Tag given to showVipTransferDialog when the word placeholder is clicked.
     */
    public static final String TAG_AI_CLICK = "dubbing_report_tag";
    /**
     * Banner for the cartoon ad. init sizes it and loads its icon, and initView shows it only when
     * the presenter has a cartoon.
     */
    public GifImageView carrtonImage;
    /**
     * Filled by ARouter.inject in onCreateView. The word-correction click uses it to check the
     * free allowance against the A/B rectifyTimes.
     */
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider iDubProvider;
    /**
     * Read from the activity intent extra "isFromShowDub" in initView, defaulting to false. It
     * selects the page_source of every tracked event: "作品页" when true, "配音预览页" otherwise.
     */
    public boolean isFromShowDub;
    /**
     * True when the latest report's pass_status is 1. It selects the start button text and the
     * page_status of every tracked event.
     */
    public boolean isPass;
    /**
     * Set once in onCreate. Each event's page_duration is the whole seconds since then, for
     * example 75,400 ms elapsed gives 75.
     */
    public long beginTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call as handled by a loaded patch, the method returns at
        // once. The same guard opens every method in this file, and the click handlers still
        // report the click to SensorsDataAutoTrackHelper before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24031, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Start of the page timer. It is taken in onCreate, so the time spent building the view is
        // counted in page_duration.
        beginTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24032, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The views must be bound before init and initView run, because both use the bound fields
        // and mRootView.
        mRootView = (ViewGroup) inflater.inflate(R.layout.module_study_navigation_dubbing_report, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        // Fills iDubProvider through the generated injector. Only the word-correction click reads
        // it.
        ARouter.getInstance().inject(this);
        init(mRootView);
        initView();
        return mRootView;
    }

    @Override
    public void showKnowledge(List<DubbingReprotKnowledge.KpListsBean> data) {

    }

    /**
     * 点击事件埋点
     *
     * @param clickSkipping 点击后的去向页面
     * @param clickLocation 点击位置
     */
    private void dialogTrack(String clickSkipping, String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickSkipping, clickLocation}, this, changeQuickRedirect, false, 24034, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception thrown while building or sending the event is caught and dropped, so
        // tracking cannot interrupt the click that triggered it.
        try {
            // The first-access flag is kept per click location and per user uid by
            // ModuleStudyNavitionSp.
            boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess(clickLocation, StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
            map.put("is_first_access", is_first_access);
            map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
            map.put("click_location", clickLocation);
            map.put("click_skipping", clickSkipping);
            // Whole seconds since onCreate; the long division truncates.
            map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);

            User user = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
            // VIP is checked before SVIP, so a user for whom both isVip and isSVip are true is
            // reported as "VIP". Anyone matching neither is reported as "非会员".
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * Wires the two placeholders and the cartoon banner. It sizes the banner from the screen
     * width, opens the cartoon on a click, and loads the cartoon's sale_icon either as a
     * downloaded GIF or through ChildImageLoader. It reads mPresenter.getCartoon(), so the
     * presenter must already be attached.
     */
    public void init(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24040, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvWordPlaceHolder = view.findViewById(R.id.mTvWordPlaceHolder);
        mTvWordPlaceHolder.setOnClickListener(this);
        mTvSenPlaceHolder = view.findViewById(R.id.mTvSenPlaceHolder);
        mTvSenPlaceHolder.setOnClickListener(this);
        carrtonImage = view.findViewById(R.id.carrton_image);
        ViewGroup.LayoutParams layoutParams = carrtonImage.getLayoutParams();
        // The width is 382/750 of the screen width minus 12 dp. For a 1080 px screen at density 3,
        // that is (1080 − 36) * 382 / 750 = 531 with integer division.
        layoutParams.width = (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 12)) * 382 / 750;
        // The height keeps a 382:160 ratio, computed left to right in integers. For the same
        // screen, 531 * 160 / 382 = 222.
        layoutParams.height = (FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 12)) * 382 / 750 * 160 / 382;
        carrtonImage.setLayoutParams(layoutParams);
        carrtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24060, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The click only sends the cartoon_ad click event and opens the cartoon when
                // isGeusterUser(true) returns false. Otherwise it only reports the click to
                // SensorsDataAutoTrackHelper.
                if (!StudyNavigationProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("nterbehavior", "点击");
                        map.put("ad_site", "配音报告");
                        StudyNavigationProviderManager.getInstance().mTrackProvider.track("cartoon_ad", map);
                    } catch (Exception e) {
                    }
                    // Opens the cartoon intent built by the study-park provider from the
                    // presenter's current cartoon.
                    mActivity.startActivity(StudyNavigationProviderManager.getInstance().mIStudyParkProvider.getCartoonIntent(mActivity, mPresenter.getCartoon()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The icon needs more than three characters, so that its last three can be compared with
        // "gif". For example, "a.gif" goes to downGif and "b.png" goes to ChildImageLoader. The
        // comparison is case-sensitive, so "C.GIF" also goes to ChildImageLoader.
        if (mPresenter.getCartoon() != null && mPresenter.getCartoon().sale_icon.length() > 3) {
            if ("gif".equals(mPresenter.getCartoon().sale_icon.substring(mPresenter.getCartoon().sale_icon.length() - 3))) {
                downGif();
            } else {
                ChildImageLoader.getInstance().loadImage(mActivity, carrtonImage, mPresenter.getCartoon().sale_icon);
            }
        }
    }

    /**
     * Builds the knowledge list, the word and sentence holders, and the listeners of the start,
     * show, back and VIP controls. It also decides whether the VIP entry and the cartoon banner
     * are shown. It runs once per view creation, after init.
     */
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every row uses DubbingReportKnowledgeVH whatever the viewType, so the list has a single
        // row layout.
        mKnowledgeAdapter = new CommonRecyclerAdapter<DubbingReprotKnowledge.KpListsBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<DubbingReprotKnowledge.KpListsBean> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 24044, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new DubbingReportKnowledgeVH();
            }
        };
        knowledgeView.setAdapter(mKnowledgeAdapter);
        knowledgeView.setNestedScrollingEnabled(false);
        knowledgeView.setLayoutManager(new LinearLayoutManager(mActivity));
        isFromShowDub = mActivity.getIntent().getBooleanExtra("isFromShowDub", false);
        // Listener for the word details. The AI correction click opens the
        // pronunciation-correction screen for SVIP users, or for others within the A/B free
        // allowance, and otherwise shows the SVIP purchase tip. The other callbacks only send
        // tracking events.
        fzWordsVH = new FZWordsVH(new FZWordsVH.DubReportListener() {
            @Override
            public void onClickAi(FZDubReportHandle.Word word) {
                if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 24048, new Class[]{FZDubReportHandle.Word.class}, Void.TYPE).isSupported) {
                    return;
                }
                User user = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                // SVIP users skip the allowance check and go straight to correction, with the
                // source "配音报告页".
                if (user.isSVip()) {
                    mActivity.startActivity(FZSoundRectifyingActivity.createIntent(mActivity, word.valueEn, word.phonetic, word.phoneticUs, word.errorPhoneme, "配音报告页"));
                    try {
                        boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("clickAi", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                        map.put("is_first_access", is_first_access);
                        map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                        map.put("click_location", "纠音");
                        map.put("click_skipping", "纠音页面");
                        map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                        // The member type is read again here from a fresh getUser call. As in
                        // dialogTrack, VIP takes precedence over SVIP.
                        User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                        if (u.isVip()) {
                            map.put("user_vip_type", "VIP");
                        } else if (u.isSVip()) {
                            map.put("user_vip_type", "SVIP");
                        } else {
                            map.put("user_vip_type", "非会员");
                        }
                        StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                    } catch (Exception e) {
                    }
                } else {

                    // Without the A/B config there is no free allowance. iDubProvider must have
                    // been injected in onCreateView.
                    if (mPresenter.getAbTestCount() != null && iDubProvider.isCanAiFreeWord(mPresenter.getAbTestCount().rectifyTimes)) {
                        // Same correction screen as the SVIP branch, but with the source "配音报告".
                        // The event sent below has no user_vip_type.
                        mActivity.startActivity(FZSoundRectifyingActivity.createIntent(mActivity, word.valueEn, word.phonetic, word.phoneticUs, word.errorPhoneme, "配音报告"));
                        try {
                            boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("clickAi", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                            map.put("is_first_access", is_first_access);
                            map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                            map.put("click_location", "纠音");
                            map.put("click_skipping", "纠音页面");
                            map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                            StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                        } catch (Exception e) {
                        }
                    } else {
                        // The tip is created and attached only once. Later clicks reuse it and
                        // call show again.
                        if (mSvipBuyTipVH == null) {
                            mSvipBuyTipVH = new FZSvipBuyTipVH();
                            mSvipBuyTipVH.attachTo(mRootView);
                        }
                        mSvipBuyTipVH.show();
                        // A new listener is set on every such click and replaces the previous one.
                        // The SVIP-buy and other-area callbacks go through dialogTrack with the
                        // click_skipping values "会员中心" and "留在本页".
                        mSvipBuyTipVH.setSvipBuyListener(new FZSvipBuyTipVH.SvipBuyListener() {
                            @Override
                            public void onClickTeacherBuy() {
                            }

                            @Override
                            public void onClickSvipBuy() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24052, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                dialogTrack("会员中心", "纠音");
                            }

                            @Override
                            public void onClickOther() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24053, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                dialogTrack("留在本页", "纠音");
                            }
                        });
                        mSvipBuyTipVH.show();
                    }
                }
            }

            @Override
            public void onClickStandard() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24050, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // Each callback keys its first-access flag separately, so the standard-sound,
                    // my-sound and add-word clicks are each counted as first once per user.
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("img_standard_click", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                    map.put("is_first_access", is_first_access);
                    map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    map.put("click_location", "播放标准读音");
                    map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                    if (u.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (u.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                } catch (Exception e) {
                }
            }

            @Override
            public void onClickMy() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24051, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("img_my_click", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                    map.put("is_first_access", is_first_access);
                    map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    map.put("click_location", "播放用户读音");
                    map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                    if (u.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (u.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                } catch (Exception e) {
                }
            }

            @Override
            public void onClickAddWord(String word) {
                if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 24049, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // The word passed in is not sent with the event; only the location "添加生词" is.
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("添加生词", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                    map.put("is_first_access", is_first_access);
                    map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    map.put("click_location", "添加生词");
                    map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                    if (u.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (u.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                } catch (Exception e) {
                }
            }
        });
        // The words holder draws into layoutWords, and the sentence holder below draws into
        // layoutSentence.
        fzWordsVH.attachTo(layoutWords);
        fzSentenceVH = new FZSentenceVH(new FZSentenceVH.DubReportSentenceListener() {
            @Override
            public void onClickTeacher() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24054, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Subscribes to the user's chat-time info request when the teacher button in the
                // sentence details is clicked.
                FZNetBaseSubscription.subscribe(new ModuleStudyNavigationApi().funchatUserPkInfo(), new FZNetBaseSubscriber<FZResponse<UserChatTimeInfo>>() {
                    @Override
                    public void onSuccess(FZResponse<UserChatTimeInfo> response) {
                    }
                });
            }
        });
        fzSentenceVH.attachTo(layoutSentence);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24055, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Passes the passIdList and the mRecordId from the last showReport.
                // Before any report arrives, they are empty and null.
                StudyNavigationProviderManager.getInstance().mStageService.openDubCheckPointActivity(mActivity, passIdList, mRecordId, "配音报告");
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess(isPass ? "开始" : "重新闯关", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                    map.put("is_first_access", is_first_access);
                    map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    // page_status and click_location both follow isPass. After a passed report the
                    // click is logged as "重新闯关", otherwise as "开始".
                    map.put("click_location", isPass ? "重新闯关" : "开始");
                    map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                    if (u.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (u.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        toShows.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24056, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the user's show for the presenter's show id, tagged with "key_jump_from",
                // and then finishes the host activity. finish only schedules the close, so the
                // tracking below still runs.
                startActivity(new Intent(StudyNavigationProviderManager.getInstance().mDubProvider.openShow(mActivity, mPresenter.getShowId())).putExtra("key_jump_from", "配音报告"));
                mActivity.finish();
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("查看我的作品", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                    map.put("is_first_access", is_first_access);
                    map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    map.put("click_location", "查看我的作品");
                    map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                    if (u.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (u.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mImageBack.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24057, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The activity closes first and the back event is sent afterwards, within the same
                // click.
                mActivity.finish();
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("dubbingReportBack", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                    map.put("is_first_access", is_first_access);
                    map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    map.put("click_location", "返回");
                    map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                    if (u.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (u.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The VIP entry is hidden for VIP users, for an institution id above zero, and for free
        // grades, and shown otherwise. It is set only here, and showReport does not change it.
        if (StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().isVip() || mPresenter.getInstitutionId() > 0 || mPresenter.isIsFreeGrade()) {
            mLayoutMyVip.setVisibility(View.GONE);
        } else {
            mLayoutMyVip.setVisibility(View.VISIBLE);
        }
        mLayoutMyVip.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24058, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the VIP page for "配音报告" with mode 1, without waiting for a result, unlike
                // the sentence placeholder in onClick.
                startActivity(StudyNavigationProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mActivity, "配音报告", 1));
                try {
                    boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("开通会员", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
                    map.put("is_first_access", is_first_access);
                    map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
                    map.put("click_location", "开通会员");
                    map.put("page_duration", (System.currentTimeMillis() - beginTime) / 1000);
                    User u = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                    if (u.isVip()) {
                        map.put("user_vip_type", "VIP");
                    } else if (u.isSVip()) {
                        map.put("user_vip_type", "SVIP");
                    } else {
                        map.put("user_vip_type", "非会员");
                    }
                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_click", map);
                } catch (Exception e) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The cartoon_ad exposure event is sent every time initView runs with a cartoon, that is,
        // once per view creation.
        if (mPresenter.getCartoon() != null) {
            carrtonImage.setVisibility(View.VISIBLE);
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("nterbehavior", "曝光");
                map.put("ad_site", "配音报告");
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("cartoon_ad", map);
            } catch (Exception e) {
            }
        } else {
            carrtonImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Nothing is reloaded before the first report has arrived. After that, each return to the
        // page re-requests the report knowledge from the presenter.
        if (isNeedRefresh) {
            mPresenter.getReportKnowledge();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the ButterKnife bindings after the fragment's own view teardown. Any later use
        // of the bound views must not happen after this.
        unbinder.unbind();
    }

    @Override
    public Activity getCurActivity() {
        return mActivity;
    }

    @Override
    public void showReport(DubbingReprotKnowledge report, boolean isSvip) {
        if (PatchProxy.proxy(new Object[]{report, new Byte(isSvip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24037, new Class[]{DubbingReprotKnowledge.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // pass_status 1 means passed. Any other value, including 0, is treated as not passed and
        // gets the start text.
        isPass = report.pass_status == 1;
        if (report.pass_status == 1) {
            btnStart.setText(R.string.module_study_navigation_re_start);
        } else {
            btnStart.setText(R.string.module_study_navigation_start);
        }
        // The list is cleared before refilling so that repeated reports, for example from
        // onResume, do not pile up ids. An empty kpLists leaves it empty.
        passIdList.clear();
        // With an empty kpLists the top layout is hidden, and the adapter keeps whatever it showed
        // before.
        if (!report.kpLists.isEmpty()) {
            for (DubbingReprotKnowledge.KpListsBean kpListsBean : report.kpLists) {
                // Each knowledge point takes the report's overall pass state for its row.
                kpListsBean.isPass = report.pass_status == 1;
                passIdList.add(kpListsBean.id);
            }
            mKnowledgeAdapter.setDatas(report.kpLists);
            mKnowledgeAdapter.notifyDataSetChanged();
        } else {
            layoutTop.setVisibility(View.GONE);
        }
        mRecordId = report.record_id;
        User user = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
        // && binds before ||, so this reads (isSvip && user.isVip()) || institution id > 0 || free
        // grade. For example, isSvip true with a non-VIP user and no institution or free grade
        // falls to the masked branch.
        if (isSvip && user.isVip() || mPresenter.getInstitutionId() > 0 || mPresenter.isIsFreeGrade()) {
            // With a null reportHandle this branch changes nothing, and the counts and holders
            // keep their previous content.
            if (report.reportHandle != null) {
                // The counts are the sizes of fineWords and fineSentences, for example 12 words
                // and 3 sentences show "12" and "3".
                wordCount.setText("" + report.reportHandle.fineWords.size());
                sentenceCount.setText("" + report.reportHandle.fineSentences.size());
                fzWordsVH.updateView(report.reportHandle, 0);
                fzSentenceVH.updateView(report.reportHandle, 0);
                mLayoutExample.setVisibility(View.GONE);
            }
        } else {
            // Masked branch: both counts show "? ?" and the details are hidden. The example layout
            // appears only when the user is not VIP and the report is neither from an institution
            // nor a free grade.
            wordCount.setText("? ?");
            sentenceCount.setText("? ?");
            fzWordsVH.hide();
            fzSentenceVH.hide();
            mLayoutExample.setVisibility(View.VISIBLE);
            // A VIP user can reach this branch when isSvip is false. Then the example stays hidden
            // even though the details are masked.
            if (user.isVip() || mPresenter.getInstitutionId() > 0 || mPresenter.isIsFreeGrade()) {
                mLayoutExample.setVisibility(View.GONE);
            }
        }
        // From here on, onResume re-requests the report.
        isNeedRefresh = true;
        try {
            // The browse event is sent on every showReport, including the reloads started by
            // onResume. Its first-access flag is only true the first time for this user.
            boolean is_first_access = ModuleStudyNavitionSp.getInstance().isFirstAccess("dubbingreport_browse", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_source", isFromShowDub ? "作品页" : "配音预览页");
            map.put("is_first_access", is_first_access);
            map.put("page_status", isPass ? "已完成闯关" : "未完成闯关");
            StudyNavigationProviderManager.getInstance().mTrackProvider.track("dubbingreport_browse", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed report load closes the page instead of showing an error state.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24039, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the two placeholders are registered with this listener in init, so any other view
        // just reaches the click tracking at the end.
        if (v == mTvSenPlaceHolder) {
            Intent intent = StudyNavigationProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mActivity, "配音报告", 1);
            // When the VIP provider returns no intent, nothing opens.
            if (intent != null) {
                // Opens the VIP page with request code 100. A RESULT_OK only logs a debug line,
                // and the report is not changed here.
                new OriginJump(getContext(), intent).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 24059, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (resultCode == Activity.RESULT_OK) {
                            FZLogger.debug(TAG, "VIP购买成功");
                        }
                    }
                });
            }
        } else if (v == mTvWordPlaceHolder) {
            // The dialog is tied to the presenter's composite disposable and tagged with
            // TAG_AI_CLICK.
            StudyNavigationProviderManager.getInstance().mDubProvider.showVipTransferDialog(mPresenter.getCompositeDisposable(), mActivity, TAG_AI_CLICK);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Downloads the cartoon's GIF icon to a fixed cache file and shows it in the banner. onDone
     * decodes the file into a GifDrawable, and a cancel or an error hides the banner. Pending,
     * progress and pause callbacks do nothing.
     */
    private void downGif() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty or null icon URL means there is nothing to download.
        if (TextUtils.isEmpty(mPresenter.getCartoon().sale_icon)) {
            return;
        }
        // The same cache file "carrton_pic" is used on every call, so each download replaces the
        // last one.
        final File file = new File(IFileConstants.APP_GENERATE_CACHE_DIR + "/carrton_pic");
        // Any earlier file is removed first, so onDone decodes only what this download wrote.
        if (file.exists()) {
            file.delete();
        }
        FZTransManager.getInstance().createDownloadTask(mPresenter.getCartoon().sale_icon, file.getPath()).setDownloadListener(new IDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPending() {
            }

            @Override
            public void onDone(String path) {
                if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 24047, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                try {
                    carrtonImage.setVisibility(View.VISIBLE);
                    // Decodes from the known file rather than the path passed in. An IOException
                    // is printed, and the banner stays visible with whatever it showed before.
                    GifDrawable gifFromFile = new GifDrawable(file);
                    carrtonImage.setImageDrawable(gifFromFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloading(long currentBytes, int progress) {
            }

            @Override
            public void onCancel(boolean isDownloading, String msg) {
                if (PatchProxy.proxy(new Object[]{new Byte(isDownloading ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, 24045, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A cancelled or failed download hides the banner, so no half-loaded ad stays on
                // screen.
                carrtonImage.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onError(DownloadErrorInfo errorInfo) {
                if (PatchProxy.proxy(new Object[]{errorInfo}, this, changeQuickRedirect, false, 24046, new Class[]{DownloadErrorInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                carrtonImage.setVisibility(View.GONE);
            }
        }).start();
    }
}
