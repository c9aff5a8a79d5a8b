/*
 * Resets an account password through a phone verification code. Text edits on the three inputs
 * decide which buttons are enabled. A click on get-code or no-code checks the phone and starts a
 * GetCodeTask with code type 0 or 1, and a click on sign validates the password and inputs before
 * starting a ResetPwdTask. A successful code request starts a 60-second countdown that clears
 * codeIdle, so the input watcher leaves the code views alone until the countdown ends and
 * re-enables them. A non-null reset result navigates away and finishes the activity.
 */
package com.prilavex.child.peiyin.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.BlankChecker;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.model.entity.ChanagePwd;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.CountDownTimer2;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.prilavex.child.peiyin.navigation.Navigator;

import refactor.common.utils.ButtonStyles;
import refactor.common.baseUi.widget.FZClearEditText;
import refactor.thirdParty.analytics.EventTracker;

public class ResetPwdActivity extends BaseActivity implements android.view.View.OnClickListener,
		TitleBar.TitleBarListener {

	private EditText phoneEdit;
	private EditText passwordEdit;
	private EditText codeEdit;
	private TextView getCodeView;
	private TextView noCodeView;
	private ImageView passwordToggle;
	private Button signButton;
	/**
	 * Holds the last reset or code task; a click starts a new one only when TaskUtils.isTaskIdle
	 * accepts the task held here.
	 */
	private AsyncTask<?, ?, ?> resetTask;
	private AsyncTask<?, ?, ?> codeTask;
	private TitleBar titleBar;
	private CountDownTimer2 countDownTimer;
	private ResetPwdActivity activity;
	/**
	 * True while no resend countdown is running: each positive tick clears it and the final tick
	 * sets it again, and the input watcher changes the code views only while it is true.
	 */
	private boolean codeIdle = true;
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_pwd);
		try{
			// Analytics failures are swallowed so they cannot stop the screen from being built.
			EventTracker.track("login_page", "login_page_type", "");
		}catch(Exception e){
			
		}
		activity = this;
		initViews();
		requestPermissions();
	}

	protected void initViews() {
		titleBar = new TitleBar(activity, getActionBar(), this, getString(R.string.intl_password_back),
				R.drawable.back, 0, null, null);
		titleBar.init();
		phoneEdit = (FZClearEditText) findViewById(R.id.phone_num);
		passwordEdit = (EditText) findViewById(R.id.password);
		codeEdit = (EditText) findViewById(R.id.code);
		getCodeView = (TextView) findViewById(R.id.get_code);
		noCodeView = (TextView) findViewById(R.id.tv_no_code);
		passwordToggle = (ImageView) findViewById(R.id.img_password);
		signButton = (Button) findViewById(R.id.sign);
		phoneEdit.addTextChangedListener(inputWatcher);
		passwordEdit.addTextChangedListener(inputWatcher);
		codeEdit.addTextChangedListener(inputWatcher);
		// Get-code starts disabled; the watcher enables it once the phone field has text.
		getCodeView.setEnabled(false);
	}

	protected void requestPermissions() {
		int[] viewIds = { };
		ViewUtils.setOnClickListeners(viewIds,
				 this, this);
	}

	private TextWatcher inputWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Sign is enabled only when phone, password and code are all non-empty; an empty code
			// field keeps it disabled whatever the other two hold.
			signButton.setEnabled((phoneEdit.getText().length() > 0)
					&& (passwordEdit.getText().length() > 0) && (codeEdit.getText().length() > 0));

			// Skipped during a countdown, so typing cannot re-enable the code views or recolour
			// the prompt before the timer runs out.
			if (codeIdle) {
				getCodeView.setEnabled(phoneEdit.getText().length() > 0);
				noCodeView.setEnabled(phoneEdit.getText().length() > 0);

				// The no-code prompt is highlighted in c1 when a phone number is present and in c6
				// when the field is empty.
				if (phoneEdit.getText().length() > 0) {
					ButtonStyles.setHighlightText(getResources().getString(R.string.text_no_receive_code),
							getResources().getString(R.string.text_voice_code),
							noCodeView, getResources().getColor(R.color.c1));
				} else {
					ButtonStyles.setHighlightText(getResources().getString(R.string.text_no_receive_code),
							getResources().getString(R.string.text_voice_code),
							noCodeView,
							getResources().getColor(R.color.c6));
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		// The countdown listener updates this activity's views, so the timer is stopped when the
		// activity is destroyed.
		if (countDownTimer != null)
			countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Set only by the get-code and sign cases; the no-code case tracks its own event, and only
		// when it starts a task.
		String viewName = null;
		switch (v.getId()) {
		case R.id.get_code:
			viewName = "resetPassword_GetVerificationCode";
			// The phone is trimmed for these checks, so a 10-character number fails the length-11
			// rule, but the untrimmed text is what the task receives.
			if (phoneEdit.getText().toString().trim().length() == 0) {
				ToastUtils2.show(this, R.string.intl_cellphone_noempty);
				return;
			} else if (phoneEdit.getText().toString().trim().length() != 11) {
				ToastUtils2.show(this, R.string.phone_number_error);
				return;
			}
			if (TaskUtils.isTaskIdle(codeTask)) {
				trackEvent("resetpassword_textcode", null);
				// Type 0 is tracked as a text-code request; tv_no_code sends type 1, and on
				// success its server message appears in a dialog.
				codeTask = new GetCodeTask(activity, phoneEdit.getText().toString(), 0)
						.execute();
			}
			break;
		case R.id.tv_no_code:
			if (phoneEdit.getText().toString().trim().length() == 0) {
				ToastUtils2.show(this, R.string.intl_cellphone_noempty);
				return;
			} else if (phoneEdit.getText().toString().trim().length() != 11) {
				ToastUtils2.show(this, R.string.phone_number_error);
				return;
			}

			if (TaskUtils.isTaskIdle(codeTask)) {
				trackEvent("resetpassword_voicecode", null);
				codeTask = new GetCodeTask(activity, phoneEdit.getText().toString(), 1)
						.execute();
			}
			break;
		case R.id.sign:

			// Password rules run before the emptiness check, so an empty password gets the length
			// message rather than the all-fields message.
			if (validatePassword()) {
				if (validateInputs()) {
					if (TaskUtils.isTaskIdle(resetTask)) {
						resetTask =
								new ResetPwdTask(activity, phoneEdit.getText().toString(),
										passwordEdit.getText().toString(), codeEdit.getText()
												.toString()).execute();
					}
				}
			}
			// Tracked even when validation fails or a reset task is still running.
			viewName = "resetPassword_reset";
			break;
		case R.id.img_password:
			// The selected state means the password is shown in plain text.
			passwordToggle.setSelected(!passwordToggle.isSelected());
			if (passwordToggle.isSelected()) {
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
						| InputType.TYPE_CLASS_TEXT);
			}
			Editable etext = passwordEdit.getText();
			// Puts the cursor after the last character once the input type has changed.
			Selection.setSelection(etext, etext.length());
			break;

		default:
			break;
		}
		if(viewName != null){
			trackEvent(viewName, null);
		}
	}

	private boolean validatePassword() {
		// Spaces are removed before measuring, so "ab 12 cd" counts as 6 and passes the 6-to-18
		// range before ViewUtils.checkPassword applies its own rules.
		String passwd = passwordEdit.getText().toString().replace(" ", "");
		int len = passwd.length();
		if (len < 6 || len > 18) {
			ToastUtils2.show(activity, R.string.password_length_error);
			return false;
		}
		return ViewUtils.checkPassword(this, passwd);
	}

	private boolean validateInputs() {
		// Checks the untrimmed text, unlike the phone checks in onClick.
		if (BlankChecker.isEmpty(phoneEdit.getText().toString())
				|| BlankChecker.isEmpty(passwordEdit.getText().toString())
				|| BlankChecker.isEmpty(codeEdit.getText().toString())) {
			ToastUtils2.show(this, R.string.intl_all_noempty);
			return false;
		}
		return true;
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}

	/**
	 * Runs the reset request through ProgressTask: getData returns the NetInterface result, and
	 * onTaskFinishedBase casts it to ChanagePwd for onResetResult.
	 */
	private class ResetPwdTask extends ProgressTask {

		private String phone;
		private String password;
		private String code;

		@Override
		protected Object getData() throws Exception {
			return requestReset();
		}

		@Override
		protected void onTaskFinishedBase(Object data) {
			onResetResult((ChanagePwd) data);
		}

		public ResetPwdTask(Context context, String phoneNum, String password, String code) {
			super(context);
			this.phone = phoneNum;
			this.password = password;
			this.code = code;
		}

		protected ChanagePwd requestReset() throws Exception {
			return NetInterface.getInstance().resetPwd(context, phone, password, code);
		}

		protected void onResetResult(ChanagePwd result) {

			// A null result leaves the screen as it is, with no message from here; a non-null one
			// navigates with FLAG_ACTIVITY_CLEAR_TOP and closes this screen.
			if (result != null) {
				ToastUtils2.show(ResetPwdActivity.this, R.string.intl_reset_succeed);
				Navigator.getInstance().navigate(context, Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ResetPwdActivity.this.finish();
			}
		}
	}

	/**
	 * Requests a verification code for the phone, where codeType is 0 from get-code and 1 from
	 * no-code, showing the progress message set in the constructor.
	 */
	private class GetCodeTask extends ProgressTask {

		private String phone;
		private int codeType;

		@Override
		protected Object getData() throws Exception {
			return requestCode();
		}

		@Override
		protected void onTaskFinishedBase(Object data) {
			onCodeResult((Result) data);
		}

		public GetCodeTask(Context context, String phoneNum, int codeType) {
			super(context);
			this.phone = phoneNum;
			this.codeType = codeType;
			setProgressDialog(R.string.intl_getting_code);
		}

		protected Result requestCode() throws Exception {
			return NetInterface.getInstance().getCode(phone, 1, 3, codeType);
		}

		protected void onCodeResult(Result result) {
			// Both failure paths return before the views are disabled, so the user can request
			// again straight away.
			if (result == null) {
				ToastUtils2.show(ResetPwdActivity.this, R.string.request_fail);
				return;
			}
			if (1 != result.status) {
				ToastUtils2.show(ResetPwdActivity.this, result.msg);
				return;
			}

			// Both request views are disabled before the countdown starts, whichever type was
			// sent.
			getCodeView.setEnabled(false);
			noCodeView.setEnabled(false);
			if (codeType == 0) {
				ToastUtils2.show(ResetPwdActivity.this, R.string.intl_code_send);
			} else {
				if (1 == codeType) {
					// For type 1 the server's message is shown in a dialog instead of the fixed
					// toast.
					ConfirmDialog confirmDialog = new ConfirmDialog(ResetPwdActivity.this, null, result.msg);
					confirmDialog.init();
					confirmDialog.show();	
				}
				
			}

			countDownTimer = new CountDownTimer2();
			// Counts down from 60 seconds: a type 0 request shows the seconds left on get-code and
			// greys the no-code prompt, while a type 1 request writes the seconds on the no-code
			// view itself.
			countDownTimer.start(60, new CountDownTimer2.CountDownListener() {
				@Override
				public void onTick(int secondsLeft) {
					if (secondsLeft > 0) {
						codeIdle = false;
						if (codeType == 0) {
							getCodeView.setText(getString(R.string.text_code_retry,
									secondsLeft));

							ButtonStyles.setHighlightText(getResources().getString(R.string.text_no_receive_code),
									getResources().getString(R.string.text_voice_code),
									noCodeView,
									getResources().getColor(R.color.c6));
						} else {
							noCodeView.setText(getString(R.string.text_code_retry,
									secondsLeft));
							noCodeView.setTextColor(getResources()
									.getColor(R.color.c6));
						}

					} else {
						// At zero the flag is restored and both views are re-enabled, even if the
						// phone field has since been cleared.
						codeIdle = true;
						getCodeView.setText(getString(R.string.text_get_code));
						getCodeView.setEnabled(true);
						ButtonStyles.setHighlightText(getResources().getString(R.string.text_no_receive_code),
								getResources().getString(R.string.text_voice_code),
								noCodeView,
								getResources().getColor(R.color.c1));

						noCodeView.setEnabled(true);
					}
				}
			});
		}
	}

}
