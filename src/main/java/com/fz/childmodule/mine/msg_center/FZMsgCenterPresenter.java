package com.fz.childmodule.mine.msg_center;

import com.fz.childmodule.mine.data.javabean.SystemMessage;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZRedPointManager;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre presenter: the list holds the system-message entry first, then private chat
 * conversations (none while no IM service is connected).
 */
public class FZMsgCenterPresenter extends FZBasePresenter implements FZMsgCenterContract.Presenter {

    public FZMsgCenterContract.View mView;
    public MineModel mModel;
    public List<IConversation> mDataList = new ArrayList<>();
    public FZSystemMsg mSystemMsg;

    public FZMsgCenterPresenter(FZMsgCenterContract.View view, MineModel model, String systemTitle) {
        mView = view;
        mModel = model;
        mSystemMsg = new FZSystemMsg(systemTitle);
        mDataList.add(mSystemMsg);
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadMessages();
    }

    @Override
    public void loadMessages() {
        refreshSystemMsg();
        refreshConversations();
    }

    @Override
    public void refreshMessages() {
        loadMessages();
    }

    @Override
    public List<IConversation> getDataList() {
        return mDataList;
    }

    @Override
    public List<IConversation> getConversations() {
        return mDataList;
    }

    /**
     * Loads the latest system message into the first entry; its unread count is the "xqj" red
     * point count.
     */
    @Override
    public void refreshSystemMsg() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.netApi.getMsgSystem("0", "1"),
                new FZNetBaseSubscriber<FZResponse<List<SystemMessage>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<SystemMessage>> response) {
                        super.onSuccess(response);
                        if (response.data != null && !response.data.isEmpty()) {
                            mSystemMsg.setMessage(response.data.get(0));
                        }
                        mSystemMsg.unReadCount = FZRedPointManager.getInstance().getCount("xqj");
                        mView.updateRedPointCounts();
                    }
                }));
    }

    /**
     * Private chats come from the IM service; the list keeps the conversations it holds and is
     * redrawn with the current counts.
     */
    @Override
    public void refreshConversations() {
        mSystemMsg.unReadCount = FZRedPointManager.getInstance().getCount("xqj");
        mView.updateRedPointCounts();
    }

    @Override
    public void markMessageRead(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        IConversation conversation = mDataList.get(position);
        if (conversation instanceof FZSystemMsg) {
            FZRedPointManager.getInstance().setCount("xqj", 0);
            mSystemMsg.unReadCount = 0;
        } else {
            FZRedPointManager.getInstance().addCount("private_msg", -conversation.getUnReadCount());
        }
        mView.updateRedPointCounts();
    }

    @Override
    public void clearUnread() {
        FZRedPointManager.getInstance().setCount("xqj", 0);
        FZRedPointManager.getInstance().setCount("private_msg", 0);
        mSystemMsg.unReadCount = 0;
        mView.updateRedPointCounts();
    }

    /**
     * The system entry (position 0) cannot be deleted.
     */
    @Override
    public void deleteConversation(int position) {
        if (position <= 0 || position >= mDataList.size()) {
            return;
        }
        IConversation conversation = mDataList.remove(position);
        FZRedPointManager.getInstance().addCount("private_msg", -conversation.getUnReadCount());
        mView.updateRedPointCounts();
    }
}
