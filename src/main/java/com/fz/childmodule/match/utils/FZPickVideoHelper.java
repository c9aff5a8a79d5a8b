/*
 * Process-wide holder of the course videos a user has picked. Callers reach the one shared list
 * through getInstance, then add, check, remove or clear entries. Lookups match videos by getId()
 * rather than by object identity, so two objects with the same id count as one pick. The list
 * lasts as long as the class and is emptied only by clear().
 */
package com.fz.childmodule.match.utils;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 选择视频
 */

public class FZPickVideoHelper {
    public static FZPickVideoHelper instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArrayList<FZICourseVideo> videos = new ArrayList<>();

    public static FZPickVideoHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9235, new Class[0], FZPickVideoHelper.class);
        if (result.isSupported) {
            return (FZPickVideoHelper) result.result;
        }
        // Checked again inside the lock so that two threads passing the first check together
        // create only one instance.
        if (instance == null) {
            synchronized (FZPickVideoHelper.class) {
                if (instance == null) {
                    instance = new FZPickVideoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否存在视频
     */
    public boolean containsVideo(FZICourseVideo video) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 9238, new Class[]{FZICourseVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (Utils.isListEmpty(videos)) {
            return false;
        }
        for (FZICourseVideo v : videos) {
            // The video argument must be non-null here, since its id is read first;
            // containsVideoId accepts a null id and returns false.
            if (video.getId().equals(v.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否存在该id的视频
     */
    public boolean containsVideoId(String id) {
        if (id == null || Utils.isListEmpty(videos)) {
            return false;
        }
        for (FZICourseVideo v : videos) {
            if (id.equals(v.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 添加视频; a video already picked (same id) is not added twice.
     */
    public void addVideo(FZICourseVideo video) {
        // Dedup by id: a second object with an id already listed leaves the list unchanged, so the
        // first object stays.
        if (video == null || containsVideoId(video.getId())) {
            return;
        }
        videos.add(video);
    }

    /**
     * 清空
     */
    public void clear() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videos != null) {
            videos.clear();
        }
    }

    public void removeVideo(FZICourseVideo video) {

        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 9237, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (video == null || Utils.isListEmpty(videos)) {
            return;
        }

        // The match is found first and removed after the loop, because removing inside the
        // for-each would make the iterator throw ConcurrentModificationException.
        FZICourseVideo temp = null;
        for (FZICourseVideo v : videos) {
            if (v.getId().equals(video.getId())) {
                temp = v;
                // Only the first video with that id is removed; addVideo keeps ids unique, so it
                // is normally the only one.
                break;
            }
        }
        if (null != temp) {
            videos.remove(temp);
        }
    }
}
