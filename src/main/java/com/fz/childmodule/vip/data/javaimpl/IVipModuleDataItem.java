/*
 * Uniform view of one module in the VIP page data. getModule gives its key, the text getters give
 * its heading, subtitle and icon, and the typed list getters expose the payloads a module can
 * carry. Callers pick which list to read per module.
 */
package com.fz.childmodule.vip.data.javaimpl;

import com.fz.childmodule.vip.data.javabean.CenterVipAD;
import com.fz.childmodule.vip.data.javabean.HotIp;
import com.fz.childmodule.vip.data.javabean.SVipVoucher;
import com.fz.childmodule.vip.data.javabean.VipADItem;
import com.fz.childmodule.vip.data.javabean.VipAvatarFrameEntity;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.data.javabean.VipIndexAD;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.data.javabean.VipPrivilege;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块数据
 *
 */

public interface IVipModuleDataItem {
    String getModule();

    int getSnum();

    String getTitle();

    String getSubTitle();

    String getLine();

    String getIcon();

    /**
     * These two getters promise ArrayList rather than List, so implementations must hand back that
     * concrete type.
     */
    ArrayList<VipHomeCategory> getCategoryList();

    ArrayList<SVipVoucher> getVoucherDataList();

    List<VipPackageInfo> getVipPackageList();

    List<VipAvatarFrameEntity> getAvatarFrame();

    List<VipIndexAD> getSvipRightsList();

    List<VipIndexAD> getVipRightsList();

    List<VipPrivilege> getPrivilege();

    /**
     * The wildcard lets an implementation return a list of any ISimpleCourse subtype, such as
     * List<VipSimpleCourse>; callers can read elements but cannot add to the list.
     */
    List<? extends ISimpleCourse> getSimpleCourseList();

    List<HotIp> getHotIpList();

    List<CenterVipAD> getCenterVipADItemList();

    List<VipADItem> getVipADItemList();

    // 是否显示超级会员权益
    boolean showSvipPrivilege();
}
