/*
 * Shows a searchable, pull-to-refresh list of collected courses, lets the user check rows, and
 * ends with RESULT_OK when the next view is tapped. onCreateView wires the views to the presenter:
 * keyword edits, pull-to-refresh and the placeholder's retry all end in mPresenter.refresh(), and
 * the presenter answers through showList, showEmpty, showError, showTip and showLoading, which
 * only touch the placeholder and the adapter. Checking a row sends a course copy to
 * mPresenter.toggleSelection, then rereads the checked state from FZPickVideoHelper and updates
 * the next view. Most methods first offer their call to PatchProxy and, if it reports the call
 * supported, return its result instead of running the body.
 */
package com.fz.childmodule.match.ui;

import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.childmodule.match.data.javabean.FZCollectionCourse;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.ui.contract.FZPickCollectContract;
import com.fz.childmodule.match.vh.FZPickCollectionVideoVH;
import com.fz.childmodule.match.widget.FZGroupTaskNextView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZPickCollectionFragment extends FZBaseFragment<FZPickCollectContract.IPresenter> implements FZPickCollectContract.IView, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZGroupTaskNextView nextView;
    public SwipeRefreshRecyclerView swipeRefreshList;
    /**
     * Built in onCreateView and redrawn by showList and by each check change; null before the view
     * exists.
     */
    public CommonRecyclerAdapter adapter;

    public EditText keywordInput;
    /**
     * Set in onCreateView; the show methods dereference it, so the presenter must not call them
     * before the view is created.
     */
    public ChildPlaceHolderView placeHolderView;

    // Gives FZPickCollectionFragment$4 access to the presenter.
    public static FZPickCollectionFragment newInstance() {
        return new FZPickCollectionFragment();
    }

    public static IBasePresenter presenterOf(FZPickCollectionFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8861, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.module_match_fragment_pick_collect, container, false);
        keywordInput = view.findViewById(R.id.mEtKeyword);
        nextView = view.findViewById(R.id.mNextView);
        // Reads the limit from mPresenter, so the presenter has to be set before the view is
        // created.
        nextView.setMaxSize(mPresenter.getMaxCount());
        nextView.setOnClickListener(this);
        swipeRefreshList = view.findViewById(R.id.mSwipeRefreshView);
        swipeRefreshList.setLayoutManager(new LinearLayoutManager(mActivity));

        // Kept in a field as well as handed to the list, because the show methods below switch its
        // state directly.
        ChildPlaceHolderView placeHolderView = getPlaceHolderView();
        this.placeHolderView = placeHolderView;
        swipeRefreshList.setPlaceHolderView(placeHolderView);
        DividerDecoration decoration = new DividerDecoration(1, 1);
        decoration.setDividerColor(mActivity.getResources(), R.color.module_match_c7);
        decoration.firstDivider = true;
        swipeRefreshList.getRecyclerView().addItemDecoration(decoration);
        swipeRefreshList.getXSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.lib_childbase_c1));
        swipeRefreshList.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Left empty, so scrolling to the end never asks the presenter for another page.
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8871, new Class[0], void.class).isSupported) {
                    return;
                }
                mPresenter.refresh();
            }
        });
        adapter = new CommonRecyclerAdapter() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int type) {
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 8872, new Class[]{int.class}, BaseViewHolder.class);
                if (holderResult.isSupported) {
                    return (BaseViewHolder) holderResult.result;
                }
                return new FZPickCollectionVideoVH(new FZPickCollectionVideoVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCheckChanged(int position, FZCollectionCourse course) {
                        // The pick is kept as a course video with the collected course's id,
                        // title and cover, the id the presenter marks checked rows by.
                        FZHomeWrapperCourse video = new FZHomeWrapperCourse();
                        video.id = course.id;
                        video.title = course.title;
                        video.pic = course.pic;
                        mPresenter.toggleSelection(video);
                        // The flag is reread from FZPickVideoHelper instead of being flipped here,
                        // so the row shows whatever selection state the helper holds after
                        // toggleSelection.
                        course.mIsChecked = FZPickVideoHelper.getInstance().containsVideoId(course.id);
                        // Redraws every row, not only the changed position, and resetNextView then
                        // updates the next view's button for the new selection.
                        adapter.notifyDataSetChanged();
                        resetNextView();
                    }
                });
            }
        };
        // The presenter's list is handed over once; later updates are shown by
        // notifyDataSetChanged in showList, never by another setDatas.
        adapter.setDatas(mPresenter.getDataList());
        swipeRefreshList.setAdapter(adapter);
        keywordInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int newWord, int count, int end) {

            }

            @Override
            public void onTextChanged(CharSequence s, int newWord, int count, int end) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8874, new Class[]{Editable.class}, void.class).isSupported) {
                    return;
                }
                // The keyword is stored on every edit, but a refresh starts only when none is
                // loading; text typed during a load stays on the presenter without starting a
                // refresh of its own.
                mPresenter.setKeyword(s.toString());
                if (!mPresenter.isLoading()) {
                    mPresenter.refresh();
                }
            }
        });
        // Run once at the end so the button already reflects any selection held before the view
        // was created.
        resetNextView();
        return view;
    }

    @Override
    public void showList(boolean isFirstPage) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isFirstPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8862, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        placeHolderView.hide();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8863, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8864, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void showTip(String tip) {
        if (PatchProxy.proxy(new Object[]{tip}, this, changeQuickRedirect, false, 8865, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Only changes the placeholder's error text; it does not switch the placeholder to its
        // error state, which showError does.
        placeHolderView.setErrorText(tip);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8866, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    private ChildPlaceHolderView getPlaceHolderView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8870, new Class[0], ChildPlaceHolderView.class);
        if (result.isSupported) {
            return (ChildPlaceHolderView) result.result;
        }
        ChildPlaceHolderView holderView = new ChildPlaceHolderView(mActivity);
        // The retry action is FZPickCollectionFragment$4, which calls refresh on this fragment's
        // presenter.
        holderView.retryListener = new FZPickCollectionFragment$4(this);
        return holderView;
    }

    public void resetNextView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8868, new Class[0], void.class).isSupported) {
            return;
        }
        // Called after each check change and at the end of onCreateView.
        nextView.refreshButton();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8869, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the next view is registered with this listener; it sets RESULT_OK with no data
        // Intent and closes via finish().
        if (v == nextView) {
            mActivity.setResult(Activity.RESULT_OK);
            finish();
        }
        // The click is tracked on both the PatchProxy path and the normal one.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
