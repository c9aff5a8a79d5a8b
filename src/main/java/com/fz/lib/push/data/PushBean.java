/*
 * Carries one push message as six strings (title, notification id, content, type, payload, extra)
 * and lets Android pass it between components as a Parcelable. writeToParcel writes the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Before doing their own work, the CREATOR methods and writeToParcel first offer the call
 * to PatchProxy and return its result if a redirect handles it.
 */
package com.fz.lib.push.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PushBean implements Parcelable {
    /**
     * PatchProxy.proxy checks this field in writeToParcel; when a redirect claims the call, the
     * method returns before writing anything.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // title
    public String title;
    // notification id
    public String notificationId;
    // content
    public String content;
    // type
    public String type;
    // 扩展数据
    public String payload;
    // 其他数据
    public String extra;

    /**
     * Reads the six strings in exactly the order writeToParcel writes them, so reordering either
     * side would shift values into the wrong fields.
     */
    public PushBean(Parcel in) {
        title = in.readString();
        notificationId = in.readString();
        content = in.readString();
        type = in.readString();
        payload = in.readString();
        extra = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild PushBean objects and arrays from
     * a Parcel; each method lets PatchProxy supply the result first and otherwise builds it
     * directly.
     */
    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PushBean createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 30505, new Class[]{Parcel.class}, PushBean.class);
            if (result.isSupported) {
                return (PushBean) result.result;
            }
            return new PushBean(in);
        }

        @Override
        public PushBean[] newArray(int size) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 30506, new Class[]{Integer.TYPE}, Object[].class);
            if (result.isSupported) {
                return (PushBean[]) result.result;
            }
            return new PushBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 30503, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(title);
        dest.writeString(notificationId);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(payload);
        dest.writeString(extra);
    }
}
