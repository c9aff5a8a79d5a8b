/*
 * Holds the shared behaviour of a class list screen; subclasses supply its title text, title click
 * and item type. The view inflates a swipe-refresh list backed by the presenter's class list and
 * starts in loading state, and the presenter then moves it on through showListContent,
 * showEmptyToast or showErrorToast. A reload is requested on view creation, on pull to refresh, on
 * placeholder retry and on two EventBus events. Sharing runs from an item's share tap, through the
 * share dialog and its listener, to ShareProxy.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.eventbus.FZEventForbid;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshClassList;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshModuleMain;
import com.fz.childmodule.mclass.widget.dialog.ShareDialog;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Contains Common Logic of Operations about Class List
 */
public abstract class InstituteClassListFragment extends FZBaseFragment<InstituteClassListContract.Presenter> implements InstituteClassListContract.View, View.OnClickListener {
    //Views
    public SwipeRefreshRecyclerView swipeRefreshView;
    public TextView classTitleView;

    /**
     * @return Text For Title
     */
    public abstract String getTitleText();

    //Click Callback
    public abstract void onTitleClick();

    /**
     * Built in onCreateView, so it is null until the view exists.
     */
    public CommonRecyclerAdapter<FZClassBean> adapter;

    //Item Type Passed To Each Class Item ViewHolder
    public abstract int getItemType();

    //Share List Dialog
    public static void showShareDialog(InstituteClassListFragment fragment, FZClassBean bean) {
        // The listener keeps this fragment and bean, so the chosen item is applied to the class
        // that was tapped.
        ShareDialog shareDialog = new ShareDialog(fragment.mActivity, new InstituteClassListFragment$5(fragment, bean));
        shareDialog.addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WECHAT)
                .addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.WEIBO)
                .addItem(ShareDialog.ShareItem.COPY);
        shareDialog.show();
    }

    //Share To The Exact Platforms
    public static void shareToPlatform(InstituteClassListFragment fragment, FZClassBean bean, final int share_type) {
        ShareEntity shareEntity = new ShareEntity();
        // Title and text come from the bean's institution short name and class name; the link is
        // share_url, the same value the copy item puts on the clipboard.
        shareEntity.title = bean.institution_short_name + "邀请您加入班级啦";
        // TextUtils.isEmpty treats both a null and a zero-length logo as missing, so either case
        // uses the fixed default cover.
        shareEntity.coverUrl = TextUtils.isEmpty(bean.institution_logo) ? "https://img.example/2019-09-27%2F5d8db33e6ef0f.jpg" : bean.institution_logo;
        shareEntity.text = "加入" + bean.name + "开始学习英语啦";
        shareEntity.url = bean.share_url;
        shareEntity.type = 0;
        // share_type is the code chosen in the dialog listener; the callback shows a toast only on
        // success.
        ShareProxy.getInstance().share(fragment.mActivity, share_type, shareEntity, new InstituteClassListFragment$6(fragment));
    }

    // Lets the separate share listener reach the host activity
    public static Activity getHostActivity(InstituteClassListFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the title view are acted on; any other view passed here is ignored.
        if (v == classTitleView) {
            onTitleClick();
        }
    }

    public ChildPlaceHolderView placeHolderView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_institute_class_list, container, false);
        swipeRefreshView = view.findViewById(R.id.mSwipeRefreshView);
        swipeRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        classTitleView = view.findViewById(R.id.mTvClass);
        classTitleView.setText(getTitleText());
        classTitleView.setOnClickListener(InstituteClassListFragment.this);
        // mPresenter must already be set here, because the adapter is built over the list the
        // presenter returns.
        adapter = new InstituteClassListFragment$4(this, mPresenter.getClassList());
        swipeRefreshView.setAdapter(adapter);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyText = "您尚未加入任何班级";
        swipeRefreshView.setPlaceHolderView(placeHolderView);
        swipeRefreshView.setRefreshEnable(true);
        swipeRefreshView.getXSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.c1));
        swipeRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadClassList();
            }

            // Load more does nothing, so the list only holds what a single loadClassList delivers.
            @Override
            public void onLoadMore() {

            }
        });
        // Retry runs the same full reload as pull to refresh.
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadClassList();
            }
        };
        // The list stays in loading state until the presenter calls one of the show methods below.
        swipeRefreshView.showLoading();
        return view;
    }

    @Override
    public void showEmptyToast(String msg) {
        FZToast.showShortToast(mActivity,msg);
        swipeRefreshView.showEmpty();
        // An empty result also posts FZEventRefreshModuleMain to its subscribers.
        EventBus.getDefault().post(new FZEventRefreshModuleMain());
    }

    @Override
    public void showErrorToast(String msg) {
        FZToast.showShortToast(mActivity,msg);
        swipeRefreshView.showError();
    }

    @Override
    public void showListContent() {
        swipeRefreshView.showList(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated; EventBus rejects registering a subscriber that
        // is already registered, so without this the next view creation would fail.
        EventBus.getDefault().unregister(this);
    }

    //Presenter Init Works
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.loadClassList();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FZEventForbid event) {
        mPresenter.loadClassList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(FZEventRefreshClassList event) {
        // Only events flagged mIsIntitutionClass act; all others are ignored.
        if (event.mIsIntitutionClass) {
            //Refresh Quietly
            EventBus.getDefault().post(new FZEventRefreshModuleMain());
            // The reload runs 500 ms later on the list view's queue and shows no loading state
            // first.
            swipeRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadClassList();
                }
            }, 500);
        }
    }
}
