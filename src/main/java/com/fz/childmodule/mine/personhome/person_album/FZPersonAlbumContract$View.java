/*
 * View contract for that presenter's list, adding edit-mode toggling and reset, a list redraw, and
 * outcome notices for upload, deletion and setting a photo.
 */
package com.fz.childmodule.mine.personHome.person_album;

import com.fz.lib.childbase.FZListDataContract$View;

public interface FZPersonAlbumContract$View extends FZListDataContract$View<FZPersonAlbumContract$Presenter> {


    void setEditing(boolean b);

    void refreshList();

    void resetEditMode();

    void showUploadSucceed();

    void showUploadFail();

    void showDeleteSucceed();

    void showDeleteFail();

    void showSetSucceed();
}
