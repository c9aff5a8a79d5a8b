/*
 * Runs the launch screen: it requests permissions, then either goes straight on or asks the
 * presenter for an advert, which the view shows with a skip button and a countdown. Leaving the
 * screen is gated by needJump, set by the countdown, skip or an advert click, and by readyJump,
 * which is true only between onResume and onPause. inIntented lets intent() navigate at most once.
 * A Timer thread drives the countdown. An EventBus subscription connects IM and push when user
 * info arrives.
 */
package com.fz.childdubbing.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.thirdParty.push.FZPush;
import com.fz.childmodule.login.service.ModuleLoginRouter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZLog;
import com.fz.lib.childbase.compat.notify.Notifier;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionConstant;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.DubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.notify.ChildNotificationHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class SplashActivity extends FZBaseActivity<SplashContract.IPresenter> implements View.OnClickListener, SplashContract.IView {
    private final static String TAG = "SplashActivity";
    /**
     * Extra read by intentToMain; when true the screen only finishes instead of opening the main
     * screen.
     */
    static final String INTENT_BY_FOREGOURDED = "intentByAppForeGrouded";

    @BindView(R.id.splash_ad_img)
    public ImageView splash_ad_img;
    @BindView(R.id.splash_pass)
    public Button splash_pass;

    @BindView(R.id.mark_text)
    TextView mark_text;

    /**
     * 展示时间
     */
    private int maxTime;
    /**
     * Created by showPass and cleared by cancleTimer; null means no countdown is running.
     */
    private Timer timer;
    /**
     * 准备就绪，跳转到主界面
     */
    private boolean needJump;
    /**
     * 加个开关
     */
    private boolean readyJump;

    /**
     * Latched by intent() on its first full pass, so later calls from onResume, the timer or back
     * press do nothing.
     */
    private boolean inIntented;
    public static Intent createIntent(Context context, boolean needJump) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(INTENT_BY_FOREGOURDED, needJump);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Injects ARouter-annotated fields of this activity.
        ARouter.getInstance().inject(this);
        hideToolbar();
        // Only non-guest users get their user data refreshed at launch.
        if(!ProviderManager.getInstance().mLoginProvider.isGeusterUser(false)){
            ProviderManager.getInstance().mLoginProvider.refreshUser();
        }

        // 初始化presenter与依赖关系
        new SplashPresenter(this);
        mPresenter.subscribe();
        // 1. 第三方sdk开关
        mPresenter.thirdSdkOnOff();
        //android6.0以上函数提示申请权限
        FZPermissionUtils.getInstance().requestPermissions(this, getFZPermissionItemList(), new FZSimplePermissionListener() {
            // Users with group-white protection skip the advert; intentToMain is called directly,
            // bypassing the needJump and readyJump gates.
            @Override
            public void onPermissionFinish() {
                // 先判断用户是不是开保护的用户
                if(MagicProviderManager.getInstance().mILoginProvider.getUser().isOpenGroupWhite()) {
                    //跳转界面。
                    intentToMain();
                } else {
                    //2. 申请广告
                    mPresenter.loadAdvert();
                }

                //个人中心按需刷新
                if (ProviderManager.getInstance().mModuleMineProvider.shouldPrepare()) {
                    ProviderManager.getInstance().mModuleMineProvider.prepare();
                }
            }

            // Refused permissions still lead to the advert path, so launch never stalls here.
            @Override
            public void onPermissionCancle() {
                //2. 申请广告
                mPresenter.loadAdvert();
            }
        });

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A countdown that ended, or an advert page opened, while paused left needJump true; the
        // jump is completed here on return.
        readyJump = true;
        if (needJump) {
            //广告倒计时结束，返回。 跳转主页面。
            intent();
        }
    }

    @Override
    protected void onPause() {
        //广告按倒计时结束处理。 如果在按返回键页面跳转处理。
        readyJump = false;
        super.onPause();
    }

    /**
     * ASYNC mode delivers this on a background thread, not the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onUserInfoChanged(User user) {
        FZLogger.debug(TAG, "onUserInfoChanged .. ");
        ImManager.getImInstance().connect(user.rong_token);
        Notifier.getInstance().setUid(user.uid);
        Notifier.getInstance().handler = new ChildNotificationHandler(DubbingApplication.getApplication());
        FZPush.bindAlias();
    }

    /**
     * Handles both the skip button, wired by the generated binding, and the advert image, which
     * gets this listener in showAppAdvert or showInsAdvert.
     */
    @Override
    @OnClick(R.id.splash_pass)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.splash_ad_img:
                //广告点击
                FZAdvertBean bean = mPresenter.getBean();
                if (bean == null)
                    return;
                // The view is reported before the URL check, so clicks on adverts without a link
                // are still counted.
                mPresenter.advertViews("views");
                if(null != bean && TextUtils.isEmpty(bean.url)) {
                    return;
                }
                cancleTimer();
                // intent() is not called here; the main screen opens from onResume after the user
                // returns from the web page.
                needJump = true;
                GlobalRouter.getInstance().startWebViewActivity(bean.title, bean.url);
                // Any exception while building the tracking map, such as a non-numeric
                // create_time, skips only the tracking call.
                try {
                    Map<String, Object> map = new HashMap<>();
                    map.put("Ad_name", mPresenter.getBean().title);
                    map.put("Ad_site", "开屏广告");
                    // create_time is in epoch seconds; getFomatBillTime multiplies by 1000.
                    map.put("Ad_time", getFomatBillTime(Long.parseLong(mPresenter.getBean().create_time)));
                    map.put("Ad_device", "安卓");
                    map.put("Ad_channel", FZUtils.getChannel(this,""));
                    map.put("Ad_phonebrand", Build.MANUFACTURER);
                    map.put("Ad_city", LocationUtil.getCity(this
                            , ProviderManager.getInstance().mIPlatformProvider.getArea()));
                    ProviderManager.getInstance().mTrackProvider.track("AD_click", map);
                } catch (Exception e) {
                }
                break;
            case R.id.splash_pass:
                cancleTimer();
                //跳过广告
                jumpIntent();
                break;
        }
    }

    /**
     * 准备就绪后跳转主界面
     */
    public void intent() {
        // Both gates must hold: the screen is resumed and a jump was requested.
        if(!readyJump || !needJump){
            return;
        }
        if(inIntented){
            return;
        }
        inIntented = true;
        intentToMain();
    }

    /**
     * Three outcomes: guider users go to MainActivity, users with grade 0 go to the complete-info
     * screen instead of MainActivity, and others go to MainActivity with any deep-link data
     * forwarded. Each path ends in finish().
     */
    private void intentToMain() {
        // Opened with the foreground flag, the screen just closes to reveal what lies beneath.
        if(getIntent() != null && getIntent().getBooleanExtra(INTENT_BY_FOREGOURDED, false)) {
            finish();
            return;
        }
        if(ProviderManager.getInstance().mLoginProvider.getUser().isGuider()) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class)
                    .putExtra("key_jump_from", "app启动"));
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            if(ProviderManager.getInstance().mLoginProvider.getUser().grade == 0) {
                ModuleLoginRouter.toCompleteInfo(mActivity, ProviderManager.getInstance().mLoginProvider.getUser().nickname);
            } else {
                if(getIntent() != null && getIntent().getData() != null) {
                    FZLogger.debug(this.getClass().getSimpleName(), "intentToMain-url: " + getIntent().getData());
                    intent.setData(getIntent().getData());
                }
                intent.putExtra("key_jump_from", "app启动");
                startActivity(intent);
            }
        }
        finish();
    }

    @Override
    public void jumpIntent() {
        // Called from the timer thread as well as the UI; if paused, readyJump is false and
        // onResume finishes the jump.
        needJump = true;
        intent();
    }

    @Override
    public void showAppAdvert(FZAdvertBean bean) {
        splash_ad_img.setVisibility(View.VISIBLE);
        splash_ad_img.setOnClickListener(this);
        ChildImageLoader.getInstance().loadImage(this, splash_ad_img, bean.getPic());
        // Display length for app adverts comes from stored preferences.
        showPass(PreferenceHelper.getInstance().getAdSecond());
    }

    @Override
    public void showInsAdvert(String path) {
        // Other adverts hide the slogan and drop the image margins so the image fills the layout,
        // with a fixed 3-second countdown.
        findViewById(R.id.mImageSlogan).setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) splash_ad_img.getLayoutParams()).setMargins(0, 0, 0, 0);
        splash_ad_img.setVisibility(View.VISIBLE);
        splash_ad_img.setOnClickListener(this);
        ChildImageLoader.getInstance().loadImage(this, splash_ad_img, path);
        showPass(3);
    }

    @Override
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The label shows s at once; the first tick comes after 2 seconds, then one per second. For s
     * = 3 the label reads 3, then 2 at 2 s, 1 at 3 s, and at 4 s it reads 0, the timer stops and
     * the jump is tried. An s of 0 or less also ends on the first tick, since maxTime drops to -1.
     */
    private void showPass(int s) {
        FZLogger.debug(TAG, "显示广告:" + s + "秒");
        splash_pass.setVisibility(View.VISIBLE);
        maxTime = s;
        timer = new Timer();
        //第一次先更新一下。
        updateSkip(maxTime);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                maxTime--;
                if (maxTime > 0)
                    updateSkip(maxTime);
                else {
                    updateSkip(0);
                    //倒计时结束，尝试跳转
                    cancleTimer();
                    // needJump already true means a jump was already requested elsewhere, so it is
                    // not requested again.
                    if (!needJump) {
                        jumpIntent();
                    }
                }
            }
        }, 2 * 1000, 1 * 1000);
    }

    /**
     * Posts to the UI thread because the timer task calls this off the main thread; skips the
     * update if the button is not bound.
     */
    private void updateSkip(final int s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splash_pass != null)
                    splash_pass.setText(String.format("广告跳过(%d)", s));
            }
        });
    }

    /**
     * Safe to call repeatedly; nulling the field lets a later showPass start a fresh Timer.
     */
    private void cancleTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer first so no tick calls jumpIntent after the activity is gone.
        cancleTimer();
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean tintStatusBar() {
        return false;
    }

    @Override
    public void setPresenter(SplashContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The splash screen shows no toasts or progress; these contract methods do nothing.
     */
    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showToast(String var) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onBackPressed() {
        // Once a jump is requested, back tries to go on to the main screen instead of leaving the
        // app; otherwise normal back handling runs.
        if(needJump){
            intent();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only storage gets a custom label and a message saying refusal stops the app working
     * normally; phone state and fine location use the default item.
     */
    public List<FZPermissionItem> getFZPermissionItemList() {
        ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
        FZPermissionItem writeStorage = new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, FZPermissionConstant.getPermissionLabel(Manifest.permission.WRITE_EXTERNAL_STORAGE), "文件访问权限，拒绝后将会导致APP无法正常使用");
        permissionItems.add(writeStorage);
        permissionItems.add(new FZPermissionItem(Manifest.permission.READ_PHONE_STATE));
        permissionItems.add(new FZPermissionItem(Manifest.permission.ACCESS_FINE_LOCATION));
        return permissionItems;
    }

    /**
     * Turns epoch seconds into a relative label. For 90 seconds ago, delt is 90, so it gives one
     * minute ago; 3 hours ago gives mm = 180 and HH = 3, so a clock time; 400 days ago gives years
     * = 1, so year-month-day. Future times make delt negative, so they fall into the first branch,
     * just now.
     */
    public static String getFomatBillTime(long time) {
        String strTime = "未知";
        Date d_time = new Date(time * 1000L);
        Date now = new Date();
        long n_time = d_time.getTime();
        long currentTimestamp = now.getTime();
        long delt = (currentTimestamp - n_time) / 1000L;
        long mm = Math.abs(delt / 60L);
        long HH = Math.abs(mm / 60L);
        long Days = Math.abs(HH / 24L);
        long years = Math.abs(Days / 365L);
        if (delt <= 15L) {
            strTime = "刚刚";
        } else if (delt < 60L) {
            strTime = delt + "秒前";
        } else if (delt < 120L) {
            strTime = "1分钟前";
        } else if (mm < 60L) {
            strTime = mm + "分钟前";
        } else if (mm < 120L) {
            strTime = "1小时前";
        } else if (HH < 24L) {
            strTime = new SimpleDateFormat("HH:mm").format(d_time);
        } else if (years < 1L) {
            strTime = new SimpleDateFormat("MM-dd HH:mm").format(d_time);
        } else {
            strTime = new SimpleDateFormat("yy-MM-dd HH:mm").format(d_time);
        }
        return strTime;
    }
}
