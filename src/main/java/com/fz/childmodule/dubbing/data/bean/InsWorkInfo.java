/*
 * Holds a user's institution work statistics, with helpers that turn raw server strings and
 * seconds into label text. getScore shows -1 as 0. The two dynamic helpers show only positive
 * changes, with a plus sign. getFormatDuration renders a count of seconds as minutes and seconds.
 */
package com.fz.childmodule.dubbing.data.bean;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class InsWorkInfo implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String uid;
    public String task_id;
    public String score;//积累总分
    public String rank_percent;//排名百分比
    public String progress_score;//积累的分数，一次有符号三位整型
    public String progress_percent;//-排行百分比，由排行百分持久计算，精度小数点后两位
    public int total_times;//累计时长，单位是秒，转换成分秒
    public int is_svip;//超级会员0普通用户，1超级会员
    public String institution_short_name;
    public String institution_id;
    public String institution_name;
    public String share_url;
    public String institution_logo;
    public String share_logo;
    public String share_title;
    public String share_desc;


    //积累总分，如果值为-1直接显示0【这个放到这里防止所有地方做判断】
    public String getScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2613, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the exact string "-1" is replaced; null and every other value are returned
        // unchanged.
        if ("-1".equals(score)) {
            return "0";
        }
        return score;
    }

    //动态积累的分数 如果为0不显示，如果大于0前面加+号
    public String getDynamicScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2611, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(progress_score)) {
            return "";
        }
        // compareTo compares the strings, not their numeric values: "5" and "12" sort after "0",
        // while "-3" sorts before it and returns ""; "0.5" and "00" also count as greater, because
        // they start with "0" and are longer.
        if (progress_score.compareTo("0") > 0) {
            return "+" + progress_score;
        }
        return "";
    }

    //排行百分比，由排行百分持久计算，精度小数点后两位  如果为0不显示，如果大于0前面加+号
    public String getDynamicPercent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2612, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(progress_percent)) {
            return "";
        }
        // Uses the same string test as getDynamicScore; e.g. "1.25" becomes "+1.25%" and "-0.50"
        // becomes "".
        if (progress_percent.compareTo("0") > 0) {
            return "+" + progress_percent + "%";
        }
        return "";
    }

    public String getFormatDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2614, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, 45 gives 45秒 and 125 gives 2分5秒, with the seconds not zero-padded; a
        // negative value also takes this first branch.
        if (total_times < 60) {
            return total_times + "秒";
        }
        return total_times / 60 + "分" + total_times % 60 + "秒";
    }
}
