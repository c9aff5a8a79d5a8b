package com.fz.childmodule.mine.personhome.report.pickPicture;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;
import com.fz.lib.childbase.photopicker.FZPicture;
import java.util.ArrayList;
import java.util.List;

/**
 * Contract pieces of PickAlbumPictureContract gathered as its nested types.
 */
public interface PickAlbumPictureContract {
    /**
     * Presenter side of the album picker, which owns the picture lists the fragment reads and mutates.
     */
    public interface Presenter extends FZIBasePresenter {
        List<FZPicture> getAllPictures();

        void loadMore();

        ArrayList<String> getPicturePaths();

        int getMaxCount();

        /**
         * The fragment adopts this list as its own selection and edits it in place.
         */
        List<FZPicture> getSelectedPictures();
    }

    /**
     * View side of the album picker, with the usual list states plus the selected count.
     */
    public interface View extends FZIBaseView<PickAlbumPictureContract.Presenter>, FZIListDataView {
        void setSelectedCount(int size);
    }
}
