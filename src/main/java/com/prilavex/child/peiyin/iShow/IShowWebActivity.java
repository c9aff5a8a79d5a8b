/*
 * Shows a web page inside the app: the URL passed to createIntent travels as an extra and is
 * handed to IShowWebFragment. A back-button action bar closes the screen.
 */
package com.prilavex.child.peiyin.iShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_container)
public class IShowWebActivity extends BaseFragmentActivity implements ActionBarViewHelper.OnActionBarButtonClick {
    private ActionBarViewHelper actionBarViewHelper;
    public static Intent createIntent(Context context,String url){
        Intent intent=new Intent(context,IShowWebActivity.class);
        // Stored under "ishowurl", the key getUrl reads back.
        intent.putExtra("ishowurl",url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState){
        // Replaces the container on every onCreate; the fragment gets whatever URL the intent
        // holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, IShowWebFragment.newInstance(getUrl())).commit();
    }

    private void initActionBar(){
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(),
                this, getString(R.string.ishow_web), R.drawable.back, 0, null, null);
        actionBarViewHelper.show();
    }
    private String getUrl(){
        // Null if the intent was built without the extra.
        String url=getIntent().getStringExtra("ishowurl");
        return url;
    }
    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }
}
