/*
 * Describes a server-driven popup and picks which one to show, keeping a display count per id
 * through a listener the caller supplies.
 */
package com.fz.lib.net.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public class MiniData implements Serializable {
    public String id;   // 小情书弹窗id
    public int frequency; // 小情书弹窗频率
    public String title;   // 小情书弹窗标题
    public String html_url; // 小情书弹窗地址
    public long start_time; // 小情书弹窗开始时间
    public int target_user; // 小情书弹窗目标用户

    public interface IMiniDataListener {
        void setShownCount(String id ,int frequency);
        int getShownCount(String id);
    }

    public static final int TARGET_ALL = 0; // 全部用户
    public static final int TARGET_VIP = 1; // 显示给vip
    public static final int TARGET_NOT_VIP = 2; // 显示给非vip

    @Nullable
    public static MiniData showWitch(List<MiniData> list, boolean isVIP, IMiniDataListener listener) {
        // A null or empty list returns null without touching the listener; for any other list the
        // listener must be non-null.
        if (list == null || list.size() <= 0) return null;
        for (MiniData data : list) {
            boolean allow =  false;
            switch (data.target_user)  {
                case TARGET_ALL: allow = true; break;
                case TARGET_VIP:allow = isVIP ? true : false;break;
                // Any target other than 0 or 1 counts as non-VIP, not only TARGET_NOT_VIP.
                default: allow = isVIP ? false : true;break;
            }
            if (!allow) continue;
            int shown = listener.getShownCount(data.id);
            // The first allowed entry under its limit wins and its count goes up by one. With
            // frequency 2 and shown 1, it is returned and 2 is stored, so the next call skips it.
            // An entry with frequency 0 is never returned.
            if (shown < data.frequency) {
                listener.setShownCount(data.id, shown +1);
                return data;
            }
        }
        return null;
    }
}
