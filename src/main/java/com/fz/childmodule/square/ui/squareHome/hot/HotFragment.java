/*
 * Fragment that shows a pull-to-refresh list backed by the presenter's list data. initView wires
 * things in order: presenter, view lookup, adapter, layout manager, placeholder, then the refresh
 * listener. The adapter maps each list item's class to a view-type number, and then maps that
 * number to a view holder. On refresh, the presenter's data is cleared, the adapter is told, and a
 * fresh load starts. The presenter reports results back through showLoading, showList and
 * showError. Every method begins with a PatchProxy check; when a patch claims the call, the method
 * returns that outcome instead of running its own body.
 */
package com.fz.childmodule.square.ui.squareHome.hot;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.square.Injection;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.hot.bean.CartoonStarsWrapper;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ItemDecoration;
import com.fz.childmodule.square.ui.squareHome.hot.bean.QiMengWrapper;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperADBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperDailyHotBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperSelectedHandouts;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperThemeCourseBean;
import com.fz.childmodule.square.ui.squareHome.hot.vh.ADVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.CartoonStarVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.DefaultVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.ItemDecorationVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.PressVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.QiMengAlbumVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.ThemeAlbumVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.ThemeCourseVH;
import com.fz.childmodule.square.ui.squareHome.hot.vh.TodayHotVH;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshLayoutInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HotFragment extends MvpFragment<HotContract.Presenter> implements HotContract.View {

    /**
     * Passed to each PatchProxy.proxy call in this class together with a per-method number; a
     * result whose isSupported is true short-circuits the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwipeRefreshRecyclerView recyclerView;
    /**
     * Built over mPresenter.getListData(), so the list shown is whatever that call returned when
     * initAdapter ran.
     */
    public CommonRecyclerAdapter<Object> adapter;

    /** The hot tab with its presenter attached. */
    public static HotFragment newInstance() {
        HotFragment fragment = new HotFragment();
        fragment.setPresenter(new HotPresenter(fragment));
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_square_fragment_hot;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // Replaces any presenter set by newInstance with a new one bound to this view; this must
        // come before initAdapter, which reads the presenter's list.
        setPresenter(new HotPresenter(this));
        recyclerView = (SwipeRefreshRecyclerView) mRootView.findViewById(R.id.recycler_view);

        // The adapter has to exist before setAdapter below; otherwise null would be attached.
        initAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setPlaceHolderView(Injection.createEmptyPlaceHolder(mActivity, mPresenter));
        recyclerView.setAdapter(adapter);

        // Registered last because the listener reaches the view through recyclerView, which is
        // only assigned above.
        setListener();
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.getXSwipeRefreshLayout().setOnRefreshListener(new RefreshLayoutInterface.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Inside the listener, changeQuickRedirect still resolves to the fragment's static
                // field, while this is the listener object.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21764, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The swipe indicator is stopped at once rather than when loading ends.
                recyclerView.setRefreshing(false);
                mPresenter.clearData();
                // Notifying right after clearing keeps the adapter's count in step with the
                // now-empty list, so no stale position is bound before loadData refills it.
                adapter.notifyDataSetChanged();
                mPresenter.loadData();
            }
        });
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter = new CommonRecyclerAdapter<Object>(mPresenter.getListData()) {
            // View type is chosen by the class of the presenter's list item
            @Override
            public int getItemViewType(int position) {
                // A patched result is returned as the view type, which skips the class checks
                // below.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 21765, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Each number returned below must match a case in createViewHolder. Otherwise the
                // item falls through to DefaultVH.
                // Positions past the data are the refresh view's load-more footer: the base type.
                if (position >= mPresenter.getListData().size()) return super.getItemViewType(position);
                Object item = mPresenter.getListData().get(position);
                if (item instanceof ItemDecoration) return 7;
                // Example: a WrapperDailyHotBean item yields 0, which createViewHolder turns into
                // TodayHotVH.
                if (item instanceof WrapperDailyHotBean) return 0;
                if (item instanceof WrapperSelectedHandouts) return 1;
                if (item instanceof WrapperADBean) return 2;
                if (item instanceof WrapperThemeCourseBean) return 3;
                if (item instanceof WrapperThemeAlbumBean) return 4;
                if (item instanceof CartoonStarsWrapper) return 6;
                if (item instanceof QiMengWrapper) return 5;
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                // The view type is boxed into the argument array that is handed to the patch
                // check.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21766, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                switch (viewType) {
                    case 0:
                        // Only the first three holders receive the activity; the others are built
                        // with no arguments.
                        return (BaseViewHolder) new TodayHotVH(mActivity);
                    case 1:
                        return (BaseViewHolder) new PressVH(mActivity);
                    case 2:
                        return (BaseViewHolder) new ADVH(mActivity);
                    case 3:
                        return (BaseViewHolder) new ThemeCourseVH();
                    case 4:
                        return (BaseViewHolder) new ThemeAlbumVH();
                    case 5:
                        return (BaseViewHolder) new QiMengAlbumVH();
                    case 6:
                        return (BaseViewHolder) new CartoonStarVH();
                    case 7:
                        return (BaseViewHolder) new ItemDecorationVH();
                    default:
                        // Catches the base type returned for footer positions and for any item
                        // class not matched in getItemViewType.
                        return new DefaultVH();
                }
            }
        };
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.showLoading();
    }

    @Override
    public void showList(boolean canLoadMore) {
        // The boolean travels in the argument array as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (canLoadMore ? 1 : 0))}, this, changeQuickRedirect, false, 21760, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // canLoadMore goes straight to the refresh view, which decides whether more pages can be
        // requested.
        recyclerView.showList(canLoadMore);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Error state is shown by the refresh view itself; the adapter's data is left as it is.
        recyclerView.showError();
    }
}
