/*
 * Lets the user edit their personal signature, up to maxLength (30) characters. A counter beside
 * the field shows how many characters are left. The current user's signature fills the field, and
 * a watcher updates the counter on each change. Saving sends a User holding only the signature
 * text through ModifyUserInfoTask, and the screen closes on success.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.InputCharFilter;
import com.prilavex.child.peiyin.activity.view.LengthLimitFilter;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ModifyUserInfoTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * @Description 修改用户签名页面
 */
@ContentView(R.layout.activity_change_signature)
public class ChangeSignatureActivity extends BaseActivity implements
		TitleBar.TitleBarListener, ModifyUserInfoTask.IOnSuccess {
	/**
	 * One value drives the stored-text truncation, the remaining-character counter and the input
	 * length filter.
	 */
	private final int maxLength = 30;
	@InjectView(R.id.signature)
	private EditText signatureEdit;
	@InjectView(R.id.left_num)
	private TextView leftNumView;

	private ChangeSignatureActivity activity;
	private TitleBar titleBar;

	public static Intent createIntent(Context context) {
		return new Intent(context, ChangeSignatureActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setupViews();
	}

	protected void setupViews() {
		titleBar = new TitleBar(activity, getActionBar(), this,
				getString(R.string.signature), R.drawable.back, 0, null,
				getString(R.string.save));
		titleBar.init();
		User user = UserProxy.getInstance().getUser();
		if (user != null) {
			// A stored signature longer than 30 characters is cut to its first 30 in the shared
			// User object. This keeps both the field and the counter within the limit from the
			// start.
			if(user.signature!=null&&user.signature.length()>maxLength){//只保留maxLength长度的改数
				user.signature=user.signature.substring(0, maxLength);
				leftNumView.setText((maxLength-user.signature.length())+"");
			}
			signatureEdit.setHint(R.string.hint_input_signature);
			signatureEdit
					.setText(user.signature == null ? "" : user.signature);
			// The counter shows the characters left. For example, a 12-character signature shows
			// 18, and a null signature shows 30.
			leftNumView
					.setText((maxLength
							- (user.signature != null ? user.signature.length()
									: 0))
							+ "");
		}
		signatureEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The counter is recalculated from the full text length on each change. At 30
				// characters it reads 0.
				leftNumView.setText((maxLength - s.length()) + "");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Keeps typing and pasting within maxLength, alongside the character filter.
		LengthLimitFilter nameLengthLimitFilter = new LengthLimitFilter(
				maxLength, String.format(
						getString(R.string.simple_modify_text), "",
						String.valueOf(maxLength)));
		InputFilter[] filters = new InputFilter[] { nameLengthLimitFilter,
				new InputCharFilter() };
		signatureEdit.setFilters(filters);
	}

	@Override
	public void onSuccess() {
		finish();
	}

	@Override
	public void onLeftClick() {
		this.finish();
	}

	@Override
	public void onSave() {
		// The text is sent as typed, with no trimming, and an empty signature is not blocked here.
		User user = new User();
		user.signature = signatureEdit.getText().toString();
		new ModifyUserInfoTask(activity, user, this).execute();
	}
}
