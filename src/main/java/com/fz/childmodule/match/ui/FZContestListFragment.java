/*
 * Lists contests of one type fetched through FZContestListPresenter and opens a tapped contest's
 * page in a web view. The type given to newInstance is stored in the presenter, and onViewCreated
 * reads it back to pick the empty-list placeholder. For any type other than 1, that placeholder
 * carries a button leading either to the contest home screen or to contest creation. Each method
 * first offers its call to PatchProxy and returns the patch's result when it isSupported.
 */
package com.fz.childmodule.match.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.match.data.javabean.FZContest;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZContestListContract;
import com.fz.childmodule.match.ui.presenter.FZContestListPresenter;
import com.fz.childmodule.match.vh.FZContestVH;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZContestListFragment extends FZListDataFragment<FZContestListContract.IPresenter, FZContest> implements FZContestListContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZContestListFragment newInstance(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 8677, new Class[]{Integer.TYPE}, FZContestListFragment.class);
        if (result.isSupported) {
            return (FZContestListFragment) result.result;
        } else {
            FZContestListFragment fragment = new FZContestListFragment();
            // The type is held only by the presenter; onViewCreated reads it back through getType.
            new FZContestListPresenter(fragment, new MatchNetApi(), type);
            return fragment;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8678, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // The base setup runs before refreshView is given a placeholder.
            super.onViewCreated(view, savedInstanceState);
            int type = mPresenter.getType();
            // Type 1 skips this block and leaves refreshView's placeholder untouched.
            if (type != 1) {
                // This text-only placeholder is replaced by one of the two set just below,
                // whichever branch runs, so a placeholder with a button is the one that stays.
                refreshView.setPlaceHolderView(createPlaceHolderView("你还没有创建和参加大赛", null));
                // The choice uses hasNextPage at the moment the view is created: true gives a
                // button to FZContestHomeActivity, false a button to FZContestCreateActivity.
                if (mPresenter.hasNextPage()) {
                    refreshView.setPlaceHolderView(createPlaceHolderView("去看看", new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8683, new Class[]{View.class}, Void.TYPE).isSupported) {
                                // The click is reported to SensorsDataAutoTrackHelper on both the
                                // patched and the local path, so each click is tracked once.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            startActivity(new Intent(mActivity, FZContestHomeActivity.class));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }));
                } else {
                    refreshView.setPlaceHolderView(createPlaceHolderView("去创建", new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8684, new Class[]{View.class}, Void.TYPE).isSupported) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // Passes null for both optional arguments of createJump and starts the
                            // Intent it builds.
                            startActivity(FZContestCreateActivity.createJump(mActivity, null, null).getIntent());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }));
                }
            }
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8682, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            PatchProxyResult holderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8679, new Class[0], FZBaseViewHolder.class);
            // Without a patch every row gets a new FZContestVH.
            return holderResult.isSupported ? (FZBaseViewHolder) holderResult.result : new FZContestVH();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 8680, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes the presenter's data list directly, so the adapter rows and getDataList
        // must stay in the same order.
        FZContest contest = mPresenter.getDataList().get(position);
        GlobalRouter.getInstance().startWebViewActivity(contest.title, contest.url);
    }

    public final IPlaceHolderView createPlaceHolderView(String text, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, listener}, this, changeQuickRedirect, false, 8681, new Class[]{String.class, View.OnClickListener.class}, IPlaceHolderView.class);
        if (result.isSupported) {
            return (IPlaceHolderView) result.result;
        } else {
            // Each call builds a fresh ChildPlaceHolderView; a null listener leaves retryListener
            // at whatever value the view already holds.
            PlaceHolderView placeHolderView = new ChildPlaceHolderView(mActivity);
            placeHolderView.emptyText = text;
            if (listener != null) {
                placeHolderView.retryListener = listener;
            }
            return placeHolderView;
        }
    }
}
