/*
 * Shows the user's joined contests as a list under a fixed 55dp header where a contest code can be
 * entered. A code from the header goes to the presenter's searchMatches, and the presenter answers
 * through showQueryResult, which opens the contest page or shows a toast about its review state.
 * Each method first offers its call to PatchProxy; when the returned result isSupported, the
 * patch's result replaces the local body.
 */
package com.fz.childmodule.match.ui;

import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.presenter.FZMatchSelfJoinedPresenter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestMyJoined;
import com.fz.childmodule.match.data.javabean.FZContestQueryResult;
import com.fz.childmodule.match.ui.contract.FZMatchSelfJoinedContract;
import com.fz.childmodule.match.vh.FZMatchSelfJoinVH;
import com.fz.childmodule.match.vh.FZMatchSelfMyJoinedVH;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZContestJoinedListFragment extends FZListDataFragment<FZMatchSelfJoinedContract.Presenter, FZContestMyJoined>
        implements FZMatchSelfJoinedContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The presenter is built around the new fragment and a fresh MatchNetApi but is not kept here;
     * it is the only place in this file where the two are paired.
     */
    public static FZContestJoinedListFragment newInstance() {
        FZContestJoinedListFragment fragment = new FZContestJoinedListFragment();
        new FZMatchSelfJoinedPresenter(fragment, new MatchNetApi());
        return fragment;
    }

    @Override
    public BaseViewHolder createViewHolder() {
        // Two patch checks run in turn, one typed as BaseViewHolder and one as FZBaseViewHolder;
        // without either patch every row gets a new FZMatchSelfMyJoinedVH.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8675, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        PatchProxyResult holderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8673, new Class[0], FZBaseViewHolder.class);
        return holderResult.isSupported ? (FZBaseViewHolder) holderResult.result : new FZMatchSelfMyJoinedVH();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8672, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The base view is created first so the header can be attached to it and the refresh
        // layout's margin can be changed afterwards.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        FZMatchSelfJoinVH vh = new FZMatchSelfJoinVH(new FZMatchSelfJoinVH.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCodeJoin(View v, String joinId) {
                // Sends the code typed in the header to the presenter; the answer arrives later in
                // showQueryResult.
                mPresenter.searchMatches(joinId);
            }
        });
        vh.bindView(mActivity);
        vh.attachTo(rootView);
        // The header is fixed at 55dp, converted to pixels for the screen density; the list's top
        // margin below uses the same 55dp, and changing only one makes the list overlap the header
        // or leave a gap.
        vh.getItemView().setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZUtils.dpToPx(mActivity, 55)));
        // Push the list below the 55dp header view
        ((RelativeLayout.LayoutParams) refreshView.getXSwipeRefreshLayout().getLayoutParams()).setMargins(0, FZUtils.dpToPx(mActivity, 55), 0, 0);
        return rootView;
    }

    @Override
    public void showQueryResult(FZContestQueryResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8674, new Class[]{FZContestQueryResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Status 1 opens html_url in a web view, 0 shows a toast that the contest is under review,
        // and -1 shows one that review failed; any other status does nothing.
        if (result.status == 1) {
            GlobalRouter.getInstance().startWebViewActivity(result.html_url);
        } else if (result.status == 0) {
            FZToast.showShortToast(mActivity, "大赛审核中");
        } else if (result.status == -1) {
            FZToast.showShortToast(mActivity, "大赛审核未通过");
        }
    }

    /**
     * Tapping a row does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

}
