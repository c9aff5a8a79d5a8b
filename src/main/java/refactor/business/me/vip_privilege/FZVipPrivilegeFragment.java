/*
 * Shows the VIP privilege list as a three-column grid. The adapter reads the rows that the
 * presenter's getDatas returns, picks a view holder for each row by its item class, and gives each
 * class a span width. The presenter fills that list and then calls reload to refresh the grid.
 * Tapping a privilege row looks up that privilege in the presenter's flat privilege list and opens
 * the detail screen at that index. mPresenter must already be set when onCreateView runs, because
 * the adapter is built from it there.
 */
package refactor.business.me.vip_privilege;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.ArrayList;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.EmptyViewHolder;
import router.core.IntentRouter;

/**
 * 功能:VIP特权
 */

public class FZVipPrivilegeFragment extends FZBaseFragment<FZVipPrivilegeContract.Presenter> implements FZVipPrivilegeContract.View {

    /**
     * Stays null until ButterKnife.bind runs in onCreateView, so reload before the view exists
     * would fail.
     */
    @BindView(R.id.rv_root) RecyclerView mRvRoot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fz_fragment_vip_privilege, container, false);
        // Binding has to happen before mRvRoot gets its layout manager and adapter further down.
        ButterKnife.bind(this, root);

        final BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<Object>(mPresenter.getDatas()) {
            @Override
            public AdapterViewHolder<Object> createViewHolder(int viewType) {
                // These codes must match what getItemViewType returns: 1 vertical, 2 horizontal, 3
                // title, 4 more. Any other code gets an EmptyViewHolder.
                switch (viewType) {
                    case 1:
                        return new FZVipPrivilegeVerticalVH();
                    case 2:
                        return new FZVipPrivilegeHorizontalVH();
                    case 3:
                        return new FZTextTitleVH();
                    case 4:
                        return new FZTextMoreVH();
                }
                return new EmptyViewHolder<>();
            }

            @Override
            public int getItemViewType(int position) {
                // Rows of any other class fall through to the base adapter's view type.
                return getItem(position) instanceof VerticalPrivilegeItem ? 1 :
                        getItem(position) instanceof VipTitleItem ? 3 :
                                getItem(position) instanceof VipMoreItem ? 4 :
                                        getItem(position) instanceof HorizontalPrivilegeItem ? 2 :
                                                super.getItemViewType(position);
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Title and "more" rows leave this null, so tapping them does nothing.
                String privilegeUrl = null;
                if (adapter.getItem(position) instanceof HorizontalPrivilegeItem) {
                    privilegeUrl = ((HorizontalPrivilegeItem) adapter.getItem(position)).privilege.url;
                } else if (adapter.getItem(position) instanceof VerticalPrivilegeItem) {
                    privilegeUrl = ((VerticalPrivilegeItem) adapter.getItem(position)).privilege.url;
                }
                if (privilegeUrl != null) {
                    // Stays 0 when no url matches. On duplicate urls the first match wins. For
                    // example, with privileges A(url a), B(url b), C(url b), tapping C gives index
                    // 1.
                    int index = 0;
                    for (FZPrivilegeWrapper.Privilege privilege : mPresenter.getPrivileges()) {
                        if (privilege.url.equals(privilegeUrl)) {
                            index = mPresenter.getPrivileges().indexOf(privilege);
                            break;
                        }
                    }
                    // The cast needs getPrivileges to return an ArrayList, which
                    // FZVipPrivilegePresenter's list is. The detail screen gets the whole list so
                    // it can start at the tapped privilege.
                    startActivity(IntentRouter.create(FZIntentCreator.class).privilegeDetailActivity(mContext, (ArrayList<FZPrivilegeWrapper.Privilege>) mPresenter.getPrivileges(), index));
                }
            }
        });

        GridLayoutManager gm = new GridLayoutManager(mContext, 3);
        // Vertical privileges take one column; titles, the "more" row and horizontal privileges span the full row
        gm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a section of five vertical items fills one row of three and then a row
                // of two. The next title spans all three columns, so it starts on a fresh row.
                return adapter.getItem(position) instanceof VerticalPrivilegeItem ? 1 :
                        adapter.getItem(position) instanceof VipTitleItem ? 3 :
                                adapter.getItem(position) instanceof VipMoreItem ? 3 : adapter.getItem(position) instanceof HorizontalPrivilegeItem ? 3 : 0;
            }
        });
        mRvRoot.setLayoutManager(gm);
        mRvRoot.setAdapter(adapter);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void reload() {
        // Called by the presenter after it has appended rows to the list the adapter reads.
        mRvRoot.getAdapter().notifyDataSetChanged();
    }
}
