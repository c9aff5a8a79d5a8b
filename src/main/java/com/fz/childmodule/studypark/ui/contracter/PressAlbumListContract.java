package com.fz.childmodule.studypark.ui.contracter;

import com.fz.childmodule.studypark.data.javabean.FZHomeWrapperAlbum;
import com.fz.lib.childbase.FZListDataContract;

import java.util.List;

/**
 * 文件描述：教材专辑选择
 */
public interface PressAlbumListContract {

    /**
     * One publisher's albums; the presenter keeps the grade (with the grade names to pick from) and
     * the publisher.
     */
    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZHomeWrapperAlbum> {
        int indexOfClass(String clazz);

        List<String> getClassNames();

        String getSubjectId();

        void setGrade(int grade);

        int getGrade();

        String getPressId();





        String getPressName();
    }
}
