/*
 * A two-column, non-refreshable list of course albums for one publisher, built on
 * FZListDateFragment. Tapping an album opens its album screen for a result. Any RESULT_OK coming
 * back, or the empty-state button, closes the host activity with RESULT_OK, so the caller can
 * react to the choice.
 */
package refactor.business.main.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZTextBookListContract;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.analytics.EventTracker;

public class FZTextBookListFragment extends FZListDateFragment<FZTextBookListContract.Presenter, FZICourseVideo> implements FZTextBookListContract.TextBookListView {

    @Override
    protected void setupItemClickListener() {
        super.setupItemClickListener();
        refreshView.getRecyclerView().setBackgroundColor(Color.WHITE);
        refreshView.setRefreshEnable(false);
        refreshView.getEmptyView().setEmptyImage(R.drawable.search_default_image);
        refreshView.getEmptyView().setEmptyText(getString(R.string.no_publish_book, mPresenter.getPublishName()));
    }

    @Override
    protected void onItemClick2(View v, int position) {
        // Returns early when the adapter has no item at that position. The album screen is started
        // with request code 0.
        if (adapter.getItem(position) == null) {
            return;
        }
        startActivityForResult(IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(mActivity, adapter.getItem(position).getId(), 1000), 0);
    }

    @Override
    protected BaseViewHolder<FZICourseVideo> createViewHolderFactory() {
        FZCourseVideoVH viewHolder = new FZCourseVideoVH();
        viewHolder.loadSelectableBackground(mActivity);
        return viewHolder;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(mActivity, 2);
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_album);
    }

    /**
     * The empty-state button sends a tracking event, then closes the activity with RESULT_OK.
     * Exceptions from tracking are caught and dropped, so closing still happens.
     */
    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshView.getEmptyView().setEmptyButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    EventTracker.track("add_teaching_material", "teaching_material_grade", "" + mPresenter.getGrade(), "teaching_material_press", mPresenter.getPublishName(),
                            "teaching_material_result", false);
                } catch (Exception e) {

                }
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        }, "重新选择");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, whatever the request code, leaves this screen
        // open.
        if (resultCode == Activity.RESULT_OK) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
