/*
 * Lets the user see and change which mobile, QQ, Weibo and WeChat accounts are bound to their
 * profile. onResume repaints each row's label and colour from LoginCtrl's bind checks. Tapping a
 * bound row opens BindDetailActivity, while tapping an unbound third-party row starts that
 * platform's authorization. Each authorization path fills openId and nickName, then launches
 * TieTask, which sends them with thirdLogType to the server; on success TieTask stores the
 * returned User and repaints. WeChat results arrive as broadcasts, so the receiver registered in
 * onCreate is unregistered in onDestroy.
 */
package com.prilavex.child.peiyin.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.security.Md5EncodeUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.login.SignActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.WeChatUserInfo;
import com.prilavex.child.peiyin.model.WeiboUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_account_management)
public class AccountManagementActivity extends BaseActivity implements View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast, ActionBarViewHelper.OnActionBarButtonClick {

	/**
	 * Request code used when opening BindDetailActivity for an already bound account.
	 */
	private static final int REQUEST_UNBIND = 34;
	/**
	 * Request code used when opening SignActivity to bind a mobile number.
	 */
	private static final int REQUEST_BIND_MOBILE = 68;
	@InjectView(R.id.tv_mobile_bind) private TextView tvMobile;
	@InjectView(R.id.tv_qq_bind) private TextView tvQQ;
	@InjectView(R.id.tv_weibo_bind) private TextView tvWeibo;
	@InjectView(R.id.tv_wechat_bind) private TextView tvweichat;

	private ActionBarViewHelper actionBarViewHelper;
	private Context context;
	private LoginCtrl loginCtrl;
	// QQ登录
	private Tencent mTencent;
	// 微信初始化
	private IWXAPI api;
	/**
	 * Index 0 (orange) marks "not bound" and index 1 marks "bound", matching the order of
	 * strBindInfo so one boolean picks both.
	 */
	private int[] color;
	private String[] strBindInfo;
	private String openId;
	private String nickName;

	private SsoHandler mSsoHandler;
	/**
	 * Platform code sent to tieupThirdLogin: 1 QQ, 2 Weibo, 3 WeChat. These differ from
	 * BindDetailActivity's types, where Weibo is 3 rather than 2.
	 */
	private int thirdLogType;
	private BroadcastReceiver broadcastReceiver;
	/**
	 * Holds the last TieTask; a new one starts only when TaskUtils.checkIfFinished(task) is true,
	 * so two bind requests do not overlap.
	 */
	private AsyncTask<?, ?, ?> task;
	/**
	 * Guard against starting a second authorization while one is pending. It is set false on click
	 * and set back to true by the cancel, error and (for QQ and Weibo) completion callbacks, or by
	 * the WeChat cancel broadcast.
	 */
	private boolean thirdLoginComplete = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		loginCtrl = new LoginCtrl();
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
		// 创建SsoHandler实例
		authInfo = new AuthInfo(this.getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all");
		// authorize later reports the Weibo result to weiboAuthListener.
		mSsoHandler = new SsoHandler(this, authInfo);
		color = new int[] { getResources().getColor(R.color.orange), getResources().getColor(R.color.green_main) };
		strBindInfo = new String[] { getResources().getString(R.string.not_bind), getResources().getString(R.string.binded) };
		registerWeChat();
		// The WeChat flow reports back through these two actions, which are handled in onReceive.
		String[] actions = new String[] { "com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO",
				"com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR" };
		broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(context, actions, this);

		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(R.string.account_management), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
	}

