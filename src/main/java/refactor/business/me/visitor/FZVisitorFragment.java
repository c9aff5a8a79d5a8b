/*
 * Shows visitors in a ListView whose adapter wraps the presenter's own list, and routes follow and
 * avatar taps to the presenter and to the user's space. For non-VIP users it appends a footer that
 * blurs the hidden visitors behind a VIP purchase prompt with a privilege grid. Pull-to-refresh is
 * off and load-more asks the presenter for the next page. Returning OK from another screen, such
 * as VIP payment, reloads from the first page.
 */
package refactor.business.me.visitor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galvetor.fltv.R;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;

import java.util.Arrays;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import refactor.business.FZIntentCreator;
import refactor.business.me.vip_privilege.FZEnumVipPrivilege;
import refactor.business.me.vip_privilege.FZVipPrivilegeVH;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView.RefreshListener;
import refactor.thirdParty.analytics.EventTracker;
import router.core.IntentRouter;

public class FZVisitorFragment extends FZBaseListFragment<FZVisitorContract.Presenter> implements FZVisitorContract.VisitorView {

    private BaseListAdapter2<FZVisitor> adapter;
    /**
     * Built only when a page is truncated for a non-VIP user; it stays null until then, which
     * removeVipFooter checks.
     */
    private View vipFooterView;
    private ViewGroup containerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so showLimitedVisitors can change the background; the cast assumes the base class
        // returns a ViewGroup root.
        this.containerView = (ViewGroup) rootView;

        // Pull-to-refresh is off; a full reload happens only through onActivityResult calling
        // subscribe.
        mRefreshView.setRefreshEnable(false);

