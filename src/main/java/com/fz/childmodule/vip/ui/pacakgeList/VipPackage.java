package com.fz.childmodule.vip.ui.pacakgeList;

import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.lib.childbase.data.IKeep;

/**
 * One package in the package list: its id, the text shown and whether it is an SVIP package
 * (type), which the pay call takes.
 */
public class VipPackage implements IKeep {
    public String id;
    public String title;
    public String price;
    public String desc;
    public boolean type;

    public static VipPackage from(VipPackageInfo info, boolean isSvip) {
        VipPackage item = new VipPackage();
        item.id = info.id;
        item.title = info.desc;
        item.price = info.getPayPrice();
        item.desc = info.getIntro();
        item.type = isSvip;
        return item;
    }
}
