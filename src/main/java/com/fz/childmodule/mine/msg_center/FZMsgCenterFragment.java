package com.fz.childmodule.mine.msg_center;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.data.event.FZEventUpdateMsgCount;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.fans.FZMyFansActivity;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.ImConversation;
import com.fz.childmodule.mine.msg_center.message.GoodMessage.GoodMessageListActivity;
import com.fz.childmodule.mine.msg_center.message.class_msg.FZClassMsgActivity;
import com.fz.childmodule.mine.msg_center.message.comment.CommenListActivity;
import com.fz.childmodule.mine.msg_center.message.xuj.XujMessageActivity;
import com.fz.childmodule.mine.visitor.FZVisitorActivity;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.childbase.widget.FZSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FZMsgCenterFragment extends FZBaseFragment<FZMsgCenterContract.Presenter> implements FZMsgCenterContract.View {
    Unbinder unbinder;
    @BindView(R.id.tv_count_praise) TextView mTvCountPraise;
    @BindView(R.id.tv_count_new_fans) TextView mTvCountNewFans;
    @BindView(R.id.tv_count_visitor) TextView mTvCountVisitor;
    @BindView(R.id.tv_count_comment) TextView mTvCountComment;
    @BindView(R.id.rv_msg) RecyclerView mRvMsg;
    @BindView(R.id.tv_count_system) TextView tvCountSystem;
    @BindView(R.id.tv_private_msg_title) TextView tvPrivateMsgTitle;

    @BindView(R.id.tv_count_group) TextView tvCountGroup;

    private CommonRecyclerAdapter<IConversation> msgAdapter;
    private FZRedPointManager redPointManager;
    private BroadcastReceiver msgReceiver;
    private boolean reloadOnResume;
    private boolean updateOnResume;


    private User user;

    public FZMsgCenterFragment()
    {
        user= MineProviderManager.getInstance().getmLoginProvider().getUser();
    }
    public String getTitle() {
        return getString(R.string.module_mine_xiaoqujun_title);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redPointManager = FZRedPointManager.getInstance();
        msgReceiver  = BroadCastReceiverUtil.registerReceiver(mActivity, new String[]{"com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW"}, new BroadCastReceiverUtil.OnReceiveBroadcast() {
            @Override
            public void onBroadcast(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "com.prilavex.child.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW":
                            mPresenter.refreshConversations();
                            break;
                    }
                }
            }
        });
        EventBus.getDefault().register(this);

    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_mine_fragment_msg_center, container, false);
        unbinder = ButterKnife.bind(this, view);

        msgAdapter = new CommonRecyclerAdapter<IConversation>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<IConversation> createViewHolder(int viewType) {
                return new FZMsgCenterItemVH();
            }
        };
        msgAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                IConversation message = msgAdapter.getItem(position);
                if(message == null) return;
                if (message instanceof ImConversation) {
                    reloadOnResume = true;
                    FZRedPointManager.getInstance().addCount("private_msg", -message.getUnReadCount());
                    FZToast.showShortToast(mActivity, "暂未实现私信");

                } else if (message instanceof FZSystemMsg) {
                    updateOnResume = true;
                    FZRedPointManager.getInstance().setCount("xqj", 0);
                    if(message != null && !TextUtils.isEmpty(message.getId())){
                        ModuleMineSp.getInstance(mActivity).setNewSysMsgId(user.getStringUid(), Long.parseLong(message.getId()));
                    }
                    startActivity(new Intent(mActivity, XujMessageActivity.class));
                }
            }
        });
        msgAdapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                if (position != 0) {
                    FZSimpleDialog dlg = new FZSimpleDialog(mActivity);
                    dlg.setTitle(getString(R.string.module_mine_title_dlg__tip_delete));
                    dlg.setConfirmText(getString(R.string.module_mine_btn_text_dlg_sure));
                    dlg.setCancelText(getString(R.string.module_mine_btn_text_dlg_app_cancel));
                    dlg.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View v) {
                            mPresenter.deleteConversation(position);
                        }

                        @Override
                        public void onCancelClick(View v) {

                        }
                    });
                    dlg.show();
                }
                return position != 0;
            }
        });
        mRvMsg.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvMsg.setAdapter(msgAdapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        BroadCastReceiverUtil.unregisterReceiver(mActivity, msgReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateMsgCount eventUpdateMsgCount) {
        if (getView() == null) {
            return;
        }
        updateRedPointCounts();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            mPresenter.refreshConversations();
            reloadOnResume = false;
        } else if (updateOnResume) {
            mPresenter.refreshSystemMsg();
            updateOnResume = false;
        }
    }

    @OnClick({R.id.layout_praise, R.id.layout_new_fans, R.id.layout_visitor, R.id.layout_comment, R.id.layout_class_msg, R.id.layout_system_msg})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.layout_class_msg) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(new Intent(mActivity, FZClassMsgActivity.class));
                tvCountGroup.setVisibility(View.GONE);
                redPointManager.clearCount("group");
            }
        } else if (id == R.id.layout_praise) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(GoodMessageListActivity.createIntent(mActivity));
                mTvCountPraise.setVisibility(View.GONE);
                redPointManager.clearCount("praise");
            }
        } else if (id == R.id.layout_new_fans) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(new Intent(mActivity, FZMyFansActivity.class));
                mTvCountNewFans.setVisibility(View.GONE);
                redPointManager.clearCount("fans");
            }
        } else if (id == R.id.layout_visitor) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(new Intent(mActivity, FZVisitorActivity.class)
                        .putExtra("uid", "" + user.uid));
                mTvCountVisitor.setVisibility(View.GONE);
                redPointManager.clearCount("visitor");
            }
        } else if (id == R.id.layout_comment) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                startActivity(CommenListActivity.createIntent(mActivity));
                mTvCountComment.setVisibility(View.GONE);
                redPointManager.clearCount("comments");
            }
        } else if (id == R.id.layout_system_msg) {
            if (!MineProviderManager.getInstance().getmLoginProvider().isGeusterUser(mActivity, true)) {
                tvCountSystem.setVisibility(View.GONE);
                redPointManager.clearCount("reward");

            }
        }
    }

    @Override
    public void updateRedPointCounts() {
        msgAdapter.notifyDataSetChanged();
        int count;

        count = redPointManager.getCount("reward");
        if (count > 0) {
            tvCountSystem.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvCountSystem.setBackgroundDrawable(new FZMorePointDrawable(mActivity));
                tvCountSystem.setText("");
            } else {
                tvCountSystem.setText(String.valueOf(count));
            }
        } else {
            tvCountSystem.setVisibility(View.GONE);
        }
        count = redPointManager.getCount("comments");
        if (count > 0) {
            mTvCountComment.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTvCountComment.setBackgroundDrawable(new FZMorePointDrawable(mActivity));
                mTvCountComment.setText("");
            } else {
                mTvCountComment.setText(String.valueOf(count));
            }
        } else {
            mTvCountComment.setVisibility(View.GONE);
        }
        count = redPointManager.getCount("visitor");
        if (count > 0) {
            mTvCountVisitor.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTvCountVisitor.setBackgroundDrawable(new FZMorePointDrawable(mActivity));
                mTvCountVisitor.setText("");
            } else {
                mTvCountVisitor.setText("");
            }
        } else {
            mTvCountVisitor.setVisibility(View.GONE);
        }
        count = redPointManager.getCount("fans");
        if (count > 0) {
            mTvCountNewFans.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTvCountNewFans.setBackgroundDrawable(new FZMorePointDrawable(mActivity));
                mTvCountNewFans.setText("");
            } else {
                mTvCountNewFans.setText(String.valueOf(count));
            }
        } else {
            mTvCountNewFans.setVisibility(View.GONE);
        }
        count = redPointManager.getCount("praise");
        if (count > 0) {
            mTvCountPraise.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTvCountPraise.setBackgroundDrawable(new FZMorePointDrawable(mActivity));
                mTvCountPraise.setText("");
            } else {
                mTvCountPraise.setText(String.valueOf(count));
            }
        } else {
            mTvCountPraise.setVisibility(View.GONE);
        }

        count = redPointManager.getCount("group");
        if (count > 0) {
            tvCountGroup.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvCountGroup.setBackgroundDrawable(new FZMorePointDrawable(mActivity));
                tvCountGroup.setText("");
            } else {
                tvCountGroup.setText(String.valueOf(count));
            }
        } else {
            tvCountGroup.setVisibility(View.GONE);
        }
    }
}
