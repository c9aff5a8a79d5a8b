/*
 * Pairs a reward type with its amount, kept as a string, and maps the type to a drawable. The four
 * string constants are the type values that getImgResId recognises.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.DrawableRes;

import com.fz.lib.childbase.data.IKeep;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MissionPrizeItem implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String magic_stone  = "magic_stone";
    public static final String magic_exp    = "magic_exp";
    public static final String magic_active = "magic_active";
    public static final String strength = "strength";//精力值

    public String type;
    /** 具体的数字 */
    public String number;

    public MissionPrizeItem(String type, String number) {
        this.type = type;
        this.number = number;
    }

    /**
     * Picks the icon by exact match: magic_active gives jiangli03, magic_exp jiangli02,
     * magic_stone jiangli01 and strength jiangli04. Any other non-null type falls back to the
     * magic_stone icon. type must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public @DrawableRes
    int getImgResId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32340, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        switch (type) {
            case magic_active:
                return R.drawable.icon_mission_jiangli03;
            case magic_exp:
                return R.drawable.icon_mission_jiangli02;
            case magic_stone:
                return R.drawable.icon_mission_jiangli01;
            case strength:
                return R.drawable.icon_mission_jiangli04;
            default:
                return R.drawable.icon_mission_jiangli01;
        }
    }
}
