package com.fz.childmodule.studypark.ui.contracter;

import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * 文件描述：教材专辑选择
 */
public interface PressAlbumListContract {

    /**
     * Press album list; the presenter keeps album names and the selected index, and maps a course
     * id to its album index.
     */
    interface View extends FZListDataContract.View {
    }

    interface Presenter extends FZListDataContract.Presenter<FZICourseVideo> {
        List<String> getAlbumNames();

        void selectAlbum(int position);

        int indexOfAlbum(String courseId);

        int getSelectedIndex();

        String getPressName();
    }
}
