/*
 * Album holder whose course list is the bound item's new_album, typed as VipSimpleCourse; all
 * other binding is left to the base album holder.
 */
package com.fz.childmodule.vip.vh;

import androidx.annotation.NonNull;

import com.fz.childmodule.vip.data.javabean.VipSimpleCourse;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class VipHomeNewAlbumVH extends AbsVipHomeAlbumVH<VipSimpleCourse> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public VipHomeNewAlbumVH(String privilegeName, @NonNull Callback vhCallback, boolean showTrialView) {
        super(privilegeName, vhCallback, showTrialView);
    }

    @Override
    public ArrayList<VipSimpleCourse> getCourseList() {
        return dataItem.new_album;
    }
}
