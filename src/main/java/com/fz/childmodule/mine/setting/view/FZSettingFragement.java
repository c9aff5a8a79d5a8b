/*
 * Drives the account settings screen. onCreateView binds the views, builds the reminder options
 * and restores the saved reminder, then runs initView, initData and initListener in that order.
 * initView handles visibility rules and the dialogs with their listener classes; initData loads
 * stored switch values, the cache size and server notify settings; initListener sets labels, bind
 * status and switch listeners, using values that initData computed. Taps arrive through onClick
 * and switch flips through onSelectChanged, while the presenter reports back through
 * onLogoutSuccess, onBindResult and onBindFailed. The public fields and the static helpers at the
 * end are read by the separate listener classes.
 */
package com.fz.childmodule.mine.setting.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineDependService;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.dialog.OrientationDialog;
import com.fz.childmodule.mine.dialog.TieupPhoneDialog;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.dublist.SimpleOptionDialog;
import com.fz.childmodule.mine.eventbus.FZEventLogin;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.setting.ClearCacheUtils;
import com.fz.childmodule.mine.setting.activity.AboutUsActivity;
import com.fz.childmodule.mine.setting.activity.FZAddressManageActivity;
import com.fz.childmodule.mine.setting.activity.FZChangePwdActivity;
import com.fz.childmodule.mine.setting.activity.FZMsgManageActivity;
import com.fz.childmodule.mine.setting.activity.FZPermissionSettingActivity;
import com.fz.childmodule.mine.setting.activity.FZSafeSettingActivity;
import com.fz.childmodule.mine.setting.activity.TeenagerControlActivity;
import com.fz.childmodule.mine.setting.activity.UploadLogActivity;
import com.fz.childmodule.mine.setting.contract.FZSettingContract;
import com.fz.childmodule.mine.test.TestActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.ChildConstants;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.loginshare.login.LoginCallback;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.login.LoginResult;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.view.SlipButton;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FZSettingFragement extends FZBaseFragment<FZSettingContract.Presenter> implements SlipButton.OnSelectChangeListener, FZSettingContract.View {
    @BindView(R2.id.cacheSize)
    public TextView cacheSize;
    @BindView(R2.id.sb_grade)
    public SlipButton sbGrade;
    @BindView(R2.id.wifi)
    public SlipButton wifi;
    @BindView(R2.id.tvTimeLength)
    public TextView tvTimeLength;
    @BindView(R2.id.soundOnOff)
    public SlipButton soundOnOff;
    @BindView(R2.id.recommendOnOffAd)
    public SlipButton recommendOnOffAd;
    @BindView(R2.id.recommendOnOff)
    public SlipButton recommendOnOff;
    @BindView(R2.id.rl_message_push)
    public RelativeLayout rlMessagePush;
    @BindView(R2.id.rl_change_pwd)
    public RelativeLayout rlChangePwd;
    @BindView(R2.id.rl_safe_setting)
    public RelativeLayout rlSafeSetting;
    @BindView(R2.id.rl_address_manage)
    public RelativeLayout rlAddressManage;
    @BindView(R2.id.rl_exit)
    public RelativeLayout rlExit;
    @BindView(R2.id.version_name)
    public TextView versionName;
    @BindView(R2.id.tvBindPhone)
    public TextView tvBindPhone;
    @BindView(R2.id.tvBindQQ)
    public TextView tvBindQQ;
    @BindView(R2.id.tvBindWeibo)
    public TextView tvBindWeibo;
    @BindView(R2.id.tvBindWechat)
    public TextView tvBindWechat;
    @BindView(R2.id.mLayoutTest)
    public ViewGroup mLayoutTest;
    @BindView(R2.id.mLayoutTestSensor)
    public ViewGroup mLayoutTestSensor;
    @BindView(R2.id.mLayoutTestSensorText)
    public TextView mLayoutTestSensorText;
    @BindView(R2.id.mTvTeenagerStatus)
    public TextView mTvTeenagerStatus;
    @BindView(R2.id.rl_orientation)
    public RelativeLayout mLayoutOrientation;

    /**
     * Built once in initView and reused; each dialog gets its listener object there.
     */
    public SimpleDialog exitDialog;
    public MagicSimpleDialog clearCacheDialog;
    public MagicSimpleDialog unbindDialog;

    /**
     * Binding flags of the logged-in user, refreshed by refreshBindStatus. The bind rows read "1"
     * as phone, "2" as QQ, "3" as Weibo and "4" as WeChat. A null value makes those rows stop at
     * the login provider's guest check.
     */
    public String userType;
    /**
     * Total size in bytes of the cache folders measured in initData; initListener formats it for
     * the cacheSize label.
     */
    public long cacheBytes;

    public ClearCacheUtils clearCacheUtils;
    /**
     * 1 means autoplay only on Wi-Fi is on; mirrors the key_auto_play_in_wifi setting.
     */
    public int autoPlayInWifi;
    /**
     * Four labels in dialog order; $5 indexes this array with the chosen option.
     */
    public String[] timeOptions;
    public WaitDialog waitDialog;
    /**
     * Label of the current reminder, passed to the option dialog as its preselected entry.
     */
    public String selectedTime = "";
    public TieupPhoneDialog tieupPhoneDialog;
    public SimpleOptionDialog optionDialog;
    public SimpleDialog gradeDialog;
    /**
     * Bind type sent with bindThirdParty after a third-party login succeeds. The callback reads it
     * when it fires, so it must be set before bindAccount is called.
     */
    public int pendingBindType;
    /**
     * Binding targeted by the unbind flow: 0 phone, 1 QQ, 2 Weibo, 3 WeChat, matching the rows
     * that set it. The dialog listeners and getBindTypeName read it.
     */
    public int bindType;

    /**
     * Request code for the teenager control screen; onActivityResult refreshes the teenager label
     * only for this code.
     */
    private final static int REQUEST_CODE = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views must be bound before the init methods run, because all three touch bound views. The
     * reminder label is read per uid; an empty stored value leaves selectedTime empty.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_setting, container, false);
        ButterKnife.bind(this, view);

        timeOptions = new String[]{
                getString(R.string.module_mine_half_hour), getString(R.string.module_mine_hour),
                getString(R.string.module_mine_two_hours), getString(R.string.module_mine_close)
        };

        clearCacheUtils = new ClearCacheUtils();
        if (TextUtils.isEmpty(ModuleMineSp.getInstance(mActivity).getRemindTime(MineProviderManager.getInstance().getUser().uid))){
            selectedTime = "";
        }else {
            selectedTime = ModuleMineSp.getInstance(mActivity).getRemindTime(MineProviderManager.getInstance().getUser().uid);
        }

        // Order matters: initView builds the dialogs that later steps and clicks use, and
        // initListener shows cacheBytes and autoPlayInWifi, which initData sets.
        initView();
        initData();
        initListener();
        // Below API 23 (Marshmallow), where runtime permissions do not exist, the permission
        // settings row is hidden.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            view.findViewById(R.id.rl_permission_setting).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Sets row visibility for the user type and developer mode, then builds each dialog with a
     * listener object that holds this fragment.
     */
    private void initView() {
        // The teenager label reflects isOpenGroupWhite on the current user; onActivityResult
        // repeats this check after the teenager screen returns.
        if ( MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()){
            mTvTeenagerStatus.setText(R.string.module_mine_teenager_on);
        }else {
            mTvTeenagerStatus.setText(R.string.module_mine_teenager_off);
        }

        mLayoutTest.setVisibility(mPresenter.isDeveloper() ? View.VISIBLE : View.GONE);
        mLayoutTestSensor.setVisibility(mPresenter.isDeveloper() ? View.VISIBLE : View.GONE);
        mLayoutTestSensorText.setText(SensorsDataUtils.getAndroidID(mActivity) + "  ");

        // Guider accounts get no logout, password, safety, address or push rows.
        if (MineProviderManager.getInstance().mLoginProvider.getUser().isGuider()) {
            rlExit.setVisibility(View.GONE);
            rlChangePwd.setVisibility(View.GONE);
            rlSafeSetting.setVisibility(View.GONE);
            rlAddressManage.setVisibility(View.GONE);
            rlMessagePush.setVisibility(View.GONE);
        }

        exitDialog = new SimpleDialog(mActivity);
        exitDialog.setMessage(getResources().getString(R.string.module_mine_intl_exit_current));
        // Confirming runs $1, which shows the wait dialog and starts the presenter's logout.
        exitDialog.listener = new FZSettingFragement$1(this);
        exitDialog.setConfirmText(getString(R.string.module_mine_sure), getResources().getColor(R.color.module_mine_text_red));

        clearCacheDialog = new MagicSimpleDialog(mActivity);
        clearCacheDialog.setMessageText("");
        // Its confirm runs $2, which does the actual clearing.
        clearCacheDialog.clickListener = new FZSettingFragement$2(this);

        // Shows the stored reminder label for this uid, which may be empty.
        tvTimeLength.setText(ModuleMineSp.getInstance(mActivity).getRemindTime(MineProviderManager.getInstance().getUser().uid));

        waitDialog = new WaitDialog(mActivity);

        unbindDialog = new MagicSimpleDialog(mActivity);
        // The message is set in onClick on each tap, just before the dialog is shown.
        unbindDialog.clickListener = new FZSettingFragement$3(this);

        tieupPhoneDialog = new TieupPhoneDialog(mActivity, new FZSettingFragement$4(this));

        optionDialog = new SimpleOptionDialog(mActivity, new FZSettingFragement$5(this));

        gradeDialog = new SimpleDialog(mActivity);
        gradeDialog.setTitle(getString(R.string.module_mine_grade_switch_dlg_msg));
        gradeDialog.listener = new FZSettingFragement$6(this);
        // An outside touch does not dismiss it, so the user has to answer before the grade switch
        // settles.
        gradeDialog.setCanceledOnTouchOutside(false);

        mLayoutTestSensor.setVisibility(mPresenter.isDeveloper() ? View.VISIBLE : View.GONE);
        mLayoutTestSensorText.setText(SensorsDataUtils.getAndroidID(mActivity) + "  ");

        //大屏设备才显示横竖屏切换
        if ((mActivity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // screenLayout & SCREENLAYOUT_SIZE_MASK gives the size class, ordered small < normal <
            // large < xlarge, so only large and xlarge screens reach this line.
            mLayoutOrientation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the per-user switch values and the autoplay flag, totals the cache folder sizes and,
     * for non-guests, requests the server's notify settings.
     */
    private void initData() {
        this.sbGrade.setSelectState(ModuleMineSp.getInstance(mActivity).isGrade(MineProviderManager.getInstance().mLoginProvider.getUser().uid+""));
        this.recommendOnOff.setSelectState(ModuleMineSp.getInstance(mActivity).isRecommend(MineProviderManager.getInstance().mLoginProvider.getUser().uid+""));
        // The last argument is the default when the key was never written, so autoplay-on-Wi-Fi
        // starts enabled.
        this.autoPlayInWifi = Utils.getInt(this.mActivity, "file_setting", "key_auto_play_in_wifi", 1);

        // If any folder throws, the remaining folders are skipped and cacheBytes keeps the partial
        // sum.
        try {
            cacheBytes = Utils.getFolderSize(new File(IFileConstants.APP_COURSE_DOWNLOAD_DIR));
            cacheBytes += Utils.getFolderSize(new File(IFileConstants.APP_IMAGE_CACHE_DIR));
            cacheBytes += Utils.getFolderSize(new File(IFileConstants.APP_APK_CACHE_DIR));
            cacheBytes += Utils.getFolderSize(new File(IFileConstants.APP_CACHE_MIX_VIDEO_DIR));
            cacheBytes += Utils.getFolderSize(new File(IFileConstants.APP_COLLATION_DIR));
            cacheBytes += Utils.getFolderSize(new File(IFileConstants.APP_DUB_TEMP_RECORD));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!MineProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            // The result is delayed by 100 ms. $12 then applies the server's advert flag over
            // whatever state initListener set from storage.
            FZNetBaseSubscription.subscribe((new MineModel().getNotifySetting()).delay(100, TimeUnit.MILLISECONDS), new FZSettingFragement$12(this));
        }
    }

    /**
     * Fills the labels and switch states, refreshes the binding status, and registers this
     * fragment as the change listener of five switches: sb_grade, wifi, soundOnOff, recommendOnOff
     * and recommendOnOffAd.
     */
    private void initListener() {
        wifi.setSelectState(autoPlayInWifi == 1);
        // This local holds the install channel and hides the userType field; refreshBindStatus
        // fills that field below.
        String userType = FZUtils.getChannel(mActivity, null);
        String versionStr = FZUtils.getVersionName(mActivity);
        // The label is the version name, then "_debug" in non-release builds, then the channel if
        // there is one.
        versionName.setText(versionStr + (ChildConstants.IS_RELEASE ? "" : "_debug")
                + (TextUtils.isEmpty(userType) ? "" : userType));

        // bytes2kb formats the total from initData.
        cacheSize.setText(Utils.bytes2kb(cacheBytes));
        refreshBindStatus();
        User user = MineProviderManager.getInstance().mLoginProvider.getUser();
        soundOnOff.setSelectState(ModuleMineSp.getInstance(mActivity).isPlaySound(user.uid + ""));
        // Each switch has its state set before its listener is attached; onSelectChanged receives
        // events only from the switches registered here.
        this.sbGrade.setChangeListener(this);
        this.wifi.setChangeListener(this);
        soundOnOff.setChangeListener(this);
        recommendOnOff.setSelectState(ModuleMineSp.getInstance(mActivity).isRecommend(user.uid + ""));
        recommendOnOff.setChangeListener(this);
        recommendOnOffAd.setSelectState(ModuleMineSp.getInstance(mActivity).isRecommendAd(user.uid + ""));
        recommendOnOffAd.setChangeListener(this);
    }

    /**
     * Dispatches taps on the settings rows by view id. Most rows open a screen, web page or dialog
     * and then send a set_click tracking event whose failure is swallowed. The bind rows choose
     * between unbinding and binding from the flags in userType.
     */
    @OnClick({R2.id.rl_message_push, R2.id.rl_give_praise, R2.id.rl_version_update, 2131428255,
            R2.id.rl_clear_cache, R2.id.rl_disclaimer, R2.id.rl_privacy, R2.id.rl_exit, R2.id.rl_change_pwd,
            R2.id.rl_safe_setting, R2.id.rl_address_manage,
            R2.id.rl_bind_phone, R2.id.mLayoutAboutUs, R2.id.layout_time_length, R2.id.iv_time_length,
            R2.id.tvTimeLength, R2.id.mLayoutTest, R2.id.mLayoutUpLog, R2.id.layout_teenager,
            R2.id.rl_bind_weibo, R2.id.rl_bind_qq, R2.id.rl_bind_wechat, R2.id.rl_orientation,
            R2.id.iv_recommend_tag, R2.id.iv_recommend_ad_tag, R2.id.rl_permission_setting, R2.id.rl_privacy_child})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_message_push) {
            Intent fzMsgManageActivity = new Intent(mActivity, FZMsgManageActivity.class);
            startActivity(fzMsgManageActivity);
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_give_praise) {
            // Opens this package's page in the app store. If no activity can handle the intent,
            // startActivity throws, the catch shows a no-app toast, and tracking is skipped.
            Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (FZUtils.getChannel(mActivity, "").equals(""))
                intent.setPackage("");

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);

                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
                FZToast.showResToast(mActivity, R.string.module_mine_intl_no_app);
            }
        } else if (view.getId() == R.id.rl_version_update) {
            // The dependency service is looked up through ARouter. If it is missing, the update
            // check is skipped but the tap is still tracked.
            MineDependService mineDependService = (MineDependService) ARouter.getInstance().build("/depend/mine/MineDependService").navigation();
            if (mineDependService != null) mineDependService.checkAppUpdate(mActivity, true, true);
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_clear_cache) {
            MineDependService mineDependService = (MineDependService) ARouter.getInstance().build("/depend/mine/MineDependService").navigation();
            // A missing service does not block clearing; only a service that returns false does,
            // and then a toast is shown instead of the dialog.
            if ((mineDependService == null) || (mineDependService.canClearCache())) {
                clearCacheDialog.show();
            }else {
                FZToast.showShortToast(mActivity, "" );
            }
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_disclaimer) {
            GlobalRouter.getInstance().startWebViewActivity("", "https://wap.sample.example/activity/Feedback/statement/from/1");
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        }else if (view.getId() == R.id.rl_privacy) {
            GlobalRouter.getInstance().startWebViewActivity("https://wap.sample.example/activity/app/privacy");
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_exit) {
            exitDialog.show();
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_change_pwd) {
            Intent intent = new Intent(mActivity, FZChangePwdActivity.class);
            startActivity(intent);
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_safe_setting) {
            Intent intent = new Intent(mActivity, FZSafeSettingActivity.class);
            startActivity(intent);
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_address_manage) {
            Intent intent = new Intent(mActivity, FZAddressManageActivity.class);
            startActivity(intent);
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.rl_bind_weibo) {
            // Without binding flags, the tap ends after the login provider's guest check.
            if (userType == null) {
                MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                return;
            }
            // Flag "3" means this row is bound: bindType becomes 2 and the unbind dialog asks for
            // confirmation. Otherwise the login for platform 3 starts with pendingBindType 2, so
            // for this row the platform code and the bind type differ.
            if (userType.contains("3")) {
                bindType = 2;
                unbindDialog.setMessageText( new StringBuilder("是否确定解除")
                        .append(getBindTypeName()).append("与账号的关联？").toString());
                unbindDialog.show();
            } else {
                this.pendingBindType = 2;
                bindAccount(3);
            }
        } else if (view.getId() == R.id.rl_bind_qq) {
            if (userType == null) {
                MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                return;
            }
            // For the QQ row, flag "2" leads to unbinding type 1; otherwise platform 1 logs in
            // with pendingBindType 1.
            if (userType.contains("2")) {
                bindType = 1;
                unbindDialog.setMessageText( new StringBuilder("是否确定解除")
                        .append(getBindTypeName()).append("与账号的关联？").toString());
                unbindDialog.show();
            } else {
                pendingBindType = 1;
                bindAccount(1);
            }
        } else if (view.getId() == R.id.rl_bind_wechat) {
            if (userType == null) {
                MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                return;
            }
            // For the WeChat row, flag "4" leads to unbinding type 3; otherwise platform 2 logs in
            // with pendingBindType 3.
            if (userType.contains("4")) {
                bindType = 3;
                unbindDialog.setMessageText( new StringBuilder("是否确定解除")
                        .append(getBindTypeName()).append("与账号的关联？").toString());
                unbindDialog.show();
            } else {
                pendingBindType = 3;
                bindAccount(2);
            }
        } else if ((view.getId() == R.id.tvTimeLength)
                || (view.getId() == R.id.layout_time_length)) {
            // selectedTime marks the current choice; the picked index goes to $5.
            optionDialog.showFourOptions(selectedTime, R.string.module_mine_half_hour,
                    R.string.module_mine_hour, R.string.module_mine_two_hours, R.string.module_mine_close);
        } else if (view.getId() == R.id.rl_bind_phone) {
            if (userType == null) {
                MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                return;
            }
            // A bound phone sets bindType 0 and opens the TieupPhoneDialog, whose listener unbinds
            // or changes the phone. An unbound phone goes to the login provider's bind-phone
            // screen.
            if (userType.contains("1")) {
                bindType = 0;
                unbindDialog.setMessageText( new StringBuilder("是否确定解除")
                        .append(getBindTypeName()).append("与账号的关联？").toString());
                tieupPhoneDialog.show();
            } else {
                Intent bindPhoneActivity = MineProviderManager.getInstance().mLoginProvider.getBindPhoneActivity(mActivity, false, false);
                startActivity(bindPhoneActivity);
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("click_location", "");
                    MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
                } catch (Exception e) {
                }
            }
        } else if (view.getId() == R.id.mLayoutAboutUs) {
            Intent aboutActivity = new Intent(mActivity, AboutUsActivity.class);
            startActivity(aboutActivity);
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }

        } else if (view.getId() == R.id.iv_time_length) {
            showToast(R.string.module_mine_toast_limit_time);
        } else if (view.getId() == R.id.mLayoutTest) {
            TestActivity.createJump(mActivity).jump();
        } else if (view.getId() == R.id.layout_teenager) {
            // Users stopped by the login provider's guest check go no further; others open the
            // teenager screen for a result under REQUEST_CODE.
            if (!MineProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) {
                startActivityForResult(TeenagerControlActivity.createIntent(mActivity,false), REQUEST_CODE);
            }
        } else if (view.getId() == R.id.mLayoutUpLog) {
            UploadLogActivity.createJump(mActivity).jump();
        } else if (view.getId() == R.id.rl_orientation) {
            // The chosen orientation is stored only after a second confirmation. Option "2" gets
            // the landscape message and any other option the portrait one; both say a restart is
            // needed.
            new OrientationDialog(mActivity, new OrientationDialog.onClickListener() {
                @Override
                public void onOptionSelected(final String option) {
                    String alertContent ;
                    if ("2".equals(option)){
                        alertContent = "切换横屏需要重新启动才能生效哦～";
                    } else {
                        alertContent = "切换竖屏需要重新启动才能生效哦～";
                    }

                    new SimpleAlertDialog(activityForAlert(FZSettingFragement.this), new SimpleAlertDialog.onButtonClick() {
                        @Override
                        public void onConfirm() {
                            // option is final so this nested callback can store it through
                            // PreferenceHelper.
                            PreferenceHelper.getInstance(activityForPadStatus(FZSettingFragement.this)).setPadStatus(option);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, alertContent, "", "").show();
                }
            }).show();
        } else if (view.getId() == R.id.iv_recommend_tag) {
            showToast("关闭后，您看到\"猜你喜欢\"内容的推荐相关度会降低!");
        } else if (view.getId() == R.id.iv_recommend_ad_tag) {
            showToast("关闭后，您看到的广告数量不会减少，但是广告相关度会降低!");
        } else if (view.getId() == R.id.rl_permission_setting) {
            startActivity(new Intent(mActivity , FZPermissionSettingActivity.class));
        } else if (view.getId() == R.id.rl_privacy_child) {
            GlobalRouter.getInstance().startWebViewActivity("https://wap.sample.example/app/privacy/sq/children");
        }
    }

    /**
     * Reloads userType and the phone number from the current user and updates the four binding
     * labels; an empty type blanks them all. It is called from initListener, onResume and after
     * each bind result, so onClick checks the flags from the latest of those calls.
     */
    public final void refreshBindStatus() {
        userType = MineProviderManager.getInstance().mLoginProvider.getUser().type;
        String mobile = MineProviderManager.getInstance().mLoginProvider.getUser().mobile;
        if (TextUtils.isEmpty(userType)) {
            tvBindPhone.setText("");
            tvBindQQ.setText("");
            tvBindWeibo.setText("");
            tvBindWechat.setText("");
        } else {
            // Only the phone label shows user data, the mobile number, and only when flag "1" is
            // present.
            tvBindPhone.setText(userType.contains("1") ? mobile : "");
            tvBindQQ.setText(userType.contains("2") ? "" : "");
            tvBindWeibo.setText(userType.contains("3") ? "" : "");
            tvBindWechat.setText(userType.contains("4") ? "" : "");
        }
    }

    /**
     * Closes a wait dialog left showing, e.g. by the logout flow, and rereads the bindings, which
     * a bind or change-phone screen may have changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        refreshBindStatus();
    }

    /**
     * Starts a third-party login through LoginProxy for the given platform code. On success it
     * hands the openId, pendingBindType as a string and the auth URL to the presenter's
     * bindThirdParty; cancel and error do nothing.
     */
    public final void bindAccount(final int platform) {
        LoginProxy.getInstance().login(mActivity, platform, new LoginCallback() {
            @Override
            public void onSuccess(LoginResult data) {
                //platform为3时openId加前缀后再转换
                if (platform == 3) {
                    String openId = data.openId;
                    // The hash is MD5 of the fixed prefix plus the openId, so only platform 3
                    // sends a hashed id.
                    mPresenter.bindThirdParty(FZUtils.md5("exampleapp" + openId), pendingBindType + "", data.authUrl);
                } else {
                    mPresenter.bindThirdParty(data.openId, pendingBindType + "", data.authUrl);
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    /**
     * Closes the wait dialog opened by the exit dialog's confirm. It then logs out the tracking
     * and login providers, tells the rest of the app through a broadcast and an EventBus event,
     * and finishes the screen.
     */
    @Override
    public void onLogoutSuccess() {
        waitDialog.dismiss();
        Intent msg = new Intent();
        msg.setAction(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
        mActivity.sendBroadcast(msg);

        MineProviderManager.getInstance().mTrackProvider.logout();
        MineProviderManager.getInstance().mLoginProvider.logOut();
        EventBus.getDefault().post(new FZEventLogin(false));
        finish();
    }

    /**
     * In both cases the binding labels are reloaded, because the user's type may have changed.
     */
    @Override
    public void onBindResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            FZToast.showShortToast(mActivity, msg);
        } else {
            FZToast.showShortToast(mActivity, "");
        }
        refreshBindStatus();
    }

    /**
     * Shows a failure toast and reloads the labels, so they match the user's current type.
     */
    @Override
    public void onBindFailed() {
        FZToast.showShortToast(mActivity, "");
        refreshBindStatus();
    }

    /**
     * Persists a switch change per user and records tracking; the grade switch and the two
     * recommendation switches follow extra rules.
     */
    @Override
    public void onSelectChanged(boolean isNewSelectState, View view) {
        String content = "";
        if (view.getId() == R.id.wifi) {
            // Stored as 1 or 0 under the key that initData reads.
            Utils.saveInt(mActivity, "file_setting", "key_auto_play_in_wifi", isNewSelectState ? 1 : 0);

            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "只在wifi下自动播放");
                hashMap.put("click_feedback", isNewSelectState ? content : "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.sb_grade) {
            //关闭前先弹窗确认，取消则恢复为开启
            if (isNewSelectState) {
                ModuleMineSp.getInstance(mActivity).setIsGrade(MineProviderManager.getInstance().mLoginProvider.getUser().uid+ "", true);
            } else {
                // Nothing is stored at this point; $6 writes the final value from the dialog's
                // answer.
                gradeDialog.show();
            }
        } else if (view.getId() == R.id.soundOnOff) {
            ModuleMineSp.getInstance(mActivity).setIsPlaySound(MineProviderManager.getInstance().mLoginProvider.getUser().uid+ "", isNewSelectState);

            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                hashMap.put("click_feedback", isNewSelectState ? content : "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.recommendOnOff) {
            // Only a real change against the stored value is posted to the global provider and
            // saved, so reselecting the current state sends nothing.
            if (isNewSelectState != ModuleMineSp.getInstance(mActivity).isRecommend(MineProviderManager.getInstance().mLoginProvider.getUser().uid+ "")) {
                MineProviderManager.getInstance().mIGlobalProvider.postRecommend(isNewSelectState);
                ModuleMineSp.getInstance(mActivity).setRecommend(MineProviderManager.getInstance().mLoginProvider.getUser().uid+ "", isNewSelectState);
            }
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "");
                hashMap.put("click_feedback", isNewSelectState ? content : "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        } else if (view.getId() == R.id.recommendOnOffAd) {
            // Same change check. The value is saved locally first, then for non-guests it is sent
            // as advert 1 or 0, and the response is ignored.
            if (isNewSelectState != ModuleMineSp.getInstance(mActivity).isRecommendAd(MineProviderManager.getInstance().mLoginProvider.getUser().uid+ "")) {
                ModuleMineSp.getInstance(mActivity).setRecommendAd(MineProviderManager.getInstance().mLoginProvider.getUser().uid+ "", isNewSelectState);
                if (!MineProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
                    FZNetBaseSubscription.subscribe(new MineModel().setStatus("advert", isNewSelectState ? 1 : 0), new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void onFail(String errorMsg) {
                        }

                        @Override
                        public void onSuccess(FZResponse fzResponse) {
                        }
                    });
                }
            }
            try {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("click_location", "个性化广告推荐");
                hashMap.put("click_feedback", isNewSelectState ? content : "");
                MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
            } catch (Exception e) {
            }
        }
    }

    /**
     * These static accessors let the listener classes reach the host activity; all five return
     * mActivity.
     */
    public static Activity activityForIntent(FZSettingFragement fragement) {
        return fragement.mActivity;
    }

    public static Activity activityForCancel(FZSettingFragement fragement) {
        return fragement.mActivity;
    }

    public static Activity activityForConfirm(FZSettingFragement fragement) {
        return fragement.mActivity;
    }

    public static Activity activityForAlert(FZSettingFragement fragement) {
        return fragement.mActivity;
    }

    public static Activity activityForPadStatus(FZSettingFragement fragement) {
        return fragement.mActivity;
    }

    /**
     * Label of the current bindType, used for tracking in $3.
     */
    public static String bindLabelOf(FZSettingFragement fragement) {
        return fragement.getBindTypeName();
    }

    /**
     * True when the user's type is empty or not exactly one character long. For example, "1" gives
     * false, while "14", an empty type or a null type gives true.
     */
    public static boolean hasMultipleBindings(FZSettingFragement fragement) {
        User user = MineProviderManager.getInstance().mLoginProvider.getUser();
        return TextUtils.isEmpty(user.type) || user.type.length() != 1;
    }

    /**
     * Maps bindType to the name used in the unbind prompt and in tracking; 1 gives "QQ".
     */
    public final String getBindTypeName() {
        if (bindType == 1) return "QQ";
        if (bindType == 2) return "";
        if (bindType == 3) return "";
        if (bindType == 0) return "";
        return "";
    }


    /**
     * Every result is forwarded to LoginProxy first. Only REQUEST_CODE results refresh the
     * teenager label, which reads isOpenGroupWhite again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode ==REQUEST_CODE){
            if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()){
                mTvTeenagerStatus.setText(R.string.module_mine_teenager_on);
            }else {
                mTvTeenagerStatus.setText(R.string.module_mine_teenager_off);
            }
        }
    }
}
