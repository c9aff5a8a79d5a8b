/*
 * Settings screen where the user can switch Wi-Fi autoplay, switch a grade feature that only VIP
 * users see, clear cached files, rate the app, check for updates and log out. onCreateView binds
 * the views, builds the dialogs, reads the stored settings and cache size, then writes them into
 * the views. That order matters because bindViewData shows fields that loadSettings fills. The
 * update check and logout go through mPresenter, which answers through showVersion, showError or
 * onLogOut.
 */
package refactor.business.setting.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.publicutils.AppInfoUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.PreferenceUtils2;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dialog.LoadingDialog;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.SlipButton;
import com.prilavex.child.peiyin.router.Navigator;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.model.entity.Version;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.open.utils.Global;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import refactor.business.BusinessManager;
import refactor.business.event.FZEventLogin;
import refactor.business.login.LoginManager;
import refactor.business.setting.model.SettingModel;
import refactor.business.setting.contract.FZSettingContract;
import refactor.business.setting.presenter.FZSettingPresenter;
import refactor.common.utils.ChannelUtils;
import refactor.common.base.FZBaseFragment;

/**
 * Desction   设置
 */
public class FZSettingFragement extends FZBaseFragment<FZSettingContract.Presenter> implements SlipButton.StateChangeListener, FZSettingContract.SettingView {
    @BindView(R.id.rl_message_push)
    RelativeLayout rlMessagePush;
    @BindView(R.id.wifi)
    SlipButton wifi;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.rl_give_praise)
    RelativeLayout rlGivePraise;
    @BindView(R.id.rl_disclaimer)
    RelativeLayout rlDisclaimer;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.rl_version_update)
    RelativeLayout rlVersionUpdate;
    @BindView(R.id.rl_exit)
    RelativeLayout rlExit;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @BindView(R.id.layout_grade_switch)
    RelativeLayout layoutGradeSwitch;
    @BindView(R.id.sb_grade)
    SlipButton sbGrade;
    @BindView(R.id.tv_grade_switch_tip)
    TextView tvGradeSwitchTip;

    /**
     * Sum in bytes of the five folders measured in loadSettings. It starts at zero, and if a
     * measurement throws it keeps only what was summed before the failure.
     */
    private long totalCacheSize;
    private ConfirmDialog clearCacheDialog,logOutDialog,gradeSwitchDialog;
    private LoadingDialog loadingDialog;
    /**
     * Stored autoplay flag: 1 means on and 0 (the default) means off.
     */
    private int wifiAutoPlayState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this view and a fresh model and is not stored here; the mPresenter
        // used by the click and logout handlers comes from the base class.
        new FZSettingPresenter(this,new SettingModel());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_setting, container, false);
        // Views must be bound first, because all three calls below use bound fields.
        ButterKnife.bind(this,rootView);
        initDialogs();
        // Must run before bindViewData, which shows the autoplay state and cache size that this
        // call reads.
        loadSettings();
        bindViewData();
        return rootView;
    }

    private void initDialogs() {
        // The grade row and its tip appear only for VIP users.
        if (UserProxy.getInstance().getUser().isVip()) {
            layoutGradeSwitch.setVisibility(View.VISIBLE);
            tvGradeSwitchTip.setVisibility(View.VISIBLE);
        } else {
            layoutGradeSwitch.setVisibility(View.GONE);
            tvGradeSwitchTip.setVisibility(View.GONE);
        }

        // Login type 0 hides the exit row; the logout listener also skips the presenter call for
        // that type.
        if (LoginChecker.getInstance().getLoginType(UserProxy.getInstance().getUser()) == 0) {
            rlExit.setVisibility(View.GONE);
        }
        logOutDialog = new ConfirmDialog(mActivity,logOutListener,getResources().getString(R.string.intl_exit_current));
        logOutDialog.setTextColor(getResources().getColor(R.color.text_red));
        clearCacheDialog = new ConfirmDialog(mActivity, clearCacheListener, getResources().getString(R.string.intl_removed_video));
        loadingDialog = new LoadingDialog(mActivity,null);
        // By the time this dialog shows, the switch is already off. Confirming stores grading as
        // disabled; cancelling stores it as enabled again and turns the switch back on.
        gradeSwitchDialog = new ConfirmDialog(mActivity, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                BusinessManager.getInstance().setGradeEnabled("" + UserProxy.getInstance().getUser().uid, false);
            }

            @Override
            public void onCancel() {
                BusinessManager.getInstance().setGradeEnabled("" + UserProxy.getInstance().getUser().uid, true);
                sbGrade.setSelectState(true);
            }
        }, getString(R.string.grade_switch_dlg_msg));
        gradeSwitchDialog.setClosable(false);
    }

    private void bindViewData() {
        // Only the stored value 1 shows the switch as on; any other number shows it off.
        wifi.setSelectState(wifiAutoPlayState == 1);
        // A fixed build suffix is appended to the installed version name.
        versionName.setText(AppInfoUtils.getVersionName(mActivity)+" release_01181433");
        cacheSize.setText(FileUtils.formatFileSize(totalCacheSize));
        // Listeners are attached only after both switches hold their loaded states. Both go to
        // onStateChanged, which tells them apart by view id.
        sbGrade.setChangeListener(this);
        wifi.setChangeListener(this);
    }

    @OnClick({R.id.rl_message_push, R.id.rl_give_praise,
            R.id.rl_version_update, R.id.rl_disclaimer,
            R.id.rl_clear_cache, R.id.rl_exit })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_message_push:
                Navigator.getInstance().openMessagePush(mActivity);
                break;
            case R.id.rl_give_praise:
                Uri uri = Uri.parse("market://details?id=" + Global.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                String channel = ChannelUtils.getChannel(mActivity);
                // For one specific channel value, the intent is limited to a single store app's
                // package. equals is called on the result of getChannel, so that value must not be
                // null.
                if (channel.equals("huawei"))
                {
                    intent.setPackage("com.huawei.appmarket");
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // If no app can handle the link or the launch fails, a toast is shown instead.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils2.show(mActivity, R.string.intl_no_app);
                }
                break;
            case R.id.rl_version_update:
                // A boolean resource can turn the update check off, and then this row does
                // nothing.
                if (!getResources().getBoolean(R.bool.is_remove_update)) {
                    // The answer arrives later through showVersion or showError.
                    mPresenter.getVersion();
                }
                break;
            case R.id.rl_disclaimer:
                Navigator.getInstance().openDisclaimer(mActivity);
                break;
            case R.id.rl_clear_cache:
                clearCacheDialog.showDialog();
                break;
            case R.id.rl_exit:
                logOutDialog.showDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * After clearing, the label is set straight to 0B without measuring the folders again;
     * totalCacheSize keeps its old value.
     */
    private ConfirmDialog.ConfirmDialogListener clearCacheListener = new ConfirmDialog.ConfirmDialogListener() {

        @Override
        public void onConfirm() {
            IShowDubbingApplication.getInstance().clearCache();
            cacheSize.setText("0B");
            ToastUtils2.show(mActivity, R.string.intl_clear_finish);
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Shows the loading dialog first and asks the presenter to log out only when the login type is
     * not 0; onLogOut dismisses the dialog.
     */
    private ConfirmDialog.ConfirmDialogListener logOutListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            loadingDialog.setLoadingText(mActivity.getString(R.string.intl_log_off));
            loadingDialog.show();
            if(LoginChecker.getInstance().getLoginType(UserProxy.getInstance().getUser()) != 0){
                mPresenter.logOut();
            }
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Builds the update prompt from the server Version: info becomes the message and download is
     * the address opened on confirm.
     */
    private void showUpdateDialog(final Version version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(getResources().getString(R.string.intl_update_point))
                .setMessage(version.info)

                .setPositiveButton(getResources().getString(R.string.intl_update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // Opens the download address with a plain view intent.
                        Uri content_url = Uri.parse(version.download);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(version.keyupdate == 0 ? getResources().getString(R.string.app_cancel)
                        : getResources().getString(R.string.intl_exit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // keyupdate 1 marks a required update: the negative button reads as exit
                        // and closes the screen. For 0 it reads as cancel and only dismisses the
                        // dialog.
                        if (version.keyupdate == 1) {
                            dialogInterface.dismiss();
                            finish();
                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                });
        AlertDialog mDialog = builder.create();
        // Back and an outside touch dismiss the dialog whatever keyupdate is; only the negative
        // button leaves the screen when keyupdate is 1.
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

    }

    @Override
    public void onStateChanged(boolean SlipButton, View view) {
        switch (view.getId()) {
            case R.id.wifi:
                // Stores 1 or 0 under the same file and key that loadSettings reads.
                PreferenceUtils2.putInt(mActivity, "file_setting", "key_auto_play_in_wifi", SlipButton ? 1 : 0);
                break;
            case R.id.sb_grade:
                if (SlipButton) {
                    BusinessManager.getInstance().setGradeEnabled("" + UserProxy.getInstance().getUser().uid, true);
                }else {
                    // Turning grading off is not saved here; the dialog's confirm or cancel branch
                    // stores the final state.
                    gradeSwitchDialog.showDialog();
                }
                break;
            default:
                break;
        }
    }

    public void loadSettings() {
        // Grade state is kept per user, keyed by the uid as text, e.g. uid 42 becomes "42".
        sbGrade.setSelectState(BusinessManager.getInstance().isGradeEnabled("" + UserProxy.getInstance().getUser().uid));
        wifiAutoPlayState = PreferenceUtils2.getInt(mActivity, "file_setting", "key_auto_play_in_wifi", 0);
        try {
            //计算总缓存大小
            totalCacheSize = FileUtils.getFolderSize(new File(AppPaths.DATA_DIR));
            // The image loader's disk cache is counted along with four app folders. If any lookup
            // throws, the summing stops there and the partial total is kept.
            totalCacheSize += FileUtils.getFolderSize(ImageLoader.getInstance().getDiskCache().getDirectory());
            totalCacheSize += FileUtils.getFolderSize(new File(AppPaths.CACHE_DIR));
            totalCacheSize += FileUtils.getFolderSize(new File(AppPaths.WAV_DIR));
            totalCacheSize += FileUtils.getFolderSize(new File(AppPaths.CRASH_DIR));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示版本信息
     *
     * @param version
     */
    @Override
    public void showVersion(Version version) {
        // Runs before the version comparison, so it happens whether or not an update is offered.
        version.saveOpenStrateFlashFlag();
        // Only a strictly higher server version code leads to a prompt; e.g. server 120 against
        // installed 120 shows the latest-version toast.
        if (version.versioncode > AppInfoUtils.getVersionCode(mActivity)) {
            showUpdateDialog(version);
        } else {
            ToastUtils2.show(mActivity, R.string.intl_lasted_edition);
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils2.show(mActivity, error);
    }

    @Override
    public void onLogOut() {
        // Closes the loading dialog opened by the logout confirm, clears the local login, posts a
        // logged-out event and then closes the screen.
        loadingDialog.dismiss();
        LoginManager.getInstance().logOut(mActivity);
        EventBus.getDefault().post(new FZEventLogin(false));

        finish();
    }
}
