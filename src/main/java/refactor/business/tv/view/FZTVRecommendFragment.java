/*
 * Lists recommended TV courses with FZTVRecommendItemVH rows, and tapping a row opens that
 * course's detail screen by id.
 */
package refactor.business.tv.view;

import android.view.View;

import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.contract.FZTVRecommendContract;
import refactor.business.tv.model.bean.FZTV;
import refactor.business.tv.view.viewHolder.FZTVRecommendItemVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZTVRecommendFragment extends FZListDateFragment<FZTVRecommendContract.IPresenter, FZTV>
		implements FZTVRecommendContract.RecommendView {
	@Override
	protected void onItemClick2(View view, int position) {
		// The adapter may return null for a position, so the tap is ignored in that case.
		FZTV FZTV = adapter.getItem(position);
		if (FZTV != null) {
			startActivity(FZTVDetailActivity.createIntent(activity, FZTV.getId()));
		}
	}

	@Override
	protected BaseViewHolder<FZTV> createViewHolderFactory() {
		return new FZTVRecommendItemVH();
	}
}
