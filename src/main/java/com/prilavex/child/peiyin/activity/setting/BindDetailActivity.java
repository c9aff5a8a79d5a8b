/*
 * Shows one bound account, chosen by the "type" extra (1 to 4), and lets the user unbind it. type
 * is used as a 1-based index into the title, icon and unbind message arrays, and type 1 also shows
 * the user's mobile number. Pressing unbind for type 1 is refused with a toast when that binding
 * may not be removed; otherwise a confirm dialog opens. Confirming type 1 opens a code dialog and
 * requests a code, and entering it runs UnbindMobileTask; other types run UnbindOthersTask
 * directly. On success both tasks replace the cached user, refresh the network parameters and
 * close the screen.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.BlankChecker;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.login.LoginHelper;
import com.prilavex.child.peiyin.activity.view.BannerViewUnbinder;
import com.prilavex.child.peiyin.activity.view.BannerViewUnbinder.BannerListener;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog.ConfirmDialogListener;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.TitleBar.TitleBarListener;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_bind_detail)
public class BindDetailActivity extends BaseActivity implements View.OnClickListener, TitleBarListener {

	private int type;
	private Context context;

	/**
	 * Both arrays are indexed with type - 1, so valid type values are 1 to 4.
	 */
	private int[] bindTextIds = { R.string.mobile_bind, R.string.qq_bind, R.string.weibo_bind, R.string.wechat_bind };
	private int[] bindIconIds = { R.drawable.account_manage_mobile, R.drawable.account_manage_qq, R.drawable.account_manage_weibo,
			R.drawable.account_manage_wechat };
	private int bindTextId = R.string.mobile_number_binded;
	private ConfirmDialog unbindDialog;
	private BannerViewUnbinder codeDialog;
	private TitleBar titleBar;

	public static Intent createIntent(Context context, int type) {
		Intent intent = new Intent(context, BindDetailActivity.class);
		intent.putExtra("type", type);
		return intent;
	}

	@Override

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// readTypeExtra has already called finish() when the extra is missing, but finish() does
		// not end onCreate, so the boolean is needed to skip building views for type 0.
		if (readTypeExtra()) {
			initViews();
			ImageView ico = (ImageView) findViewById(R.id.ico);
			// e.g. type 3 selects index 2, the third icon.
			ico.setImageResource(bindIconIds[type - 1]);
			if (type == 1) {// 手机绑定
				((TextView) findViewById(R.id.tv_bind_text)).setText(bindTextId);
				TextView tv_bind_info = (TextView) findViewById(R.id.tv_bind_info);
				tv_bind_info.setText(UserProxy.getInstance().getUser().mobile);
			} else {
				findViewById(R.id.tv_bind_text).setVisibility(View.INVISIBLE);
				findViewById(R.id.tv_bind_info).setVisibility(View.INVISIBLE);
			}
		}
	}

	private boolean readTypeExtra() {
		boolean ret = false;
		type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			finish();
		} else {
			ret = true;
		}
		return ret;
	}

	private void initViews() {
		titleBar = new TitleBar(context, getActionBar(), this, getString(bindTextIds[type - 1]), R.drawable.back, 0, null, null);
		titleBar.init();
		// R.array.unbind_account must hold one message per type in the same order as the arrays
		// above.
		unbindDialog = new ConfirmDialog(context, unbindListener, getResources().getStringArray(R.array.unbind_account)[type - 1]);
		codeDialog = new BannerViewUnbinder(context, codeListener, getResources().getString(R.string.please_input_the_code_received_by_mobile));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_unbind:
				// Only the mobile binding is checked through LoginHelper; when it may not be
				// removed, a toast is shown and the confirm dialog never opens.
				if (type == 1 && isUnbindBlocked()) {
					ToastUtils2.show(context, R.string.ishow_cannot_unbind_mobile);
				} else {
					unbindDialog.show();
				}
				break;
			default:
				break;
		}
	}

	private BannerListener codeListener = new BannerListener() {

		@Override
		public void onCancel() {
		}

		@Override
		public void onConfirm() {
			// Stored in a field because UnbindMobileTask reads it later; a blank entry starts no
			// request.
			code = codeDialog.getInput();
			if (!BlankChecker.isEmpty(code)) {
				new UnbindMobileTask(context).execute();
			}
		}
	};

	private ConfirmDialogListener unbindListener = new ConfirmDialogListener() {
		@Override
		public void onCancel() {
		}

		@Override
		public void onConfirm() {
			if (type == 1) {
				// The input dialog opens before the code request starts, so the user can type the
				// code as soon as it arrives.
				codeDialog.show();
				new SendCodeTask(context).execute();
			} else {
				new UnbindOthersTask(context).execute();
			}
		}
	};

	private boolean isUnbindBlocked() {
		return new LoginHelper().isOnlyMobileBound();
	}

	private String code;

	/**
	 * Sends the code request for the user's current mobile number behind a progress dialog, and
	 * shows a prompt toast only when a non-null Result comes back.
	 */
	private class SendCodeTask extends ProgressTask {

		public SendCodeTask(Context context) {
			super(context);
			setProgressDialog(getResources().getString(R.string.intl_getting_code));
		}

		@Override
		protected Object getData() throws Exception {
			return requestCode();
		}

		@Override
		protected void onTaskFinishedBase(Object result) {
			onCodeReceived((Result) result);
		}

		protected Result requestCode() throws Exception {
			return NetInterface.getInstance().getCode(UserProxy.getInstance().getUser().mobile, 1, 0, 0);
		}

		protected void onCodeReceived(Result result) {
			if (result != null) {
				ToastUtils2.show(context, R.string.intl_check_code);
			}
		}
	}

	private class UnbindMobileTask extends ProgressTask {

		protected UnbindMobileTask(Context context) {
			super(context);
		}

		@Override
		protected Object getData() throws Exception {
			return requestUnbindMobile();
		}

		@Override
		protected void onTaskFinishedBase(Object result) {
			onUnbindMobileDone((User) result);
		}

		protected User requestUnbindMobile() throws Exception {
			return NetInterface.getInstance().unbindMobile(context, UserProxy.getInstance().getUser().mobile, code);
		}

		/**
		 * On a null result nothing is shown and the screen stays open, so the user can try again.
		 */
		protected void onUnbindMobileDone(User result) {
			if (result != null) {
				ToastUtils2.show(context, R.string.success);
				UserProxy.getInstance().setUser(result);
				// The user is cached first and then the same object is used to refresh the network
				// parameters, so later requests use the account with the binding removed.
				NetInterface.getInstance().refreshNetParams(result);
				finish();
			}
		}
	}

	/**
	 * Converts the screen type to the value sent with the unbind request: 2, 3 and 4 become 1, 2
	 * and 3, e.g. type 4 sends 3. Any other type gives 0, but only types other than 1 reach this
	 * path.
	 */
	private int getUnbindType() {
		int type_unbind = 0;
		if (type == 2) {
			type_unbind = 1;
		} else if (type == 3) {
			type_unbind = 2;
		} else if (type == 4) {
			type_unbind = 3;
		}
		return type_unbind;
	}

	private class UnbindOthersTask extends ProgressTask {

		protected UnbindOthersTask(Context context) {
			super(context);
		}

		@Override
		protected Object getData() throws Exception {
			return requestUnbindOthers();
		}

		@Override
		protected void onTaskFinishedBase(Object result) {
			onUnbindOthersDone((User) result);
		}

		protected User requestUnbindOthers() throws Exception {
			// getUnbindType is evaluated on the background thread and reads the type field set in
			// onCreate.
			return NetInterface.getInstance().unbindOthers(context, getUnbindType());
		}

		protected void onUnbindOthersDone(User result) {
			if (result != null) {
				ToastUtils2.show(context, R.string.success);
				UserProxy.getInstance().setUser(result);
				NetInterface.getInstance().refreshNetParams(result);
				finish();
			}
		}
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}
}
