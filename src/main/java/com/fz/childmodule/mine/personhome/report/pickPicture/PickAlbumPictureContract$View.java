/*
 * View side of the album picker: a list-data view that can also be told the current selected
 * count.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

public interface PickAlbumPictureContract$View extends FZIBaseView<PickAlbumPictureContract$Presenter>, FZIListDataView {
    void setSelectedCount(int size);
}
