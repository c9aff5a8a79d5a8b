/*
 * Runs the launch screen, which waits for SDK setup to report its first step done, either already
 * at creation or later through an SDKInitEvent, before running init. init either goes straight to
 * the main screen or asks the presenter to load an advert. A shown advert starts a skip countdown
 * on a Timer thread. Reaching zero, tapping skip, or coming back from the advert's web page all
 * pass through jumpIntent and intent. Navigation happens only when needJump (a leave was
 * requested) and readyJump (the activity is resumed) are both true, and inIntented stops a second
 * launch.
 */
package com.prilavex.child.peiyin.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.splash.FZAdvertBean;
import com.fz.childdubbing.landmain.LandMainActivity;
import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.thirdParty.push.FZPush;
import com.fz.childdubbing.utils.FZLandUtils;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.childbase.compat.notify.Notifier;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.sdkinit.SDKInit;
import com.prilavex.child.peiyin.sdkinit.SDKInitEvent;
import com.meituan.robust.patch.annotaion.Modify;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Keep
public class SplashActivity extends BaseActivity implements SplashContract.IView, View.OnClickListener {
    public static final String TAG = "SplashActivity";
    /**
     * Intent extra; when true, intentToMain only finishes this screen instead of starting a main
     * activity.
     */
    public static final String INTENT_BY_FOREGOURDED = "intentByAppForeGrouded";
    @BindView(R.id.splash_ad_img)
    public ImageView splash_ad_img;
    @BindView(R.id.splash_pass)
    public Button splash_pass;
    @BindView(R.id.m_im_ins_ad)
    public ImageView mImInsAd;
    /**
     * Assigned in init or setPresenter, so it stays null until init runs; onDestroy's try covers
     * that case.
     */
    public SplashContract.IPresenter mPresenter;
    /**
     * Seconds left on the skip countdown, decremented on the Timer thread.
     */
    public int maxTime;
    public Timer timer;
    /**
     * Set once leaving has been requested: countdown end, skip tap, or an advert tap that opened a
     * web page.
     */
    public boolean needJump;
    /**
     * True only between onResume and onPause, so a requested jump waits while another screen
     * covers this one.
     */
    public boolean readyJump;
    /**
     * Makes init run once, whichever of onCreate or onEvent sees initialization first.
     */
    public boolean mIsLoaded;

    /**
     * Can be called repeatedly; after the first call timer is null and later calls do nothing.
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

    public static Intent createIntent(Context context, boolean isByAppForeGrouded) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(INTENT_BY_FOREGOURDED, isByAppForeGrouded);
        return intent;
    }

    /**
     * Delivered on the main thread; runs init only if the event reports success and init has not
     * already run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SDKInitEvent event) {
        if (!mIsLoaded && event.initialized) {
            mIsLoaded = true;
            init();
        }
    }

    /**
     * Takes seconds since the epoch and buckets the elapsed time by integer division. For example,
     * 45 seconds ago returns "45", and 150 seconds ago gives m = 2 and returns "2". A time in the
     * future makes now negative, so it falls into the first branch.
     */
    public static String getFomatBillTime(long time) {
        Date date = new Date(time * 1000);
        long nowtime = new java.util.Date().getTime();
        long now = (nowtime - date.getTime()) / 1000;
        long m = Math.abs(now / 60);
        long h = Math.abs(m / 60);
        long day = Math.abs(h / 24);
        long year = Math.abs(day / 365);
        if (now <= 15) {
            return "刚刚";
        } else if (now < 60) {
            return now + "";
        } else if (now < 2 * 60) {
            return "";
        } else if (m < 60) {
            return m + "";
        } else if (m < 2 * 60) {
            return "";
        } else if (h < 24) {
            return new SimpleDateFormat("").format(date);
        } else if (year < 1) {
            return new SimpleDateFormat("").format(date);
        } else {
            return new SimpleDateFormat("").format(date);
        }
    }

