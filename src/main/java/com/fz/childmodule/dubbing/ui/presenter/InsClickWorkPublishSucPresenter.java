/*
 * Backs the screen shown after a work is published from an institution task. subscribe() requests
 * the work info for taskId and showId, stores it in insWorkInfo and calls view.showData(), or
 * calls view.showError() on failure; until then the getters that read insWorkInfo return null, 0
 * or false. The share list starts with its first entry selected. setShareSelectPosition changes
 * the selection, getShareType reads it, and getShareChannle and reportShare turn it into a label
 * or a channel code. Most methods first call PatchProxy.proxy and, when it reports isSupported,
 * return its result instead of running their own body.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.ui.contract.InsClickWorkPublishSucContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class InsClickWorkPublishSucPresenter extends FZBasePresenter implements InsClickWorkPublishSucContract.Presenter {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public InsClickWorkPublishSucContract.View view;
    /**
     * The order fixes the positions used by setShareSelectPosition: 0 is WeChat Moments (type 4,
     * selected by default), 1 is WeChat friend (3), 2 is QQ friend (1), 3 is QQ Zone (2) and 4 is
     * Weibo (5).
     */
    public List<ShareItem> shareList = new ArrayList<>();
    public String taskId;
    public String showId;
    public DubModel model = new DubModel();
    /**
     * Null until the getInsWork response arrives in subscribe(); on success it is replaced by
     * result.data.
     */
    public InsWorkInfo insWorkInfo;

    /**
     * Registers with the view before anything else, then builds the share entries; no request is
     * made until subscribe() is called.
     */
    public InsClickWorkPublishSucPresenter(InsClickWorkPublishSucContract.View view, String taskId, String showId,boolean isToPraise) {
        this.view = view;
        view.setPresenter(this);
        this.taskId = taskId;
        this.showId = showId;
        // Type 4 is also the fallback in getShareType, so the default selection and the fallback
        // agree.
        ShareItem defaultShareItem = new ShareItem(4, R.drawable.img_pengyouquan, R.drawable.img_pengyouquan_grey);
        defaultShareItem.selected = true;
        shareList.add(defaultShareItem);
        shareList.add(new ShareItem(3, R.drawable.img_wechat, R.drawable.img_wechat_grey));
        shareList.add(new ShareItem(1, R.drawable.img_qq, R.drawable.img_qq_grey));
        shareList.add(new ShareItem(2, R.drawable.img_qqzone, R.drawable.img_qqzone_grey));
        shareList.add(new ShareItem(5, R.drawable.img_weibo, R.drawable.img_weibo_grey));

    }

    /** The work's total score, 0 until the info has arrived. */
    @Override
    public int getScore() {
        // Example: a score of "87" gives 87, while "8.5" or "abc" gives 0 because parseInt rejects
        // them.
        if (insWorkInfo == null || TextUtils.isEmpty(insWorkInfo.score)) {
            return 0;
        }
        try {
            return Integer.parseInt(insWorkInfo.score);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public InsWorkInfo getWorkInfo() {
        return insWorkInfo;
    }

    @Override
    public String getShareText() {
        return insWorkInfo == null ? null : insWorkInfo.share_desc;
    }

    @Override
    public List<ShareItem> getShareItems() {
        return shareList;
    }

    @Override
    public void share() {
        reportShare();
    }

    @Override
    public void selectShareItem(int position) {
        setShareSelectPosition(position);
    }

    @Override
    public String getWorkUrl() {
        return insWorkInfo == null ? null : insWorkInfo.share_url;
    }

    @Override
    public String getCoverUrl() {
        if (insWorkInfo == null) {
            return null;
        }
        // Prefers share_logo and falls back to institution_logo when share_logo is null or empty;
        // getShareEntity picks the cover the same way.
        return TextUtils.isEmpty(insWorkInfo.share_logo) ? insWorkInfo.institution_logo : insWorkInfo.share_logo;
    }

    /** The work can be seen by others once it has a share page. */
    @Override
    public boolean isPublic() {
        return insWorkInfo != null && !TextUtils.isEmpty(insWorkInfo.share_url);
    }

    @Override
    public String getShowId() {
        return showId;
    }

    @Override
    public InsWorkInfo getInsWorkInfo() {
        return insWorkInfo;
    }

    @Override
    public String getShareChannle() {
        // Each branch calls getShareType again, so the list is rescanned per comparison; any type
        // outside 1 to 5 falls through to the Moments label, which matches getShareType's default
        // of 4.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6877,new Class[]{}, String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            if (getShareType() == 4) {
                return "微信朋友圈";
            } else if (getShareType() == 3) {
                return "微信好友";
            } else if (getShareType() == 1) {
                return "QQ好友";
            } else if (getShareType() == 2) {
                return "QQ空间";
            } else if (getShareType() == 5) {
                return "微博";
            }
            return "微信朋友圈";
        }
    }

    @Override
    public ShareEntity getShareEntity() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6875,new Class[]{}, ShareEntity.class);
        if (result.isSupported){
            return (ShareEntity) result.result;
        }else {

            // The body reads insWorkInfo without a null check, so this method expects subscribe()
            // to have delivered the data; the cover choice mirrors getCoverUrl.
            ShareEntity shareEntity = new ShareEntity();

            InsWorkInfo insWorkInfo  = this.insWorkInfo;

            shareEntity.title = insWorkInfo.share_title;
            if (!TextUtils.isEmpty(insWorkInfo.share_logo)){
                shareEntity.coverUrl = insWorkInfo.share_logo;
            }else {
                shareEntity.coverUrl = insWorkInfo.institution_logo;
            }
            shareEntity.url = insWorkInfo.share_url;
            shareEntity.text = insWorkInfo.share_desc;
            return shareEntity;
        }
    }

    @Override
    public List<ShareItem> getShareList() {
        return shareList;
    }

    @Override
    public int getShareType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6876,new Class[]{},Integer.TYPE);
        if (result.isSupported){
            return (Integer) result.result;
        }else {
            // Returns the type of the first selected entry; if none is selected, for example after
            // setShareSelectPosition(-1), the result is 4.
            for (int i = 0; i < shareList.size(); i++) {
                if (shareList.get(i).selected) {
                    return shareList.get(i).type;
                }
            }
            return 4;
        }
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void reportShare() {

        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6878,new Class[]{},Void.TYPE).isSupported){
            return;
        }else {

            // map the selected share type to the channel code sent with the report
            int channel;
            // Example: the default Moments selection (type 4) reports channel 2, WeChat friend
            // (type 3) reports 1, and any unknown type also reports 1.
            switch (getShareType()) {
                case 4:
                    channel = 2;
                    break;
                case 3:
                    channel = 1;
                    break;
                case 1:
                    channel = 3;
                    break;
                case 2:
                    channel = 4;
                    break;
                case 5:
                    channel = 5;
                    break;
                default:
                    channel = 1;

            }

            // Sends the current user's uid, showId and the task_id of the loaded work info, so
            // share() and reportShare expect the info to have arrived.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.shareTask(channel, DubProviderManager.getInstance().getUser().getStringUid(), showId, insWorkInfo.task_id), new FZNetBaseSubscriber() {
                @Override
                public void onFail(String fzException) {

                }
            }));
        }
    }

    @Override
    public void setShareSelectPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position},this,changeQuickRedirect , false ,6874,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }else {

            // Marks only the entry at position as selected and clears every other one; an
            // out-of-range position clears all of them, and getShareType then returns 4. The view
            // is notified afterwards so that it redraws with the new state.
            for (int i = 0; i < shareList.size(); i++) {
                shareList.get(i).selected = (i == position);
            }
            view.notifyShareViewChanged();
        }

    }

    @Override
    public boolean showScore() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6879,new Class[]{},Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }else {

            // The score is shown to VIP or SVIP users, or to anyone for whom hasPrivilege returns
            // true for this showId with the array {0}.
            boolean isVipUser = DubProviderManager.getInstance().mLoginProvider.getUser().isVip() || DubProviderManager.getInstance().mLoginProvider.getUser().isSVip();
            return isVipUser || FZApplicationGlobalData.getInstance().hasPrivilege(showId, new int[]{0});
        }

    }

    @Override
    public void subscribe() {

        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6871,new Class[]{},Void.TYPE).isSupported){
            return;
        }else {

            super.subscribe();

            // A second redirect check controls only the load, so super.subscribe() still runs even
            // when the load is routed elsewhere.
            if (!PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6873,new Class[]{},Void.TYPE).isSupported){

                mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getInsWork(taskId, showId), new FZNetBaseSubscriber<FZResponse<InsWorkInfo>>() {
                    @Override
                    public void onSuccess(FZResponse<InsWorkInfo> result) {

                        if (PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,6880,new Class[]{FZResponse.class},Void.TYPE).isSupported){
                            return;
                        }else {
                            super.onSuccess(result);
                            // The data is stored before showData() so that the view's getters see
                            // the new info when it redraws.
                            insWorkInfo = result.data;
                            view.showData();
                        }

                    }

                    @Override
                    public void onFail(String fzException) {

                        if (PatchProxy.proxy(new Object[]{fzException},this,changeQuickRedirect,false,6881,new Class[]{String.class},Void.TYPE).isSupported){
                            return;
                        }else {
                            view.showError();
                        }

                    }
                }));
            }

        }

    }

    @Override
    public void unsubscribe() {

        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6872,new Class[]{},Void.TYPE).isSupported){
            return;
        }else {
            super.unsubscribe();
        }
    }
}
