/*
 * Shows the disclaimer and usage agreement: the title goes in the action bar and the body text is
 * read from a raw resource into a single TextView.
 */
package com.prilavex.child.peiyin.setting;

import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

/**
 * 免责声明界面
 */
public class DisclaimActivity extends BaseActivity2 implements ActionBarViewHelper.OnActionBarButtonClick{
	private ActionBarViewHelper actionBarViewHelper;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_disclaim);
	}

	@Override
	protected void setView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, 
				getString(R.string.declare_and_use_agreement), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		
		String text = AppUtils.getRawContent(context, R.raw.disclaimer);
		((TextView)findViewById(R.id.txt)).setText(text);
	}

	@Override
	public void onLeftButtonClick() {
		// The back button on the left closes the screen; the right button does nothing.
		finish();
	}

	@Override
	public void onRightButtonClick() {
	}
}
