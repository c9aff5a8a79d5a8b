/*
 * Hosts IShowHomeFragment in its container layout; createIntent builds the plain intent that
 * starts it. IShowMainActivity embeds it as its first tab.
 */
package com.prilavex.child.peiyin.iShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_container)
public class IShowHomeActivity extends BaseFragmentActivity {
    private ActionBar mActionBar;
    public static Intent createIntent(Context context){
        Intent intent=new Intent(context,IShowHomeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment(savedInstanceState);
    }

    /**
     * Replaces the container on every onCreate, whatever the saved state holds.
     */
    private void initFragment(Bundle savedInstanceState){
        getSupportFragmentManager().beginTransaction().replace(R.id.container,IShowHomeFragment.newInstance()).commit();
    }

}
