/*
 * Hosts the live-course purchase screen, which has three tabs: packages to buy, a web page with
 * course details, and a study report. onCreateView builds the screen and then starts three
 * presenter requests. The presenter answers through the view callbacks: showPayResult fills the
 * package list and the detail page, showAccount stores the balance, and showReport or showEmpty
 * sets the report state. Clicks switch tabs by selecting one tab and hiding the other two panels.
 * Paying goes through vipBuyHolder with the selected package and the stored balance. Sharing sends
 * the report's link and thumbnail to WeChat through wxApi.
 */
package refactor.business.liveCourse.view;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import refactor.common.baseUi.BaseViewHolder;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.business.liveCourse.contract.FZLCBuyContract;
import refactor.business.liveCourse.model.bean.FZLCPay;
import refactor.business.liveCourse.model.bean.FZLCReport;
import refactor.business.liveCourse.presenter.FZLCBuyPresenter;
import refactor.business.liveCourse.view.viewHolder.FZLCLessonShareVH;
import refactor.business.liveCourse.view.viewHolder.FZLCVipBuyItemVH;
import refactor.business.liveCourse.view.viewHolder.FZLCVipBuyVH;
import refactor.business.login.LoginManager;
import refactor.business.pay.FZAccountBean;
import refactor.common.utils.DateUtil;
import refactor.common.utils.ResUtil;
import refactor.common.base.FZBaseFragment;
import refactor.thirdParty.analytics.AnalyticsTracker;
import refactor.thirdParty.image.ImageLoadListener;
import refactor.thirdParty.image.ImageLoader2;

/**
 * 直播课购买界面
 */

