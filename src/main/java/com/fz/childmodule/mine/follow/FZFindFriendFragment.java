package com.fz.childmodule.mine.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mine.follow.contactFriend.FZContactFriendActivity;
import com.fz.childmodule.mine.follow.moreFriends.FZMoreFriendActivity;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * The find-friends page: an entry to the phone-book friends, then the recommended groups (book
 * friends side by side, the other groups as lists with "see more").
 */
public class FZFindFriendFragment extends FZBaseFragment<FZFindFriendContract.Presenter> implements FZFindFriendContract.View,
        FZFriendModuleVH.FZFriendModuleListener {

    public RecyclerView mRecyclerView;
    public TextView mTvContacts;
    public TextView mTvHint;
    public CommonRecyclerAdapter<FZFriendModuleInfo> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = FZUtils.dpToPx(inflater.getContext(), 15);
        mTvContacts = new TextView(inflater.getContext());
        mTvContacts.setText("通讯录好友");
        mTvContacts.setTextSize(15);
        mTvContacts.setPadding(padding, padding, padding, padding);
        mTvContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(mActivity, FZContactFriendActivity.class));
            }
        });
        root.addView(mTvContacts);
        mTvHint = new TextView(inflater.getContext());
        mTvHint.setPadding(padding, padding, padding, padding);
        mTvHint.setVisibility(View.GONE);
        root.addView(mTvHint);
        mRecyclerView = new RecyclerView(inflater.getContext());
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        final FZFriendModuleVH.FZFriendModuleListener listener = this;
        adapter = new CommonRecyclerAdapter<FZFriendModuleInfo>(mPresenter.getRecommendFriends()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                if (viewType == FZFriendModuleInfo.TYPE_BOOK) {
                    return new FZFriendBookVH(listener);
                }
                return new FZFriendModuleVH(mPresenter.getRecommendFriends(), true, listener);
            }

            @Override
            public int getItemViewType(int position) {
                return getItem(position).type;
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mRecyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onModuleClick(FZFriendModuleInfo info) {
        startActivity(FZMoreFriendActivity.createIntent(mActivity, info.type, info.name));
    }

    @Override
    public void onFriendClick(FZFriendInfo info) {
        startActivity(FZPersonHomeActivity.createIntent(mActivity, info.uid + ""));
    }

    @Override
    public void onFriendFollowClick(FZFriendInfo info) {
        mPresenter.addFriend(info);
    }

    @Override
    public void showList(boolean hasMore) {
        mTvHint.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        showEmptyFriends();
    }

    @Override
    public void showEmptyFriends() {
        adapter.notifyDataSetChanged();
        mTvHint.setText("暂无推荐的好友");
        mTvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        mTvHint.setText("加载中...");
        mTvHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        mTvHint.setText("加载失败，请稍后重试");
        mTvHint.setVisibility(View.VISIBLE);
    }
}
