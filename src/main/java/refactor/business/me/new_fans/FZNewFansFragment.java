/*
 * Shows the fan list with load-more paging and binds each row through FZNewFansVH. A tap on a
 * row's follow control follows that fan, or, when the fan is already followed, asks for
 * confirmation in a dialog before unfollowing. A tap on the avatar opens the fan's home page. The
 * adapter reads the presenter's list directly, so showList and refreshFans only notify it to
 * redraw.
 */
package refactor.business.me.new_fans;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseListFragment;
import refactor.common.baseUi.RefreshView.RefreshListener;

public class FZNewFansFragment extends FZBaseListFragment<FZFansContract.Presenter> implements FZFansContract.FansView {

    private BaseListAdapter2<FZMessageRemindInfo> adapter;
    private AlertDialog cancelDialog;
    /**
     * Fan chosen for unfollowing, held until the confirmation dialog's positive button is pressed.
     */
    FZMessageRemindInfo selectedFan;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundResource(R.color.c9);
        }

        cancelDialog = new AlertDialog.Builder(mActivity).setMessage(R.string.sure_cancel_follow)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selectedFan != null) {
                            // Sends tyid as the user id, which the presenter's changeStatus
                            // matches against.
                            mPresenter.cancelFollow("" + selectedFan.tyid);
                        }
                    }
                })
                .setNegativeButton(cn.galvetor.fltv.R.string.cancel, null).create();

        // Only loading more is used; pull-to-refresh is switched off and its callback does
        // nothing.
        mRefreshView.setRefreshEnable(false);
        mRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                /* do nothing */
            }

            @Override
            public void onLoadMore() {
                mPresenter.getMoreFans();
            }
        });

        ListView listView = mRefreshView.getListView();
        mRefreshView.prepare();
        mRefreshView.getEmptyView().setEmptyText(mActivity.getString(R.string.no_new_fans));
        mRefreshView.getEmptyView().setEmptyImage(R.drawable.new_img_empty);

        FZNewFansVH.ItemActionListener itemListener  = new FZNewFansVH.ItemActionListener() {

            @Override
            public void onFollowClick(FZMessageRemindInfo info) {
                // A followed fan is unfollowed only after confirmation; any other is_following
                // value follows directly.
                if (info.is_following == 1) {
                    selectedFan = info;
                    cancelDialog.show();
                } else {
                    mPresenter.follow("" + info.tyid);
                }
            }

            @Override
            public void onAvatarClick(FZMessageRemindInfo info) {
                startActivity(IntentRouter.create(FZIntentCreator.class).personHomeActivity(mActivity, "" + info.tyid));
            }
        };

        // Wraps the presenter's own list, so mPresenter must already be set when the view is
        // created.
        adapter = new BaseListAdapter2<FZMessageRemindInfo>(mPresenter.getFanList()) {
            @Override
            public AdapterViewHolder<FZMessageRemindInfo> createViewHolder(int viewType) {
                return new FZNewFansVH(itemListener);
            }
        };
        listView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state stays until the presenter's first answer switches the screen to the
        // list, the empty view or the error view.
        showLoading();
    }

    @Override
    public void showList(boolean hasMore) {
        super.showList(hasMore);
        // The superclass updates the paging state, and the redraw then picks up the rows just
        // appended.
        refreshFans();
    }

    @Override
    public void refreshFans() {
        adapter.notifyDataSetChanged();
    }

    public void followAll2() {
        mPresenter.followAll();
    }
}
