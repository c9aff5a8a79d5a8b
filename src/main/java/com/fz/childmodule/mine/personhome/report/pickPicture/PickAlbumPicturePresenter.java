/*
 * Loads the user's photo album ten items at a time and turns each photo into an FZPicture for a
 * picking screen. The list it fills is shared with PickPictureManager, so a later presenter can
 * reuse what was already fetched. The constructor takes the manager's cached list reference,
 * offset and hasList flag. subscribe then either rebuilds selection state from that cache or calls
 * loadData for the first page. loadMore advances the offset and calls loadData, whose callbacks
 * append results, record whether the page had pictures, and step the offset back when a request
 * fails.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_album.FZPhotoAlbum;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PickAlbumPicturePresenter extends FZBasePresenter implements PickAlbumPictureContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PickAlbumPictureContract.View view;
    public MineModel model;
    public PickPictureManager pickPictureManager;
    public int maxCount;
    public String userId;
    /**
     * Same list object as PickPictureManager.pictures, so pictures appended in onSuccess also stay
     * in the process-wide cache.
     */
    public List<FZPicture> pictures;
    /**
     * Filled only by subscribe from the cached selection, in list order.
     */
    public List<FZPicture> selectedPictures = new ArrayList<>();
    /**
     * Request offset in items, moved in steps of the page size 10.
     */
    public int offset;
    /**
     * Copy of the manager's flag: true when the last fetched page had pictures, and true before
     * any fetch.
     */
    public boolean hasList;
    /**
     * Paths in the same order as pictures, used for previewing.
     */
    public ArrayList<String> picturePaths = new ArrayList<>();

    @Override
    public List<FZPicture> getAllPictures() {
        return pictures;
    }

    @Override
    public ArrayList<String> getPicturePaths() {
        return picturePaths;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * The view must not be null, since setPresenter is called on it here. offset and hasList are
     * copied by value, so loadData and its callbacks write later changes back to the manager
     * explicitly.
     */
    public PickAlbumPicturePresenter(PickAlbumPictureContract.View view, MineModel model, int maxCount, String userId) {
        this.view = view;
        this.model = model;
        this.maxCount = maxCount;
        this.userId = userId;
        view.setPresenter(this);
        pickPictureManager = PickPictureManager.getInstance();
        this.pictures = pickPictureManager.pictures;
        this.offset = pickPictureManager.offset;
        this.hasList = pickPictureManager.hasList;
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19605,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        // With a non-empty cache no request is made, and the selection is rebuilt instead.
        if (FZUtils.isNotEmptyList(pictures)) {
            List<String> selectedPaths = pickPictureManager.selectedPaths;
            int selectedCount = 0;
            for (FZPicture picture : pictures) {
                picturePaths.add(picture.path);
                if (selectedPaths.contains(picture.path)) {
                    picture.selected = true;
                    // Selection numbers follow list order, not the order of selectedPaths. With
                    // cached [a, b, c] and selectedPaths [c, a], a gets 1 and c gets 2.
                    picture.pictureId = ++selectedCount;
                    selectedPictures.add(picture);
                } else {
                    picture.selected = false;
                }
            }

            view.setSelectedCount(selectedCount);
            // Passes on whether the last page fetched before this presenter was created had
            // pictures.
            view.showList(hasList);
        } else {
            loadData();
        }
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19606,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: from offset 0, this call requests items 10 to 19.
        offset = offset + 10;
        loadData();
    }

    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19607,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Saved before the request; moved back a page in onFail if the page then fails.
        this.pickPictureManager.offset = offset;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPhotoAlbums(userId, offset, 10), new FZNetBaseSubscriber<FZResponse<FZPhotoAlbum>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(@Nullable String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 19609,
                        new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(msg);
                // Clamped at 0, so a failed first page stays at 0. A failure at 20 leaves 10, and
                // the next loadMore requests 20 again.
                offset = Math.max(0, offset - 10);
                pickPictureManager.offset = offset;
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse<FZPhotoAlbum> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19608,
                        new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                List<FZPhotoAlbum.FZPhoto> photos = response.data.lists;
                // Three outcomes. A non-empty page is appended and marks more as available. An
                // empty page with nothing loaded shows the empty state. An empty page after
                // earlier pages keeps the list but marks the end.
                if (photos != null && !photos.isEmpty()) {
                    for (FZPhotoAlbum.FZPhoto photo : photos) {
                        // photo_id is narrowed to int, and big_photo becomes the path shown and
                        // previewed.
                        FZPicture picture = new FZPicture((int)photo.photo_id, photo.big_photo);
                        pictures.add(picture);
                        picturePaths.add(picture.path);
                    }

                    view.showList(true);
                    pickPictureManager.hasList = true;
                } else if (pictures.isEmpty()) {
                    view.showEmpty();
                    pickPictureManager.hasList = false;
                } else {
                    view.showList(false);
                    pickPictureManager.hasList = false;
                }

            }
        }));

    }

    @Override
    public List<FZPicture> getSelectedPictures() {
        return selectedPictures;
    }
}
