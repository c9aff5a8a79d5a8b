/*
 * Declares the MVP pair for a recording screen: the presenter exposes the smelt course, its
 * subtitle data and text, the course name and a smelt listener, and the view displays a subtitle.
 */
package com.fz.childmodule.magic.ui.contract;

import com.fz.childdubbing.weex.loseWeight.FZSrt;
import com.fz.childmodule.magic.data.javabean.PetSmeltCourse;
import com.fz.childmodule.magic.service.ISmeltListener;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface MagicRecordContract {
    interface Presenter extends FZIBasePresenter {
        PetSmeltCourse getSmeltCourse();
        FZSrt getSrt();
        String getCourseName();
        ISmeltListener getSmeltListener();
        String getSrtText();
    }

    interface View extends FZIBaseView<Presenter> {
        void showSrt(FZSrt srt);
    }
}
