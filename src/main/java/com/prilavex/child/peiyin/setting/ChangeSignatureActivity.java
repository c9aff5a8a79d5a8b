/*
 * Edits the user's signature. The field is prefilled from the application's current user, a
 * watcher shows how many of 30 characters remain, and the save text sends the signature through
 * ModifyUserInfoTask, whose onSuccess closes the screen.
 */
package com.prilavex.child.peiyin.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_change_signature)
public class ChangeSignatureActivity extends BaseActivity2 implements
		ModifyUserInfoTask.IOnSuccess, ActionBarViewHelper.OnActionBarButtonClick {
	private final int NUM_TOTAL_LENGTH = 30;
	@InjectView(R.id.signature)
	private EditText etSignature;
	@InjectView(R.id.left_num)
	private TextView tvLeftNum;
	private ActionBarViewHelper actionBarViewHelper;

	@Override
	protected void setView() {
		actionBarViewHelper = new ActionBarViewHelper(context,
				getSupportActionBar(), this, getString(R.string.signature),
				R.drawable.back, 0, null, getString(R.string.save));
		actionBarViewHelper.show();
		User user = IShowDubbingApplication.getInstance().getUser_2();
		if (user != null) {
			// A longer stored signature is cut to its first 30 characters on the User object
			// itself before being shown, so a 40-character one appears as its first 30 with 0
			// remaining.
			if (user.signature != null && user.signature.length() > 30) {
				user.signature = user.signature.substring(0, 30);
				tvLeftNum.setText("" + (30 - user.signature.length()));
			}
			etSignature.setText(user.signature == null ? "" : user.signature);
			tvLeftNum
					.setText(""
							+ (30 - (user.signature != null ? user.signature
									.length() : 0)));
		}
		etSignature.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Remaining count is 30 minus the current length; nothing here stops longer input,
				// so 32 characters shows -2.
				tvLeftNum.setText("" + (NUM_TOTAL_LENGTH - s.length()));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onSuccess() {
		finish();
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
		// The fresh User carries only the signature; an empty field is sent as an empty string,
		// since no blank check is made here.
		User user = new User();
		user.signature = etSignature.getText().toString();
		new ModifyUserInfoTask(context, user, this).execute();
	}
}
