/*
 * Presenter side of the custom dub detail contract. The view can ask it for the work items and
 * punch data it holds, and onResume is passed on to it.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.base.mvp.IBasePresenter;

import java.util.ArrayList;

public interface FZCustomDubDetailContract$Presenter extends IBasePresenter {
    ArrayList<FZCustomDubWorkItem> getWorkItems();

    void onResume();

    FZStudentPunchData getPunchData();
}
