/*
 * Hosts the anima star fragment and passes it to a presenter together with a block id sent in the
 * launch intent.
 */
package refactor.business.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.main.contract.FZAnimaStarContract;
import refactor.business.main.presenter.FZAnimaStarPresenter;
import refactor.business.main.view.FZAnimaStarFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZAnimaStarActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }


    /**
     * Builds the launch intent and stores the block id under "blockId", the same key onCreate
     * reads back.
     */
    public static Intent newIntent(Context context, String blockId) {
        Intent intent = new Intent(context, FZAnimaStarActivity.class);
        intent.putExtra("blockId", blockId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the title text. The presenter reads the "blockId" extra directly, so it gets null
        // if the intent lacks that extra.
        setTitleText("");
        new FZAnimaStarPresenter((FZAnimaStarContract.AnimaStarView) mFragment, getIntent().getStringExtra("blockId"));
    }

    protected FZAnimaStarFragment createFragment() {
        return new FZAnimaStarFragment();
    }
}
