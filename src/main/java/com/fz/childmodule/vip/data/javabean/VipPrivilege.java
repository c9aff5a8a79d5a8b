/*
 * Describes one VIP privilege entry that can be passed as a Parcel. The Parcel constructor and
 * writeToParcel must handle the same eight values in the same order: desc, icon, url, sub_title,
 * is_svip, is_year_svip, gray_icon, and isGray as one byte. Other fields are not parceled. After a
 * round trip, edge_icon_type is "0", big_pic and economize are 0, and small_icon and new_url are
 * null.
 */
package com.fz.childmodule.vip.data.javabean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Function: vip权益信心.
 * <p>
 */

public class VipPrivilege implements IKeep, Parcelable, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String desc;
    public String icon;
    public String url;
    public String edge_icon_type = "0"; //左上角角标类型  0为默认角标  1为省X元

    public String small_icon;

    public String sub_title; // 省X元XX

    public int big_pic;     //  为1 显示大图 0 显示小图
    public int economize;   //  为1 节省X卡 0 节省金额

    public String new_url;
    public int is_svip; //是否属于超级VIP
    public int is_year_svip;
    /**
     * gray 是否在灰色列表里
     */
    public String gray_icon;
    public boolean isGray;

    public VipPrivilege(Parcel in) {
        desc = in.readString();
        icon = in.readString();
        url = in.readString();
        sub_title = in.readString();
        is_svip = in.readInt();
        is_year_svip = in.readInt();
        gray_icon = in.readString();
        isGray = in.readByte() != 0;
    }

    /**
     * A big_pic other than 0 or 1 makes both isBigPic and isSmallPic false.
     */
    public boolean isBigPic() {
        return big_pic == 1;
    }

    public boolean isSmallPic() {
        return big_pic == 0;
    }

    public boolean isEconomize() {
        return economize == 1;
    }


    /**
     * Android uses this to rebuild single privileges and arrays of them from a Parcel, through the
     * Parcel constructor.
     */
    public static final Creator<VipPrivilege> CREATOR = new Creator<VipPrivilege>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public VipPrivilege createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 25767, new Class[]{Parcel.class}, VipPrivilege.class);
            if (result.isSupported) {
                return (VipPrivilege) result.result;
            }

            return new VipPrivilege(in);
        }

        @Override
        public VipPrivilege[] newArray(int size) {
            return new VipPrivilege[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 25766, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        dest.writeString(desc);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeString(sub_title);
        dest.writeInt(is_svip);
        dest.writeInt(is_year_svip);
        dest.writeString(gray_icon);
        // Written as byte 1 or 0; the constructor reads any non-zero byte as true.
        dest.writeByte((byte) (isGray ? 1 : 0));
    }

    public boolean isBelongSvip() {
        return is_svip == 1;
    }

    /**
     * VipModuleDataItem.getPrivilege uses this to choose which entries to hide.
     */
    public boolean isSvipYear(){
        return is_year_svip==1;
    }
}
