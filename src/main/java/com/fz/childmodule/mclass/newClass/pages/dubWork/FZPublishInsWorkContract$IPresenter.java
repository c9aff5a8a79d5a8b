/*
 * Declares the presenter calls the publish screen needs: reading and changing the class selection,
 * loading classes, and sending a publish request.
 */
package com.fz.childmodule.mclass.newClass.pages.dubWork;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.FZIBasePresenter;

import java.util.List;

public interface FZPublishInsWorkContract$IPresenter extends FZIBasePresenter {
    String getSelectedIds();

    void setSelected(int position, boolean isSelected);

    void publish(String courseIds, int scoreSetting, String videoDescription);

    List<FZClassBean> getClasses();

    void loadClasses();
}
