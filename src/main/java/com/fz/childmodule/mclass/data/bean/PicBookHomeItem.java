/*
 * Holds one picture-book entry, filled either by JSON binding of its public string fields or by
 * trans from a task detail, and turns those string flags into booleans for the ICourseStatus
 * checks. Each flag getter first asks the Robust PatchProxy whether a patch replaces it, and
 * otherwise compares the field with a literal such as "1", so a null or missing field reads as
 * false. A placeholder instance carries no data and is marked only by placeHolder. isLimitedFree
 * reads the two free-window fields as second timestamps and compares them with the device clock.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.newClass.pages.picBook.ICourseStatus;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Date;

public class PicBookHomeItem implements ICourseStatus, IKeep, Serializable {
    /**
     * Robust patch hook shared by every instance; while it stays null, PatchProxy reports no patch
     * and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String pic;
    public String title;
    public String description;
    public String is_vip;
    public String is_needbuy;
    public String is_read;
    public String is_listened;
    public String explain_switch;
    public String difficulty_id;
    public String difficultyTitle;
    public Boolean isChecked;

    //限免时间
    public String limited_free_start_time;
    public String limited_free_end_time;
    public boolean placeHolder;

    /**
     * Builds an entry whose only set state is the placeholder flag; every data field stays null,
     * so all flag checks return false.
     */
    public PicBookHomeItem(boolean isPlaceHolder) {
        this.placeHolder = isPlaceHolder;
    }

    public PicBookHomeItem() {
    }

    /**
     * Copies six fields from a task detail: the illustration id, image, title and description,
     * plus the vip and purchase flags. Read state, difficulty, the free window and isChecked stay
     * null, so isRead, isListened and isLimitedFree of the result are false.
     */
    public static PicBookHomeItem trans(FZStudentTaskDetail.TaskDetail item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 9537, new Class[]{FZStudentTaskDetail.TaskDetail.class}, PicBookHomeItem.class);
        if (proxyResult.isSupported) {
            return (PicBookHomeItem) proxyResult.result;
        } else {
            PicBookHomeItem result = new PicBookHomeItem();
            result.id = item.illustration_id;
            result.pic = item.img;
            result.title = item.illustration_title;
            result.description = item.illustration_desc;
            result.is_vip = item.is_vip;
            result.is_needbuy = item.is_needbuy;
            return result;
        }
    }

    @Override
    public boolean isVipBook() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9529, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return "1".equals(is_vip);
        }
    }

    public boolean isExplain() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9530, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return "1".equals(explain_switch);
        }
    }

    //听力测试
    public boolean isListenTest() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9532, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            // is_needbuy carries more than one state: "2" marks a listening test here, while
            // isNeedBuy tests "1", so one item is never both.
            return "2".equals(is_needbuy);
        }
    }

    @Override
    public boolean isNeedBuy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9531, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return "1".equals(is_needbuy);
        }
    }

    public boolean isLearned() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9534, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            // True when either flag is "1"; for example, is_read "0" with is_listened "1" counts
            // as learned.
            return "1".equals(is_listened) || "1".equals(is_read);
        }
    }

    public boolean isRead() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9535, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return "1".equals(is_read);
        }
    }

    public boolean isListened() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9536, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            return "1".equals(is_listened);
        }
    }

    @Override
    public boolean isLimitedFree() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9533, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)) {
            return false;
        } else {
            Date now = new Date();
            // The fields hold seconds, scaled to milliseconds to match Date.getTime(). Both bounds
            // are exclusive: start "100" and end "200" count as free only while now is strictly
            // between 100000 and 200000 ms.
            return Long.parseLong(limited_free_start_time) * 1000 < now.getTime() && Long.parseLong(limited_free_end_time) * 1000 > now.getTime();
        }
    }

}
