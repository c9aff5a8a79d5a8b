/*
 * Medal data with a colored image and a gray image; getPic picks one according to whether the
 * medal is earned. index and imgResId hold extra display values and have plain setters.
 */
package com.fz.childmodule.dubbing.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class FZMedal implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String title;
    public String pic;
    public String gray_pic;
    public int day;
    public int is_get;

    public int index;
    public int imgResId;

    public boolean isGet() {
        // Only the value 1 counts as earned; 0, including the default when the field is absent,
        // and any other value read as not earned.
        return is_get == 1;
    }

    public int getDay() {
        return day;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2608, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For example, is_get 1 returns pic and is_get 0 returns gray_pic.
        return isGet() ? pic : gray_pic;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
