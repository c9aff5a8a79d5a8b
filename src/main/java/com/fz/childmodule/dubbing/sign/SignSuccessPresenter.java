/*
 * Drives the sign-in success screen: it fetches the sign page, turns it into a 30-day reward list,
 * tracks which share platform is picked and reports shares to the server. subscribe starts the
 * request, and its subscriber fills signPage and notifies the view; getSignList and buildSignItems
 * read signPage, so they only work after that. buildSignItems rebuilds the shared signItems list
 * and todayItem on each call, and refreshTodayItem relies on today sitting at index 1, which holds
 * only when yesterday was signed. Share state lives in the selected flags of shareItems, and
 * getShareType, getShareChannle, getShareEntity and reportShare all derive from the first selected
 * item. Many methods first ask PatchProxy whether a patch replaces them and return the patch
 * result if so.
 */
package com.fz.childmodule.dubbing.sign;

import android.text.TextUtils;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.SignItem;
import com.fz.childmodule.dubbing.data.bean.SignPageV6;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignSuccessPresenter extends FZBasePresenter implements SignSuccessContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One reused list that buildSignItems clears and refills; getSignList returns this same
     * instance, so an earlier result changes with each rebuild.
     */
    public List<SignItem> signItems = new ArrayList<>();
    public SignSuccessContract.View view;
    /**
     * Null until the sign-page request succeeds.
     */
    public SignPageV6 signPage;
    public DubbingPreview dubPreview;
    public DubModel model = new DubModel();
    public List<ShareItem> shareItems = new ArrayList<>();
    public String shareFlag;
    /**
     * Only ever set to true, by buildSignItems when the page reports yesterday as signed.
     */
    public boolean hasYesterdaySign;
    /**
     * Replaced by each buildSignItems call and null before the first one, so refreshTodayItem
     * needs a prior build.
     */
    public SignItem todayItem;


    public SignSuccessPresenter(SignSuccessContract.View view, DubbingPreview preview, String shareflag) {
        this.view = view;
        // Registers this presenter with the view before any other state is set.
        this.view.setPresenter(this);
        this.dubPreview = preview;
        this.shareFlag = shareflag;
        // Each share item holds a type code plus a normal and a grey icon; only the type-4 item
        // starts selected, so getShareType returns 4 until another is picked.
        ShareItem friendCircle = new ShareItem(4, R.drawable.img_pengyouquan, R.drawable.img_pengyouquan_grey);
        friendCircle.selected = true;
        shareItems.add(friendCircle);
        shareItems.add(new ShareItem(3, R.drawable.img_wechat, R.drawable.img_wechat_grey));
        shareItems.add(new ShareItem(1, R.drawable.img_qq, R.drawable.img_qq_grey));
        shareItems.add(new ShareItem(2, R.drawable.img_qqzone, R.drawable.img_qqzone_grey));
        shareItems.add(new ShareItem(5, R.drawable.img_weibo, R.drawable.img_weibo_grey));
        shareItems.add(new ShareItem(7, R.drawable.btn_share_dingding, R.drawable.img_dd_grey));
    }

    @Override
    public SignItem getTodayItem() {
        return todayItem;
    }

    @Override
    public void refreshTodayItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Flag 2 is set once the jump animation ends; buildSignItems sets flag 1 on today only
        // when yesterday was not signed.
        todayItem.mAnimFlag = 2;
        // Index 1 is today only when yesterday fills index 0; this runs from onJumpAnimEnd, and
        // isNeedJumpAnim is true only when yesterday was signed.
        signItems.set(1, this.todayItem);
        view.notifySignAdapterChanged();
    }

    @Override
    public DubbingPreview getDubPreview() {
        return dubPreview;
    }

    @Override
    public String getShareChannle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6416, new Class[0], String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Defaults to the type-4 label; each branch maps one of the six share item types to its
        // channel label.
        String res = "微信朋友圈";
        if (getShareType() == 4) {
            res = "微信朋友圈";
        } else if (getShareType() == 3) {
            res = "微信好友";
        } else if (getShareType() == 1) {
            res = "QQ好友";
        } else if (getShareType() == 2) {
            res = "QQ空间";
        } else if (getShareType() == 5) {
            res = "新浪微博";
        } else if (getShareType() == 7) {
            res = "钉钉分享";
        }
        return res;
    }

    @Override
    public ShareEntity getShareEntity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6421, new Class[0], ShareEntity.class);
        if (proxyResult.isSupported) return (ShareEntity) proxyResult.result;
        ShareEntity entity = new ShareEntity();
        entity.title = dubPreview.share_title;
        entity.coverUrl = dubPreview.cover;
        entity.url = dubPreview.shareUrl;
        // Type 4 uses the share_friend text; every other type, including 7, uses share_desc.
        if (getShareType() == 4) {
            entity.text = dubPreview.share_friend;
        } else {
            entity.text = dubPreview.share_desc;
        }
        return entity;
    }

    @Override
    public List<ShareItem> getShareList() {
        return shareItems;
    }

    @Override
    public int getShareType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6415, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) return (int) proxyResult.result;
        // Returns the type of the first selected item; setShareSelectPosition leaves at most one
        // selected.
        for (int i = 0; i < shareItems.size(); i++) {
            if (shareItems.get(i).selected) {
                return shareItems.get(i).type;
            }
        }
        // With nothing selected, for example after an out-of-range position, type 4 is assumed.
        return 4;
    }

    @Override
    public boolean isShareFlagOn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6420, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) return (boolean) proxyResult.result;
        // A null flag, or any value other than "1", gives false.
        return "1".equals(shareFlag);
    }

    @Override
    public void reportShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // map the selected share platform to the action code sent to the server
        int shareType = getShareType();
        // Types with no branch, such as 7, keep action 1, the same code as type 3; for example
        // type 2 gives action 4.
        int action = 1;
        if (shareType == 4) {
            action = 2;
        } else if (shareType == 3) {
            action = 1;
        } else if (shareType == 1) {
            action = 3;
        } else if (shareType == 2) {
            action = 4;
        } else if (shareType == 5) {
            action = 5;
        }
        // The empty onFail override replaces the base failure handling, so a failed report is
        // silent; the subscription is kept in mSubscriptions from the base presenter.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.shareShow(dubPreview.showId, action), new FZNetBaseSubscriber() {
            @Override
            public void onFail(String msg) {
            }
        }));

        // The task report goes out only when institution_id is neither null nor empty,
        // independently of the show report above.
        if (!TextUtils.isEmpty(dubPreview.institution_id)) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.shareTask(dubPreview.institution_id, dubPreview.showId, dubPreview.courseId), new FZNetBaseSubscriber() {
                @Override
                public void onFail(String msg) {
                }
            }));
        }
    }

    @Override
    public boolean isYesterdaySigned() {
        return hasYesterdaySign;
    }

    @Override
    public void setShareSelectPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6414, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int j = 0; j < shareItems.size(); j++) {
            // Every item whose index is not position is cleared, so a position outside the list leaves
            // nothing selected.
            shareItems.get(j).selected = (j == position);
        }
        // The view is told to redraw on every call, even when the selection did not change.
        view.notifyShareViewChanged();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base subscribe runs first, then the sign-page request is issued.
        super.subscribe();
        requestExplainV6();
    }

    @Override
    public boolean isOriginShare() {
        return isShareFlagOn();
    }

    @Override
    public List<SignItem> getSignList() {
        // Needs signPage, so call it only after the sign-page request has succeeded; each call
        // rebuilds the list and replaces todayItem.
        return buildSignItems();
    }

    /** Signed yesterday: the figure jumps from yesterday's item to today's before the reward. */
    @Override
    public boolean isNeedJumpAnim() {
        return isYesterdaySigned();
    }

    @Override
    public void onJumpAnimEnd() {
        refreshTodayItem();
    }

    @Override
    public SignItem getRewardSignItem() {
        return getTodayItem();
    }

    public void requestExplainV6() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // SignSuccessPresenter$1 stores the response in signPage and hands it to the view.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().signPageV6(), new SignSuccessPresenter$1(this)));
    }

    @Override
    public List<SignItem> buildSignItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6417, new Class[0], List.class);
        if (proxyResult.isSupported) return (List) proxyResult.result;
        // Clearing first keeps repeated calls from appending a second set of days.
        signItems.clear();
        // 30 days in total, counting yesterday when it was signed
        int total = 30;
        this.todayItem = new SignItem("今天", true);
        todayItem.mDayOfYear = (Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // Day 3 gets the first box and box_3; any multiple of 7, day 0 included, gets the second
        // box and box_7; other days get stone counts for offset 0. Day 3 is tested first.
        if (signPage.day == 3) {
            todayItem.mRewordResId = R.drawable.dub_icon_box;
            todayItem.mBoxList = signPage.box_3;
        } else if (signPage.day % 7 == 0) {
            todayItem.mRewordResId = R.drawable.dub_icon_box02;
            todayItem.mBoxList = signPage.box_7;
        } else {
            todayItem.mRewordNum = signPage.getStoneNum(0);
            todayItem.mRewordVipNum = signPage.getStoneVipNum(0);
        }

        if (signPage.isYestodaySign()) {
            hasYesterdaySign = true;
            SignItem yestoday = new SignItem("昨天", true);
            yestoday.mIsYestoday = true;
            // On the first day of the year this gives 0, not the previous year's last day.
            yestoday.mDayOfYear = (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1);
            // day - 1 == 3 means today is day 4, so yesterday was the day-3 box; day % 7 - 1 == 0
            // means day % 7 is 1, e.g. day 8, so yesterday was day 7. Yesterday's box gets only an
            // icon, no box list.
            if (signPage.day - 1 == 3) {
                yestoday.mRewordResId = R.drawable.dub_icon_box;
            } else if (signPage.day % 7 - 1 == 0) {
                yestoday.mRewordResId = R.drawable.dub_icon_box02;
            } else if (signPage.isYestodaySupplySign()) {
                yestoday.mRewordNum = signPage.getSupplyStoneNum();
            } else {
                yestoday.mRewordNum = signPage.getStoneNum(-1);
            }
            signItems.add(yestoday);
            total -= 1;
        } else {
            // Flag 1 marks today when there is no yesterday item to jump from.
            todayItem.mAnimFlag = 1;
        }
        signItems.add(todayItem);
        total -= 1;
        // Future days fill the rest: 28 when yesterday is listed, 29 otherwise, so the list always
        // holds 30 items. i is the offset from today; e.g. day 5 with i 2 gives 7, a multiple of
        // 7, so that item gets box_7.
        for (int i = 1; i <= total; i++) {
            SignItem item = new SignItem(formatTimeFromToday(i), false);
            item.mDayOfYear = (dayOfYearByFromToday(i));
            // The day-3 test comes before the multiple-of-7 test, so the item whose day reaches 3
            // gets box_3.
            if (signPage.day + i == 3) {
                item.mRewordResId = R.drawable.dub_icon_box;
                item.mBoxList = signPage.box_3;
            } else if ((signPage.day + i) % 7 == 0) {
                item.mRewordResId = R.drawable.dub_icon_box02;
                item.mBoxList = signPage.box_7;
            } else {
                item.mRewordNum = signPage.getStoneNum(i);
            }
            signItems.add(item);
        }
        return signItems;
    }

    private String formatTimeFromToday(int daysFromToday) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(daysFromToday)}, this, changeQuickRedirect, false, 6423, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) return (String) proxyResult.result;
        // Offset 1 gets the fixed tomorrow label; larger offsets become month and day joined by a
        // dot.
        if (daysFromToday == 1) return "明天";
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year past the year's end rolls into next
        // year's date.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + daysFromToday);
        // MONTH is zero-based, hence the +1.
        int month = calendar.get(
                Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return Utils.padTwoDigits(month) + "." + Utils.padTwoDigits(day);
    }

    private int dayOfYearByFromToday(int daysFromToday) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(daysFromToday)}, this, changeQuickRedirect, false, 6422, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) return (int) proxyResult.result;
        // Unlike formatTimeFromToday, the sum is not wrapped into the next year, so near year end
        // it can exceed the year's day count; it matches how today's and yesterday's mDayOfYear
        // are computed.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) + daysFromToday;
    }


}
