/*
 * Hosts the album list fragment and connects it to a presenter built with a new MainModel and the
 * search key from the launch intent.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.main.contract.FZAlbumListContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZAlbumListPresenter;
import refactor.business.main.view.FZAlbumListFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZAlbumListActivity extends FZBaseFragmentActivity {

    String searchKey;


    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills searchKey from the "search_key" extra and must run before the presenter below is
        // built. Without the extra, searchKey stays null.
        IntentRouter.bind(this);
        mTvTitle.setText(R.string.album_list);

        // The presenter is not kept in a field. mFragment is cast to the album-list view, so the
        // fragment returned by createFragment must implement that interface.
        new FZAlbumListPresenter(
                (FZAlbumListContract.AlbumListView) mFragment, new MainModel(),searchKey);
    }

    protected FZAlbumListFragment createFragment() {
        return new FZAlbumListFragment();
    }

}
