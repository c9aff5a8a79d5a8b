/*
 * Shows a static "about us" page. setView builds the action bar with a back icon and a title, then
 * loads text from a raw resource into the about_us TextView. The back button's left-click callback
 * closes the screen.
 */
package com.prilavex.child.peiyin.setting;

import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class AboutUsActivity extends BaseActivity2 implements ActionBarViewHelper.OnActionBarButtonClick {

	private ActionBarViewHelper actionBarViewHelper;

	@Override
	protected void setContentView() {
		setContentView(R.layout.about_us);
	}

	@Override
	protected void setView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(R.string.about_us), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		// The raw text is read into a String and shown as-is.
		String aboutUs = AppUtils.getRawContent(context, R.raw.about_us);
		((TextView) findViewById(R.id.about_us)).setText(aboutUs);
	}

	@Override
	public void onLeftButtonClick() {
		finish();

	}

	@Override
	public void onRightButtonClick() {
	}
}
