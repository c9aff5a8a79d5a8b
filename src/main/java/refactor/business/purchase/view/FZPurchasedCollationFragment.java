/*
 * Lists purchased collations with the base list fragment: rows use the holder from
 * createViewHolderFactory, and tapping a row opens that collation's detail page by its id.
 */
package refactor.business.purchase.view;

import android.view.View;

import refactor.business.FZIntentCreator;
import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.business.purchase.contract.FZPurchasedCollationContract;
import refactor.business.purchase.view.viewholder.FZPurchasedCollationItemVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import router.core.IntentRouter;

public class FZPurchasedCollationFragment extends FZListDateFragment<FZPurchasedCollationContract.Presenter,
        FZCollationDetail> implements FZPurchasedCollationContract.PurchasedCollationView {
    @Override
    protected void onItemClick2(View v, int position) {
        //触发点击事件ItemClick
        FZCollationDetail collationDetail = adapter.getItem(position);
        // A position with no item is ignored.
        if (collationDetail != null) {
            // The id and the flag true go to the router's intent builder for the detail screen.
            startActivity(IntentRouter.create(FZIntentCreator.class).collationDetailActivity(context, collationDetail.id, true));
        }
    }

    @Override
    protected BaseViewHolder<FZCollationDetail> createViewHolderFactory() {
        return new FZPurchasedCollationItemVH();
    }
}