    @Override
    @Modify
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            NotchScreenManager notchScreen = NotchScreenManager.getInstance();
            if (notchScreen != null) {
                notchScreen.setDisplayInNotch(this);
            }
        } catch (Exception e) {

        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Both setup steps are started before registering; step one may finish now or report later
        // through SDKInitEvent.
        SDKInit.initDangerSdkSFirstStep();
        SDKInit.initDangerSdkSecondStep();
        try {
            // Registering before the check below means an initialization that finishes in between
            // still arrives as an event, and mIsLoaded keeps the two paths from both running init.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        if (SDKInit.dangerSdkFirstStepDone) {
            if (!mIsLoaded) {
                mIsLoaded = true;
                init();
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, because the presenter may call showAppAdvert or
     * showInsAdvert, which use the bound views.
     */
    private void init() {
        SDKInit.initDangerSdk(1);
        try {
            if (!ProviderManager.getInstance().mLoginProvider.isGeusterUser(false)) {
                ProviderManager.getInstance().mLoginProvider.refreshUser();
            }
        } catch (Exception e) {

        }
        ARouter.getInstance().inject(this);
        mPresenter = new SplashPresenter(this);
        mPresenter.subscribe();
        mPresenter.thirdSdkOnOff();
        if (ProviderManager.getInstance().mModuleMineProvider.shouldPrepare()) {
            ProviderManager.getInstance().mModuleMineProvider.prepare();
        }

        // The advert is skipped on the first launch, for users flagged isOpenGroupWhite, and when
        // reopened from the foreground; the first-launch flag is cleared so later launches load
        // the advert.
        if (PreferenceHelper.getInstance().isFristLoadSplash()
                || com.fz.module.main.ProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()
                || (getIntent() != null && getIntent().getBooleanExtra(INTENT_BY_FOREGOURDED, false))) {
            PreferenceHelper.getInstance().setIsFristLoadSplash(false);
            intentToMain();
            return;
        }

        mPresenter.loadAdvert();
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops a pending TimerTask from calling jumpIntent after the activity is
        // gone.
        cancleTimer();
        try {
            mPresenter.unsubscribe();
        } catch (Exception e) {

        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    /**
     * Both flags are required: needJump alone while paused waits for onResume, and readyJump alone
     * does nothing.
     */
    public void intent() {
        if (readyJump && needJump) {
            if (inIntented) {  //防止多次跳转intent
                return;
            }
            inIntented = true;
            intentToMain();
        }
    }

    public boolean inIntented;


    /**
     * The first tick comes after 2000 ms, then one every second. With second = 3, the label shows
     * 3 at once, then 2 at 2 s and 1 at 3 s. At 4 s maxTime reaches 0, so the timer is cancelled
     * and the jump starts.
     */
    private void showPass(int second) {
        splash_pass.setVisibility(View.VISIBLE);
        maxTime = second;
        timer = new Timer();
        updateSkip(maxTime);
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                maxTime--;
                if (maxTime > 0) {
                    updateSkip(maxTime);
                } else {
                    updateSkip(0);
                    cancleTimer();
                    // If an advert tap already set needJump, the countdown does not jump; onResume
                    // does that when the web page closes.
                    if (!needJump) {
                        jumpIntent();
                    }
                }

            }
        }, 2000, 1000);
    }

    /**
     * Posts to the UI thread because the timer calls this from its own thread; the null check
     * covers views that are no longer bound.
     */
    private void updateSkip(final int seconds) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splash_pass != null) {
                    splash_pass.setText(String.format("", seconds));
                }
            }
        });
    }

    private void intentToMain() {
        if (getIntent() != null && getIntent().getBooleanExtra(INTENT_BY_FOREGOURDED, false)) { //在app切到前台时 intet进入闪屏页 只需finish掉闪屏界面 返回原接入即可
            finish();
            return;
        }

        // A pad status of "2" selects the landscape main activity.
        final boolean isPad = "2".equals(FZLandUtils.getPadStatus(this));

        // Users flagged isGuider get no data forwarded; other users get the launching Intent's
        // data URI copied to the main activity.
        if (ProviderManager.getInstance().mLoginProvider.getUser().isGuider()) { //判断是新手还是旧用户
            if (isPad) {
                startActivity(new Intent(this, LandMainActivity.class).putExtra("jump_from", ""));
            } else {
                startActivity(new Intent(this, MainActivity.class).putExtra("jump_from", ""));
            }
        } else {
            Intent intent = (isPad) ? new Intent(this, LandMainActivity.class) : new Intent(this, MainActivity.class);
            if (getIntent() != null && getIntent().getData() != null) {
                FZLogger.error(SplashActivity.class.getSimpleName(), "intentToMain-url: " + getIntent().getData());
                intent.setData(getIntent().getData());
            }

            intent.putExtra("jump_from", "");
            startActivity(intent);
        }


        // Finishing removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setPresenter(SplashContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(int idString) {

    }

    @Override
    public void showToast(String toastString) {

    }

    /**
     * The countdown length comes from the stored advert-seconds preference, while inset adverts
     * use a fixed 3.
     */
    @Override
    public void showAppAdvert(FZAdvertBean bean) {
        findViewById(R.id.home_main_rl_invite_statusbar).setVisibility(View.VISIBLE);
        ChildImageLoader.getInstance().loadImage(this, splash_ad_img, bean.getPicUrl(this));
        showPass(PreferenceHelper.getInstance().getAdSecond());
    }

    @Override
    public void showInsAdvert(String url) {
        mImInsAd.setVisibility(View.VISIBLE);
        ChildImageLoader.getInstance().loadImage(this, mImInsAd, url);
        showPass(3);
    }


    /**
     * Skip cancels the countdown and jumps at once. An advert tap records a view, and only when
     * the advert has a URL does it stop the countdown, mark a jump as pending and open the web
     * page.
     */
    @Override
    @OnClick({R.id.splash_pass, R.id.mAdLayout, R.id.m_im_ins_ad})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.splash_pass:
                cancleTimer();
                jumpIntent();
                break;
            case R.id.mAdLayout: //进入广告页
            case R.id.m_im_ins_ad:
                FZAdvertBean bean = mPresenter.getBean();
                // With no advert loaded, a tap does nothing and the countdown keeps running.
                if (bean == null) {
                    return;
                }
                mPresenter.advertViews("views");
                if (TextUtils.isEmpty(bean.url)) {
                    return;
                }
                cancleTimer();
                needJump = true;
                GlobalRouter.getInstance().startWebViewActivity(bean.title, bean.url);

                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("Ad_name", mPresenter.getBean().title);
                    params.put("Ad_site", "");
                    // create_time is parsed as epoch seconds; a non-numeric value throws here and
                    // only the tracking call below is skipped.
                    params.put("Ad_time", getFomatBillTime(Long.parseLong(mPresenter.getBean().create_time)));
                    params.put("Ad_device", "");

                    params.put("Ad_channel", FZUtils.getChannel(this, ""));
                    params.put("Ad_phonebrand", android.os.Build.MANUFACTURER);
                    ProviderManager.getInstance().mTrackProvider.track("AD_click", params);
                } catch (Exception e) {

                }

                break;
        }
    }

    /**
     * Called by the skip button, the countdown's end and the presenter, all through the same
     * guarded intent path.
     */
    @Override
    public void jumpIntent() {
        needJump = true;
        intent();
    }

    /**
     * Runs on a background thread; it connects IM with the user's rong_token, sets the notifier
     * uid and binds the push alias.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onUserInfoChanged(User user) {
        FZLogger.debug(TAG, "onUserInfoChanged .. ");

        String rongToken = user.rong_token;
        ImManager.getImInstance().connect(rongToken);
        Notifier.getInstance().setUid(user.uid);
        FZPush.bindAlias();
    }

    @Override
    public void onPause() {
        // Clearing the flag while paused makes any jump requested from the timer wait for the next
        // onResume.
        readyJump = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        readyJump = true;
        // Returning from the advert web page lands here with needJump set, which triggers the
        // pending navigation.
        if (needJump) {
            intent();
        }
    }


    @Override
    public void onBackPressed() {
        // Once a jump is pending, back goes to the main screen instead of closing the app.
        if (needJump) {
            intent();
        } else {
            super.onBackPressed();
        }
    }
}
