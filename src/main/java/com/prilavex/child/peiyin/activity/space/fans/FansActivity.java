/*
 * Opens a screen listing a user's fans: newIntent stores the user id under "uid", onCreate reads
 * it back, sets up a title bar whose left button closes the screen, and puts a FansFragment for
 * that id into the content frame.
 */
package com.prilavex.child.peiyin.activity.space.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;

public class FansActivity extends BaseActivity implements TitleBar.TitleBarListener {
    private int userId;
    private TitleBar titleBar;

    public static Intent newIntent(Context context, int userId) {
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("uid", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the intent carries no "uid" extra.
        userId = getIntent().getIntExtra("uid", 0);

        initTitleBar();
        initFragment(savedInstanceState);
    }

    private void initTitleBar() {
        titleBar = new TitleBar(this, getActionBar(), this, getString(R.string
                .intl_fans), R.drawable.back, 0, null, null);
        titleBar.init();
    }

    private void initFragment(Bundle savedInstanceState) {
        findViewById(android.R.id.content).setBackgroundColor(getResources().getColor(R.color
                .white));
        // replace swaps a new FansFragment into the content frame each time onCreate runs, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                FansFragment.newInstance(userId)).commitAllowingStateLoss();
    }

    @Override
    public void onLeftClick() {
        // The left title-bar button acts as back and simply closes this screen.
        finish();
    }

    @Override
    public void onRightClick() {

    }

}