	/**
	 * 注册微信
	 */
	private void registerWeChat() {
		// The WeChat API object must be created and registered here before sendWeChatRequest can
		// use it from a click.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	public void onClick(View v) {
		// A bound row opens BindDetailActivity with type 1 mobile, 2 QQ, 3 Weibo or 4 WeChat. An
		// unbound mobile row opens SignActivity with type 1.
		switch (v.getId()) {
		case R.id.rl_mobile:// 手机绑定
			if (loginCtrl.isBindMobile()) {
				startActivityForResult(BindDetailActivity.createIntent(context, 1), REQUEST_UNBIND);
			} else {
				startActivityForResult(new Intent(context, SignActivity.class).putExtra("type", 1), REQUEST_BIND_MOBILE);
			}
			break;
		case R.id.rl_qq:// QQ绑定
			if (loginCtrl.isBindQQ()) {
				startActivityForResult(BindDetailActivity.createIntent(context, 2), REQUEST_UNBIND);
			} else {
				// While another authorization is pending, the user gets a toast instead of a
				// second login screen.
				if (thirdLoginComplete) {
					thirdLogType = 1;
					thirdLoginComplete = false;
					loginQQ();
				} else {
					ToastUtils.show(context, R.string.intl_jump_thirdparty);
				}
			}
			break;
		case R.id.rl_weibo:// 微博绑定
			if (loginCtrl.isBindWeiBo()) {
				startActivityForResult(BindDetailActivity.createIntent(context, 3), REQUEST_UNBIND);
			} else {
				if (thirdLoginComplete) {
					thirdLogType = 2;
					thirdLoginComplete = false;
					mSsoHandler.authorize(weiboAuthListener);
				} else {
					ToastUtils.show(context, R.string.intl_jump_thirdparty);
				}
			}
			break;
		case R.id.rl_wechat:// 微信绑定
			if (loginCtrl.isBindWeiXin()) {
				startActivityForResult(BindDetailActivity.createIntent(context, 4), REQUEST_UNBIND);
			} else {
				if (thirdLoginComplete) {
					thirdLogType = 3;
					thirdLoginComplete = false;
					sendWeChatRequest();
				} else {
					ToastUtils.show(context, R.string.intl_jump_thirdparty);
				}
			}
			break;
		case R.id.rl_change_pwd:// 密码
			startActivity(new Intent(context, ChangePwdActivity.class));
			break;
		default:
			break;
		}
	}

	private void sendWeChatRequest() {
		// The snsapi_userinfo scope asks WeChat for the user's profile. The answer does not come
		// back here but through the GET_WECHAT_USER_INFO broadcast.
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "third_login";
		api.sendReq(req);
	}

	private void loginQQ() {
		// The QQ result comes back to BaseUiListener.
		mTencent.login(this, "all", new BaseUiListener());
	}

	/**
	 * Two-step QQ flow: onComplete reads openid from the login response, then asks UserInfo for
	 * the profile. The nested onComplete takes the nickname and starts TieTask.
	 */
	private class BaseUiListener implements IUiListener {
		@Override
		public void onCancel() {
			thirdLoginComplete = true;
		}

