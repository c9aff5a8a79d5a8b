/*
 * Defines the recording screen's view, which shows subtitle data. Its presenter supplies the
 * course, the recorded PCM path, an id, the subtitles and a smelt listener.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import com.fz.childdubbing.weex.loseWeight.FZSrt;
import com.fz.childdubbing.weex.loseWeight.PetSmeltCourse;
import com.fz.childmodule.stage.service.data.ISmeltListener;
import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;

public interface MagicRecordContract {

    interface View extends FZIBaseView<Presenter> {
        void showData(FZSrt srt);
    }

    interface Presenter extends FZIBasePresenter {
        PetSmeltCourse getPetSmeltCourse();

        String getRecordPcmPath();

        String getId();

        FZSrt getSrt();

        ISmeltListener getRecordListener();
    }
}
