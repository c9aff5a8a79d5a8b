/*
 * Password change screen: tapping ok validates the three fields, then runs ChangePwdTask with the
 * old and new passwords through the activity's net interface. A non-null result shows a success
 * toast and closes the screen. The task field holds the last started task, and a new one starts
 * only when TaskUtils.checkIfFinished accepts it.
 */
package com.prilavex.child.peiyin.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.net.entity.ChanagePwd;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

/**
 * 修改密码界面
 */
public class ChangePwdActivity extends BaseActivity2 implements
		ActionBarViewHelper.OnActionBarButtonClick {
	private ActionBarViewHelper actionBarViewHelper;
	private EditText etOldPwd, etNewPwd, etNewPwdAgain;

	private AsyncTask<?, ?, ?> task;

	@Override
	protected void setContentView() {
		setContentView(R.layout.change_pwd);
	}

	@Override
	protected void initView() {
		etOldPwd = (EditText) findViewById(R.id.old_password);
		etNewPwd = (EditText) findViewById(R.id.new_password);
		etNewPwdAgain = (EditText) findViewById(R.id.new_password_again);
	}

	@Override
	protected void setView() {
		actionBarViewHelper = new ActionBarViewHelper(context,
				getSupportActionBar(), this, getString(R.string.change_pwd),
				R.drawable.back, 0, null, null);
		actionBarViewHelper.show();

		int[] resIds = { R.id.ok };
		AppUtils.setViewsOnclickListener(resIds, this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ok:
			// Input is validated before the task check, and only the old and new fields are sent;
			// the repeat field serves just the match check.
			if (checkInput()&&TaskUtils.checkIfFinished(task)) {
				task = new ChangePwdTask(context, etOldPwd.getText().toString(), etNewPwd
						.getText().toString()).execute();
			}
			break;
		}
	}

	/**
	 * Inner class, so it reaches the activity's net interface and its finish().
	 */
	private class ChangePwdTask extends ProgressTask<ChanagePwd> {
		private String oldPassword, newPassword;

		public ChangePwdTask(Context context, String oldPassword,
				String newPassword) {
			super(context);
			this.oldPassword = oldPassword;
			this.newPassword = newPassword;
		}

		@Override
		protected ChanagePwd getData() throws Exception {
			return ChangePwdActivity.this.getNetInterface().changePwd(context, oldPassword,
					newPassword);
		}

		@Override
		protected void onLoadFinished(ChanagePwd result) {
			// A null result shows no toast and closes nothing, leaving the fields in place for
			// another try.
			if (result != null) {
				ToastUtils.show(ChangePwdActivity.this,
						R.string.intl_modify_succeed);
				ChangePwdActivity.this.finish();
			}
		}

	}

	/**
	 * Fails with a toast at the first problem: any field blank or whitespace-only, then new and
	 * repeat differing. The comparison is exact, so "abc" against "abc " counts as different. The
	 * old password is not compared with the new one.
	 */
	private boolean checkInput() {
		if (StringUtils.isAllWhiteSpace(etOldPwd.getText().toString())
				|| StringUtils.isAllWhiteSpace(etNewPwd.getText().toString())
				|| StringUtils.isAllWhiteSpace(etNewPwdAgain.getText()
						.toString())) {
			ToastUtils.show(this, R.string.change_pwd_input_error);
			return false;
		} else if (!etNewPwd.getText().toString()
				.equals(etNewPwdAgain.getText().toString())) {
			ToastUtils.show(this, R.string.intl_different_password);
			return false;
		}

		return true;
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}

}
