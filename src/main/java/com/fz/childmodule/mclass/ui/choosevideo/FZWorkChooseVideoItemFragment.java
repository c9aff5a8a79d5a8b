/*
 * Shows a two-column, pull-to-refresh list of FZICourseVideo items whose loading is done entirely
 * by the presenter. onCreateView binds the views, requests the first load, and builds an adapter
 * whose holders report selection to the listener given to the constructor. Tapping an item opens a
 * preview or an album picker depending on its concrete type. The contract callbacks showList,
 * showEmpty and showError forward to the refresh view. applyFilter and addParams pass query
 * parameters to the presenter, and applyFilter also schedules a reload 300 ms later.
 */
package com.fz.childmodule.mclass.ui.choosevideo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.FZTaskChooseCourse;
import com.fz.childmodule.mclass.ui.choosevideo.contract.FZWorkChooseVideoItemContract;
import com.fz.childmodule.mclass.ui.choosevideo.vh.FZTaskPlanItemVH;
import com.fz.childmodule.mclass.ui.pickcourse.FZPickAlbumCourseActivity;
import com.fz.childmodule.mclass.widget.FZCourseCategroyView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class FZWorkChooseVideoItemFragment extends FZBaseFragment<FZWorkChooseVideoItemContract.Presenter> implements FZWorkChooseVideoItemContract.View, FZCourseCategroyView.OnCategoryCallBack {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned from rv_video by FZWorkChooseVideoItemFragment_ViewBinding during ButterKnife.bind
     * and set to null again by its unbind.
     */
    @BindView(4251) public SwipeRefreshRecyclerView mRefreshRecyclerView;
    /**
     * Created in onCreateView, so it stays null until the view exists; getAdapter and refresh both
     * see that null.
     */
    public CommonRecyclerAdapter<FZICourseVideo> adapter;
    /**
     * Passed to every FZTaskPlanItemVH the adapter creates, so all rows report selection to this
     * one listener.
     */
    public FZTaskPlanItemVH.OnItemSelectedListener itemSelectedListener;

    @SuppressLint("ValidFragment")
    public FZWorkChooseVideoItemFragment(FZTaskPlanItemVH.OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Gives classes outside the fragment hierarchy access to the fragment's presenter.
     */
    public static IBasePresenter presenterOf(FZWorkChooseVideoItemFragment fragment) {
        // Returns the base presenter type; callers such as FZWorkChooseVideoItemFragment$4 cast it
        // to the contract presenter.
        return fragment.mPresenter;
    }

    @Override
    public CommonRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a Robust patch is registered for this method, isSupport is true and accessDispatch
        // runs the patch in place of the body; the same guard opens every patched method below.
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10436, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10436, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = inflater.inflate(R.layout.child_class_view_work_chooseitem, container, false);
        // Binding must come before any use of mRefreshRecyclerView, which is null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        // The first load is requested before the adapter below is assigned, so anything that reads
        // getAdapter during this call gets null.
        mPresenter.loadVideos(false, true, false);
        adapter = new CommonRecyclerAdapter<FZICourseVideo>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                if (PatchProxy.isSupport(new Object[]{viewType}, this, changeQuickRedirect, false, 10447, new Class[]{int.class}, BaseViewHolder.class)) {
                    return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewType}, this, changeQuickRedirect, false, 10447, new Class[]{int.class}, BaseViewHolder.class);
                }
                // viewType is ignored: every row, whatever its type, uses the same holder class.
                return new FZTaskPlanItemVH(itemSelectedListener);
            }

        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.isSupport(new Object[]{view, position}, this, changeQuickRedirect, false, 10448, new Class[]{View.class, int.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, position}, this, changeQuickRedirect, false, 10448, new Class[]{View.class, int.class}, Void.TYPE);
                    return;
                }
                // Dispatches on the item's concrete type: an FZTaskChooseCourse opens the subtitle
                // preview built by the dub provider, an FZCourseAlbum opens the album course
                // picker with the presenter's institution id, and any other type does nothing.
                FZICourseVideo item = adapter.getItem(position);
                if (item instanceof FZTaskChooseCourse) {
                    mActivity.startActivity(ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, item.getId(), null, null));
                } else if (item instanceof FZCourseAlbum) {
                    FZPickAlbumCourseActivity.buildJump(mActivity, item.getId(), mPresenter.getInstitutionId(), 10).jump();
                }
            }
        });
        // Two columns per row; the grid's span count is fixed here.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        mRefreshRecyclerView.setPlaceHolderView(new ChildPlaceHolderView(getContext()));
        CommonHelper.setMoreViewHolder(mRefreshRecyclerView);
        mRefreshRecyclerView.setLayoutManager(layoutManager);
        mRefreshRecyclerView.setAdapter(adapter);
        // Pull-to-refresh repeats the first-load call loadVideos(false, true, false), while
        // load-more passes (true, false, false).
        mRefreshRecyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onRefresh() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10449, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10449, new Class[0], Void.TYPE);
                    return;
                }
                mPresenter.loadVideos(false, true, false);
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10450, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10450, new Class[0], Void.TYPE);
                    return;
                }
                mPresenter.loadVideos(true, false, false);
            }
        });
        return view;
    }

    @Override public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10442, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10442, new Class[]{}, Void.TYPE);
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10443, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10443, new Class[]{}, Void.TYPE);
            return;
        }
        super.onResume();
        // onResume can run without a presenter, so the call is skipped in that case.
        if (mPresenter != null)
            ((FZWorkChooseVideoItemContract.Presenter) mPresenter).onResume();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10437, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10437, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Only redraws the current rows and requests no new data; before onCreateView the adapter is
     * null and nothing happens.
     */
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10438, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10438, new Class[]{}, Void.TYPE);
            return;
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showList(boolean hasMore) {
        // Robust takes its arguments as objects, so the boolean is passed boxed as a Byte, 1 for
        // true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10439, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10439, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // hasMore tells the refresh view whether load-more should stay available.
        mRefreshRecyclerView.showList(hasMore);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10440, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10440, new Class[]{}, Void.TYPE);
            return;
        }
        mRefreshRecyclerView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10441, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10441, new Class[]{}, Void.TYPE);
            return;
        }
        mRefreshRecyclerView.showError();
    }


    @Override public void onReset() {}

    @Override
    public void onConfirm(HashMap<String, String> mapOptions, ArrayList<String> typeOptions) {
    }

    public void applyFilter(String course_version, String courseCategoryName) {
        if (PatchProxy.isSupport(new Object[]{course_version, courseCategoryName}, this, changeQuickRedirect, false, 10445, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{course_version, courseCategoryName}, this, changeQuickRedirect, false, 10445, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The parameters are stored before the reload is scheduled, so the delayed load uses them.
        mPresenter.putParam(course_version, courseCategoryName);
        // The reload is posted 300 ms later on the recycler's handler and nothing earlier is
        // cancelled; for example, two calls 100 ms apart post two reloads, which run at 300 ms and
        // 400 ms.
        mRefreshRecyclerView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10452, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10452, new Class[0], Void.TYPE);
                    return;
                }
                mPresenter.loadVideos(false, true, true);
            }
        }, 300);
    }

    /** Adds the category panel's chosen filter parameters to this page's query. */
    public void addParams(HashMap<String, String> params) {
        // Only forwards to the presenter and starts no load itself, unlike applyFilter; this
        // method also has no patch guard.
        mPresenter.addParams(params);
    }
}
