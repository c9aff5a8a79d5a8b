/*
 * Opens the collation home screen, hosting a home fragment and wiring it to a presenter built from
 * intent extras. newIntent stores the book, detail and lesson id under keys that onCreate reads
 * back. createFragment supplies the fragment through buildFragment. onCreate runs initView after
 * super.onCreate and then casts mFragment to the view type, which works because buildFragment
 * returns a FZCollationHomeFragment.
 */
package refactor.business.learn.collation.collationHome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.learn.collation.collationDetail.FZCollationData;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.learn.collation.collationHome.contract.FZCollationHomeContract;
import refactor.business.learn.collation.collationHome.presenter.FZCollationHomePresenter;
import refactor.business.learn.collation.collationHome.view.FZCollationHomeFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZCollationHomeActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return buildFragment();
    }

    /**
     * The extra keys here must match the ones onCreate reads, and onCreate reads book and detail
     * back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, FZCollationData.BookBean book,
                                    FZCollationDetail post_detail, String _id) {
        Intent intent = new Intent(context, FZCollationHomeActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("collationDetail", post_detail);
        intent.putExtra("lessonId", _id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // The presenter is not kept in a field; its constructor hands itself to the fragment
        // through setPresenter.
        new FZCollationHomePresenter(
                (FZCollationHomeContract.HomeView) mFragment,
                (FZCollationData.BookBean) getIntent().getSerializableExtra("book"),
                (FZCollationDetail) getIntent().getSerializableExtra("collationDetail"),
                getIntent().getStringExtra("lessonId")
        );
    }

    @Override
    public void onBackPressed() {
        // Default back handling (closing the screen) runs only when the fragment's
        // handleBackPressed returns true; false keeps the screen open.
        if(((FZCollationHomeFragment)mFragment).handleBackPressed()){
            super.onBackPressed();
        }
    }

    protected FZCollationHomeFragment buildFragment(){
        return new FZCollationHomeFragment();
    }
}
