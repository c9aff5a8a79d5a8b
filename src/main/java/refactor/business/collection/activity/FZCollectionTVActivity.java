/*
 * Opens the TV programme collection screen: it builds the TV fragment, titles the page and wires a
 * TV presenter to that fragment, with this screen as its edit listener.
 */
package refactor.business.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.presenter.FZCollectionTVPresenter;
import refactor.business.collection.view.FZCollectionTVFragment;

/**
 * 视频
 */

public class FZCollectionTVActivity extends FZCollectionActivity{

    @Override
    protected Fragment createFragment() {
        return buildFragment();
    }

    public static Intent createIntent(Context context){
        return new Intent(context, FZCollectionTVActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created after super.onCreate because it casts mFragment to the
        // collection view. Registering this activity as the listener lets the presenter show or
        // hide the edit button.
        super.onCreate(savedInstanceState);
        setTitleText(getResources().getString(R.string.purchase_TV));
        presenter = new FZCollectionTVPresenter((FZCollectionContract.CollectionView) mFragment);
        presenter.setEditListener(this);
    }

    protected FZCollectionTVFragment buildFragment(){
        return new FZCollectionTVFragment();
    }

}