public class FZLCBuyFragment extends FZBaseFragment<FZLCBuyContract.IPresenter> implements FZLCBuyContract.BuyView {
    @BindView(R.id.actionBack)
    ImageView actionBack;
    @BindView(R.id.vip_detail)
    TextView vipDetail;
    @BindView(R.id.vip_pay)
    TextView vipPay;
    @BindView(R.id.wb_vip_detail)
    WebView wbVipDetail;
    @BindView(R.id.recyclerMenu)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    private ProgressDialog progressDialog;
    @BindView(R.id.layoutRootView)
    RelativeLayout layoutRootView;
    @BindView(R.id.rl_right_detail)
    RelativeLayout rlRight_detail;
    @BindView(R.id.vip_study_report)
    TextView vipStudyReport;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.study_result_avatar)
    ImageView studyResultAvatar;
    @BindView(R.id.total_stars)
    TextView totalStars;
    @BindView(R.id.learn_duration_min)
    TextView learnDurationMin;
    @BindView(R.id.interact_nums)
    TextView interactNums;
    @BindView(R.id.ranking_nums)
    TextView rankingNums;
    @BindView(R.id.read_answer_nums)
    TextView readAnswerNums;
    @BindView(R.id.start_end_time)
    TextView startEndTime;
    @BindView(R.id.report_desc)
    TextView reportDesc;
    @BindView(R.id.rl_study_report)
    LinearLayout rlStudyReport;
    @BindView(R.id.rl_study_report_null)
    RelativeLayout rlStudyReportNull;
    @BindView(R.id.ll_report_tip)
    LinearLayout llReportTip;
    @BindView(R.id.nickname_first)
    TextView nicknameFirst;
    @BindView(R.id.nickname_second)
    TextView nicknameSecond;
    @BindView(R.id.shareMyReport)
    TextView shareMyReport;
    @BindView(R.id.scroll_study_report)
    ScrollView scrollStudyReport;
    @BindView(R.id.report_null_toPay)
    TextView reportNullToPay;
    @BindView(R.id.ll_study_report_null_text)
    TextView llStudyReportNullText;
    @BindView(R.id.ll_study_report_top_null)
    LinearLayout llStudyReportTopNull;
    private RelativeLayout reportLayout;
    /**
     * Purchase panel attached over the root layout; handleBackPressed hides it before the screen
     * is left, and tv_pay opens it with the current choice.
     */
    FZLCVipBuyVH vipBuyHolder;
    private FZLCLessonShareVH shareHolder;
    /**
     * Package passed to the purchase panel on tv_pay. It is preset by showPayResult from the
     * server's choose flag and replaced when a list item is tapped.
     */
    FZLCPay.Package selectedPackage;
    BaseRecyclerAdapter<FZLCPay.Package> packageAdapter;
    IWXAPI wxApi;
    /**
     * Account balance set by showAccount; until then it keeps the float default of 0.
     */
    float balance;
    /**
     * The four share fields are filled only by showReport and are read by the WeChat share
     * listener.
     */
    String shareUrl;
    String shareTitle;
    String sharePic;
    String shareDesc;
    String introUrl;

    /**
     * Share thumbnail, which loadAvatarThumb scales to 99x99 pixels.
     */
    Bitmap shareThumb;
    /**
     * Set false by showReport and true by showEmpty; read only when the report tab is clicked, to
     * choose between the report panels and the empty panel.
     */
    boolean noReport;
    /**
     * Set by showLoading from the logged-in user's VIP flag; it decides whether the empty-report
     * button opens the pay tab or closes the activity.
     */
    boolean notVip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new FZLCBuyPresenter(this);
        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fz_fragment_live_course_buy, container, false);
        ButterKnife.bind(this, contentView);
        reportLayout = (RelativeLayout) contentView.findViewById(R.id.include_buy_report);
        // The pay tab starts out selected, with its panel shown.
        vipPay.setSelected(true);
        rlRight_detail.setVisibility(View.VISIBLE);
        // Not a spinner: it sets notVip and the empty-report texts from the user's VIP status
        // before any data arrives.
        showLoading();
        vipBuyHolder = new FZLCVipBuyVH(new FZLCVipBuyVH.PayListener() {
            @Override
            public void onPaymentChosen(int payStyle, FZLCPay.Package pKage) {
                try {
                    // Maps payStyle 0, 1 and 2 to balance, Alipay and WeChat for analytics. An
                    // index outside 0..2 throws inside the try, which skips only the tracking; the
                    // payment still goes through.
                    String[] paymentName = {"余额", "支付宝", "微信"};
                    AnalyticsTracker.track("libuTV_buy", "libuTV_buy_type", "" + pKage.desc, "libuTV_buy_price", pKage.discount, "payment_method", paymentName[payStyle]);
                } catch (Exception e) {
                }
                mPresenter.pay(payStyle, pKage);
            }
        }, mActivity);
        vipBuyHolder.attachTo(layoutRootView);

        // Three requests start here without waiting for each other; each answer comes back through
        // one of the view callbacks below.
        mPresenter.vipPackages();
        mPresenter.getAvailable();
        mPresenter.getReport(getLoginUser().uid, getLoginUser().auth_token);

        progressDialog = new ProgressDialog(mActivity);
        shareHolder = new FZLCLessonShareVH(new FZLCLessonShareVH.ShareListener() {

            @Override
            public void onShare(boolean sharetype) {
                if (checkWxSupport()) {
                    WXWebpageObject web = new WXWebpageObject();
                    web.webpageUrl = shareUrl;
                    WXMediaMessage msg = new WXMediaMessage(web);
                    msg.setThumbImage(shareThumb);
                    msg.description = shareDesc;
                    msg.title = shareTitle;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildShareTransaction("webpage");
                    req.message = msg;
                    req.scene = sharetype ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                }
            }
        });
        shareHolder.attachTo(layoutRootView);

        return contentView;
    }

    @OnClick({R.id.actionBack, R.id.vip_detail, R.id.vip_pay, R.id.shareMyReport, R.id.tv_pay, R.id.vip_study_report, R.id.report_null_toPay})
    public void onClick(View v) {
        // The three tab cases each select one tab and show only its panel: rlRight_detail for pay,
        // wbVipDetail for detail, reportLayout for the report.
        switch (v.getId()) {
            case R.id.actionBack:
                mActivity.onBackPressed();
                break;
            case R.id.vip_detail:
                try {
                    AnalyticsTracker.track("libuTV_click", "libuTV_click_type", "课程介绍页");
                } catch (Exception e) {
                }
                vipPay.setSelected(false);
                vipDetail.setSelected(true);
                vipStudyReport.setSelected(false);
                rlRight_detail.setVisibility(View.GONE);
                reportLayout.setVisibility(View.GONE);
                wbVipDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.vip_pay:
                vipPay.setSelected(true);
                vipDetail.setSelected(false);
                vipStudyReport.setSelected(false);
                wbVipDetail.setVisibility(View.GONE);
                reportLayout.setVisibility(View.GONE);
                rlRight_detail.setVisibility(View.VISIBLE);
                break;
            case R.id.shareMyReport:
                if (shareHolder != null) {
                    shareHolder.showPanel();
                }
                break;
            case R.id.vip_study_report:
                vipPay.setSelected(false);
                vipDetail.setSelected(false);
                vipStudyReport.setSelected(true);
                rlRight_detail.setVisibility(View.GONE);
                wbVipDetail.setVisibility(View.GONE);
                reportLayout.setVisibility(View.VISIBLE);
                // The report panels are chosen from noReport at click time. A report that arrives
                // while this tab is open only shows after the tab is clicked again.
                if (noReport) {
                    rlStudyReport.setVisibility(View.GONE);
                    rlStudyReportNull.setVisibility(View.VISIBLE);
                    scrollStudyReport.setVisibility(View.GONE);
                } else {
                    rlStudyReport.setVisibility(View.VISIBLE);
                    scrollStudyReport.setVisibility(View.VISIBLE);
                    rlStudyReportNull.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_pay:
                try {
                    AnalyticsTracker.track("libuTV_click", "libuTV_click_type", "点击购买页");
                } catch (Exception e) {
                }
                if (vipBuyHolder != null) {
                    // Hands the panel the currently selected package, which may still be null if
                    // no package had choose > 0 and none was tapped, together with the last known
                    // balance.
                    vipBuyHolder.pay(selectedPackage, balance);
                }
                break;
            case R.id.report_null_toPay:
                // A non-VIP user is sent to the pay tab; a VIP user with no report closes the
                // activity instead.
                if (notVip) {
                    vipPay.setSelected(true);
                    vipDetail.setSelected(false);
                    vipStudyReport.setSelected(false);
                    rlRight_detail.setVisibility(View.VISIBLE);
                    wbVipDetail.setVisibility(View.GONE);
                    reportLayout.setVisibility(View.GONE);
                    rlStudyReportNull.setVisibility(View.GONE);
                } else {
                    mActivity.finish();
                }
                break;
        }
    }

    /**
     * Loads the image at the given URL (showReport passes share_pic) asynchronously into
     * shareThumb. It uses the launcher icon when the result is null and scales either one for the
     * WeChat thumbnail.
     */
    private void loadAvatarThumb(String avatar) {
        ImageLoader2.getInstance().getImage(this, avatar, new ImageLoadListener.ImageLoadCallback() {
            @Override
            public void onLoadComplete(@Nullable Bitmap resource) {
                try {
                    shareThumb = resource;
                    if (shareThumb == null) {
                        shareThumb = BitmapFactory.decodeResource(getResources(), cn.galvetor.fltv.R.mipmap.ic_launcher);
                    }
                    shareThumb = scaleThumb(shareThumb);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Scales to exactly 99x99 and ignores the aspect ratio. For example, a 198x396 bitmap gets
     * factors 0.5 and 0.25 and comes out 99x99.
     */
    public Bitmap scaleThumb(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) 99) / width;
        float scaleHeight = ((float) 99) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    final boolean checkWxSupport() {
        // Uses the SDK's timeline-support level as the minimum, so an older WeChat gets a toast
        // instead of a share.
        boolean isSupport = wxApi.getWXAppSupportAPI() >= com.tencent.mm.sdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT;
        if (!isSupport) {
            ToastUtils2.show(mActivity, getString(R.string.no_weixin_tip));
        }
        return isSupport;
    }

    /**
     * Transaction id is the type followed by the current milliseconds: at 1234 ms, "webpage" gives
     * "webpage1234" and null gives "1234".
     */
    final String buildShareTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void showLoading() {
        // Runs only once from onCreateView, so the VIP state is not refreshed after a purchase
        // unless the view is rebuilt.
        if (LoginManager.getInstance().getUser().isLibuVip()) {
            notVip = false;
            reportNullToPay.setText(ResUtil.getString(R.string.live_course_subcribe));
            llStudyReportNullText.setText(ResUtil.getString(R.string.live_course_report_null));
        } else {
            notVip = true;
            reportNullToPay.setText(ResUtil.getString(R.string.live_course_topay));
            llStudyReportNullText.setText(ResUtil.getString(R.string.live_course_report_null_vip));
        }
    }

    @Override
    public void showPayResult(final FZLCPay pay) {
        introUrl = pay.introduce;
        if (!TextUtils.isEmpty(introUrl)) {
            if (wbVipDetail != null) {
                // A wide viewport together with overview mode fits the whole page width on screen;
                // JavaScript is enabled for the detail page.
                WebSettings set = wbVipDetail.getSettings();
                set.setUseWideViewPort(true);
                set.setLoadWithOverviewMode(true);
                set.setJavaScriptEnabled(true);
                wbVipDetail.setInitialScale(50); // 初始缩放50%
                wbVipDetail.loadUrl(introUrl);
                Log.e("lllllllllllll", introUrl + "  detail_html");
            }
        }

        // When several packages have choose > 0, the last one wins. Only that package's selected
        // flag is set here; the flags of the others are left as they are.
        for (FZLCPay.Package mage : pay.packages) {
            if (mage.choose > 0) {
                selectedPackage = mage;
                selectedPackage.selected = true;
            }
        }

        if (pay != null) {
            // A new adapter is built on each call and backed directly by pay.packages, so the
            // click handler's flag changes show after notifyDataSetChanged.
            packageAdapter = new BaseRecyclerAdapter<FZLCPay.Package>(pay.packages) {
                @Override
                public BaseViewHolder<FZLCPay.Package> createViewHolder(int viewType) {
                    return new FZLCVipBuyItemVH();
                }
            };
            packageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // Selection is by id: every package whose id matches the tapped one is flagged
                    // and all others are cleared, then the whole list redraws.
                    selectedPackage = packageAdapter.getItem(position);
                    for (FZLCPay.Package aPackage : pay.packages) {
                        if (aPackage.id == selectedPackage.id) {
                            aPackage.selected = true;
                        } else {
                            aPackage.selected = false;
                        }
                    }
                    packageAdapter.notifyDataSetChanged();
                }
            });

            recyclerView.setAdapter(packageAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public void hideLoading() {
        // Despite its name, this shows the purchase-success toast, records a successful purchase
        // and reloads the purchase panel.
        ToastUtils2.show(mActivity, "购买成功");
        try {
            AnalyticsTracker.track("libuTV_buy", "is_success", true);
        } catch (Exception e) {
        }
        if (vipBuyHolder != null) {
            vipBuyHolder.reload();
        }
    }

    @Override
    public void showPackages() {
        // Also reports a successful purchase, but without the try around tracking, so a tracking
        // exception here reaches the caller.
        AnalyticsTracker.track("libuTV_buy", "is_success", true);
        ToastUtils2.show(mActivity, "购买成功");
    }


    @Override
    public void showToast(String msg) {
        try {
            // Records the message as the failure cause before showing it, so every toast shown
            // through this method counts as a failed purchase.
            AnalyticsTracker.track("libuTV_buy", "is_success", false, "cause_of_failure", msg);
        } catch (Exception e) {
        }
        ToastUtils2.show(mActivity, msg);
    }

    /**
     * 处理按下返回键
     *
     * @return true to represents onBackPressed; otherwise false.
     */
    public boolean handleBackPressed() {
        // An open purchase panel is closed first and the back press is consumed; otherwise the
        // caller goes ahead with normal back handling.
        if (vipBuyHolder != null && vipBuyHolder.isShown()) {
            vipBuyHolder.hide();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils2.show(mActivity, msg);
        try {
            // Same effect as showToast, but shows the toast before tracking.
            AnalyticsTracker.track("libuTV_buy", "is_success", false, "cause_of_failure", msg);
        } catch (Exception e) {
        }
    }

    @Override
    public void showProgress() {
        // Uses the dialog created in onCreateView.
        progressDialog.setMessage(getString(R.string.request_order));
        progressDialog.show();
    }


    @Override
    public void showAccount(FZAccountBean accountBean) {
        balance = accountBean.available;
    }

    @Override
    public void showReport(FZLCReport report) {
        // Fills both report panels (avatar and nickname appear twice) and then the share fields.
        // The thumbnail is loaded asynchronously, so a share sent right away may have no thumbnail
        // yet.
        noReport = false;
        ImageLoader2.getInstance().load(this, avatarImage, getLoginUser().avatar, cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
        ImageLoader2.getInstance().load(this, studyResultAvatar, getLoginUser().avatar, cn.galvetor.fltv.R.drawable.default_avatar, cn.galvetor.fltv.R.drawable.default_avatar);
        nicknameFirst.setText(getLoginUser().nickname);
        nicknameSecond.setText(getLoginUser().nickname);
        reportDesc.setText(report.desc);
        totalStars.setText(report.total_stars + "颗");
        learnDurationMin.setText(report.learn_duration_min + "分钟");
        interactNums.setText(report.interact_nums + "次");
        rankingNums.setText(report.ranking_nums + "次");
        readAnswerNums.setText(report.read_answer_nums + "次");

        shareDesc = report.share_desc;
        sharePic = report.share_pic;
        shareTitle = report.share_title;
        shareUrl = report.share_url;

        loadAvatarThumb(sharePic);

        // Shows the range as "yyyy MM.dd-MM.dd": the year only on the start date. DateUtil.parse
        // supplies the millisecond value for each Date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy MM.dd", Locale.CHINA);
        SimpleDateFormat format1 = new SimpleDateFormat("MM.dd", Locale.CHINA);
        Date date = new Date(DateUtil.parse(report.start_time));
        Date date1 = new Date(DateUtil.parse(report.end_time));
        startEndTime.setText(format.format(date) + "-" + format1.format(date1));
    }

    @Override
    public void showEmpty() {
        noReport = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
