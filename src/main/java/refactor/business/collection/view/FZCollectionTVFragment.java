/*
 * Collection list for TV series: rows are shown with FZCollectionTVVH, and a tap opens the series
 * detail screen by its id; collection type 0 selects the recommendation kind.
 */
package refactor.business.collection.view;

import android.view.View;

import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.view.viewHolder.FZCollectionTVVH;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 收藏-电视剧
 *
 */

public class FZCollectionTVFragment extends FZCollectionFragment<FZTV,FZTV> implements FZCollectionContract.CollectionView<FZTV,FZTV> {

    @Override
    protected void onItemClick2(View v, int pos) {
        FZTV tv = adapter.getItem(pos);
        // A null item is skipped, so no detail screen opens.
        if (tv != null)
            startActivity(FZTVDetailActivity.createIntent(activity, tv.getId()));
    }

    @Override
    protected BaseViewHolder<FZTV> createViewHolderFactory() {
        return new FZCollectionTVVH(this);
    }

    @Override
    public int getCollectionType() {
        return 0;
    }
}
