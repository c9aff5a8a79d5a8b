/*
 * Opens the user's own textbook screen. onCreate calls setupFragment and then builds an
 * FZMyCollationPresenter with a new CollationModel over view, cast to FZMyCollationContract.View2.
 */
package refactor.business.learn.collation.myCollation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.learn.model.CollationModel;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 我的课本界面
 */

public class FZMyCollationActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createContentFragment() {
        return newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragment();

        new FZMyCollationPresenter((FZMyCollationContract.View2) view, new CollationModel());
    }

    protected FZMyCollationFragment newFragment() {
        return new FZMyCollationFragment();
    }

}
