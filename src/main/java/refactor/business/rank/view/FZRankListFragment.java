/*
 * Displays one ranking list whose presenter, attached by FZRankFragment in setupTabs, fixes a rank
 * type from 0 to 3. That type picks the row holder, the screen opened on a row click and the
 * RankTypeEvent posted back. FZRankFragment loads data through refreshRankData, the presenter
 * answers through showTopInfo and showRankList, and the header holder created in onLayoutReady
 * shows the list summary. Support taps from rows reach the presenter unless the user is a guest.
 */
package refactor.business.rank.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.dubbingart.HotRankInfoActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.RankTypeEvent;
import refactor.business.login.LoginManager;
import refactor.business.me.person_home.FZPersonHomeActivity;
import refactor.business.rank.contract.FZRankListContract;
import refactor.business.rank.model.bean.FZRank;
import refactor.business.rank.view.viewHolder.FZRankHeaderVH;
import refactor.business.rank.view.viewHolder.FZRankSchoolItemVH;
import refactor.business.rank.view.viewHolder.FZRankScoreItemVH;
import refactor.business.rank.view.viewHolder.FZRankSignItemVH;
import refactor.business.rank.view.viewHolder.FZRankSupportItemVH;
import refactor.business.school.activity.FZSchoolShowsActivity;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZRankListFragment extends FZListDateFragment<FZRankListContract.IPresenter, FZRank.RankInfo> implements
        FZRankListContract.IView, FZRankSupportItemVH.SupportListener {

    /**
     * Created in onLayoutReady; showRankList dereferences it, so list data must not arrive before
     * the layout is ready.
     */
    FZRankHeaderVH headerVH;

    public FZRankListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The retry listener and the retry view's click both do the same thing: show loading, then
        // ask the presenter to reload.
        refreshView.getEmptyView().setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.refresh();
            }
        });
        refreshView.getEmptyView().getRetryView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.refresh();
            }
        });
        refreshView.getEmptyView().setEmptyImage(R.drawable.study_img_irelease_bg);
        refreshView.getEmptyView().setEmptyText(getString(R.string.rank_empty));
        return view;
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        headerVH = new FZRankHeaderVH(this);
        adapter.addHeader(headerVH);
    }


    @Override
    protected void onItemClick2(View view, int position) {
        // Rank types 0 and 1 open the show detail by show_id, 2 opens the user's home by uid, and
        // 3 opens the school's shows with its name and the presenter's current period. Any
        // exception is swallowed, so a bad row simply does nothing.
        FZRank.RankInfo ri = adapter.getItem(position);
        try {
            switch (presenter.getRankType()) {
                case 0:
                    activity.startActivity(HotRankInfoActivity.createIntentForDubbing(activity, ri.show_id, 0));
                    break;
                case 1:
                    activity.startActivity(HotRankInfoActivity.createIntentForDubbing(activity, ri.show_id, 0));
                    break;
                case 2:
                    activity.startActivity(FZPersonHomeActivity.createIntent(activity, ri.uid + ""));
                    break;
                case 3:
                    activity.startActivity(FZSchoolShowsActivity.createIntent(activity, ri.school_id + "", ri.school_name, presenter.getTimeType()));
                    break;
            }
        } catch (Exception e) {

        }
    }

                        @Override
                        protected BaseViewHolder createViewHolderFactory () {
                            BaseViewHolder<FZRank.RankInfo> holder = null;
                            switch (presenter.getRankType()) {
                                case 0:
                                    holder = new FZRankSupportItemVH(this);
                                    break;
                                case 1:
                                    holder = new FZRankScoreItemVH();
                                    break;
                                case 2:
                                    holder = new FZRankSignItemVH();
                                    break;
                                case 3:
                                    holder = new FZRankSchoolItemVH();
                                    break;
                                default:
                                    holder = new FZRankSupportItemVH(this);
                                    break;
                            }
                            return holder;
                        }

                        @Override
                        public void showTopInfo (FZRank.TopInfo topInfo){
                            switch (presenter.getRankType()) {
                                case 0:
                                    EventBus.getDefault().post(new RankTypeEvent(0));
                                    break;
                                case 1:
                                    EventBus.getDefault().post(new RankTypeEvent(1));
                                    break;
                                case 2:
                                    EventBus.getDefault().post(new RankTypeEvent(2));
                                    break;
                                case 3:
                                    EventBus.getDefault().post(new RankTypeEvent(3));
                                    break;
                            }
                        }

                        @Override
                        public void showRankList (List <FZRank.RankInfo > rankInfos) {
                            // The header gets the rank type with the list so it can lay out per
                            // type, plus the period for the school case.
                            headerVH.bindRankList(presenter.getRankType(), rankInfos);
                            headerVH.setSchoolFrom(presenter.getTimeType());
                        }

                        /**
                         * Entry point used by FZRankFragment; both values go straight to the
                         * presenter, with timeType 0 for the page 2 list.
                         */
                        public void refreshRankData ( int cityId, int timeType){
                            presenter.refreshData(cityId, timeType);

                        }

                        @Override
                        public void showEmpty () {
                            // Re-shows the swipe layout after the base empty state so it stays
                            // visible with the empty view.
                            super.showEmpty();
                            refreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void showError () {
                            super.showError();
                            refreshView.getSwipeRefreshLayout().setVisibility(View.VISIBLE);
                        }


                        @Override
                        public void onSupport ( int id, int position, int state){
                            // A guest check that returns true drops the tap before the presenter
                            // sees it.
                            if(LoginManager.getInstance().checkGuest(true)) return;
                            presenter.support(id, position, state);
                        }
                    }
