/*
 * Carries the data for one block of the VIP page, identified by its module code, with a field for
 * each kind of content such as packages, privileges, ads, courses and coupons. Most getters return
 * the stored lists unchanged, but three change state as they read. getCategoryList and
 * getVipPackageList mark the first entry when nothing is chosen. getPrivilege moves SVIP year
 * privileges between vip_info and removeList according to isHideSvipYear. Some getters pick their
 * list by module, which every constructor takes as its first argument.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.data.javaenum.VipModuleType;
import com.fz.childmodule.vip.data.javaimpl.ISimpleCourse;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VipModuleDataItem implements IVipModuleDataItem, IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 本地的选中popWindow item下标
    public int mVipShowIndex = 0;
    public User mUser;
    public User vipUser;
    public User mUserService;

    // 该模块展示的会员套餐
    public List<VipPackageInfo> mVipPackageList;

    public String des_url;

    public ArrayList<VipPrivilege> vip_info;
    /**
     * When true, getPrivilege strips SVIP year privileges out of vip_info; when false, it puts
     * them back.
     */
    public boolean isHideSvipYear;

    /**
     * Keeps the privileges getPrivilege took out of vip_info so they can be restored. It is
     * created on the first hiding pass if still null.
     */
    public List<VipPrivilege> removeList;

    //VIP首页最新上架(蓝V)
    public ArrayList<BlueCourseItem> blue_course;
    //课程难度列表
    public ArrayList<VipHomeCategory> category;
    //V+大课
    public List<SvipMainCourse> svip_content;
    //最新专辑
    public ArrayList<VipSimpleCourse> new_album;

    //权益类别
    public List<VipIndexAD> privilege_sip;

    //权益类别
    public List<VipIndexAD> privilege_vip;

    //人气IP
    public List<HotIp> hot_series;

    public WeChatMoonInfo mouthModule;

    public int is_svip;
    //编辑亲属跳转链接(头像，昵称，头像框)
    public String link;

    //头像框
    public List<VipAvatarFrameEntity> avatar_frame;
    public int snum;
    public String sub_title;
    public String icon;
    public String title;

    public ArrayList<SVipVoucher> coupon;

    //    vip专辑
    public List<VipSimpleCourse> vip_album;

    public List<VipAuidoStrate> audio_strate;

    public List<VipAdBean> vipAdCenterList;

    public List<VipAdBean> vip_ad;

    public List<VipAdBean> vip_pop;

    @VipModuleType
    public String module;

    public List<VipAdBean> vip_adlist;

    public List<OtherWayEntity> other_ways;

    public List<OtherWayEntity> vip_modules;

    //智能陪练模块
    public List<VipADItem> slider;
    //计算机编程vip模块
    public List<VipADItem> jk;

    public List<VipHelpEntity> vip_help;

    /**
     * Defaults to true and is returned unchanged by showSvipPrivilege().
     */
    public boolean showSvipPrivilege = true;

    public List<VipDiscountAlbum> pay_album;

    /**
     * Each constructor sets module. The longer ones also fill the package list, the ad list and
     * the pop-up list, and leave every other field at its default.
     */
    public VipModuleDataItem(@VipModuleType String module) {
        this.module = module;
    }

    public VipModuleDataItem(@VipModuleType String module, List<VipPackageInfo> vipPackageInfos) {
        this.module = module;
        this.mVipPackageList = vipPackageInfos;
    }

    public VipModuleDataItem(@VipModuleType String module, List<VipPackageInfo> vipPackageInfos, List<VipAdBean> vip_adlist) {
        this.module = module;
        this.mVipPackageList = vipPackageInfos;
        this.vip_adlist = vip_adlist;
    }

    public VipModuleDataItem(@VipModuleType String module, List<VipPackageInfo> vipPackageInfos, List<VipAdBean> vip_adlist, List<VipAdBean> vip_pop) {
        this.module = module;
        this.mVipPackageList = vipPackageInfos;
        this.vip_adlist = vip_adlist;
        this.vip_pop = vip_pop;
    }


    @Override
    public List<CenterVipAD> getCenterVipADItemList() {
        // TODO: 返回数据
        return null;
    }

    @Override
    public List<VipADItem> getVipADItemList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25750, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The jk module reads its list from jk and every other module from slider. module must not
        // be null, because equals is called on it.
        if (getModule().equals("jk")) {
            return jk;
        }
        return slider;
    }

    @Override
    public List<? extends ISimpleCourse> getSimpleCourseList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25751, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Only the pay_album module has a course list here, and any other module gets null. A null
        // module makes the string switch throw NullPointerException.
        switch (getModule()) {
            case "pay_album":
                return pay_album;
            default:
                return null;
        }
    }

    @Override
    public List<HotIp> getHotIpList() {
        return hot_series;
    }

    @Override
    public List<VipIndexAD> getSvipRightsList() {
        return privilege_sip;
    }

    @Override
    public List<VipIndexAD> getVipRightsList() {
        return privilege_vip;
    }

    @Override
    public List<VipAvatarFrameEntity> getAvatarFrame() {
        return avatar_frame;
    }

    @Override
    public ArrayList<VipHomeCategory> getCategoryList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25752, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // A null list returns null, and an empty one is returned unchanged. When no category is
        // checked, the first is marked checked in place. For example, three unchecked categories
        // come back with the first checked, and later calls find it checked and change nothing.
        if (category == null) {
            return null;
        }
        boolean isNeedChosen = false;
        for (int i = 0; i < category.size(); i++) {
            if (category.get(i).isChecked) {
                isNeedChosen = true;
                break;
            }
        }
        if (!isNeedChosen && category.size() > 0) {
            VipHomeCategory temp = category.get(0);
            temp.isChecked = true;
            category.set(0, temp);
        }
        return category;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * Returns the link field.
     */
    @Override
    public String getLine() {
        return link;
    }

    public List<OtherWayEntity> getOtherWays() {
        return other_ways;
    }

    public List<VipAdBean> getPopAdlist() {
        return vip_pop;
    }

    /**
     * Returns vip_ad, not the vip_adlist filled by the constructors.
     */
    public List<VipAdBean> getVipAdlist() {
        return vip_ad;
    }

    public List<VipHelpEntity> getVipHelp() {
        return vip_help;
    }

    @Override
    public List<VipPrivilege> getPrivilege() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25753, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Showing: hidden items go back at the front of vip_info, not at their old positions, and
        // removeList is emptied. Example: with Y an SVIP year privilege, vip_info [A, Y, B] comes
        // back as [A, B] with removeList [Y] while hiding. Once shown again it comes back as [Y,
        // A, B].
        if (!isHideSvipYear) {
            if (removeList != null && !removeList.isEmpty()) {
                vip_info.addAll(0, removeList);
                removeList.clear();
            }
            return vip_info;
        }
        // Hiding: each SVIP year privilege moves from vip_info into removeList through the
        // iterator, which allows removal while looping. vip_info must be non-null on this path.
        Iterator<VipPrivilege> iterator = vip_info.iterator();
        if (removeList == null) {
            removeList = new ArrayList<>();
        }
        while (iterator.hasNext()) {
            VipPrivilege info = iterator.next();
            if (info.isSvipYear()) {
                removeList.add(info);
                iterator.remove();
            }
        }
        return vip_info;
    }

    @Override
    public ArrayList<SVipVoucher> getVoucherDataList() {
        return coupon;
    }

    @Override
    public boolean showSvipPrivilege() {
        return showSvipPrivilege;
    }

    public String getDesUrl() {
        return des_url;
    }

    /**
     * 当前模块code 用于区分模块
     * @return {@link com.fz.childmodule.vip.data.javaenum.VipModuleType}
     */
    @Override
    @VipModuleType
    public String getModule() {
        return module;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public int getSnum() {
        return snum;
    }

    @Override
    public List<VipPackageInfo> getVipPackageList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25754, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // The list check comes first, so hasSelectedPackge, which reads mVipPackageList without a
        // null check, runs only on a list that passed it. When no package has choose == 1, the
        // first gets choose, mUserChoose and isSelected set. Later calls then see it checked and
        // change nothing.
        if (FZUtils.isNotEmptyList(mVipPackageList) && !hasSelectedPackge()) {
            // 如果没选中则默认给第一个
            VipPackageInfo temp = mVipPackageList.get(0);
            temp.mUserChoose = 1;
            temp.choose = 1;
            temp.isSelected = true;
            mVipPackageList.set(0, temp);
        }
        return mVipPackageList;
    }

    /**
     * 判断当前模块中是否包含有一个被选中的package
     *
     * @return true 包含 false 反之
     */
    private boolean hasSelectedPackge() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25755, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Checked means choose == 1 via VipPackageInfo.isChecked; mUserChoose and isSelected play
        // no part.
        for (int i = 0; i < mVipPackageList.size(); i++) {
            if (mVipPackageList.get(i).isChecked()) {
                return true;
            }
        }
        return false;
    }
}
