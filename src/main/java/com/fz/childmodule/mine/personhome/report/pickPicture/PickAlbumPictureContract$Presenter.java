/*
 * Operations the album picker view calls on its presenter: the full and selected picture lists,
 * paged loading, the paths used for preview, and the selection limit.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import com.fz.lib.childbase.FZIBasePresenter;
import com.fz.lib.childbase.photopicker.FZPicture;

import java.util.ArrayList;
import java.util.List;

public interface PickAlbumPictureContract$Presenter extends FZIBasePresenter {
    List<FZPicture> getAllPictures();

    void loadMore();

    ArrayList<String> getPicturePaths();

    int getMaxCount();

    List<FZPicture> getSelectedPictures();
}
