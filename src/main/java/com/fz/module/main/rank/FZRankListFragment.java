/*
 * Shows one of four ranking lists inside a refreshable list, with the presenter's list type
 * deciding which row holder is built, what a tap opens and which event is posted. The list type
 * runs from 0 to 3; the comments on showTopInfo name each one. Empty and error states go through a
 * custom placeholder view whose button is shown for a guest or for a user without a usable city.
 * That placeholder is created in onCreateView, so the empty, error and login callbacks depend on
 * that method having run. Picking a city reloads the list by city id and announces the city name
 * on the EventBus.
 */
package com.fz.module.main.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.mine.service.data.City;
import com.fz.childmodule.mine.service.impl.ICityCheckedCallback;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.utils.LocationUtil;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.base.view.ChildRankPlaceHolderView;
import com.fz.module.main.data.event.FZEventCityChecked;
import com.fz.module.main.data.event.FZEventRefreshMyRank;
import com.fz.module.main.rank.bean.FZRank;
import com.fz.module.main.rank.schoolshow.FZLandSchoolShowsActivity;
import com.fz.module.main.rank.schoolshow.FZSchoolShowsActivity;
import com.fz.module.main.rank.viewHolder.FZRankSchoolItemVH;
import com.fz.module.main.rank.viewHolder.FZRankSignItemVH;
import com.fz.module.main.rank.viewHolder.FZRankSupportItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class FZRankListFragment extends FZListDataFragment<FZRankListContract.IPresenter, FZRank.RankInfo>
        implements FZRankListContract.IView,
        FZRankSupportItemVH.RankSupportListener {
    public View rootView;

    public ChildRankPlaceHolderView placeHolderView6;
    /**
     * When true, taps open the land variants of the show and school screens, and the flag is
     * passed on to each support row holder.
     */
    public boolean landMode;

    public FZRankListFragment(boolean landMode) {
        this.landMode = landMode;
    }

    /**
     * Calls that arrive before the superclass has set refreshView are dropped rather than
     * forwarded to the presenter.
     */
    public void onSortChanged(int listType, int genre) {
        if (refreshView != null) {
            mPresenter.loadRankListPage(listType, genre);
        }
    }

    @Override
    public BaseViewHolder<FZRank.RankInfo> createViewHolder() {
        // Types 0 and 2 share one holder class, told apart by its second argument. Any other value
        // falls back to the type 0 holder.
        int listType = mPresenter.getListType();
        switch (listType) {
            case 0:
                return new FZRankSupportItemVH(this, false, landMode);
            case 1:
                return new FZRankSignItemVH();
            case 2:
                return new FZRankSupportItemVH(this, true, landMode);
            case 3:
                return new FZRankSchoolItemVH();
        }
        return new FZRankSupportItemVH(this, false, landMode);
    }

    public void showCityPicker() {
        ProviderManager.getInstance().mModuleMineProvider.selectCity(getHoldingActivity(), new ICityCheckedCallback() {
            @Override
            public void onCityChecked(City cityBean) {
                // A null pick is ignored, so the list and the placeholder button stay as they
                // were.
                if (cityBean == null) return;
                // The city id is sent as a string keyword, so a city with id 12 loads the list for
                // "12".
                mPresenter.loadRankByKeyword(String.valueOf(cityBean.id));
                // The city button is no longer needed once a city has been chosen.
                placeHolderView6.button.setVisibility(View.GONE);

                FZEventCityChecked event = new FZEventCityChecked();
                event.cityName = cityBean.name;
                EventBus.getDefault().post(event);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass call builds rootView and refreshView, so every refreshView access below
        // must come after it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Pull-to-refresh gestures are turned off; the listener below is still used for load-more
        // and for refreshes raised in code.
        refreshView.setRefreshEnable(false);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) refreshView.getLayoutParams());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        refreshView.setLayoutParams(layoutParams);
        refreshView.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        CommonHelper.setMoreViewHolder(refreshView);

        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                // The loading state is shown before the reload so the old content is not left on
                // screen while it runs.
                showLoading();
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // Every later use of placeHolderView6 relies on this assignment; showError and
        // onLoginSuccess have no null check.
        placeHolderView6 = new ChildRankPlaceHolderView(mActivity);
        refreshView.setPlaceHolderView(placeHolderView6);
        placeHolderView6.retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        };
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null item ends the tap with no action.
        FZRank.RankInfo item = adapter.getItem(position);
        if (item == null) {
            return;
        }

        int listType = mPresenter.getListType();
        switch (listType) {
            case 0:
            case 2:
                if (landMode) {
                    // Ids are turned into strings by concatenation, so a show_id of 57 is passed
                    // as "57". The land variant also receives false as its third argument.
                    mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openLandShow(mActivity, item.show_id + "", false));
                } else {
                    mActivity.startActivity(ProviderManager.getInstance().mDubProvider.openShow(mActivity, item.show_id + ""));
                }
                break;
            case 1:
                mActivity.startActivity(ProviderManager.getInstance().mModuleMineProvider.getPersonHomeIntent(mActivity, item.uid + ""));
                break;
            case 3:
                if (landMode) {
                    // The presenter's current page count is handed to the school screen along with
                    // the school id and name.
                    mActivity.startActivity(FZLandSchoolShowsActivity.createIntent(mActivity,
                            item.school_id + "",
                            item.school_name,
                            mPresenter.getPageCount()));
                } else {
                    mActivity.startActivity(FZSchoolShowsActivity.createIntent(mActivity,
                            item.school_id + "",
                            item.school_name,
                            mPresenter.getPageCount()));
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();

        // Only the local list (type 2) is reloaded after login, because its content and empty
        // state depend on the user.
        if (mPresenter.getListType() == 2) {
            mPresenter.refresh();
        }

        // An area of "0" is treated as no city chosen, the same test showEmpty uses, so the button
        // is hidden only for a real area.
        if (!"0".equals(ProviderManager.getInstance().getUser().area)) {
            placeHolderView6.button.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void showEmpty() {
        super.showEmpty();
       if (placeHolderView6 != null) {
            // The text view can still be null while the placeholder layout is loading, and then
            // the empty text is left untouched.
            if (placeHolderView6.textView != null) {// 布局未加载完毕
                int listType = mPresenter.getListType();
                if (listType == 2) {
                    // For a guest, the button label means "log in to view" and its click starts
                    // the login check.
                    if (ProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
                        placeHolderView6.setEmptyButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
                            }
                        }, "登陆后查看");
                    } else {
                        // The city picker is offered when the area is "0" or when LocationUtil
                        // finds no city name for it.
                        if ("0".equals(ProviderManager.getInstance().mLoginProvider.getUser().area) || TextUtils.isEmpty(LocationUtil.getCityName(mActivity, ProviderManager.getInstance().mLoginProvider.getUser().area))) {

                            placeHolderView6.setEmptyButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showCityPicker();
                                }
                            }, "选择城市");

                        } else {
                            placeHolderView6.textView.setText("这里什么都没有哦~");
                        }
                    }
                } else {
                    placeHolderView6.textView.setText("这里什么都没有哦~");
                }
            }
        }
        // The list stays visible so that the placeholder inside it can be seen.
        refreshView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        refreshView.showError();
        // The error text, "network error, tap to retry", is set before showError so the
        // placeholder shows it.
        placeHolderView6.errorText = "网络异常，点击重试";
        placeHolderView6.showError();
    }

    @Override
    public void showTopInfo(FZRank.TopInfo info) {
        // 刷新我的排名
        int listType = mPresenter.getListType();
        // The info argument is not read here. Only the current list type goes out in the event, so
        // type 3 posts FZEventRefreshMyRank(3), and any type outside 0 to 3 posts nothing.
        switch (listType) {
            case 0: // 配音
                EventBus.getDefault().post(new FZEventRefreshMyRank(0));
                break;
            case 1: // 签到
                EventBus.getDefault().post(new FZEventRefreshMyRank(1));
                break;
            case 2: // 本地
                EventBus.getDefault().post(new FZEventRefreshMyRank(2));
                break;
            case 3: // 学校
                EventBus.getDefault().post(new FZEventRefreshMyRank(3));
                break;
        }
    }

    @Override
    public void onSupport(int showId, int levelId, int allSupportNum) {
        // Guests are stopped here, so no support request reaches the presenter.
        if (ProviderManager.getInstance().mLoginProvider.isGeusterUser(mActivity, true)) { // 是游客
            return;
        }

        // The show id, level id and total support count from the row are passed straight to the
        // presenter.
        mPresenter.loadRankList(showId, levelId, allSupportNum);
    }
}
