/*
 * Shows a pull-to-refresh list of album groups for one category and sort type, with an optional
 * back-and-search bar. newInstance stores the landscape flag, key, name and sort type in the
 * arguments, and builds an AlbumPresenter that registers itself through setPresenter. onCreate
 * reads the flag and injects the login provider, and onCreateView then builds the list, whose rows
 * are AlbumVH holders made from the presenter's values. A refresh calls the presenter's subscribe,
 * and the presenter answers through showLoading and showAlbums.
 */
package com.fz.childmodule.square.ui.squareHome.albumSort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.login.service.ILoginProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.LandSearchActivity;
import com.fz.childmodule.square.ui.search.SearchActivity;
import com.fz.childmodule.square.ui.squareHome.albumSort.bean.AlbumBean;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Album list screen. The presenter is attached in newInstance, and again in onCreate when the
 * system recreates the fragment from its arguments.
 */
public class AlbumFragment extends FZBaseFragment<AlbumContract.Presenter> implements AlbumContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/login/router/moduleLogin/iloginprovider")
    public ILoginProvider mILoginProvider;

    public SwipeRefreshRecyclerView recyclerView;
    public CommonRecyclerAdapter<AlbumBean> adapter;
    /**
     * The adapter is given this same list object; showAlbums mutates it in place, so reassigning
     * the field would leave the adapter on the old list.
     */
    public List<AlbumBean> albumList = new ArrayList<>();
    /**
     * Read from the "isLand" argument and false when there are no arguments; it picks the row
     * holder's layout mode and which search activity opens.
     */
    public boolean landscape;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21709, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The landscape flag, category key, name and sort type are kept in the arguments, so the
        // presenter can be rebuilt when the system recreates the fragment.
        if (getArguments() != null) {
            landscape = getArguments().getBoolean("isLand");
            // Keeps the presenter that newInstance attached; a new one, which attaches itself in
            // its constructor, is built only when mPresenter is null.
            if (mPresenter == null) {
                new AlbumPresenter(this, getArguments().getString("categoryKey"), getArguments().getString("categoryName"), getArguments().getString("sortType"));
            }
        }
        // Runs before onCreateView, so mILoginProvider is set by the time initView checks the
        // user.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 21710, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_square_album_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21711, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = view.findViewById(R.id.mSwipeRefreshRecyclerView);
        ChildPlaceHolderView childPlaceHolderView = new ChildPlaceHolderView(mActivity);
        recyclerView.setPlaceHolderView(childPlaceHolderView);
        recyclerView.setRefreshing(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CommonRecyclerAdapter<AlbumBean>(albumList) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public com.pelbelor.commonadapter.BaseViewHolder<AlbumBean> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 21717, new Class[]{Integer.TYPE}, com.pelbelor.commonadapter.BaseViewHolder.class);
                if (result.isSupported) {
                    return (com.pelbelor.commonadapter.BaseViewHolder) result.result;
                }
                // Each row holder carries the category key, name, landscape flag and sort type, so
                // mPresenter must already be set when rows are created.
                return new AlbumVH(mPresenter.getCategoryKey(), mPresenter.getCategoryName(), landscape, mPresenter.getSortType());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21718, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Re-runs the presenter's request, which calls showLoading and, on non-null data,
                // showAlbums.
                mPresenter.subscribe();
            }
        });

        // The bar appears only when the category key is non-null and non-empty and the user's
        // isOpenGroupWhite is false. The no-argument newInstance passes a null key, so the page it
        // creates never shows the bar.
        if (mPresenter.getCategoryKey() != null && !"".equals(mPresenter.getCategoryKey()) && !mILoginProvider.getUser().isOpenGroupWhite()) {
            view.findViewById(R.id.actionBar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Even when the redirect handles the click, the tap is still tracked before
                    // returning.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21719, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mActivity.onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            view.findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21720, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Landscape opens LandSearchActivity and portrait opens SearchActivity; both
                    // get the current category key and the same fixed source label.
                    if (landscape) {
                        mActivity.startActivity(LandSearchActivity.createJumpWithId(mActivity, mPresenter.getCategoryKey(), "机构-趣味配音").intent);
                    } else {
                        mActivity.startActivity(SearchActivity.createJumpWithId(mActivity, mPresenter.getCategoryKey(), "机构-趣味配音").intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.showLoading();
    }

    @Override
    public void showAlbums(List<AlbumBean> albums) {
        if (PatchProxy.proxy(new Object[]{albums}, this, changeQuickRedirect, false, 21712, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clears and refills the shared list instead of replacing it, so the adapter sees the new
        // items. A null albums argument would throw in addAll, but the presenter only passes
        // non-null lists.
        if (albumList != null) {
            albumList.clear();
        }
        albumList.addAll(albums);
        recyclerView.showList(true);
    }

    public static AlbumFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21707, new Class[0], AlbumFragment.class);
        if (result.isSupported) {
            return (AlbumFragment) result.result;
        }
        // Builds the default page: no category key or name, portrait, and sort type "1".
        return newInstance(null, null, false, "1");
    }

    public static AlbumFragment newInstance(String category_key, String category_name, boolean landscape, String sortType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{category_key, category_name, Byte.valueOf(landscape ? (byte) 1 : (byte) 0), sortType}, null, changeQuickRedirect, true, 21708, new Class[]{String.class, String.class, Boolean.TYPE, String.class}, AlbumFragment.class);
        if (result.isSupported) {
            return (AlbumFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLand", landscape);
        bundle.putString("categoryKey", category_key);
        bundle.putString("categoryName", category_name);
        bundle.putString("sortType", sortType);
        // The presenter is built before setArguments and attaches itself to the new fragment.
        // onCreate then finds mPresenter set and does not rebuild it.
        AlbumFragment albumFragment = new AlbumFragment();
        new AlbumPresenter(albumFragment, category_key, category_name, sortType);
        albumFragment.setArguments(bundle);
        return albumFragment;
    }
}
