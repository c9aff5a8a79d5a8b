/*
 * Bundles whether a dub was scored, its grade result as a string and its subtitle list, and prints
 * all three in toString. Its one method can be replaced by a Robust patch.
 */
package com.fz.childmodule.dubbing.dub.model;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class SaveDubInfo implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean mIsScored;
    public String mGradeResult;
    public ArrayList<DubbingSrt> mSrtList;

    /**
     * The list reference is stored as passed and not copied, so changes the caller makes later
     * show up here.
     */
    public SaveDubInfo(boolean isScored, String gradeResult, ArrayList<DubbingSrt> srtList) {
        mIsScored = isScored;
        mGradeResult = gradeResult;
        mSrtList = srtList;
    }


    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3727, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = CommonHelper.newBuilderOf("SaveDubInfo{mIsScored=");
        sb.append(mIsScored);
        sb.append(", mGradeResult='");
        CommonHelper.appendCharString(sb, mGradeResult, '\'', "");
        // The list prints through its own toString; DubbingSrt does not override toString, so each
        // element prints in Object's default form, and a null list prints as "null".
        return sb.append(mSrtList).append('}').toString();
    }
}
