/*
 * Shows a landscape, four-column grid of textbook albums for one press and opens the tapped album
 * through the dub provider. onCreateView wires a SwipeRefreshRecyclerView with pull-to-refresh
 * turned off, a BookVH adapter, a load-more listener and an item click handler, then asks the
 * presenter for the first page. The presenter is the inherited mPresenter cast to
 * MaterialPressListContract.Presenter, so it must be set before onCreateView runs and must
 * implement that contract or the cast throws. It answers through showPartialCourses and showList,
 * which touch views built here, so those callbacks are only usable after onCreateView. The base
 * class layout hooks below are empty or return null; every view comes from onCreateView.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.ui.contracter.MaterialPressListContract;
import com.fz.childmodule.studypark.vh.BookVH;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class LandBooksListMoreFragment extends BooksListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView; showList calls through it, so it is null until the view has been
     * created.
     */
    public SwipeRefreshRecyclerView recyclerView;
    public CommonRecyclerAdapter<FZICourseVideo> adapter;

    public static LandBooksListMoreFragment newInstance() {
        return new LandBooksListMoreFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each method first offers the call to the Robust PatchProxy; when a registered patch
        // reports isSupported, the patched body has already run and this one returns at once.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24847, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Copies the tracking provider from the StudyProviderManager singleton into the inherited
        // trackProvider field before any view is built.
        trackProvider = StudyProviderManager.getInstance().mITrackProvider;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24848, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        View v = inflater.inflate(R.layout.module_studypark_land_more_albumlist, container, false);
        // Runs the inherited init on the inflated root before this method looks up its own views.
        init(v);
        recyclerView = v.findViewById(R.id.mSwipeRefreshRecyclerView);
        // Pull-to-refresh is turned off, which matches the empty onRefresh below; only load-more
        // reaches the presenter.
        recyclerView.setRefreshEnable(false);
        // Every row gets a BookVH, whatever viewType is passed in.
        adapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 24851, new Class[]{int.class}, BaseViewHolder.class);
                if (patchProxyResult.isSupported) {
                    return (BaseViewHolder) patchProxyResult.result;
                }
                return new BookVH();
            }
        };

        recyclerView.setAdapter(adapter);
        CommonHelper.setMoreViewHolder(recyclerView);
        recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Reaching the end of the list asks the presenter for the next page of albums;
                // results come back through showPartialCourses.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24852, new Class[0], void.class).isSupported) {
                    return;
                }
                ((MaterialPressListContract.Presenter) mPresenter).loadMoreAlbums();
            }
        });
        // Four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, position}, this, changeQuickRedirect, false, 24853, new Class[]{View.class, int.class}, void.class).isSupported) {
                    return;
                }
                FZICourseVideo iCourseVideo = adapter.getItem(position);
                // A null or empty press id sends is_vip "0" and any non-empty id sends "2"; for
                // example press id "" gives "0" and "12" gives "2".
                String is_vip = TextUtils.isEmpty(((MaterialPressListContract.Presenter) mPresenter).getPressId()) ? "0" : "2";
                // Builds the album intent from the tapped item's id, the same press id, the
                // inherited gradeIndex, a need-buy flag (isNeedBuy true gives 1, false gives 0),
                // is_vip and a fixed source label; OriginJump then starts it.
                Intent intent = StudyProviderManager.getInstance().mDubProvider.openLandAttachAlbum(mActivity, iCourseVideo.getId(), ((MaterialPressListContract.Presenter) mPresenter).getPressId(), gradeIndex, iCourseVideo.isNeedBuy() ? 1 : 0, is_vip, "精选教材");
                new OriginJump(mActivity, intent).jump();
            }
        });
        ((MaterialPressListContract.Presenter) mPresenter).loadCourseAlbums();
        // By the time the view is returned the presenter has already been asked for the first page
        // through loadCourseAlbums, after the adapter and listeners were attached.
        return v;
    }

    @Override
    public void showPartialCourses(List<FZICourseVideo> courses) {
        if (PatchProxy.proxy(new Object[]{courses}, this, changeQuickRedirect, false, 24850, new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Hands the presenter's list to the adapter created in onCreateView; a call before
        // onCreateView would reach a null adapter.
        adapter.setDatas(courses);
    }

    @Override
    public void showList(boolean show) {
        if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 24849, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Shows or hides the list through the SwipeRefreshRecyclerView's own showList.
        recyclerView.showList(show);
    }

    /**
     * This and the following inherited hooks do nothing or return null here; the grid, its adapter
     * and its listeners are set up only in onCreateView.
     */
    @Override
    public void initPressManager(LayoutInflater inflater, ViewGroup container) {
    }

    @Override
    public CommonRecyclerAdapter<FZICourseVideo> createCourseAdapter() {
        return null;
    }

    @Override
    public CommonRecyclerAdapter<FZChoosePublisher> createPublisherAdapter() {
        return null;
    }

    @Override
    public void bindClickListeners() {

    }

    @Override
    public void initCourseLayout() {

    }

    @Override
    public void initPublisherLayout() {

    }

    @Override
    public void setCourses(List<FZICourseVideo> courses, boolean isPressChange) {

    }

    @Override
    public void initViews(View v) {

    }
}
