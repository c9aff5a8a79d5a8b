/*
 * Shows the favourites collection as a main-tab screen. It hosts the tab collection fragment, sets
 * the favourites title after the base onCreate, and is excluded from automatic page-view tracking
 * through the SensorsData annotation.
 */
package refactor.business.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.collection.view.FZTabCollectionFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 主tab收藏
 */

@SensorsDataIgnoreTrackAppViewScreen
public class FZTabCollectionActivity extends FZBaseFragmentActivity{

    @Override
    protected Fragment createFragment() {
        return buildFragment();
    }

    public static Intent createIntent(Context context){
        return new Intent(context,FZTabCollectionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.text_home_favorites);
    }

    /**
     * With the body empty, nothing the superclass would save, such as fragment state, is written
     * into the Bundle for recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用super,不保存状态
    }

    protected FZTabCollectionFragment buildFragment(){
        return new FZTabCollectionFragment();
    }
}
