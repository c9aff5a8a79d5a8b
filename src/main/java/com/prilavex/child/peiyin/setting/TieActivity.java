/*
 * Binds further sign-in methods to the current account: a mobile number through SignActivity, or a
 * QQ, Weibo or WeChat identity. Each third-party path fills the openId and nickName fields, then
 * runs TieTask. TieTask sends these fields with thirdLogType to netInterface.tieupThirdLogin. On
 * success it stores the returned User in the application and shared preferences and broadcasts
 * TIE_UP_SUCCESS. WeChat results arrive as broadcasts registered in initParams and unregistered in
 * onDestroy. QQ and Weibo results come through listener objects.
 */
package com.prilavex.child.peiyin.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.security.Md5EncodeUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.login.SignActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.WeChatUserInfo;
import com.prilavex.child.peiyin.model.WeiboUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.util.QQAuthHelper;
import com.prilavex.child.peiyin.util.SinaAuthHelper;
import com.prilavex.child.peiyin.thirdparty.WeChatThirdAuthHelper;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class TieActivity extends BaseActivity2 implements
		BroadCastReceiverUtil.OnReceiveBroadcast, ActionBarViewHelper.OnActionBarButtonClick {
	private ActionBarViewHelper actionBarViewHelper;
	private QQAuthHelper qqAuthHelper;
	private SinaAuthHelper sinaAuthHelper;
	private BroadcastReceiver broadcastReceiver;
	private AsyncTask<?, ?, ?> task;
	private WeChatThirdAuthHelper authHelper;
	/**
	 * Lets onActivityResult tell the mobile-binding result apart from the Weibo authorization
	 * results that arrive through the same method.
	 */
	private static final int REQUEST_CODE_TIEUP_MOBILE = 17;
	private int thirdLogType;
	private String openId;
	private String nickName;
	/**
	 * Set after a successful mobile binding or after the first successful TieTask. While it is
	 * false, TieTask also copies the third-party nickname into the cached user.
	 */
	private boolean hasTied = false;
	/**
	 * True when no third-party authorization is pending. The click handlers refuse to start a new
	 * one while it is false.
	 */
	private boolean thirdLoginComplete = true;

	@Override
	protected boolean initParams() {
		sinaAuthHelper = new SinaAuthHelper(context);
		authHelper = new WeChatThirdAuthHelper(context);
		qqAuthHelper = new QQAuthHelper(context);
		// Both actions are delivered to this activity's onReceive.
		broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(
				context, new String[] {
						"com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO",
						"com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR" },
				this);
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_tie);
	}

	@Override
	protected void setView() {
		actionBarViewHelper = new ActionBarViewHelper(context,
				getSupportActionBar(), this, getString(R.string.bind_account),
				R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		AppUtils.setViewsOnclickListener(new int[] { R.id.tie_mobile,
				R.id.tie_qq, R.id.tie_weibo, R.id.tie_wechat }, context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tie_mobile:
			startActivityForResult(
					new Intent(context, SignActivity.class).putExtra("type", 1),
					REQUEST_CODE_TIEUP_MOBILE);
			break;
		case R.id.tie_weibo:
			if (thirdLoginComplete) {
				// The type value identifies the platform to the server: 1 for QQ, 2 for Weibo, 3
				// for WeChat.
				thirdLogType = 2;
				thirdLoginComplete = false;
				sinaAuthHelper.authorize(weiboAuthListener);
			} else {
				ToastUtils.show(context,R.string.intl_jump_thirdparty);
			}
			break;
		case R.id.tie_qq:
			if (thirdLoginComplete) {
				thirdLogType = 1;
				thirdLoginComplete = false;
				qqAuthHelper.loginQQ(new BaseUiListener());
			} else {
				ToastUtils.show(context,R.string.intl_jump_thirdparty);
			}
			break;
		case R.id.tie_wechat:
			if (thirdLoginComplete) {
				thirdLogType = 3;
				thirdLoginComplete = false;
				authHelper.sendWeChatAuthRequest();
			} else {
				ToastUtils.show(context,R.string.intl_jump_thirdparty);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded so the Weibo helper can finish its own authorization flow; it
		// is independent of the mobile check below.
		sinaAuthHelper.authorizeCallBack(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TIEUP_MOBILE) {
			hasTied = true;

		}
	};

	@Override
	protected void onDestroy() {
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(context,
				broadcastReceiver);
		// Ends the QQ session this screen may have opened.
		qqAuthHelper.logout();
		super.onDestroy();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A WeChat user-info broadcast starts TieTask with the openid and nickname it carries,
		// unless a task is still running. A cancel broadcast only frees the authorization guard.
		if (context != null && intent != null) {
			String action = intent.getAction();
			if (action != null) {
				if (intent.getAction().equals(
						"com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO")) {
					WeChatUserInfo chatUserInfo = (WeChatUserInfo) intent
							.getSerializableExtra("wechat_user_info");
					if (chatUserInfo != null) {
						if (TaskUtils.checkIfFinished(task)) {
							openId = chatUserInfo.openid;
							nickName = chatUserInfo.nickname;
							task = new TieTask(context).execute();
						}
					}
				} else if (intent
						.getAction()
						.equals("com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")) {
					thirdLoginComplete = true;
				}
			}

		}

	}

	private class TieTask extends ProgressTask<User> {

		protected TieTask(Context context) {
			super(context);
			setProgressDialog(getResources().getString(R.string.intl_binding_ing));
		}

		@Override
		protected User getData() throws Exception {
			// With no openId, for example after a QQ response without an openid, the result is
			// null and onLoadFinished does nothing.
			return openId == null ? null : netInterface.tieupThirdLogin(
					context, openId, thirdLogType, nickName);
		}

		@Override
		protected void onLoadFinished(User t) {
			if (t != null) {
				// The edited cached user is saved and broadcast first. The save of t below uses
				// the same file and key, so t is the value finally stored.
				if (!hasTied) {// 调用了四方登陆接口的情况
					User user = IShowDubbingApplication.getInstance()
							.getUser_2();
					user.nickname = nickName;
					OtherUtils.switchObjectToJsonAndSaveToSharePrefs(
							context,
							"file_json_cache",
							"key_user", user);
					BroadCastReceiverUtil.sendBroadcast(context,
							"com.prilavex.child.peiyin.intent.action.USER_DATA");
					hasTied = true;
				}
				ToastUtils.show(context, R.string.intl_binding_succeed);
				IShowDubbingApplication.getInstance().setUser(t);

				OtherUtils
						.switchObjectToJsonAndSaveToSharePrefs(
								context,
								"file_json_cache",
								"key_user", t);
				CLog.v("tieup", "sendBroadcast");
				BroadCastReceiverUtil.sendBroadcast(context,
						"com.prilavex.child.peiyin.intent.action.TIE_UP_SUCCESS");
			}
		}

	}

	@Override
	public void onLeftButtonClick() {
		finish();

	}

	/**
	 * Left empty because the action bar is built without right-button text.
	 */
	@Override
	public void onRightButtonClick() {

	}

	/**
	 * Second QQ step: it receives the profile JSON and starts the bind with its nickname. The
	 * guard flag is not touched here because BaseUiListener has already reset it. A JSON error
	 * means no task starts.
	 */
	private IUiListener qqIUiListener = new IUiListener() {

		@Override
		public void onError(UiError arg0) {
			thirdLoginComplete = true;
		}

		@Override
		public void onComplete(Object arg0) {
			JSONObject json = (JSONObject) arg0;
			try {
				nickName = json.getString("nickname");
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
	};

	/**
	 * qq授权监听类
	 * 
	 */
	private class BaseUiListener implements IUiListener {

		public BaseUiListener() {

		}

		@Override
		public void onComplete(Object response) {
			ToastUtils.show(context,R.string.intl_empower_succeed);
			try {
				openId = ((JSONObject) response).getString("openid");
				UserInfo userInfo = new UserInfo(getApplicationContext(),
						qqAuthHelper.getQQToken());
				userInfo.getUserInfo(qqIUiListener);
				thirdLoginComplete = true;
			} catch (JSONException e) {
				openId = null;
				thirdLoginComplete = true;
			}

		}

		@Override
		public void onError(UiError arg0) {
			thirdLoginComplete = true;
		}

		@Override
		public void onCancel() {
			thirdLoginComplete = true;
		}

	}

	/**
	 * 微博授权监听类
	 */
	private WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {

		@Override
		public void onWeiboException(WeiboException arg0) {
			ToastUtils.show(context,R.string.intl_empower_failed);
			thirdLoginComplete = true;
		}

		@Override
		public void onComplete(Bundle values) {
			// Reset before anything else so the Weibo button is usable again whatever the outcome
			// below.
			thirdLoginComplete = true;
			if (values == null) {
				ToastUtils.show(context,R.string.intl_empower_failed);
			} else {
				openId = values.getString("uid");
				final String authToken = values
						.getString("access_token");

				// The profile request runs on a separate thread. Toasts and starting the AsyncTask
				// are posted back with runOnUiThread.
				new Thread(new Runnable() {

					@Override
					public void run() {
						WeiboUserInfo userInfo = null;
						try {
							userInfo = NetInterface.getInstance()
									.getWeiboUserInfo(openId, authToken);
						} catch (Exception e1) {

							e1.printStackTrace();
						}
						// A failed request, or one that throws, leaves userInfo null and only
						// shows a failure toast, so no bind is attempted.
						if (userInfo == null) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									ToastUtils.show(context,R.string.intl_getmessage_failed);
								}
							});

						} else {
							// The Weibo uid is replaced by the MD5 of a fixed prefix joined to it,
							// so TieTask sends that hash as openId instead of the raw uid.
							openId = Md5EncodeUtil.getMD5Str("funpeiyin"
									+ openId);
							nickName = userInfo.screen_name;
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
			}

		}

		@Override
		public void onCancel() {
			ToastUtils.show(context,R.string.intl_empower_cancel);
			thirdLoginComplete = true;
		}
	};

}
