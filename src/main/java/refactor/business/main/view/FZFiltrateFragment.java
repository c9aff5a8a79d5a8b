/*
 * Shows the filter screen: one inflated row per FZFiltrateItem inside a scroll view, plus an
 * empty-state view that covers the loading, error and no-data cases. The presenter drives it
 * through the FiltrateView callbacks. showFiltrateItems rebuilds every row, and refreshItem
 * updates one row after the presenter changes that row's data. setItemsEditable, onSaveSuccess and
 * onSaveFailed switch all rows into or out of editing mode. A module removed inside a row is
 * passed back through mPresenter.selectModule, and the empty view's retry button calls
 * mPresenter.subscribe. Views, the inflater and the empty view are set up only when a presenter is
 * already attached at onCreateView time.
 */
package refactor.business.main.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.contract.FZFiltrateContract;
import refactor.business.main.model.bean.FZFiltrateItem;
import refactor.business.main.model.bean.FZFiltrateModule;
import refactor.business.main.view.viewholder.FZFiltrateItemVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.EmptyStateView;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.ToastUtil;
import refactor.common.utils.DensityUtil;

/**
 * 筛选页
 */
public class FZFiltrateFragment extends FZBaseFragment<FZFiltrateContract.Presenter> implements FZFiltrateContract.FiltrateView {


    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;

    private EmptyStateView emptyView;
    /**
     * Row holders in display order, so index i here matches the index given to bind and the
     * position the presenter passes to refreshItem; showFiltrateItems clears and refills it.
     */
    private List<FZFiltrateItemVH> itemViewHolders = new ArrayList<>();
    /**
     * Kept from onCreateView so that showFiltrateItems can inflate rows later.
     */
    private LayoutInflater inflater;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_filtrate, container, false);
        // Binding, the saved inflater and the empty view all depend on this check, but the
        // inflated layout is returned either way.
        if (mPresenter != null) {
            ButterKnife.bind(this, view);
            this.inflater = inflater;

            emptyView = new FZEmptyView(mActivity);
            emptyView.attach(mLayoutRoot);
            emptyView.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry asks the presenter to load the data again.
                    mPresenter.subscribe();
                }
            });
        }


        return view;
    }

    @Override
    public void onSaveSuccess() {
        hideProgress();
        ToastUtil.show(mActivity, R.string.save_filtrate_success);
        for (FZFiltrateItemVH itemVH : itemViewHolders) {
            //保存成功后ViewHolder需要取消编辑状态值回显
            itemVH.setEditing(false);
        }
    }

    @Override
    public void onSaveFailed() {
        hideProgress();
        for (FZFiltrateItemVH itemVH : itemViewHolders) {
            itemVH.setEditing(false);
        }
    }

    @Override
    public void setItemsEditable() {
        for (FZFiltrateItemVH itemVH : itemViewHolders) {
            itemVH.setEditing(true);
        }
    }

    @Override
    public void showFiltrateItems(List<FZFiltrateItem> list) {
        // One listener is shared by every row; each row passes its own parent index, so the
        // presenter knows which item the removed module came from.
        FZFiltrateItemVH.OnModuleRemoveListener removeListener = new FZFiltrateItemVH.OnModuleRemoveListener() {
            @Override
            public void onModuleRemoved(int parentModuleIndex, FZFiltrateModule.Module deletedModule) {
                mPresenter.selectModule(parentModuleIndex, deletedModule);
            }
        };

        // Clearing both the holder list and the container first makes each call replace the rows
        // rather than add to them.
        itemViewHolders.clear();
        mLayoutContent.removeAllViews();
        for (FZFiltrateItem item : list) {
            final FZFiltrateItemVH itemVH = new FZFiltrateItemVH(removeListener);
            itemVH.attachView(inflater.inflate(itemVH.getLayoutId(), mLayoutContent, false));
            itemVH.bind(item, list.indexOf(item));
            mLayoutContent.addView(itemVH.getItemView());
            itemViewHolders.add(itemVH);

            //布局发生变化时，判断是否需要自动滚动至底部
            itemVH.getItemView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Scrolls to the end only when the row was laid out before (oldBottom not 0)
                    // and its bottom grew by at least 80dp. At density 3, 80dp is 240px: going
                    // from oldBottom 400 to bottom 700 scrolls, while a first layout or a growth
                    // of 200px does not.
                    if (oldBottom != 0 && (bottom - oldBottom) >= DensityUtil.dp2px(mActivity, 80)) {
                        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
            });
        }

        // Reverses the state methods below, which hide the scroll view while the empty view shows
        // loading, error or no data.
        mScrollView.setVisibility(View.VISIBLE);
        emptyView.hide();
    }

    @Override
    public void refreshItem(int parentModulePosition, int subModulePosition) {
        // parentModulePosition indexes itemViewHolders, so it must fall within the rows built by
        // the last showFiltrateItems.
        FZFiltrateItemVH itemVH = itemViewHolders.get(parentModulePosition);
        // A visible row gets an incremental insert at subModulePosition; a row that is not visible
        // is bound again from the presenter's current data for that position.
        if (itemVH.getItemView().getVisibility() == View.VISIBLE) {
            itemVH.notifyModuleInserted(subModulePosition);
        } else {
            itemVH.bind(mPresenter.getItemData(parentModulePosition), parentModulePosition);
        }
    }

    @Override
    public void onProgressChanged(boolean show) {

    }

    @Override
    public void showLoadingState() {
        mScrollView.setVisibility(View.GONE);
        emptyView.showLoading();
    }

    @Override
    public void showErrorState() {
        mScrollView.setVisibility(View.GONE);
        emptyView.showError();
    }

    @Override
    public void showNoDataState() {
        mScrollView.setVisibility(View.GONE);
        emptyView.showEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
