/*
 * Base screen for a pull-to-refresh list of classes; subclasses supply the item type, the title
 * text and the title click. The view builds its adapter over the presenter's class list and shows
 * loading. A reload is requested on view creation, on pull, on retry and on two EventBus events.
 * The presenter reports back through showList, showError, showEmpty and setAuthStatus. A row's
 * share action opens a dialog whose listener picks a platform and calls shareClassTo, which builds
 * the share entity from the class bean.
 */
package com.fz.childmodule.mclass.ui.newclass;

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
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.data.eventbus.FZEventForbid;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshClassList;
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

public abstract class ClassManagerListFragment extends FZBaseFragment<ClassManagerListContract.Presenter>
        implements ClassManagerListContract.View, View.OnClickListener {

    public SwipeRefreshRecyclerView swipeRefreshView;
    public CommonRecyclerAdapter<FZClassBean> adapter;
    public ChildPlaceHolderView placeHolderView;
    public TextView titleView;
    public FZTeacherAuthStatus teacherAuthStatus;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment machinery,
        // not here.
        View view = inflater.inflate(R.layout.child_class_fragment_institute_class_list, container, false);
        // initView must run first: it assigns swipeRefreshView, which every following line uses.
        initView(view);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyText = "您尚未加入任何班级";
        swipeRefreshView.setPlaceHolderView(placeHolderView);
        swipeRefreshView.setRefreshEnable(true);
        swipeRefreshView.getXSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.c1));
        swipeRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                mPresenter.reload();
            }
        });
        // Tapping retry on the error placeholder triggers the same reload as a pull.
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.reload();
            }
        };
        // Loading stays visible until the presenter calls showList, showError or showEmpty.
        showLoading();
        return view;
    }

    private void showLoading() {
        swipeRefreshView.showLoading();
    }

    private void initView(View view) {
        swipeRefreshView = view.findViewById(R.id.mSwipeRefreshView);
        swipeRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        titleView = view.findViewById(R.id.mTvClass);
        titleView.setText(getClassTitle());
        titleView.setOnClickListener(this);
        // The adapter is built over mPresenter.getClasses(), so the presenter must already exist
        // when the view is created.
        adapter = new ClassManagerListFragment$4(this, mPresenter.getClasses());
        swipeRefreshView.setAdapter(adapter);
    }

    /**
     * Static, with the fragment passed in, so the listener can capture both the fragment and the
     * bean to share.
     */
    public static void showShareDialog(ClassManagerListFragment fragment, FZClassBean bean) {
        ShareDialog dialog = new ShareDialog(fragment.mActivity, new ClassManagerListFragment$5(fragment, bean));
        dialog.addItem(ShareDialog.ShareItem.QQ)
                .addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WECHAT)
                .addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.WEIBO)
                .addItem(ShareDialog.ShareItem.COPY)
        ;
        dialog.show();
    }

    // Lets the share listener reach the fragment's host activity
    public static Activity hostActivity(ClassManagerListFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * The adapter passes this value to each row holder and to the class detail jump.
     */
    public abstract int getItemType();

    public abstract String getClassTitle();

    public abstract void onTitleClick();

    /**
     * Builds the share entity from the bean and sends it through ShareProxy on the given platform.
     * For example, a short name "A" and class name "B" give the title "A邀请您加入班级啦" and the text
     * "加入B开始学习英语啦".
     */
    public static void shareClassTo(ClassManagerListFragment fragment, FZClassBean bean, int type) {
        ShareEntity entity = new ShareEntity();
        entity.title = new StringBuilder()
                .append(bean.institution_short_name).append("邀请您加入班级啦")
                .toString();
        // TextUtils.isEmpty is true for both null and "", so either case uses the fixed cover
        // image.
        entity.coverUrl = TextUtils.isEmpty(bean.institution_logo) ? "https://img.example/2019-09-27%2F5d8db33e6ef0f.jpg" : bean.institution_logo;
        entity.text = new StringBuilder().append("加入").append(bean.name).append("开始学习英语啦").toString();
        entity.url = bean.share_url;
        entity.type = 0;
        ShareProxy.getInstance().share(fragment.mActivity, type, entity, new ClassManagerListFragment$6(fragment));
    }

    @Override
    public void showList() {
        swipeRefreshView.showList(false);
    }

    @Override
    public void showError(String msg) {
        // The error state shows the placeholder, whose retry listener reloads.
        FZToast.showShortToast(mActivity, msg);
        swipeRefreshView.showError();
    }

    @Override
    public void showEmpty(String msg) {
        FZToast.showShortToast(mActivity, msg);
        swipeRefreshView.showEmpty();
    }

    @Override
    public void setAuthStatus(FZTeacherAuthStatus authStatus) {
        this.teacherAuthStatus = authStatus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(FZEventForbid eventForbid) {
        mPresenter.reload();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here pairs with the unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice, so a recreated view stays balanced.
        mPresenter.reload();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events from calling reload or posting to a view that
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(FZEventRefreshClassList event) {
        // Only events not flagged as institution classes trigger a reload, run 500 ms later on the
        // refresh view's handler.
        if (!event.mIsIntitutionClass) {
            swipeRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.reload();
                }
            }, 500);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the title view routes to the subclass, because this fragment is the click listener
        // that initView sets on the title.
        if (v == titleView) {
            onTitleClick();
        }
    }
}
