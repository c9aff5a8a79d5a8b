/*
 * Hosts the new-fans fragment under a titled bar whose right-hand button follows every loaded fan,
 * and connects that fragment to a new presenter.
 */
package refactor.business.me.new_fans;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.common.base.FZBaseFragmentActivity;

public class FZNewFansActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment buildFragment() {
        return createFragment();
    }

    protected FZNewFansFragment createFragment() {
        return new FZNewFansFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText(R.string.new_fans);

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getResources().getString(R.string.follow_all));
        // The click is passed through the fragment to the presenter's followAll.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZNewFansFragment)mFragment).followAll2();
            }
        });

        // The presenter hands itself to the fragment in its constructor, so no reference to it is
        // kept here.
        new FZFansPresenter((FZFansContract.FansView)mFragment);
    }
}
