/*
 * Shows course videos in a two-column grid, in one of two modes chosen by
 * presenter.isIntentByDetail(). When opened from the detail screen, refresh and load-more are off,
 * and a tap posts the chosen item on the default EventBus and closes. Otherwise a tap opens that
 * course's detail screen.
 */
package refactor.business.tv.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.prilavex.child.peiyin.R;

import org.greenrobot.eventbus.EventBus;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.tv.activity.FZTVDetailActivity;
import refactor.business.tv.contract.FZTVSelectionsContract;
import refactor.business.tv.model.FZEventSelectTV;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.FZBaseCourseVideoVH;

public class FZTVSelectionsFragment extends FZListDateFragment<FZTVSelectionsContract.IPresenter, FZICourseVideo>
		implements FZTVSelectionsContract.SelectionsView {
	@Override
	protected void setupItemClickListener() {
		super.setupItemClickListener();
		// Refresh and load-more are turned off here, after the base setup, and only in detail
		// mode.
		if (presenter.isIntentByDetail()) {
			refreshView.setRefreshEnable(false);
			refreshView.setLoadMoreEnable(false);
		}
		refreshView.getEmptyView().setEmptyImage(R.drawable.home_img_textbook_bg);
		refreshView.getEmptyView().setEmptyText(getString(R.string.empty_teacher_course));
	}

	@Override
	protected void onItemClick2(View view, int position) {
		FZICourseVideo courseVideo = adapter.getItem(position);
		if (courseVideo != null) {
			if (presenter.isIntentByDetail()) {
				// Posts the data at the tapped position and then finishes, so the detail screen
				// receives the choice and is shown again.
				EventBus.getDefault().post(new FZEventSelectTV(adapter.getDataAt(position)));
				finish();
			} else {
				activity.startActivity(FZTVDetailActivity.createIntent(activity, courseVideo.getId()));
			}
		}
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new GridLayoutManager(activity, 2);
	}

	@Override
	protected BaseViewHolder<FZICourseVideo> createViewHolderFactory() {
		return new FZBaseCourseVideoVH<>();
	}

	@Override
	public String getFreeListenTag() {
		return presenter.getFreeListenTag();
	}
}
