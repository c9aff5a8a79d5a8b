/*
 * Runs the phone sign-up screen, which becomes a phone-binding screen when the intent extra "type"
 * is 1. Tapping get-code starts GetCodeTask and sets a flag. A background thread polls that flag
 * and posts one message per second to the handler, which counts the button down and then
 * re-enables it. Tapping sign is allowed only after a code request has succeeded. SignTask then
 * either registers the user and opens MainActivity, or binds the phone, updates the cached user,
 * broadcasts the change and returns RESULT_OK.
 */
package com.prilavex.child.peiyin.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.VerifyCode;
import com.prilavex.child.peiyin.services.message.MessageService;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

/**
 * 注册
 */

public class SignActivity extends BaseActivity2 implements ActionBarViewHelper.OnActionBarButtonClick{
	/**
	 * Message code for countdown ticks; arg1 carries the seconds left.
	 */
	private final int MSG_HAS_GET_CODE = 0x11;
	private ActionBarViewHelper actionBarViewHelper;
	private EditText etPhoneNum, etPassword, etCode; // 手机号、密码、验证码
	private Button btnGetCode; // 获取验证码
	private AsyncTask<?, ?, ?> getCodetask, task;
	/**
	 * The UI thread writes these flags and the countdown thread reads them. hasGetCode becomes
	 * true only after a non-null code result. getAgain is set by a get-code click and cleared
	 * after a countdown. stopThread is set in onDestroy.
	 */
	private boolean hasGetCode, stopThread, getAgain; // 是否已经获取过验证码，调用线程停止的标志
	/**
	 * Read in initParams with a default of 0; any value other than 1 takes the register path in
	 * SignTask.
	 */
	private int type; // type: 0:正常注册 1：绑定手机
	/**
	 * Created during activity construction, so it handles messages on the main thread where the
	 * button may be changed.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_HAS_GET_CODE:
				// While arg1 is above zero the button is grey and reads "please wait Ns". At zero
				// it turns green again and is re-enabled after being disabled in onClick.
				if(msg.arg1 > 0){
					btnGetCode.setBackgroundResource(R.drawable.bg_get_code_grey);
					btnGetCode.setText(getResources().getString(R.string.intl_please_wait) + msg.arg1 +"s");
				}else{
					btnGetCode.setBackgroundResource(R.drawable.btn_green_selector);
					btnGetCode.setText(getResources().getString(R.string.intl_get_code));
					btnGetCode.setEnabled(true);
				}
				break;
			}
		};
	};
	/**
	 * Polls getAgain every 100 ms. When it is set, the thread sends 61 ticks (60 down to 0), each
	 * after a one-second sleep.
	 */
	private Thread thread = new Thread(new Runnable() {
		
		@Override
		public void run() {
			while(!stopThread){
				if(getAgain){
					// Example: tick 60 appears after 1 s, and tick 0 arrives after 61 s and
					// restores the button.
					for(int i = 60; i > -1; i --){
						try {
							Thread.sleep(1000);
							Message message = handler.obtainMessage(MSG_HAS_GET_CODE);
							message.arg1 = i;
							handler.sendMessage(message);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// Clearing the flag lets the next click start a fresh countdown; the button
					// stays disabled until the zero tick.
					getAgain = false;
				}
				
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	});
	
	@Override
	protected boolean initParams() {
		// A Thread can be started only once, so this must run once per activity instance.
		thread.start();
		type = getIntent().getIntExtra("type", 0);
		
		return true;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.sign);
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(R.string.sign_text), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		
		etPhoneNum = (EditText) findViewById(R.id.phone_num);
		etPassword = (EditText) findViewById(R.id.password);
		etCode = (EditText) findViewById(R.id.code);
		btnGetCode = (Button) findViewById(R.id.get_code);
	}

	@Override
	protected void setView() {
		// All five views get this activity as listener; only login, sign and get_code have cases
		// in onClick.
		int[] resIds = {R.id.get_code, R.id.sign, R.id.login, R.id.sina_weibo, R.id.tecent_qq};
		// Bind mode relabels the title and the submit button and hides the login row.
		if(type == 1){
			((TextView)findViewById(R.id.title)).setText(getResources().getString(R.string.intl_binding_cell));
			((TextView)findViewById(R.id.sign)).setText(R.string.app_ok);
			
			findViewById(R.id.ll_login).setVisibility(View.INVISIBLE);
		}
		AppUtils.setViewsOnclickListener(resIds, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			startActivity(new Intent(context, LoginActivity.class));
			break;

		case R.id.sign:
			// Checks run in order: code fetched, fields filled, then no SignTask still running.
			if (!hasGetCode) {
				ToastUtils.show(SignActivity.this, R.string.intl_please_getcode);
				return;
			}
			if (!checkInput())
				return;
			if (TaskUtils.checkIfFinished(task)) {
				// The nickname is passed as an empty string.
				task = new SignTask(context, etPhoneNum.getText().toString(),
						etPassword.getText().toString(), "", etCode.getText().toString()).execute();
			}
			
			break;

		case R.id.get_code:
			// Only the phone number is checked here; trimming rejects input that is only spaces.
			if(etPhoneNum.getText().toString().trim().length() == 0){
				ToastUtils.show(SignActivity.this, R.string.intl_cellphone_noempty);
				return;
			}
			if (TaskUtils.checkIfFinished(getCodetask)) {
				// The countdown starts when the request is sent, whatever the request's result.
				getAgain = true;
				btnGetCode.setEnabled(false);
				getCodetask = new GetCodeTask(context, etPhoneNum.getText()
						.toString()).execute();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Requests a code for the phone number, showing a progress dialog while it waits.
	 */
	private class GetCodeTask extends ProgressTask<VerifyCode> {
		private String mobile;

		public GetCodeTask(Context context, String mobile) {
			super(context);
			this.mobile = mobile;
			setProgressDialog(R.string.intl_getting_code);
		}

		@Override
		protected VerifyCode getData() throws Exception {
			return getNetInterface().getCode(mobile, 0);
		}

		@Override
		protected void onLoadFinished(VerifyCode result) {
			// A null result leaves hasGetCode unchanged, so sign stays blocked unless an earlier
			// request succeeded.
			if (result != null) {
				hasGetCode = true;
				ToastUtils.show(SignActivity.this, R.string.intl_code_send);
			}
		}
	}

	/**
	 * Shows one error toast if any of the three fields is empty or whitespace.
	 */
	private boolean checkInput() {
		if (StringUtils.isAllWhiteSpace(etPhoneNum.getText().toString())
				|| StringUtils.isAllWhiteSpace(etPassword.getText().toString())
				|| StringUtils.isAllWhiteSpace(etCode.getText().toString())) {
			ToastUtils.show(SignActivity.this, R.string.sign_input_error);
			return false;
		}
		return true;
	}

	private class SignTask extends ProgressTask<User> {
		private String mobile, code, password, nickname;

		public SignTask(Context context, String mobile, String password,
				String nickname, String code) {
			super(context);
			this.mobile = mobile;
			this.password = password;
			this.nickname = nickname;
			this.code = code;
		}

		@Override
		protected User getData() throws Exception {
			User user;
			// Type 1 binds the phone to the current account; every other type registers a new
			// account.
			switch (type) {
			case 1:
				user = netInterface.tieupMobile(context, mobile, password, nickname, code);
				break;

			default:
				user = getNetInterface().register(context, mobile,	password, nickname, code);
				break;
			}
			return user;				
		}

		@Override
		protected void onLoadFinished(User u) {
			// A null user does nothing, so the screen stays open for a retry.
			if(u != null){
				switch (type) {				
				case 1:
					updateUserInfo(u);
					
					ToastUtils.show(SignActivity.this, R.string.intl_binding_succeed);
					
					BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
					BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.TIE_UP_SUCCESS");
					
					setResult(RESULT_OK);
					finish();
					return;
				default:
					ToastUtils.show(SignActivity.this, R.string.intl_register_succeed);
					
					IShowDubbingApplication.getInstance().youmengEvent("event_id_mobile_user_register");
					
					startActivity(new Intent(context, MainActivity.class));
					finish();
					return;
				}
			}
		}
		
		private void updateUserInfo(User u) {
			// Takes the app's current user, sets the typed phone and the server's nickname, and
			// saves it as JSON under file_json_cache/key_user. It then starts the message service
			// with the returned uid. The user is used without a null check.
			User user = IShowDubbingApplication.getInstance().getUser_2();
			user.mobile = mobile;
			user.nickname = u.nickname;
			
			OtherUtils.switchObjectToJsonAndSaveToSharePrefs(context, "file_json_cache", "key_user", user);
			
			startMessageService(u.uid);
		}
	}
	
	@Override
	protected void onDestroy() {
		// The loop checks this flag only at its top, so a running countdown completes before the
		// thread ends.
		stopThread = true;
		super.onDestroy();
	}
	
	private void startMessageService(int uid) {
		startService(MessageService.createIntent(this, String.valueOf(uid)));
	}
	@Override
	public void onLeftButtonClick() {
		// The action bar's left (back) button closes the screen.
		finish();
	}
	@Override
	public void onRightButtonClick() {
		
	}
}
