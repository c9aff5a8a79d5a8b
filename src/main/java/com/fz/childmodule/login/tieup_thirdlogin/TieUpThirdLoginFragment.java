/*
 * Shows which sign-in methods the current user has linked and lets them unbind or bind each one.
 * Button visibility comes from the digits in the stored user's type string. Unbind buttons either
 * call the presenter directly or, when canUnbind refuses, show a confirmation dialog that routes
 * to ModuleLoginRouter.obligatePhone instead. Bind buttons start a LoginProxy login whose
 * callback, TieUpThirdLoginFragment$8, passes the result to the presenter. The presenter answers
 * through onBindSuccess or onUnbindSuccess after saving the reloaded user, and both rerun
 * updateButtonVisibility.
 */
package com.fz.childmodule.login.tieup_thirdlogin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.fz.childmodule.login.ModuleLoginManager;
import com.fz.childmodule.login.R;
import com.fz.childmodule.login.dialog.TieUpBindPhoneDialog;
import com.fz.childmodule.login.service.ModuleLoginRouter;
import com.fz.childmodule.login.service.User;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.loginshare.login.LoginProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TieUpThirdLoginFragment extends MvpFragment<TieUpThirdLoginContract.Presenter> implements TieUpThirdLoginContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * There are four unbind-side buttons (weibo, QQ, wechat, phone) and three bind buttons with no
     * phone counterpart; all are looked up in initView and must exist before
     * updateButtonVisibility runs.
     */
    public Button weiboButton,qqButton,wechatButton,phoneButton,bindQQButton,bindWeiboButton,bindWechatButton;
    @Override
    public int getContentId()
    {
        return R.layout.module_login_fragment_tie_up;
    }

    @Override
    public void initView()
    {
        // When a Robust patch is installed for this method, PatchProxy reports isSupported and the
        // patched code runs instead, so the rest of the body is skipped; every guard in this class
        // works the same way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        weiboButton = (Button) mRootView.findViewById(R.id.tieUpWeibo);
        weiboButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8131, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // With a single linked account type, canUnbind is false and a confirmation
                    // dialog appears instead of an unbind request; otherwise platform code 3 is
                    // removed directly.
                    if (!canUnbind()) {
                        new TieUpBindPhoneDialog(mActivity, "是否解绑", new TieUpBindPhoneDialog.tieupClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // com.fz.childmodule.login.dialog.TieUpBindPhoneDialog.tieupClickListener
                            public void onTieUpConfirm() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8132, new Class[0], Void.TYPE).isSupported) {
                                    // Confirming never unbinds here; it hands off to obligatePhone
                                    // with true and 2.
                                    ModuleLoginRouter.obligatePhone(true, 2);
                                }
                            }
                        }).show();
                    } else {
                        ((TieUpThirdLoginContract.Presenter) mPresenter).unbindPlatform(3);
                    }

                }
                // Runs outside the patch check, so SensorsDataAutoTrackHelper records the click
                // whether or not a patch handled it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        qqButton = mRootView.findViewById(R.id.tieUpQQ);
        qqButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8133, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Same flow as the weibo button, but the dialog passes 1 to obligatePhone and
                    // the direct path unbinds platform code 1.
                    if (!canUnbind()) {
                        new TieUpBindPhoneDialog(mActivity, "是否解绑", new TieUpBindPhoneDialog.tieupClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // com.fz.childmodule.login.dialog.TieUpBindPhoneDialog.tieupClickListener
                            public void onTieUpConfirm() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8134, new Class[0], Void.TYPE).isSupported) {
                                    ModuleLoginRouter.obligatePhone(true, 1);
                                }
                            }
                        }).show();
                    } else {
                        ((TieUpThirdLoginContract.Presenter) mPresenter).unbindPlatform(1);
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        wechatButton = mRootView.findViewById(R.id.tieUpWechat);
        wechatButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8135, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Same flow again, with different codes: the dialog passes 3 while the direct
                    // path unbinds platform code 2.
                    if (!canUnbind()) {
                        new TieUpBindPhoneDialog(mActivity, "是否解绑", new TieUpBindPhoneDialog.tieupClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // com.fz.childmodule.login.dialog.TieUpBindPhoneDialog.tieupClickListener
                            public void onTieUpConfirm() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8136, new Class[0], Void.TYPE).isSupported) {
                                    ModuleLoginRouter.obligatePhone(true, 3);
                                }
                            }
                        }).show();
                    } else {
                        ((TieUpThirdLoginContract.Presenter) mPresenter).unbindPlatform(2);
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        phoneButton = mRootView.findViewById(R.id.tieUpPhone);
        phoneButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8137, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The phone button uses the same guard, but its dialog passes false and 0, and
                    // the direct path removes the mobile through unbindAccount.
                    if (!canUnbind()) {
                        new TieUpBindPhoneDialog(mActivity, "是否解绑", new TieUpBindPhoneDialog.tieupClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // com.fz.childmodule.login.dialog.TieUpBindPhoneDialog.tieupClickListener
                            public void onTieUpConfirm() {
                                if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8138, new Class[0], Void.TYPE).isSupported) {
                                    ModuleLoginRouter.obligatePhone(false, 0);
                                }
                            }
                        }).show();
                    } else {
                        ((TieUpThirdLoginContract.Presenter) mPresenter).unbindAccount("","");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



        // Bind buttons have no guard; each one starts a LoginProxy login with its own platform
        // code: 1 for QQ, 2 for weibo and 3 for wechat.
        bindQQButton = mRootView.findViewById(R.id.bindQQ);
        bindWeiboButton = mRootView.findViewById(R.id.bindWebo);
        bindWechatButton = mRootView.findViewById(R.id.bindWechat);
        bindQQButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8139, new Class[]{View.class}, Void.TYPE).isSupported) {
                    startLogin(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bindWeiboButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8140, new Class[]{View.class}, Void.TYPE).isSupported) {
                    startLogin(2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bindWechatButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8141, new Class[]{View.class}, Void.TYPE).isSupported) {
                    startLogin(3);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Called last because it touches all seven buttons, so every findViewById above must
        // already have run.
        updateButtonVisibility();
    }




    // A user with exactly one bound account type has to bind a phone before unbinding
    private boolean canUnbind()
    {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8123, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        User user = ModuleLoginManager.getInstance().getUser();
        // TextUtils.isEmpty also covers null. For example, "2" has length 1 and returns false, so
        // the dialog shows; "12" or "" returns true and the unbind request goes ahead.
        return TextUtils.isEmpty(user.type) || user.type.length() != 1;
    }
    public final void updateButtonVisibility()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        User user = ModuleLoginManager.getInstance().getUser();
        // Each type digit pairs an unbind button, visible when the digit is present, with a bind
        // button, visible when it is absent. For type "23", the QQ and weibo unbind buttons and
        // the wechat bind button show, while phone and the QQ and weibo bind buttons hide.
        qqButton.setVisibility(user.type.contains("2") ? View.VISIBLE : View.GONE);
        // Digit 1 controls only the phone button, which has no bind counterpart on this screen.
        phoneButton.setVisibility(user.type.contains("1") ? View.VISIBLE : View.GONE);
        wechatButton.setVisibility(user.type.contains("4") ? View.VISIBLE : View.GONE);
        weiboButton.setVisibility(user.type.contains("3") ? View.VISIBLE : View.GONE);
        bindQQButton.setVisibility(user.type.contains("2") ? View.GONE : View.VISIBLE);
        bindWechatButton.setVisibility(user.type.contains("4") ? View.GONE : View.VISIBLE);
        bindWeiboButton.setVisibility(user.type.contains("3") ? View.GONE : View.VISIBLE);
    }
    @Override // com.fz.childmodule.login.tieup_thirdlogin.TieUpThirdLoginContract.View
    public void onUnbindSuccess() {
        // This is reached after the user reload that follows a phone or platform unbind.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8125, new Class[0], Void.TYPE).isSupported) {
            Toast.makeText(mActivity, "解绑成功", Toast.LENGTH_SHORT).show();
            // Reads the user that TieUpThirdLoginPresenter$4 saved just before this callback, so
            // the buttons match the reloaded account.
            updateButtonVisibility();
        }
    }

    @Override
    public void onBindSuccess()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(mActivity, "绑定成功", Toast.LENGTH_SHORT).show();
        // As in onUnbindSuccess, the refresh relies on the presenter's reload having already saved
        // the user.
        updateButtonVisibility();
    }

    // Lets the login callback reach the presenter
    public static IBasePresenter wechatBindPresenter(TieUpThirdLoginFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Returns mPresenter uncast; TieUpThirdLoginFragment$8 calls it and casts the result to the
     * contract presenter to send bindAccount.
     */
    public static IBasePresenter thirdBindPresenter(TieUpThirdLoginFragment fragment) {
        return fragment.mPresenter;
    }

    private void startLogin(int type)
    {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 8127, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The callback keeps the same type, so the bind request names the platform that was logged
        // in to; nothing is sent unless its onSuccess fires.
        LoginProxy.getInstance().login(mActivity, type, new TieUpThirdLoginFragment$8(this, type));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 8128, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Each result goes to the base fragment first and then to LoginProxy, so LoginProxy
            // can process results for logins started in startLogin.
            LoginProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

}
