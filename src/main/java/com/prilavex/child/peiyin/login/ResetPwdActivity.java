/*
 * Resets a forgotten password in two steps: a verification code is requested for the entered phone
 * number, then the number, new password and code are sent to the server. A background thread
 * started in initView polls the getAgain flag and, once it is set, posts a one-second countdown
 * through the handler, which greys out the get-code button and restores it at zero. hasGetCode
 * holds back the reset until a code request has succeeded, and stopThread ends the polling loop on
 * destroy.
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

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.model.VerifyCode;
import com.prilavex.child.peiyin.net.entity.ChanagePwd;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class ResetPwdActivity extends BaseActivity2 implements ActionBarViewHelper.OnActionBarButtonClick{
	private ActionBarViewHelper actionBarViewHelper;
	private EditText etPhoneNum,etPassword,etCode;
	private Button btnGetCode;
	/**
	 * Set only when GetCodeTask gets a non-null answer; until then the reset button only shows a
	 * toast.
	 */
	private boolean hasGetCode;
	/**
	 * Separate task fields let a code request and a reset each be guarded against duplicates on
	 * their own.
	 */
	private AsyncTask<?, ?, ?> task,getCodetask;
	private Handler handler;
	/**
	 * Messages with this what carry the seconds left in arg1.
	 */
	private final int MSG_HAS_GET_CODE = 17;
	private Thread thread;
	private boolean getAgain,stopThread;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.reset_pwd);
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this,
				getString(R.string.intl_password_back), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		
		// Created here on the main thread before the countdown thread starts, so the thread always
		// finds it assigned.
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_HAS_GET_CODE) {
					// Above zero the button shows the wait text plus the seconds; at zero it
					// returns to green and is enabled again.
					if (msg.arg1>0) {
						btnGetCode.setBackgroundResource(R.drawable.bg_get_code_grey);
						btnGetCode.setText(getResources().getString(R.string.intl_please_wait) + msg.arg1 + "s");
					} else {
						btnGetCode.setBackgroundResource(R.drawable.btn_green_selector);
						btnGetCode.setText(getResources().getString(R.string.intl_get_code));
						btnGetCode.setEnabled(true);
					}
					
				}
			}
		};
		
		thread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Checks the flags every 100 ms until onDestroy sets stopThread.
				while(!stopThread){
					if (getAgain) {
						// Sends 61 messages a second apart: the first, after 1 s, shows 60 s, and
						// the last, after 61 s, carries 0 and re-enables the button.
						for (int i = 60; i > -1; i--) {
							try {
								Thread.sleep(1000);
								Message msg = ResetPwdActivity.this.handler.obtainMessage(MSG_HAS_GET_CODE);
								msg.arg1 = i;
								ResetPwdActivity.this.handler.sendMessage(msg);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						// Clearing the flag keeps the countdown from repeating until the next code
						// request.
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
		thread.start();
		etPhoneNum = (EditText) findViewById(R.id.phone_num);
		etPassword = (EditText) findViewById(R.id.password);
		etCode = (EditText) findViewById(R.id.code);
		btnGetCode = (Button) findViewById(R.id.get_code);
	}

	@Override
	protected void setView() {
		// Routes get_code, sign and login taps to onClick.
		AppUtils.setViewsOnclickListener(new int[] {R.id.get_code,R.id.sign,R.id.login}, this);
	}
	
	@Override
	protected void onDestroy() {
		stopThread = true;
		super.onDestroy();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.login:
			startActivity(new Intent(context, LoginActivity.class));
			break;
		case R.id.sign:
			// The reset is refused until a code request has succeeded.
			if (!hasGetCode) {
				ToastUtils.show(this, R.string.intl_please_getcode);
				break;
			}
			if (checkInput() && TaskUtils.checkIfFinished(task)) {
				task = new ResetTask(context, etPhoneNum.getText().toString(),
						etPassword.getText().toString(),etCode.getText().toString()).execute();
			}
			break;
		case R.id.get_code:
			// An empty or all-space number is refused before any request is sent.
			if (etPhoneNum.getText().toString().trim().length() == 0) {
				ToastUtils.show(this, R.string.intl_cellphone_noempty);
				break;
			}
			if (TaskUtils.checkIfFinished(getCodetask)) {
				// The countdown and the disabled button start as soon as the request is sent,
				// whatever its outcome.
				getAgain = true;
				btnGetCode.setEnabled(false);
				getCodetask = new GetCodeTask(context, etPhoneNum.getText().toString()).execute();				
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns false and shows one toast if any of the phone, password or code fields is empty or
	 * all whitespace.
	 */
	private boolean checkInput() {
		boolean result = true;
		if (StringUtils.isAllWhiteSpace(etPhoneNum.getText().toString())
				|| StringUtils.isAllWhiteSpace(etPassword.getText().toString())
				|| StringUtils.isAllWhiteSpace(etCode.getText().toString())) {
			result = false;
			ToastUtils.show(this, R.string.intl_all_noempty);
		}
		return result;
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}
	
	private class ResetTask extends ProgressTask<ChanagePwd>{
		private String mobile,password,code;

		public ResetTask(Context context, String mobile, String password,String code) {
			super(context);
			this.mobile = mobile;
			this.password = password;
			this.code = code;
		}

		@Override
		protected ChanagePwd getData() throws Exception {
			return getNetInterface().resetPwd(context, mobile, password,code);
		}

		@Override
		protected void onLoadFinished(ChanagePwd result) {
			if (result != null) {
				ToastUtils.show(ResetPwdActivity.this, R.string.intl_reset_succeed);
				// FLAG_ACTIVITY_CLEAR_TOP brings back a LoginActivity already in the stack and
				// closes the screens above it; this screen then finishes.
				startActivity(new Intent(context, LoginActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
		}
		
	}
	
	private class GetCodeTask extends ProgressTask<VerifyCode>{
		
		private String mobile;

		public GetCodeTask(Context context, String mobile) {
			super(context);
			this.mobile = mobile;
			setProgressDialog(R.string.intl_getting_code);
		}

		@Override
		protected VerifyCode getData() throws Exception {
			return getNetInterface().getCode(mobile, 1);
		}

		@Override
		protected void onLoadFinished(VerifyCode result) {
			if (result != null) {
				ResetPwdActivity.this.hasGetCode = true;
				
				ToastUtils.show(ResetPwdActivity.this, R.string.intl_code_send);
				
			}
		}
	}

}
