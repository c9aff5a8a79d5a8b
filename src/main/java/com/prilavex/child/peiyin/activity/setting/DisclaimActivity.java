/*
 * Shows the disclaimer and usage agreement, read from a raw resource, in a single TextView under a
 * title bar that has only a back button.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.util.ViewUtils;

public class DisclaimActivity extends BaseActivity implements
		TitleBar.TitleBarListener {

	private TitleBar titleBar;
	private DisclaimActivity activity;

	public static final Intent createIntent(Context context) {
		return new Intent(context, DisclaimActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disclaim);
		activity = this;
		setupViews();
	}

	protected void setupViews() {
		titleBar = new TitleBar(activity, getActionBar(), this,
				getString(R.string.declare_and_use_agreement), R.drawable.back,
				0, null, null);
		titleBar.init();
		// The whole raw file is read into one string during onCreate, before it is set on the
		// TextView.
		String text = ViewUtils
				.readRawResource(activity, R.raw.disclaimer);
		((TextView) findViewById(R.id.txt)).setText(text);
	}

	@Override
	public void onLeftClick() {
		this.finish();
	}

	/**
	 * Left empty because the title bar is given no right-hand text, so there is nothing to save.
	 */
	@Override
	public void onSave() {
	}

}
