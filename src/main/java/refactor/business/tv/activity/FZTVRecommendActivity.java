/*
 * Shows a list of further recommendations for one video under a fixed title. The video id from
 * createIntent is passed, along with the content fragment cast to the recommend view, to a
 * FZTVRecommendPresenter.
 */
package refactor.business.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.tv.contract.FZTVRecommendContract;
import refactor.business.tv.presenter.FZTVRecommendPresenter;
import refactor.business.tv.view.FZTVRecommendFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTVRecommendActivity extends FZBaseFragmentActivity {



    @Override
    protected Fragment getContentFragment() {
        return createFragment();
    }
    public static Intent createIntent(Context context, int videoId){
        Intent intent =  new Intent(context, FZTVRecommendActivity.class);
        intent.putExtra("video_id", videoId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitle("更多推荐");
        // An intent without video_id passes 0 to the presenter.
        new FZTVRecommendPresenter((FZTVRecommendContract.RecommendView) mFragment, getIntent().getIntExtra("video_id", 0));
    }

    /**
     * Overridable factory; the fragment must implement FZTVRecommendContract.RecommendView because
     * onCreate casts it.
     */
    protected FZTVRecommendFragment createFragment(){
        return new FZTVRecommendFragment();
    }
}