		@Override
		public void onComplete(Object response) {
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.intl_empower_succeed), 0).show();
			try {
				// If the response lacks "openid", the catch below clears openId and releases the
				// guard without requesting user info.
				openId = ((JSONObject) response).getString("openid");
				QQToken qqToken = mTencent.getQQToken();
				UserInfo info = new UserInfo(getApplicationContext(), qqToken);
				info.getUserInfo(new IUiListener() {
					@Override
					public void onComplete(Object response) {
						JSONObject userInfo = (JSONObject) response;
						try {
							nickName = userInfo.getString("nickname");
							// The nickname arrives asynchronously, so TieTask starts only if no
							// earlier bind task is still running.
							if (TaskUtils.checkIfFinished(task)) {
								task = new TieTask(context).execute();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onCancel() {
						thirdLoginComplete = true;
					}

					@Override
					public void onError(UiError error) {
						thirdLoginComplete = true;
					}
				});
			} catch (JSONException e) {
				openId = null;
				thirdLoginComplete = true;
				return;
			}
			// The guard is released as soon as the profile request is sent, before the nickname
			// has arrived.
			thirdLoginComplete = true;
		}

		@Override
		public void onError(UiError error) {
			thirdLoginComplete = true;
		}

	}

	/**
	 * For each account, one bind check picks index 1 when it is bound and 0 otherwise, for both
	 * text and colour.
	 */
	private void setView() {
		tvMobile.setText(strBindInfo[loginCtrl.isBindMobile() ? 1 : 0]);
		tvMobile.setTextColor(color[loginCtrl.isBindMobile() ? 1 : 0]);
		tvQQ.setText(strBindInfo[loginCtrl.isBindQQ() ? 1 : 0]);
		tvQQ.setTextColor(color[loginCtrl.isBindQQ() ? 1 : 0]);
		tvWeibo.setText(strBindInfo[loginCtrl.isBindWeiBo() ? 1 : 0]);
		tvWeibo.setTextColor(color[loginCtrl.isBindWeiBo() ? 1 : 0]);
		tvweichat.setText(strBindInfo[loginCtrl.isBindWeiXin() ? 1 : 0]);
		tvweichat.setTextColor(color[loginCtrl.isBindWeiXin() ? 1 : 0]);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Null context, intent or action are ignored.
		if (context != null && intent != null) {
			String action = intent.getAction();
			if (action != null) {
				if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO")) {
					WeChatUserInfo mWeChatUserInfo = (WeChatUserInfo) intent.getSerializableExtra("wechat_user_info");
					CLog.v("WeChatUserInfo", (mWeChatUserInfo == null) + "");
					// A missing "wechat_user_info" extra, or a bind task still running, drops the
					// broadcast without starting a bind.
					if (mWeChatUserInfo != null && TaskUtils.checkIfFinished(task)) {
						openId = mWeChatUserInfo.openid;
						nickName = mWeChatUserInfo.nickname;
						CLog.v("WeChatUserInfo", mWeChatUserInfo.openid + "");
						CLog.v("WeChatUserInfo", mWeChatUserInfo.nickname + "");
						task = new TieTask(context).execute();
					}
				} else if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
					thirdLoginComplete = true;
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setView();
	}

	@Override
	protected void onDestroy() {
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
		super.onDestroy();
	}

	/**
	 * getData returns null without a network call when openId is null. onLoadFinished treats a
	 * null User as failure and only does the QQ logout.
	 */
	private class TieTask extends ProgressTask<User> {

		protected TieTask(Context context) {
			super(context);
			setProgressDialog(getResources().getString(R.string.intl_binding_ing));
		}

		@Override
		protected User getData() throws Exception {
			if (openId == null) {
				return null;
			}
			// Sends the platform id, the platform code (1 QQ, 2 Weibo, 3 WeChat) and the nickname.
			// The server replies with the updated User.
			return NetInterface.getInstance().tieupThirdLogin(context, openId, thirdLogType, nickName);
		}

		@Override
		protected void onLoadFinished(User t) {
			if (t != null) {
				ToastUtils.show(context, R.string.intl_binding_succeed);
				// On success it broadcasts TIE_UP_SUCCESS, replaces the application's user, caches
				// it as JSON under "file_json_cache"/"key_user", and repaints the rows.
				BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.TIE_UP_SUCCESS");
				IShowDubbingApplication.getInstance().setUser(t);
				OtherUtils.switchObjectToJsonAndSaveToSharePrefs(context, "file_json_cache", "key_user", t);
				setView();
			}
			// The QQ session is logged out after every bind attempt, whatever the platform or
			// result.
			mTencent.logout(context);
		}

	}

	public AuthInfo authInfo;
	/**
	 * onComplete reads "uid" and "access_token" from the Bundle. A null Bundle shows the failure
	 * toast.
	 */
	private WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {
		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtils.show(context, R.string.intl_empower_failed);
			thirdLoginComplete = true;
		}

		@Override
		public void onComplete(Bundle values) {
			thirdLoginComplete = true;
			if (values != null) {
				openId = values.getString("uid");
				final String authToken = values.getString("access_token");
				// The Weibo profile fetch runs on a plain thread. Toasts and TieTask are posted
				// back with runOnUiThread because they touch the UI.
				new Thread(new Runnable() {
					@Override
					public void run() {
						WeiboUserInfo weiboUserInfo = null;
						try {
							weiboUserInfo = NetInterface.getInstance().getWeiboUserInfo(openId, authToken);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// A thrown exception or a null result shows "get message failed" and
						// leaves openId as the raw uid without binding.
						if (weiboUserInfo == null) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									ToastUtils.show(context, R.string.intl_getmessage_failed);
								}
							});
						} else {
							// The id sent to the server is the MD5 of a fixed prefix plus the uid,
							// not the uid itself.
							openId = Md5EncodeUtil.getMD5Str("funpeiyin" + openId);
							nickName = weiboUserInfo.screen_name;
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (TaskUtils.checkIfFinished(task)) {
										task = new TieTask(context).execute();
									}
								}
							});
						}
					}
				}).start();
			} else {
				ToastUtils.show(context, R.string.intl_empower_failed);
			}
		}

		@Override
		public void onCancel() {
			ToastUtils.show(context, R.string.intl_empower_cancel);
			thirdLoginComplete = true;
		}
	};

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}
}
