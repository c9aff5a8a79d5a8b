/*
 * Holds the state of a picture picker and drives its view. Albums arrive through
 * AlbumsLoadedCallback after loadAlbums, and toggleAlbum switches the current album.
 * toggleSelection either returns one picture at once or keeps a list of chosen paths capped at
 * maxCount. albums and currentAlbum stay null until the load callback sets them, so
 * toggleSelection needs a finished load, while toggleAlbum and getCurrentAlbumPaths handle the
 * null case. Both constructors register the presenter with the view.
 */
package com.fz.lib.childbase.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.fz.lib.childbase.photopicker.FZAlbum;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.fz.lib.childbase.photopicker.contract.FZPicturePickerContract;
import com.fz.lib.childbase.utils.FZMediaStoreHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FZPicturePickerPresenter implements FZPicturePickerContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<FZAlbum> albums;
    public FZAlbum currentAlbum;
    public FZPicturePickerContract.View view;
    /**
     * Paths chosen in multi mode, in the order they were checked. New additions stop once the size
     * equals maxCount.
     */
    public ArrayList<String> selectedPaths = new ArrayList<String>();
    public int maxCount;
    public boolean isAllSelected = false;
    public boolean singleMode = false;

    public FZPicturePickerPresenter(FZPicturePickerContract.View view, int maxCount) {
        this.view = view;
        this.maxCount = maxCount;
        view.setPresenter(this);
    }

    /**
     * Single mode fixes maxCount at 1, and toggleSelection then ends the screen with the tapped
     * picture instead of tracking a selection.
     */
    public FZPicturePickerPresenter(FZPicturePickerContract.View view) {
        this.view = view;
        this.maxCount = 1;
        view.setPresenter(this);
        this.singleMode = true;
    }

    public void toggleSelection(boolean checked, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, 27814, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position indexes the current album's pictures, so currentAlbum must be set and position
        // must be in range.
        FZPicture picture = this.currentAlbum.pictures.get(position);
        if (this.singleMode) {
            Intent intent = new Intent();
            intent.putExtra("single_uri", Uri.fromFile(new File(picture.path)));
            this.view.finishWithResult(intent);
        } else {
            // The flag is set first and reset below when the cap is reached. Example: with
            // maxCount 3 and 3 paths chosen, checking a fourth picture leaves it unselected,
            // reports the error for that position, and keeps 3 paths.
            picture.selected = checked;
            if (checked) {
                if (this.selectedPaths.size() == this.maxCount) {
                    picture.selected = false;
                    this.view.showMaxCountError(this.maxCount, position);
                } else if (!this.selectedPaths.contains(picture.path)) {
                    this.selectedPaths.add(picture.path);
                }
            } else if (this.selectedPaths.contains(picture.path)) {
                this.selectedPaths.remove(picture.path);
            }
        }
        // This runs in both modes, so single mode also reports a count, which is the unchanged
        // size of selectedPaths.
        this.view.updateSelectedCount(this.selectedPaths.size(), this.maxCount);
    }

    /**
     * Starts loading the device's albums; AlbumsLoadedCallback hands them to the view.
     */
    public void loadAlbums(FragmentActivity activity) {
        FZMediaStoreHelper.loadAlbums(activity, new Bundle(), new AlbumsLoadedCallback(this));
    }

    /**
     * Shows the album at the position in the album list.
     */
    public void toggleAlbum(int position) {
        // An out-of-range position, or albums not loaded yet, leaves the current album unchanged.
        if (albums == null || position < 0 || position >= albums.size()) {
            return;
        }
        // Clearing the old album's flag first leaves only the new album marked as selected.
        if (currentAlbum != null) {
            currentAlbum.selected = false;
        }
        currentAlbum = albums.get(position);
        currentAlbum.selected = true;
        view.showAlbums(albums, currentAlbum.name);
        view.showPictures(currentAlbum.pictures);
    }

    /**
     * Paths of the pictures of the album shown, in order.
     */
    public ArrayList<String> getCurrentAlbumPaths() {
        ArrayList<String> paths = new ArrayList<String>();
        if (currentAlbum != null) {
            for (FZPicture picture : currentAlbum.pictures) {
                paths.add(picture.path);
            }
        }
        return paths;
    }
}
