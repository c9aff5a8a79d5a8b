/*
 * Presenter for a paged list of "supports" messages, plus an action that sends a
 * MineModel.clearMessages request. Both methods wrap a MineModel request with
 * FZNetBaseSubscription and add it to the inherited mSubscriptions. Only success is handled here;
 * failures fall to FZNetBaseSubscriber's own handling. loadData reads the inherited pageOffset and
 * pageSize, so which page it fetches depends on the base class. Each method first offers its call
 * to PatchProxy and returns early when a patch reports isSupported.
 */
package com.fz.childmodule.mine.msg_center.message.GoodMessage;

import com.fz.childmodule.mine.data.javabean.MessageV2;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GoodMessageListPresenter extends FZListDataPresenter<GoodMessageListContract.View, MineModel, MessageV2> implements GoodMessageListContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public GoodMessageListPresenter(GoodMessageListContract.View view, MineModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The response's data list goes unchanged to the inherited handleData, after the
        // subscriber's own onSuccess has run.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMessageList("supports", pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<MessageV2>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<MessageV2>> entityFZResponse) {
                        if (PatchProxy.proxy(new Object[]{entityFZResponse}, this, changeQuickRedirect, false, 18637, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(entityFZResponse);
                        handleData(entityFZResponse.data);
                    }
                }));
    }

    @Override
    public void submitSupport(String slave, int id, int out) {
        if (PatchProxy.proxy(new Object[]{slave, new Integer(id), new Integer(out)}, this, changeQuickRedirect, false, 18635, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // slave, id and out are forwarded as given. On success the server's msg text is shown as a
        // toast whatever it says, and nothing is reloaded.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.clearMessages(slave, id, out),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse fzResponse) {
                        if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 18638, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onSuccess(fzResponse);
                        view.showToast(fzResponse.msg);
                    }
                }));
    }
}
