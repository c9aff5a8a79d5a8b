/*
 * Shows the activation screen: an input for a redemption code, a redeem button and a refreshable
 * list of FZRedeem records. User actions go to the presenter as redeem, refresh or load-more
 * calls. The presenter calls back through the View methods to switch the list among content,
 * empty, loading and error states and to report the activation result. The list adapter is built
 * from the presenter's data list, so mPresenter must already be set when onCreateView runs.
 */
package com.fz.childmodule.mine.cdkey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZCdKeyActivateFragment extends FZBaseFragment<FZCdKeyActivateContract.Presenter> implements FZCdKeyActivateContract.View {
    @BindView(R2.id.RefreshView)
    public SwipeRefreshRecyclerView mRefreshView;

    public CommonRecyclerAdapter<FZRedeem> adapter;
    @BindView(R2.id.cdk_number)
    public ClearEditText cdkNumber;

    /**
     * Both the input and the redeem button route here, but only the button acts; a tap on the
     * input falls through with no effect.
     */
    @OnClick({R2.id.cdk_number, R2.id.tvRedeem,})
    public void onClick(View view) {
        if (view.getId() == R.id.tvRedeem) {
            // The code is trimmed before both the check and the request, so "  AB12 " is redeemed
            // as "AB12". Input made only of spaces shows the prompt toast and never reaches the
            // presenter.
            if (cdkNumber.getText().toString().trim().length()>0){
                mPresenter.redeem(cdkNumber.getText().toString().trim());
            }else {
                FZToast.showShortToast(mActivity,"请输入您的兑换码");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_activity_fzcd_key_activation, container, false);
        ButterKnife.bind(this, view);
        // Each row gets a new FZCdKeyActivateVH, and the adapter takes its items from
        // mPresenter.getDataList().
        adapter = new CommonRecyclerAdapter<FZRedeem>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZRedeem> createViewHolder(int viewType) {
                return new FZCdKeyActivateVH();
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRefreshView.setAdapter(adapter);
        // Pull-to-refresh and load-more events are forwarded unchanged to the presenter.
        mRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // Prefills only a non-empty preset code, so a screen launched without the extra leaves the
        // field as the layout defines it.
        if (!FZUtils.isEmptyString(mPresenter.getCode())) {
            cdkNumber.setText(mPresenter.getCode());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showList(boolean isEnd) {
        mRefreshView.showList(isEnd);
    }

    @Override
    public void showEmpty() {
        mRefreshView.showEmpty();
    }

    @Override
    public void showLoading() {
        mRefreshView.showLoading();
    }

    @Override
    public void showError() {
        mRefreshView.showError();
    }

    @Override
    public void showActivateResult(boolean success, String message, int jumpMode) {
        if (success){
           new ActiveSuccessDialog(mActivity ,message,jumpMode).show();
        }else {
            FZToast.showShortToast(mActivity,message);
        }
    }
}
