/*
 * Shows task plans in a list whose rows open a unit task detail screen, with the presenter doing
 * the fetching. A filter change is expected to call restoreOffset and then reloadData, so the
 * presenter's page offset is zero when the filtered request is sent. reloadData turns null ids
 * into "" before passing them on. Picking a row starts the detail screen for a result and closes
 * this screen when that result is RESULT_OK.
 */
package com.fz.childmodule.mclass.ui.taskplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanListDetail;
import com.fz.childmodule.mclass.ui.unit_task_detail.FZUnitTaskDetailActivity;
import com.fz.childmodule.mclass.vh.FZTaskPlanListItemVH;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.FZListDataPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;

public class FZTaskPlanListFragment extends FZListDataFragment<FZTaskPlanListContract.IPresenter,FZTaskPlanListDetail> implements FZTaskPlanListContract.IView{
    /**
     * Patch hook read by every PatchProxy.proxy call below; when a call reports isSupported, the
     * method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The plan category the list shows; "" for all categories. */
    public String categoryId = "";

    /** The filter row last picked on the plans screen (0 is "全部"). */
    public int filterPosition;

    public static FZTaskPlanListFragment newInstance() {
        return new FZTaskPlanListFragment();
    }

    /**
     * A filter row was picked: paging goes back to the first page, so the next load replaces the
     * list instead of adding to it.
     */
    public void restoreOffset(int position) {
        filterPosition = position;
        // The instanceof test is needed because pageOffset is a field of FZListDataPresenter, not
        // of the contract type mPresenter is declared as; a null mPresenter also fails it, so
        // nothing is reset then.
        if (mPresenter instanceof FZListDataPresenter) {
            ((FZListDataPresenter) mPresenter).pageOffset = 0;
        }
    }

    /**
     * Loads the plans of the category narrowed by the picked filter (grade or volume id; "" for
     * all).
     */
    public void reloadData(String categoryId, String filterId) {
        // The field never holds null; e.g. reloadData(null, "3") stores "" and requests ("", "3",
        // ""), and the third argument is always "".
        this.categoryId = categoryId == null ? "" : categoryId;
        mPresenter.loadPlansFiltered(this.categoryId, filterId == null ? "" : filterId, "");
    }

    public void scrollToTop() {
        // Guards against a call before the view exists, when it does nothing.
        if (refreshView != null) {
            refreshView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public FZBaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12999, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZTaskPlanListItemVH();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 13002, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes the adapter's rows; the item's title and id go to the detail screen
        // along with this screen's track name.
        FZTaskPlanListDetail itemData = adapter.getItem(position);
        // Started from the holding activity with request code 100; only RESULT_OK makes the
        // callback call this fragment's finish(), and any other result leaves the list open.
        FZUnitTaskDetailActivity.buildJump(mActivity, itemData.title, itemData.id, getTrackName()).startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 13004, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13000, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Pulling down does not refresh; new data comes only from presenter loads such as
        // reloadData.
        refreshView.getXSwipeRefreshLayout().setEnabled(false);
    }


}
