/*
 * Presenter for the screen shown after a dubbing is published. It holds the DubbingPreview, the
 * earned props and six share channels. subscribe loads either recommended videos or picture books,
 * depending on source, through subscriber classes that call back into view. The share getters read
 * the channel marked selected or selectedShareType. reportShare sends that channel to the server,
 * plus a task report when an institution id is present.
 */
package com.fz.childmodule.dubbing.pubsuc;

import android.text.TextUtils;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PublishSuccessPresenter extends FZBasePresenter implements PublishSuccessContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PublishSuccessContract.View view;
    public DubbingPreview dubbingPreview;
    public ArrayList<Prop> props;
    /**
     * Order fixes the positions used by setShareSelectPosition: 0→4, 1→3, 2→1, 3→2, 4→5, 5→7.
     */
    public List<ShareItem> shareItems = new ArrayList<>();
    public DubModel model;
    /**
     * -1 means unset; any other value overrides the selected flags in getShareType.
     */
    public int selectedShareType = -1;
    public String source;

    public PublishSuccessPresenter(PublishSuccessContract.View view, DubbingPreview dubbingPreview, ArrayList<Prop> props,String source) {
        this.view = view;
        model = new DubModel();
        // setPresenter runs before dubbingPreview, props and source are assigned, so anything the
        // view reads from the presenter during that call still sees null.
        this.view.setPresenter(this);
        this.dubbingPreview = dubbingPreview;
        this.props = props;
        this.source = source;
        // The type-4 item starts selected, so getShareType yields 4 until another position is
        // chosen.
        ShareItem shareItemWx = new ShareItem(4, R.drawable.img_pengyouquan, R.drawable.img_pengyouquan_grey);
        shareItemWx.selected = true;
        shareItems.add(shareItemWx);
        shareItems.add(new ShareItem(3, R.drawable.img_wechat, R.drawable.img_wechat_grey));
        shareItems.add(new ShareItem(1, R.drawable.img_qq, R.drawable.img_qq_grey));
        shareItems.add(new ShareItem(2, R.drawable.img_qqzone, R.drawable.img_qqzone_grey));
        shareItems.add(new ShareItem(5, R.drawable.img_weibo, R.drawable.img_weibo_grey));
        shareItems.add(new ShareItem(7, R.drawable.btn_share_dingding, R.drawable.img_dd_grey));
    }

    @Override
    public DubbingPreview getDubPreview() {
        return dubbingPreview;
    }

    @Override
    public String getShareChannle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6029, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Each type code maps to a Chinese channel name. Unknown codes fall back to the same name
        // as type 4.
        if (getShareType() == 4) {
            return "微信朋友圈";
        } else if (getShareType() == 3) {
            return "微信好友";
        } else if (getShareType() == 1) {
            return "QQ好友";
        } else if (getShareType() == 2) {
            return "QQ空间";
        } else if (getShareType() == 5) {
            return "新浪微博";
        } else if (getShareType() == 7) {
            return "钉钉分享";
        } else {
            return "微信朋友圈";
        }
    }

    @Override
    public ShareEntity getShareEntity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6030, new Class[0], ShareEntity.class);
        if (result.isSupported) {
            return (ShareEntity) result.result;
        }
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.title = dubbingPreview.share_title;
        shareEntity.coverUrl = dubbingPreview.cover;
        shareEntity.url = dubbingPreview.shareUrl;
        // share_friend replaces share_desc only for type 4 and only when it is non-empty; every
        // other type uses share_desc.
        if (getShareType() == 4 && !TextUtils.isEmpty(dubbingPreview.share_friend)) {
            shareEntity.text = dubbingPreview.share_friend;
        } else {
            shareEntity.text = dubbingPreview.share_desc;
        }
        return shareEntity;
    }

    @Override
    public List<ShareItem> getShareList() {
        return shareItems;
    }

    @Override
    public int getShareType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6028, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Precedence: an explicit selectedShareType, then the first item flagged selected, then 4.
        if (selectedShareType != -1) {
            return selectedShareType;
        }
        // Linear scan; if several items were flagged, the earliest in list order wins.
        for (int i = 0; i < shareItems.size(); i++) {
            if (shareItems.get(i).selected) {
                return shareItems.get(i).type;
            }
        }
        // Reached only when no item is flagged selected.
        return 4;
    }

    @Override
    public List<Prop> getProps() {
        return props;
    }

    @Override
    public boolean isFlagged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6032, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Constant-first equals, so a null source gives false rather than an exception.
        return "1".equals(source);
    }

    @Override
    public void reportShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // map the selected share channel to the code reported to the server
        int share_type;
        int shareType = getShareType();
        // Examples: type 4 is reported as 2, type 2 as 4 and type 1 as 3. Types 3 and 7, and any
        // other code, fall into the final branch and are reported as 1.
        if (shareType == 2) {
            share_type = 4;
        } else if (shareType == 1) {
            share_type = 3;
        } else if (shareType == 4) {
            share_type = 2;
        } else if (shareType == 5) {
            share_type = 5;
        } else {
            share_type = 1;
        }
        // Fire-and-forget requests. Each onFail is overridden with an empty body, so a failed
        // report produces no handling here. Each subscription is kept in mSubscriptions, inherited
        // from the base presenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.shareShow(dubbingPreview.showId, share_type), new FZNetBaseSubscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String error) {

            }
        }));
        // The task report is sent only when institution_id is non-empty; an empty string or null
        // skips it.
        if (!TextUtils.isEmpty(dubbingPreview.institution_id)) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.shareTask(dubbingPreview.institution_id, dubbingPreview.showId, dubbingPreview.courseId), new FZNetBaseSubscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String error) {
                }
            }));
        }
    }

    @Override
    public void setShareSelectPosition(int selectPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectPosition)}, this, changeQuickRedirect, false, 6027, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one item ends up selected when selectPosition is in range; an out-of-range
        // position deselects all items. The view then redraws from the updated flags.
        for (int i = 0; i < shareItems.size(); i++) {
            shareItems.get(i).selected = i == selectPosition;
        }
        view.notifyShareViewChanged();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // A second redirect check can end the call after the base subscribe but before any list
        // request is made.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // source "1" shows recommended videos, otherwise picture books of the same difficulty
        if ("1".equals(source)) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getRecommendVideo("10"), new RecommendVideoSubscriber(this)));
        } else {
            // Needs DubProviderManager to return a non-null user, because uc_id is read from it
            // directly.
            String uid = String.valueOf(DubProviderManager.getInstance().getUser().uc_id);
            // The query uses the preview's picture-book difficulty, and PicBookSubscriber later
            // removes the current book from the result.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPicBook(uid, dubbingPreview.picBook_difficultyId, "0"), new PicBookSubscriber(this)));
        }
    }

    @Override
    public List<Prop> getPropList() {
        return getProps();
    }

    /** A work published from the dubbing flow itself (source "1"). */
    @Override
    public boolean isOriginPublish() {
        return isFlagged();
    }
}
