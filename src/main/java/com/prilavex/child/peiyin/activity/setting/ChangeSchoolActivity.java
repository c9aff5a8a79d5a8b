/*
 * Lets the user change the school name on their profile. The field starts with the current user's
 * school_str and caps input at 20 characters. A text watcher keeps the clear button and the save
 * action in step with whether the field is empty. Saving checks the trimmed text and sends a User
 * with only the school set through ModifyUserInfoTask. On success it sends two broadcasts and an
 * EventBus event so other screens can refresh, then closes.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.InputCharFilter;
import com.prilavex.child.peiyin.activity.view.LengthLimitFilter;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ModifyUserInfoTask;
import com.prilavex.child.peiyin.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;

import refactor.business.me.my_center.FZEventUpdateMyCenterInfo;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * @Description 修改用户学校页面
 */
@ContentView(R.layout.activity_change_nickname)
public class ChangeSchoolActivity extends BaseActivity implements
		View.OnClickListener, TitleBar.TitleBarListener, ModifyUserInfoTask.IOnSuccess {
	/**
	 * Uses the nickname layout's field id because the screen is built from
	 * activity_change_nickname.
	 */
	@InjectView(R.id.nickname)
	private EditText schoolEdit;
	@InjectView(R.id.cancel)
	private View cancelButton;
	private ChangeSchoolActivity activity;
	private TitleBar titleBar;
	private TextView saveView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setupViews();
	}

	protected void setupViews() {
		titleBar = new TitleBar(activity, getActionBar(), this,
				getString(R.string.change_school), R.drawable.back, 0, null,
				getString(R.string.save));
		titleBar.init();
		saveView = titleBar.getRightTextView();
		schoolEdit.setHint(R.string.hint_input_school);
		schoolEdit.setText(UserProxy.getInstance().getUser().school_str);
		// The watcher is added after setText, so the starting text does not fire it. The first
		// state of the clear button and save action comes from the layout.
		schoolEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 0) {
					cancelButton.setVisibility(View.INVISIBLE);
					saveView.setEnabled(false);
				} else {
					cancelButton.setVisibility(View.VISIBLE);
					saveView.setEnabled(true);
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
		// A limit of 20 characters. The warning text is formatted with an empty first argument and
		// "20".
		LengthLimitFilter nameLengthLimitFilter = new LengthLimitFilter(20,
				String.format(getString(R.string.simple_modify_text), "",
						String.valueOf(20)));
		// setFilters replaces any filters set by the layout, so both the length limit and the
		// character filter must be listed here.
		schoolEdit.setFilters(new InputFilter[] { nameLengthLimitFilter,
				new InputCharFilter() });
		ViewUtils.setOnClickListener(new int[] { R.id.ok, R.id.cancel }, activity, activity);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.cancel:
			// Clearing the text fires onTextChanged with length 0, which hides the clear button
			// and disables save.
			schoolEdit.setText("");
			break;
		default:
		}
	}

	@Override
	public void onSuccess() {
		// Both broadcasts and the EventBus post come before finish, so listeners hear of the
		// change while this screen still exists.
		BroadcastUtils.sendBroadcast(activity,
				"com.prilavex.child.peiyin.intent.action.USER_DATA");
		BroadcastUtils.sendBroadcast(activity,
				"com.prilavex.child.peiyin.intent.action.MODIFY_USERDATA");
		EventBus.getDefault().post(new FZEventUpdateMyCenterInfo());
		this.finish();

	}

	@Override
	public void onLeftClick() {
		this.finish();
	}

	/**
	 * Reached through TitleBar.TitleBarListener. Input of "   " trims to empty and is rejected.
	 * Text that equals the stored school after trimming only shows a toast, so no request is sent.
	 */
	@Override
	public void onSave() {
		//没填学校提交，不允许！
		if (schoolEdit.getText().toString().trim().length() == 0) {
			ToastUtils2.show(activity, R.string.intl_schoolname_noblank);
			return;
		}
		
		if(TextUtils.equals(schoolEdit.getText().toString().trim(), UserProxy.getInstance().getUser().school_str)){
			ToastUtils2.show(activity, R.string.intl_school_no_change);
			return ;
		}
		
		// A fresh User carries just the new school value to the task.
		User user = new User();
		user.school = schoolEdit.getText().toString().trim();
		new ModifyUserInfoTask(activity, user, this).execute();
	}
}
