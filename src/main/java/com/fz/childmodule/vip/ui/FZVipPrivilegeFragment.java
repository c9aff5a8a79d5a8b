package com.fz.childmodule.vip.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.vip.data.javabean.VipPrivilege;
import com.fz.childmodule.vip.ui.contract.FZVipPrivilegeContract;
import com.fz.childmodule.vip.ui.presenter.FZVipPrivilegePresenter;
import com.fz.childmodule.vip.vh.FZTextMoreVH;
import com.fz.childmodule.vip.vh.FZTextTitleVH;
import com.fz.childmodule.vip.vh.FZVipPrivilegeHorizontalVH;
import com.fz.childmodule.vip.vh.FZVipPrivilegeVerticalVH;
import com.fz.childmodule.vip.vh.UnKnowVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

/**
 * VIP privileges grouped under titles: vertical privileges three to a row, horizontal ones and
 * titles across the row, and a closing "more to come" line. A privilege opens the detail pager
 * at that privilege.
 */
public class FZVipPrivilegeFragment extends FZBaseFragment<FZVipPrivilegeContract.Presenter> implements FZVipPrivilegeContract.View {

    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_HORIZONTAL = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_MORE = 4;

    public RecyclerView mRvRoot;
    public CommonRecyclerAdapter<Object> adapter;

    public static FZVipPrivilegeFragment newInstance() {
        return new FZVipPrivilegeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRvRoot = new RecyclerView(inflater.getContext());
        mRvRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new CommonRecyclerAdapter<Object>(mPresenter.getItems()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                switch (viewType) {
                    case TYPE_VERTICAL:
                        return new FZVipPrivilegeVerticalVH();
                    case TYPE_HORIZONTAL:
                        return new FZVipPrivilegeHorizontalVH();
                    case TYPE_TITLE:
                        return new FZTextTitleVH();
                    case TYPE_MORE:
                        return new FZTextMoreVH();
                }
                return new UnKnowVH();
            }

            @Override
            public int getItemViewType(int position) {
                return typeOf(getItem(position));
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Object item = adapter.getItem(position);
                VipPrivilege privilege = null;
                if (item instanceof FZVipPrivilegePresenter.FZVipPrivilegeHorizontal) {
                    privilege = ((FZVipPrivilegePresenter.FZVipPrivilegeHorizontal) item).privilege;
                } else if (item instanceof FZVipPrivilegePresenter.FZVipPrivilegeVertical) {
                    privilege = ((FZVipPrivilegePresenter.FZVipPrivilegeVertical) item).privilege;
                }
                if (privilege != null) {
                    ArrayList<VipPrivilege> privileges = new ArrayList<>(mPresenter.getPrivileges());
                    int index = Math.max(0, privileges.indexOf(privilege));
                    FZPrivilegeDetailActivity.jumpWithPrivileges(mActivity, privileges, index).jump();
                }
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return typeOf(adapter.getItem(position)) == TYPE_VERTICAL ? 1 : 3;
            }
        });
        mRvRoot.setLayoutManager(layoutManager);
        mRvRoot.setAdapter(adapter);
        return mRvRoot;
    }

    public static int typeOf(Object item) {
        if (item instanceof FZVipPrivilegePresenter.FZVipPrivilegeVertical) {
            return TYPE_VERTICAL;
        } else if (item instanceof FZVipPrivilegePresenter.FZVipPrivilegeHorizontal) {
            return TYPE_HORIZONTAL;
        } else if (item instanceof FZVipPrivilegePresenter.FZTextTitle) {
            return TYPE_TITLE;
        } else if (item instanceof FZVipPrivilegePresenter.FZTextMore) {
            return TYPE_MORE;
        }
        return 0;
    }

    @Override
    public void showPrivileges() {
        adapter.notifyDataSetChanged();
    }
}
