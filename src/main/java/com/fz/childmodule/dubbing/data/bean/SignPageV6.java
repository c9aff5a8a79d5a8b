/*
 * Holds a sign-in page from the server: the day counters, today_sign, the per-day crystal table
 * magic_stone and two box lists. Each stone lookup turns a day offset into a sign_days key and
 * returns the first matching entry. It falls back to a fixed number when nothing matches or the
 * table is null, because the null list throws inside the try and the catch swallows it.
 * getStoneNum caps the day at 7 before taking modulo 7, but getStoneVipNum does not, so their keys
 * differ once day + diff passes 7.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SignPageV6 implements IKeep{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * magic_stone : [{"sign_days":2,"nums":1,"extra_nums":3},{"sign_days":3,"nums":2,"extra_nums":6},{"sign_days":4,"nums":3,"extra_nums":9},{"sign_days":5,"nums":4,"extra_nums":12},{"sign_days":6,"nums":5,"extra_nums":15},{"sign_days":0,"nums":6,"extra_nums":18},{"sign_days":1,"nums":7,"extra_nums":21}]
     * box_3 : [{"box_id":2,"box_addr":"/static/images/box/box2.png","title":"魔法水晶","vip_nums":2,"nums":3},{"box_id":3,"box_addr":"/static/images/box/box3.png","title":"神秘人物","vip_nums":0,"nums":0}]
     * total_day : 16
     * day : 3
     * box_7 : [{"box_id":4,"box_addr":"/static/images/box/box4.png","title":"魔法水晶","vip_nums":9,"nums":30},{"box_id":5,"box_addr":"/static/images/box/box5.png","title":"神秘人物","vip_nums":0,"nums":0}]
     * today_sign : 0
     */

    public int total_day;
    public int day;
    public int today_sign;//0没签今天1上去了
    public List<SignStoneItem> magic_stone;
    public List<BoxInfoItem> box_3;
    public List<BoxInfoItem> box_7;

    /**
     * Decided from day alone: 2 or more gives true, and 0 or 1 gives false, whatever today_sign
     * holds.
     */
    public boolean isYestodaySign() {
        return day >= 2;
    }

    public boolean isYestodaySupplySign() {
        return false;
    }

    /**
     * Looks up the normal crystal count for day + diff, capped at 7; for example day 5, diff 3
     * gives 7, which is stored as sign_days 0. If there is no match, or magic_stone is null, it returns 2.
     */
    public int getStoneNum(int diff) {
        // Robust hook: the result of a loaded patch replaces the lookup below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(diff)}, this, changeQuickRedirect, false, 2616, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) ((Integer) patchProxyResult.result).intValue();
        }
        int day2Id = Math.min(this.day + diff, 7) % 7;
        try {
            for (SignStoneItem stone : this.magic_stone) {
                if (stone.sign_days == day2Id) {
                    return stone.nums;
                }
            }
        } catch (Exception e) {
        }
        return 2;
    }

    /**
     * Reads extra_nums, the VIP count. The key wraps with no cap: day 5 and diff 3 give 8 % 7 = 1,
     * so the sample table returns 21 rather than the sign_days 0 entry.
     */
    public int getStoneVipNum(int diff) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(diff)}, this, changeQuickRedirect, false, 2617, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) ((Integer) patchProxyResult.result).intValue();
        }
        int day2Id = (this.day + diff) % 7;
        try {
            for (SignStoneItem stone : this.magic_stone) {
                if (stone.sign_days == day2Id) {
                    return stone.extra_nums;
                }
            }
        } catch (Exception e) {
        }
        return 2;
    }

    /**
     * Returns nums of the sign_days 0 entry, the key the lookups reach on day seven; a missing
     * entry or a null table gives 5.
     */
    public int getSupplyStoneNum() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2618, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) ((Integer) patchProxyResult.result).intValue();
        }
        try {
            for (SignStoneItem stone : this.magic_stone) {
                if (stone.sign_days == 0) {
                    return stone.nums;
                }
            }
        } catch (Exception e) {
        }
        return 5;
    }
}
