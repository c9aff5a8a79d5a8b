/*
 * Opens the TV home screen with a fixed title and a search icon in the title bar. Tapping search
 * starts the activity built by learnSearchActivity through IntentRouter, with argument 1. The
 * optional category id from createIntentWithCategory goes to FZTVsHomePresenter together with the
 * content fragment. The annotation excludes this screen from the Sensors Analytics SDK's automatic
 * screen-view tracking.
 */
package refactor.business.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import router.core.IntentRouter;

import com.prilavex.child.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.FZIntentCreator;
import refactor.business.tv.contract.FZTVsHomeContract;
import refactor.business.tv.presenter.FZTVsHomePresenter;
import refactor.business.tv.view.FZTVsHomeFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZTVsHomeActivity extends FZBaseFragmentActivity {


    @Override
    protected Fragment getContentFragment() {
        return createFragment();
    }
    public static Intent createIntent(Context context){
        Intent intent =  new Intent(context, FZTVsHomeActivity.class);
        return intent;
    }
    public static Intent createIntentWithCategory(Context context, int cateId){
        Intent intent =  new Intent(context, FZTVsHomeActivity.class);
        intent.putExtra("cateId", cateId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("少趣TV");
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setImageResource(R.drawable.home_icon_search);
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentRouter.create(FZIntentCreator.class).learnSearchActivity(mActivity, 1));
            }
        });
        // createIntent leaves cateId unset, so the presenter receives -1; createIntentWithCategory
        // passes the caller's id.
        new FZTVsHomePresenter((FZTVsHomeContract.HomeView) mFragment, getIntent().getIntExtra("cateId", -1));
    }

    /**
     * Overridable factory; the fragment must implement FZTVsHomeContract.HomeView because onCreate
     * casts it.
     */
    protected FZTVsHomeFragment createFragment(){
        return new FZTVsHomeFragment();
    }
}