        mRefreshView.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.subscribe();
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreVisitors();
            }
        });

        ListView listView = mRefreshView.getListView();
        mRefreshView.showLoading();

        final FZVisitorVH.OnVisitorActionListener listener = new FZVisitorVH.OnVisitorActionListener() {

            @Override
            public void onFollowClick(FZVisitor visitor) {
                // Tapping an already-followed visitor does nothing, since onAlreadyFollowing is
                // empty. Otherwise the follow goes out by visitor_uid, and the flag flips when it
                // succeeds.
                if (visitor.is_following == 1) {
                    onAlreadyFollowing();
                }else{
                    mPresenter.follow(visitor.visitor_uid + "");
                    // Tracking errors are swallowed so they cannot disturb the follow request
                    // already issued.
                    try {
                        EventTracker.track("follow", "follow_source", "谁看过我");
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onAvatarClick(FZVisitor visitor) {
                /*跳转到用户空间*/
                SpaceNavigator.open(mActivity, visitor.visitor_uid, visitor.nickname);

            }

        };

        // The adapter holds the presenter's list instance itself, so presenter changes appear
        // after notifyDataSetChanged without passing a new list; that list must not be replaced.
        adapter = new BaseListAdapter2<FZVisitor>(mPresenter.getVisitorList()) {
            @Override
            public AdapterViewHolder<FZVisitor> createHolder(int position) {
                return new FZVisitorVH(listener);
            }
        };

        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoadingView();
    }

    final void onAlreadyFollowing() {
    }

    @Override
    public void showList(boolean visibility) {
        super.showList(visibility);
        // Every list update also refreshes the adapter, because the shown data is the shared
        // presenter list.
        refreshAdapter();
    }

    @Override
    public void refreshAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showLimitedVisitors(int total, List<FZVisitor> visitors) {
        containerView.setBackgroundResource(R.color.white);

        /*如果没有VIP，去掉加载更多的功能*/
        mRefreshView.setLoadMoreEnable(false);

        // Inflated with the ListView as parent but not attached, so it gets list-appropriate
        // layout params; it is added as a footer at the end of this method.
        vipFooterView = LayoutInflater.from(mActivity).inflate(com.prilavex.child.peiyin.R.layout.fz_view_visitor_need_vip, mRefreshView.getListView(), false);
        ((TextView)vipFooterView.findViewById(com.prilavex.child.peiyin.R.id.tv_visitor_count)).setText(mActivity.getString(com.prilavex.child.peiyin.R.string.open_vip_see_all_visitor, total));
        vipFooterView.findViewById(com.prilavex.child.peiyin.R.id.tv_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult does not check this request code; any RESULT_OK triggers a
                // reload.
                startActivityForResult(IntentRouter.create(FZIntentCreator.class).vipPayActivity(mActivity),
                        1);/*开通VIP*/
            }
        });

        /*VIP 特权*/
        final RecyclerView privilegeList = (RecyclerView) vipFooterView.findViewById(com.prilavex.child.peiyin.R.id.rv_vip_privilege);

        BaseRecyclerAdapter<FZEnumVipPrivilege> privilegeAdapter = new BaseRecyclerAdapter<FZEnumVipPrivilege>(Arrays.asList(FZEnumVipPrivilege.values())) {
            @Override
            public AdapterViewHolder<FZEnumVipPrivilege> createHolder(int position) {
                return new FZVipPrivilegeVH();
            }
        };

        // Three privileges per row; nested scrolling is off so the grid scrolls with the outer
        // list.
        privilegeList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        privilegeList.setAdapter(privilegeAdapter);
        privilegeList.setNestedScrollingEnabled(false);

        /*访客列表*/
        final RecyclerView visitorList = (RecyclerView) vipFooterView.findViewById(com.prilavex.child.peiyin.R.id.rv_visitors);
        // Hidden visitors get no listener and no follow button, so they are display-only under the
        // blur.
        BaseRecyclerAdapter<FZVisitor> visitorAdapter = new BaseRecyclerAdapter<FZVisitor>(visitors) {
            @Override
            public AdapterViewHolder<FZVisitor> createHolder(int position) {
                FZVisitorVH visitorVH = new FZVisitorVH(null);
                visitorVH.hideFollow();
                return visitorVH;
            }
        };
        visitorList.setLayoutManager(new LinearLayoutManager(mActivity));
        visitorList.setAdapter(visitorAdapter);
        visitorList.setNestedScrollingEnabled(false);

        final ImageView markView = (ImageView) vipFooterView.findViewById(com.prilavex.child.peiyin.R.id.img_mark);
        // Waits for the first layout so the list has a size before it is captured. The listener
        // removes itself, so the blur runs once per footer.
        visitorList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                visitorList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Captures visitorList into a blurred image asynchronously. When ready, it
                        // shows the image in markView and makes the content layer translucent
                        // white so the prompt reads over the blur.
                        Blurry.with(mActivity)
                                .async(new Blurry.ImageComposer.ImageComposerListener() {
                                    @Override
                                    public void onImageReady(BitmapDrawable drawable) {
                                        markView.setImageDrawable(drawable);

                                        vipFooterView.findViewById(com.prilavex.child.peiyin.R.id.layout_content).setBackgroundColor(Color.parseColor("#ccffffff"));
                                    }
                                })
                                .capture(visitorList)
                                .into(markView);
                    }
                }, 500);/*延迟后再模糊访客列表*/
                visitorList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // The footer sits below the visible visitors until removeVipFooter takes it out after a
        // VIP load.
        mRefreshView.getListView().addFooterView(vipFooterView);
    }

    @Override
    public void removeVipFooter() {
        // The null check covers lists that were never truncated, where no footer exists.
        if (vipFooterView != null) {
            mRefreshView.getListView().removeFooterView(vipFooterView);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Used for follow-all success and for the already-followed-all case, so it ends the
        // progress shown by followAll and redraws rows whose follow state changed.
        hideProgress();
        showToast(msg);
        refreshAdapter();
    }

    @Override
    public void onFollowAllFail() {
        // Ends the follow-all progress while leaving every visitor's follow state unchanged.
        hideProgress();
        showToastRes(com.prilavex.child.peiyin.R.string.follow_all_fail);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result restarts from page one; subscribe re-reads VIP status, so a purchase lifts
        // the limit.
        if (resultCode == Activity.RESULT_OK) {
            mRefreshView.setRefreshing(true);
            mPresenter.subscribe();
        }
    }
}
