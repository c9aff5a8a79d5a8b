/*
 * Lets the user edit their nickname. The field is prefilled from the application's current user,
 * and a text watcher keeps the clear button and the action bar's save text in step with whether
 * the field is empty. The save text sends the name through ModifyUserInfoTask, which calls back
 * onSuccess; that broadcasts a user-data action and then closes the screen.
 */
package com.prilavex.child.peiyin.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_change_nickname)
public class ChangeNicknameActivity extends BaseActivity2 implements
		ModifyUserInfoTask.IOnSuccess, ActionBarViewHelper.OnActionBarButtonClick {
	@InjectView(R.id.nickname)
	private EditText etNickname;
	@InjectView(R.id.cancel)
	private View vClear;
	private ActionBarViewHelper actionBarViewHelper;
	private TextView tvRight;

	@Override
	protected void setView() {
		actionBarViewHelper = new ActionBarViewHelper(context,
				getSupportActionBar(), this,
				getString(R.string.change_nickname), R.drawable.back, 0, null,
				getString(R.string.save));
		actionBarViewHelper.show();
		// Kept so the text watcher can enable or disable the save text on the right of the action
		// bar.
		tvRight = actionBarViewHelper.getTvRight();
		User user = IShowDubbingApplication.getInstance().getUser_2();
		etNickname.setText(user.nickname);
		// Added after the prefill, so the initial nickname does not pass through the watcher; the
		// clear button and save states below change only once the text is edited.
		etNickname.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 0) {
					vClear.setVisibility(View.INVISIBLE);
					tvRight.setEnabled(false);
				} else {
					vClear.setVisibility(View.VISIBLE);
					tvRight.setEnabled(true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		int[] resIds = { R.id.ok, R.id.cancel };
		AppUtils.setViewsOnclickListener(resIds, context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			// Clearing the field fires the watcher, which hides this clear button and disables
			// save.
			etNickname.setText("");
			break;
		}
	}

	@Override
	public void onSuccess() {
		BroadCastReceiverUtil.sendBroadcast(context,
				"com.prilavex.child.peiyin.intent.action.USER_DATA");
		finish();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
		// Checks the trimmed text, so a name of only spaces, which still leaves save enabled, is
		// rejected with a toast; the text sent below is untrimmed, so " Tom " goes out with its
		// spaces.
		if (etNickname.getText().toString().trim().length() == 0) {
			ToastUtils.show(context, R.string.intl_nickname_noblank);
		} else {
			User user = new User();
			user.nickname = etNickname.getText().toString();
			new ModifyUserInfoTask(context, user, this)
					.execute();
		}
	}
}
