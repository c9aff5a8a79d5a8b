/*
 * Backs the screen shown after a dubbed work is published for an institution task, driven by the
 * DubbingPreview passed in. subscribe() calls loadData(), which requests the work info using the
 * preview's classTaskId and institution_id. loadData() stores the result in mInsWorkInfo and calls
 * mView.showData(), or calls mView.showError() on failure. The share entries start with the first
 * one selected; setShareSelectPosition changes the selection, getShareType reads it, and
 * reportShare turns it into a channel code for up to three report requests. Most methods defer to
 * PatchProxy when it reports isSupported.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.InsWorkInfo;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.ui.contract.InsWorkPublishSucContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class InsWorkPublishSucPresenter extends FZBasePresenter implements InsWorkPublishSucContract.Presenter, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public InsWorkPublishSucContract.View mView;
    public List<ShareItem> mShareList = new ArrayList<>();
    /**
     * Supplies every id used here: classTaskId and institution_id for the load, showId,
     * classTaskId, institution_id and courseId for the reports, and isClassTaskFreeGrade for
     * showScore.
     */
    public DubbingPreview mDubbingPreview;
    public DubModel mModel = new DubModel();
    /**
     * Null until loadData succeeds; getShareEntity returns null while it is.
     */
    public InsWorkInfo mInsWorkInfo;

    public InsWorkPublishSucPresenter(InsWorkPublishSucContract.View view, DubbingPreview dubbingPreview) {
        mView = view;
        mView.setPresenter(this);
        mDubbingPreview = dubbingPreview;

        // Same order and default as the list in the other presenter: position 0 is type 4 and
        // selected, followed by types 3, 1, 2 and 5.
        ShareItem defaultShareItem = new ShareItem(4, R.drawable.img_pengyouquan, R.drawable.img_pengyouquan_grey);
        defaultShareItem.selected = true;
        mShareList.add(defaultShareItem);
        mShareList.add(new ShareItem(3, R.drawable.img_wechat, R.drawable.img_wechat_grey));
        mShareList.add(new ShareItem(1, R.drawable.img_qq, R.drawable.img_qq_grey));
        mShareList.add(new ShareItem(2, R.drawable.img_qqzone, R.drawable.img_qqzone_grey));
        mShareList.add(new ShareItem(5, R.drawable.img_weibo, R.drawable.img_weibo_grey));
    }

    @Override
    public DubbingPreview getDubPreview() {
        return mDubbingPreview;
    }

    @Override
    public InsWorkInfo getInsWorkInfo() {
        return mInsWorkInfo;
    }

    @Override
    public String getShareChannle() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6888,new Class[]{}, String.class);
        if (result.isSupported){
            return (String) result.result;
        }else {
            // Type 4 gives the WeChat Moments label, 3 gives WeChat friend, 1 gives QQ friend, 2
            // gives QQ Zone and 5 gives Weibo; any other type falls back to the Moments label.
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

        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6886,new Class[]{}, ShareEntity.class);
        if (result.isSupported){
            return (ShareEntity) result.result;
        }else {

            // Returns null before the info arrives, so callers must handle a null entity; the
            // cover is always institution_logo, and share_logo is not consulted here.
            if (mInsWorkInfo == null){
                return null;
            }

            ShareEntity shareEntity = new ShareEntity();

            InsWorkInfo insWorkInfo  = mInsWorkInfo;

            shareEntity.title = insWorkInfo.share_title;
            shareEntity.coverUrl = insWorkInfo.institution_logo;
            shareEntity.url = insWorkInfo.share_url;
            shareEntity.text = insWorkInfo.share_desc;
            return shareEntity;
        }

    }

    @Override
    public List<ShareItem> getShareList() {
        return mShareList;
    }

    @Override
    public int getShareType() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6887,new Class[]{}, Integer.TYPE);
        if (result.isSupported){
            return (Integer) result.result;
        }else {
            // The first selected entry wins; with none selected the result is 4, the same type as
            // the default entry.
            for (int i = 0; i < mShareList.size(); i++) {
                if (mShareList.get(i).selected) {
                    return mShareList.get(i).type;
                }
            }
            return 4;
        }


    }

    @Override
    public void loadData() {

        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6884,new Class[]{},Void.TYPE).isSupported){
            return;
        }else {
            // Passes the preview's class task id and institution id as the two arguments of
            // getInsWork.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getInsWork(mDubbingPreview.classTaskId, mDubbingPreview.institution_id), new FZNetBaseSubscriber<FZResponse<InsWorkInfo>>() {
                @Override
                public void onSuccess(FZResponse<InsWorkInfo> result) {
                    if (PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,6891,new Class[]{FZResponse.class},Void.TYPE).isSupported){
                        return;
                    }else {
                        super.onSuccess(result);
                        // The data is stored before showData() so that the view reads the new
                        // info.
                        mInsWorkInfo = result.data;
                        mView.showData();
                    }
                }

                @Override
                public void onFail(String fzException) {
                    if (PatchProxy.proxy(new Object[]{fzException},this,changeQuickRedirect,false,6892,new Class[]{String.class},Void.TYPE).isSupported){
                        return;
                    }else {
                        mView.showError();
                    }
                }
            }));
        }


    }

    @Override
    public void reportShare() {

        // Declared before the redirect check; the switch below assigns it on every path, including
        // default.
        int channel;
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6889,new Class[]{},Void.TYPE).isSupported){
            return;
        }
        // map the selected share type to the channel code sent with the reports
        switch (getShareType()) {
            // Example: the default Moments entry (type 4) reports channel 2, QQ Zone (type 2)
            // reports 4, and any unknown type reports 1.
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

        // Reports the share against the preview's showId with the channel; it reads nothing from
        // mInsWorkInfo, so it can run before loadData has finished.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.shareShow(mDubbingPreview.showId, channel), new FZNetBaseSubscriber() {
            @Override
            public void onFail(String fzException) {

            }
        }));

        //分享任务
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.shareTask(channel, DubProviderManager.getInstance().getUser().getStringUid(), mDubbingPreview.institution_id,mDubbingPreview.classTaskId), new FZNetBaseSubscriber() {
            @Override
            public void onFail(String fzException) {

            }
        }));

        // The third request uses the three-argument shareTask with institution_id, showId and
        // courseId, and is sent only when the preview has a non-empty institution id. The two
        // requests above are sent regardless of that id.
        if (!TextUtils.isEmpty(mDubbingPreview.institution_id)) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.shareTask(mDubbingPreview.institution_id, mDubbingPreview.showId,mDubbingPreview.courseId), new FZNetBaseSubscriber() {
                @Override
                public void onFail(String fzException) {

                }
            }));
        }
    }

    @Override
    public void setShareSelectPosition(int position) {
        if (PatchProxy.proxy(new Object[]{position},this,changeQuickRedirect,false,6885,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            return;
        }else {
            // Marks only the entry at position as selected; out-of-range values clear every entry,
            // leaving getShareType to return 4. The view is notified afterwards so that it
            // redraws.
            for (int i = 0; i < mShareList.size(); i++) {
                mShareList.get(i).selected = (i == position);
            }
            mView.notifyShareViewChanged();
        }
    }

    @Override
    public boolean showScore() {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6890,new Class[]{},Boolean.TYPE);
        if (result.isSupported){
            return (Boolean) result.result;
        }else {
            // VIP or SVIP users see the score; all other users see it only when the preview marks
            // the class task as free grade.
            boolean isVipUser = DubProviderManager.getInstance().mLoginProvider.getUser().isVip() || DubProviderManager.getInstance().mLoginProvider.getUser().isSVip();
            return isVipUser || mDubbingPreview.isClassTaskFreeGrade;
        }

    }


    @Override
    public void subscribe() {

        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6882,new Class[]{},Void.TYPE).isSupported){
            return;
        }else {
            super.subscribe();
            // Loading starts only after the base class's subscribe has run.
            loadData();
        }

    }

    @Override
    public void unsubscribe() {

        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,6883,new Class[]{},Void.TYPE).isSupported){
            return;
        }else {
            super.unsubscribe();
        }
    }
}
