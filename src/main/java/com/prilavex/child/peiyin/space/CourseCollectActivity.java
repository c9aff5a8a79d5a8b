/*
 * Full-screen host for CourseCollectFragment under an action bar with a back button on the left
 * and an edit label on the right. onCreate builds the action bar first so rightView exists, then
 * places the fragment in the content area under the tag CourseCollectFragment. The right button
 * looks the fragment up by that same tag and passes it the right-hand TextView; the left button
 * finishes the activity.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class CourseCollectActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick {

    private ActionBarViewHelper actionBarViewHelper;

    private TextView rightView;


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CourseCollectActivity.class);
        return intent;
    }

    /* (non-Javadoc)
     * @see com.prilavex.child.peiyin.baseclass.BaseFragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        initFragment(savedInstanceState);
    }

    private void initActionBar() {
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.intl_video_collect),
                R.drawable.back, 0, null, getString(R.string.app_edit));
        actionBarViewHelper.show();
        // Kept so each right-button tap can hand the same label to the fragment.
        rightView = actionBarViewHelper.getTvRight();
    }

    private void initFragment(Bundle savedInstanceState) {
        // The content area gets a white background, and replace puts a new fragment instance there
        // on every onCreate call.
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color.white));
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, CourseCollectFragment.newInstance(),
                "CourseCollectFragment").commit();
    }

    /* (non-Javadoc)
     * @see com.prilavex.child.peiyin.view.ActionBarViewHelper.OnActionBarButtonClick#onLeftButtonClick()
     */
    @Override
    public void onLeftButtonClick() {
        finish();
    }

    /* (non-Javadoc)
     * @see com.prilavex.child.peiyin.view.ActionBarViewHelper.OnActionBarButtonClick#onRightButtonClick()
     */
    @Override
    public void onRightButtonClick() {
        // The tag must match the one used in initFragment; the fragment is looked up on each tap
        // rather than held in a field.
        CourseCollectFragment courseCollectFragment = ((CourseCollectFragment) getSupportFragmentManager().findFragmentByTag("CourseCollectFragment"));
        courseCollectFragment.changeCheckBoxVisible(rightView);
    }
}
