/*
 * Shows one bound account and lets the user unbind it. The intent's type (1 mobile, 2 QQ, 3 Weibo,
 * 4 WeChat) picks the title, icon and confirmation text at index type-1. Confirming unbinds a
 * third-party account directly through UnbindTask. For mobile, the confirmation instead opens a
 * code dialog and requests a verification code, and UnbindMobileTask sends the entered code.
 * Either task saves the returned User and closes the screen on success.
 */
package com.prilavex.child.peiyin.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.login.LoginCtrl;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.VerifyCode;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.SimpleAlertEditDialog;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_bind_detail)
public class BindDetailActivity extends BaseActivity implements View.OnClickListener, ActionBarViewHelper.OnActionBarButtonClick {
	/**
	 * Intent extra key read by initParams; createIntent fills it.
	 */
	public static final String TYPE = "type";
	public static final String USER_TYPE = "user_type";
	private int[] titleIds = new int[] { R.string.mobile_bind, R.string.qq_bind, R.string.weibo_bind, R.string.wechat_bind };
	private int[] icoIds = new int[] { R.drawable.account_manage_mobile, R.drawable.account_manage_qq, R.drawable.account_manage_weibo,
			R.drawable.account_manage_wechat };
	private int mobileBindTextIds = R.string.mobile_number_binded;
	private int type;
	private Context context;
	private SimpleAlertDialog unbindDialog;
	private SimpleAlertEditDialog alertEditDialog;
	private String code;
	private ActionBarViewHelper actionBarViewHelper;

	public static Intent createIntent(Context context, int type) {
		Intent intent = new Intent(context, BindDetailActivity.class);
		intent.putExtra(TYPE, type);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// When the type is missing or 0, initParams has already called finish. Skipping setup
		// avoids indexing titleIds at -1.
		if (initParams()) {
			setView();
			((ImageView) findViewById(R.id.ico)).setImageResource(icoIds[type - 1]);
			// Only the mobile view shows the bound number, read from the application's current
			// user. Other types hide both text views.
			if (type == 1) {
				((TextView) findViewById(R.id.tv_bind_text)).setText(mobileBindTextIds);
				((TextView) findViewById(R.id.tv_bind_info)).setText(IShowDubbingApplication.getInstance().getUser_2().mobile);
			} else {
				findViewById(R.id.tv_bind_text).setVisibility(View.INVISIBLE);
				findViewById(R.id.tv_bind_info).setVisibility(View.INVISIBLE);
			}
		}
	}

	private boolean initParams() {
		type = getIntent().getIntExtra(TYPE, 0);
		if (type == 0) {
			finish();
			return false;
		}
		return true;
	}

	private void setView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(titleIds[type - 1]), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		// The unbind_account string array is indexed by type-1, so its entries must follow the
		// same mobile, QQ, Weibo, WeChat order.
		unbindDialog = new SimpleAlertDialog(context, unbindClick, getResources().getStringArray(R.array.unbind_account)[type - 1]);
		alertEditDialog = new SimpleAlertEditDialog(context, getCodeClick, getResources().getString(R.string.please_input_the_code_received_by_mobile));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_unbind:// 解除绑定
			// The mobile number cannot be unbound when LoginCtrl reports isIshow; a toast is shown
			// instead of the dialog.
			if (type == 1 && checkIsIshow()) {
				ToastUtils.show(context, R.string.ishow_cannot_unbind_mobile);
			} else {
				unbindDialog.show();
			}
			break;
		default:
			break;
		}
	}

	private boolean checkIsIshow() {
		return new LoginCtrl().isIshow();
	}

	private SimpleAlertEditDialog.onButtonClick getCodeClick = new SimpleAlertEditDialog.onButtonClick() {

		@Override
		public void onPosBtnClick() {
			code = alertEditDialog.getContent();
			// Blank or whitespace-only input starts no request.
			if (!StringUtils.isAllWhiteSpace(code)) {
				new UnbindMobileTask(context).execute();
			}
		}

		@Override
		public void onNegBtnClick() {
		}
	};

	private SimpleAlertDialog.onButtonClick unbindClick = new SimpleAlertDialog.onButtonClick() {

		@Override
		public void onPosBtnClick() {
			// For mobile, the code dialog opens and the code request is sent together. The unbind
			// itself waits for the user's input in getCodeClick.
			if (type == 1) {
				alertEditDialog.show();
				new GetCodeTask(context).execute();
			} else {
				new UnbindTask(context).execute();
			}
		}

		@Override
		public void onNegBtnClick() {
		}
	};

	private class GetCodeTask extends ProgressTask<VerifyCode> {

		public GetCodeTask(Context context) {
			super(context);
			setProgressDialog(getResources().getString(R.string.intl_getting_code));
		}

		@Override
		protected VerifyCode getData() throws Exception {
			return NetInterface.getInstance().getCode(IShowDubbingApplication.getInstance().getUser_2().mobile, 1);
		}

		@Override
		protected void onLoadFinished(VerifyCode t) {
			if (t != null) {
				ToastUtils.show(context, R.string.intl_check_code);
			}
		}
	}

	private class UnbindMobileTask extends ProgressTask<User> {

		protected UnbindMobileTask(Context context) {
			super(context);
		}

		@Override
		protected User getData() throws Exception {
			return NetInterface.getInstance().unbindMobile(context, IShowDubbingApplication.getInstance().getUser_2().mobile, code);
		}

		@Override
		protected void onLoadFinished(User t) {
			if (t != null) {
				ToastUtils.show(context, R.string.success);
				NetInterface.getInstance().saveUser(context, t);
				finish();
			}
		}
	}

	/**
	 * Maps this screen's type to the server's code for unbindOthers, the same codes used for
	 * binding: for example Weibo type 3 becomes 2. Any other type, including 1, gives 0.
	 */
	private int getUpType() {
		int upType = 0;
		if (type == 2)
			upType = 1;
		else if (type == 3)
			upType = 2;
		else if (type == 4)
			upType = 3;
		return upType;
	}

	private class UnbindTask extends ProgressTask<User> {

		protected UnbindTask(Context context) {
			super(context);
		}

		@Override
		protected User getData() throws Exception {
			return NetInterface.getInstance().unbindOthers(context, getUpType());
		}

		@Override
		protected void onLoadFinished(User t) {
			// A null User leaves the screen open with no message from this method.
			if (t != null) {
				ToastUtils.show(context, R.string.success);
				NetInterface.getInstance().saveUser(context, t);
				finish();
			}
		}
	}

	@Override
	public void onLeftButtonClick() {
		finish();

	}

	@Override
	public void onRightButtonClick() {

	}
}
