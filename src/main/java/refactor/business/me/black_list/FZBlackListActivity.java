/*
 * Screen that hosts the blacklist fragment under the blacklist title and connects it to a
 * presenter backed by a new MeModel.
 */
package refactor.business.me.black_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.me.MeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class FZBlackListActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return createBlackListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.black_list);

        // The presenter is not kept in a field. The cast assumes mView is the fragment built by
        // createFragment, which implements BlackListView.
        new FZBlackListPresenter(
                (FZBlackListContract.BlackListView) mView, new MeModel());
    }

    /**
     * Protected, so a subclass can return its own FZBlackListFragment.
     */
    protected FZBlackListFragment createBlackListFragment() {
        return new FZBlackListFragment();
    }
}
