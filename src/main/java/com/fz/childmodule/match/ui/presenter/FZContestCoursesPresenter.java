/*
 * Keeps the list of picked course videos for a picker view and manages their selection state.
 * loadVideos copies the list from the FZPickVideoHelper singleton, and onResume does the same when
 * type is 1. Edit mode turns every video's selectable flag on or off and clears any selection.
 * remove drops the selected videos from both the local copy and the helper. Every refill resets
 * selection through setAllSelectable.
 */
package com.fz.childmodule.match.ui.presenter;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.net.INetApi;
import com.fz.childmodule.match.ui.contract.FZPickedVideoContract;
import com.fz.childmodule.match.utils.FZPickVideoHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FZContestCoursesPresenter extends FZBasePresenter implements FZPickedVideoContract.IPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int position;
    public int type;
    public FZPickedVideoContract.IView view;
    /**
     * setVideos replaces this list's contents in place, so a reference returned by getVideos stays
     * valid across reloads.
     */
    public List<FZICourseVideo> videos = new ArrayList();

    /**
     * type is not set here and keeps its default of 0.
     */
    public FZContestCoursesPresenter(FZPickedVideoContract.IView view, int position) {
        this.view = view;
        INetApi api = MatchProviderManager.getInstance().mINetProvider.createApi(INetApi.class);
        this.view.setPresenter(this);
        this.position = position;
    }

    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9058, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
        }
    }

    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9059, new Class[0], Void.TYPE).isSupported) {
            super.unsubscribe();
        }
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public void setAllSelectable(boolean selectable) {
        // Every video's selection is cleared whichever way the flag goes, so turning edit mode on
        // starts with nothing selected.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(selectable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9062, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            for (FZICourseVideo video : this.videos) {
                video.setIsCanSelect(selectable);
                video.setIsSelected(false);
            }
        }
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public List<FZICourseVideo> getVideos() {
        return this.videos;
    }

    @Override
    public void onResume() {
        // Acts only when type is 1; for any other type the view keeps what it shows.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9061, new Class[0], Void.TYPE).isSupported && this.type == 1) {
            setVideos(FZPickVideoHelper.getInstance().videos);
            List<FZICourseVideo> list = this.videos;
            // An empty list shows the empty state; otherwise the list is shown with false passed
            // to showList.
            if (list == null || list.size() <= 0) {
                this.view.showEmpty();
            } else {
                this.view.showList(false);
            }
        }
    }

    @Override
    public void remove() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9063, new Class[0], Void.TYPE).isSupported) {
            // Selected videos are gathered first and removed after the loop, because removing from
            // videos while the for-each walks it would throw ConcurrentModificationException.
            ArrayList selected = new ArrayList();
            for (FZICourseVideo video : this.videos) {
                if (video.isSelected()) {
                    selected.add(video);
                    FZPickVideoHelper.getInstance().removeVideo(video);
                }
            }
            this.videos.removeAll(selected);
            // After removal the remaining videos become unselectable and unselected, which ends
            // edit mode for the list.
            setAllSelectable(false);
        }
    }

    public void setVideos(List<FZICourseVideo> list) {
        // A null list is ignored, and the current videos stay in place.
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9060, new Class[]{List.class}, Void.TYPE).isSupported && list != null) {
            this.videos.clear();
            this.videos.addAll(list);
            setAllSelectable(false);
        }
    }

    /**
     * 最多可选的视频个数; the screen that opens the list sets it.
     */
    public int maxSize;

    @Override
    public int getMaxSize() {
        return maxSize;
    }

    /**
     * In edit mode the videos can be selected for removal; leaving it clears the selection.
     */
    @Override
    public void setEditMode(boolean isEditMode) {
        setAllSelectable(isEditMode);
    }

    /**
     * Shows the videos picked so far.
     */
    @Override
    public void loadVideos() {
        // Unlike onResume, this refill runs for any type.
        setVideos(FZPickVideoHelper.getInstance().videos);
        if (this.videos.isEmpty()) {
            this.view.showEmpty();
        } else {
            this.view.showList(false);
        }
    }

    @Override
    public int getVideoCount() {
        return this.videos.size();
    }

    @Override
    public int getSelectedCount() {
        int count = 0;
        // Counts the selected videos one by one; five videos with two selected return 2.
        for (FZICourseVideo video : this.videos) {
            if (video.isSelected()) {
                count++;
            }
        }
        return count;
    }
}
