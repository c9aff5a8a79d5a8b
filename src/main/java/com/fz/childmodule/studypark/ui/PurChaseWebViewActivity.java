/*
 * Shows a purchase page for a cartoon course bundle: prices, sales count, start time and an
 * introduction loaded into a web view, plus a countdown to the next sale when the bundle can't be
 * bought. The launching Intent supplies the Cartoon and a type string ("1", "2" or "3"), which
 * onCreate reads through initView and initTitlebar before any view is filled. A tap on either buy
 * button builds a PayDetail and opens the pay screen for a result. On return it routes by type,
 * then sends a tracking event with the pay amount, a success flag and the seconds spent on the
 * page. The countdown timer, web view and JS bridge are released in onDestroy.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.service.BundleInfo;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.childmodule.studypark.webview.FZJSExportObjectJS;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.widget.FZWebView;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.WXSDKInstance;

public class PurChaseWebViewActivity extends FZBaseActivity implements View.OnClickListener {
    public TextView startTimeView, numberView, purchaseView;
    public RelativeLayout descWeexLayout;
    public LinearLayout descLayout;
    public TextView inventedAmountView;
    public LinearLayout nextStageLayout;
    public TextView sortView;
    public User user;

    //倒计时
    public TextView limitSaleView, realPriceView, dayNumberView, hourTopView, hourAfterView,
            minuteTopView, minuteAfterView, secondTopView, secondAfterView, dayLabel;
    /**
     * Set in onCreate after the views are filled; the tracking event subtracts it from the current
     * time in seconds to get page_duration.
     */
    public long pageStartTime;//页面开始时间（秒）
    public FZWebView webView;
    public FZJSExportObjectJS jsExportObject;
    /**
     * Non-null only while a countdown runs; cancelCountDown resets it to null, so the field also
     * shows whether a timer is active.
     */
    public CountDownTimer countDownTimer;
    public TextView intoPurchaseView;
    public Cartoon cartoon = new Cartoon();//动画详情

    public String purchaseType;//打开方式："1"、"2"、"3"，决定介绍区域的显示和购买成功后的跳转
    /**
     * Reported as purchase_is_successful; set to 1 in the success branch taken for types other
     * than "2" and "3", and to 0 when the payment does not return RESULT_OK.
     */
    public int purchaseSuccess = 0;
    public TextView realAmountView;
    /**
     * Read from the "amount" extra of the pay screen's result and reported as pay_amount; stays 0
     * when the result carries no data.
     */
    public float payAmount = 0;

    /**
     * The "mData" and "type" extras are read back in initView; type "1" shows the native
     * description layout and, after a successful payment, opens the first course pack.
     */
    public static Intent createIntentForType1(Context context, Cartoon cartoon) {
        Intent intent = new Intent(context, PurChaseWebViewActivity.class);
        intent.putExtra("mData", cartoon);
        intent.putExtra("type", "1");
        return intent;
    }

    /**
     * Type "2" shows the Weex description area; after a successful payment the page opens the main
     * screen, then the first course pack if there is one, and closes.
     */
    public static Intent createIntentForType2(Context context, Cartoon cartoon) {
        Intent intent = new Intent(context, PurChaseWebViewActivity.class);
        intent.putExtra("mData", cartoon);
        intent.putExtra("type", "2");
        return intent;
    }

    /**
     * Type "3" shows the Weex description area; after a successful payment the page fires the
     * PackBuySuccess Weex global event and closes.
     */
    public static Intent createIntentForType3(Context context, Cartoon cartoon) {
        Intent intent = new Intent(context, PurChaseWebViewActivity.class);
        intent.putExtra("mData", cartoon);
        intent.putExtra("type", "3");
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_studypark_purchase_webview);
        // Fetched once here; its uid keys the add-teacher preference checked after a successful
        // purchase.
        user = StudyProviderManager.getInstance().mILoginProvider.getUser();
        initView();
        // Taken in whole seconds after the views are set up, to match the second-based
        // page_duration sent with the payment tracking event.
        pageStartTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Reads the extras into cartoon and purchaseType, binds the countdown and description views,
     * then calls initTitlebar, which needs both the extras and these views to be ready.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Replaces the default empty Cartoon with the one passed by a createIntentForType
            // method; the code that follows reads cartoon fields directly.
            cartoon = (Cartoon) intent.getSerializableExtra("mData");
            purchaseType = intent.getStringExtra("type");
        }
        descWeexLayout = findViewById(R.id.rl_desc_weex);
        descLayout = findViewById(R.id.ll_desc);
        limitSaleView = findViewById(R.id.tv_limit_sale);
        realPriceView = findViewById(R.id.tv_real);
        purchaseView = findViewById(R.id.tv_purchase);
        dayNumberView = findViewById(R.id.tv_day_number);
        dayLabel = findViewById(R.id.tv_day);
        hourTopView = findViewById(R.id.tv_hour_top);
        hourAfterView = findViewById(R.id.tv_hour_after);
        minuteTopView = findViewById(R.id.tv_minute_top);
        minuteAfterView = findViewById(R.id.tv_minute_after);
        secondTopView = findViewById(R.id.tv_second_top);
        secondAfterView = findViewById(R.id.tv_second_after);
        nextStageLayout = findViewById(R.id.ll_next_stage);
        initTitlebar();
    }

    /**
     * Fills the price, count and date views from cartoon.bundleInfo, loads the introduction page,
     * picks the description area from purchaseType, and starts the sale countdown when displayType
     * is "5".
     */
    protected void initTitlebar() {
        if (cartoon.isBuy == 0) {
            purchaseView.setText("");
        } else {
            purchaseView.setText("");
        }
        mTvTitle.setText(cartoon.bundleInfo.title);
        webView = findViewById(R.id.tv_webview);
        intoPurchaseView = findViewById(R.id.tv_into_purchase);
        realAmountView = findViewById(R.id.tv_real_amount);
        inventedAmountView = findViewById(R.id.tv_invented_amount);
        // The bridge is registered before loadInfo below starts loading the introduction URL, so
        // it is in place when the page loads.
        initJsExportObject();
        webView.setActivity(mActivity);
        intoPurchaseView.setText(cartoon.buttonText);
        numberView = findViewById(R.id.tv_number);
        if (null != cartoon.bundleInfo) {
            realAmountView.setText(new StringBuilder("").append(cartoon.bundleInfo.price).append("").toString());
            inventedAmountView.setText(new StringBuilder("").append(cartoon
                    .bundleInfo.original_price).toString());

            BundleInfo bundleInfo = cartoon.bundleInfo;
            numberView.setText(new StringBuilder("")
                    .append(bundleInfo.sv + bundleInfo.fake_base_sv).append("")
                    .append(cartoon.bundleInfo.sku).toString());
            // Strike-through marks original_price as the old price beside the current price.
            inventedAmountView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            inventedAmountView.getPaint().setAntiAlias(true);
            realPriceView.setText(new StringBuilder("")
                    .append(cartoon.bundleInfo.original_price).append("").toString());
            limitSaleView.setText(new StringBuilder("").append(cartoon.bundleInfo.price).toString());
            //下面加删除线
            realPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            realPriceView.getPaint().setAntiAlias(true);
            startTimeView = findViewById(R.id.tv_start_time);
            // start_time is in seconds; multiplying by 1000L turns it into milliseconds, in long
            // arithmetic, before formatting.
            startTimeView.setText(FZUtils.formatDateWithPattern(cartoon.bundleInfo.start_time * 1000L, "") + "");

            sortView = findViewById(R.id.tv_sort);
            // The sort number is filled only for bundle type "1"; other types keep the layout's
            // own text.
            if ("1".equals(cartoon.bundleInfo.type)) {
                sortView.setText(new StringBuilder("")
                        .append(cartoon.bundleInfo.sort).append("").toString());
            }


            if ("5".equals(cartoon.displayType)) {
                //displayType为5时为不可购买
                intoPurchaseView.setBackgroundResource(R.drawable.module_studypark_gray_bg);
            } else {
                intoPurchaseView.setBackgroundResource(R.drawable.module_studypark_green_bg);
                // Only a bundle that can be bought gets a listener on this button, while
                // purchaseView below is always clickable; onClick handles both ids.
                intoPurchaseView.setOnClickListener(this);
            }
            purchaseView.setOnClickListener(this);
            // The introduction is loaded only when bundleInfo is present.
            loadInfo(cartoon.bundleInfo.introduce_url);
        }

        // Type "1" shows the native description layout, and "2" and "3" show the Weex one; any
        // other value or a missing type leaves both as the layout defines them.
        if ("1".equals(purchaseType)) {
            descWeexLayout.setVisibility(View.GONE);
            descLayout.setVisibility(View.VISIBLE);
        } else if ("2".equals(purchaseType) || "3".equals(purchaseType)) {
            descWeexLayout.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.GONE);
        }

        //倒计时
        if ("5".equals(cartoon.displayType)) {
            // Any earlier timer is cancelled first so two timers never update the same digits.
            if (null != countDownTimer) {
                cancelCountDown();
                countDownTimer = null;
            }
            // nextSaleTime is in seconds, so the duration is its millisecond value minus now: a
            // sale 90061 seconds away gives 90061000 ms, ticking each second. A time already past
            // gives a zero or negative duration, for which CountDownTimer.start calls onFinish at
            // once, closing the page.
            countDownTimer = new PurChaseWebViewActivity$1(this, cartoon.nextSaleTime * 1000L -
                    System.currentTimeMillis(), 1000L);

            if (null != countDownTimer) countDownTimer.start();
            nextStageLayout.setVisibility(View.VISIBLE);
        } else {
            nextStageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 倒计时每次回调时刷新天、时、分、秒的显示
     */
    public void onTick(long l) {
        int day;
        int timehahaHour;
        int timehahaminute;
        int timehahasecond;
        // Every part is derived from whole seconds, l / 1000; day is the number of whole days
        // left.
        day = (int) ((l / 1000) / 60 / 60 / 24);//天
        // hour counts all hours left, including those inside whole days, and minute subtracts
        // those hours, leaving 0 to 59.
        int hour = (int) ((l / 1000) / 60 / 60); //时
        int minute = (int) (((l / 1000) / 60) - hour * 60); //分
        int second = (int) ((l / 1000) % 60); //秒

        // Drops the whole days so only 0 to 23 hours show; l = 90061000 gives 90061 s, day 1, hour
        // 25, minute 1501 - 1500 = 1, second 1, so the display reads 1 day 01:01:01.
        timehahaHour = hour - day * 24;
        timehahaminute = minute;
        timehahasecond = second;

        FZLogger.debug("timehahahaHour" + timehahaHour);
        FZLogger.debug("timehahahaminute" + timehahaminute);
        FZLogger.debug("timehahahasecond" + timehahasecond);

        // The day number and its label are hidden once less than a full day remains.
        if (day <= 0) {
            dayNumberView.setVisibility(View.GONE);
            dayLabel.setVisibility(View.GONE);
        } else {
            dayNumberView.setVisibility(View.VISIBLE);
            dayNumberView.setText(day + "");
            dayLabel.setVisibility(View.VISIBLE);
        }
        // Each unit is shown in two single-digit views, and values under 10 get a leading "0": 7
        // shows as 0 and 7, and 42 as 4 and 2.
        if (timehahaHour < 10) {
            hourTopView.setText("0");
            hourAfterView.setText(timehahaHour + "");
        } else {
            hourTopView.setText("" + timehahaHour / 10);
            hourAfterView.setText("" + timehahaHour % 10);
        }

        if (timehahaminute < 10) {
            minuteTopView.setText("0");
            minuteAfterView.setText(timehahaminute + "");
        } else {
            minuteTopView.setText("" + timehahaminute / 10);
            minuteAfterView.setText("" + timehahaminute % 10);
        }

        if (timehahasecond < 10) {
            secondTopView.setText("0");
            secondAfterView.setText(timehahasecond + "");
        } else {
            secondTopView.setText("" + timehahasecond / 10);
            secondAfterView.setText("" + timehahasecond % 10);
        }

    }

    /**
     * 注册JS交互对象
     */
    private void initJsExportObject() {
        // The bridge is given the activity, the web view and the title bar's right image view;
        // onResume and onDestroy forward lifecycle calls to it.
        jsExportObject = new FZJSExportObjectJS(this, webView, mImgTitleRight);
        webView.addJavascriptInterface(jsExportObject);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != jsExportObject) {
            jsExportObject.onResume();
        }
    }

    /**
     * Clears the cache and loads introduceUrl with the app's version name and code as request
     * headers. It then turns zoom off and JavaScript on, fits the page to the screen width,
     * prefers cache over network, and allows file access and windows opened by scripts.
     */
    private void loadInfo(String introduceUrl) {
        // Passing true also deletes the cached files on disk.
        webView.clearCache(true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
        headers.put("APP-VERSION-CODE", String.valueOf(FZUtils.getVersionCode(mActivity)));
        webView.loadUrl(introduceUrl, headers);
        //参数设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);//不支持缩放
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);//启用JS
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed first, then the bridge and the timer are released, all before
        // the base class teardown runs.
        if (null != webView) {
            webView.destroy();
        }
        if (jsExportObject != null) {
            jsExportObject.onDestory();
        }
        // Cancelling here stops ticks from writing to views of a destroyed activity.
        cancelCountDown();
        super.onDestroy();


    }

    /**
     * Nulling the field after cancel makes repeated calls, from the timer's onFinish and from
     * onDestroy, do nothing.
     */
    public void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buy buttons share this path; the green button has the listener only when the bundle
        // can be bought.
        if (id == R.id.tv_into_purchase || id == R.id.tv_purchase) {
                if (!FZUtils.isFastDoubleClick()) {
                    // A tracking failure is caught and ignored so it cannot stop the payment flow
                    // below.
                    try {
                        Map<String, Object> params = new HashMap<>();
                        params.put("click_location", "");
                        StudyProviderManager.getInstance().mITrackProvider.track("params");
                    } catch (Exception ex) {
                    }

                    // The pay request carries the bundle id, the title, price as the amount,
                    // vip_price as the discount and the bundle's days as a string.
                    PayDetail payDetail = new PayDetail.Builder(cartoon.bundleInfo.id)
                            .setTitle(cartoon.bundleInfo.title)
                            .setDesc("")
                            .setAmount(cartoon.bundleInfo.price)
                            .setDiscount(cartoon.bundleInfo.vip_price)
                            .setDays(cartoon.bundleInfo.days + "")
                            .build();
                    // The pay provider builds the Intent for the pay screen, and abord_pay_notice
                    // is passed along with the pay details.
                    Intent intent = StudyProviderManager.getInstance().mICommonPayProvider.getCartoonPayActivity(mActivity, payDetail, cartoon.bundleInfo.abord_pay_notice);
                    // Started with request code 100; the callback runs when the pay screen
                    // returns, whatever the result, and ends by sending the cartoon_purchase_pay
                    // event.
                    new OriginJump(mActivity, intent)
                            .startForResult(this, 100, new ActivityOnResult.Callback() {
                                @Override
                                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                    // Only RESULT_OK counts as a successful payment; any other
                                    // result code, including a cancel, goes to the failure branch.
                                    if (resultCode == RESULT_OK) {
                                        //购买类型为2的话，购买完成后finish自己，并重新进入主页面
                                        if ("2".equals(purchaseType)) {
                                            //进入主页面
                                            startActivity(StudyProviderManager.getInstance().mGlobalProvider.getMainActivityIntent(1));
                                            //进入课程页面
                                            if (!Utils.isListEmpty(cartoon.bundleInfo.pack_id_list) && cartoon.bundleInfo.pack_id_list.size() > 0) {
                                                // Only the first pack id is opened: a list [12, 15]
                                                // opens the course page for "12".
                                                List<Integer> ids = cartoon.bundleInfo.pack_id_list;
                                                startActivity(StudyProviderManager.getInstance().mStageService.createCartoonWeex(PurChaseWebViewActivity.this, ids.get(0) + ""));
                                            }
                                            finish();
                                        } else if ("3".equals(purchaseType)) {
                                            //通知weex页面购买成功
                                            WXSDKInstance instance = new WXSDKInstance(mActivity);
                                            // Broadcasts PackBuySuccess with no payload to Weex
                                            // pages listening for that global event.
                                            instance.fireGlobalEventCallback("PackBuySuccess", null);
                                            finish();
                                        } else {
                                            FZLogger.debug("");
                                            //课程包id列表不为空时，跳转到第一个课程页面
                                            final List<Integer> packIds = cartoon.bundleInfo.pack_id_list;
                                            // With no pack ids this branch neither navigates nor
                                            // finishes, so the user stays on the purchase page.
                                            if (null != packIds && packIds.size() > 0) {
                                                FZLogger.debug("购买成功跳转");
                                                startActivity(StudyProviderManager.getInstance().mStageService.createCartoonWeex(PurChaseWebViewActivity.this, packIds.get(0) + ""));
                                                // The add-teacher flag is stored per user uid and
                                                // defaults to false, so the add-teacher page opens
                                                // until that flag is set.
                                                boolean isAddTeacher = (boolean) PreferenceHelper.getInstance(mActivity).getWithUid(user.uid, "is_add_teaher", false);
                                                if (!isAddTeacher) {
                                                    GlobalRouter.getInstance().startWebViewActivity("", cartoon.mini_add_teacher_url);
                                                }
                                                // finish() only schedules closing; the code below
                                                // still runs, so the success flag, the amount and
                                                // the tracking event are still recorded.
                                                finish();
                                            }
                                            purchaseSuccess = 1;

                                            if (data != null)
                                                payAmount = (float) data.getExtras().get("amount");
                                        }
                                    } else {
                                        FZLogger.debug("");
                                        //购买失败
                                        purchaseSuccess = 0;
                                        if (data != null)
                                            payAmount = (float) data.getExtras().get("amount");
                                    }
                                    // Built after either branch, with page_duration as whole
                                    // seconds since pageStartTime: a page opened at 1000 s and
                                    // paid at 1065 s gives 65.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("page_from", "看课程学英语介绍页");
                                    map.put("package_id", cartoon.bundleInfo.id);
                                    map.put("package_title", cartoon.bundleInfo.title);
                                    map.put("pay_page", "看动画学英语");
                                    map.put("page_duration", System.currentTimeMillis() / 1000 - pageStartTime);
                                    map.put("pay_amount", payAmount);
                                    map.put("purchase_is_successful", purchaseSuccess);
                                    StudyProviderManager.getInstance().mITrackProvider.track("cartoon_purchase_pay", map);
                                }
                            });

                }
        }
    }
}
