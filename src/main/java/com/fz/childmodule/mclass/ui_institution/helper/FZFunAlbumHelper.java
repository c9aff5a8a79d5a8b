/*
 * Keeps the picked elements in one shared helper, using an ordered list for display and a map
 * keyed by "type_id". The map lets adds skip duplicates and lets removes find the stored object
 * even when they are given a fresh wrapper. Videos come in through FZFunAlbumHelper$1 wrappers.
 * onDestroy empties both collections and drops the shared instance, so the next getInstance call
 * starts empty.
 */
package com.fz.childmodule.mclass.ui_institution.helper;

import com.fz.childmodule.mclass.data.impl.FunAlbumAddElement;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZFunAlbumHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picks in the order they were added, kept in step with elementMap by addElements,
     * removeElements and onDestroy.
     */
    public List<FunAlbumAddElement> elements;
    public Map<String, FunAlbumAddElement> elementMap;
    public static FZFunAlbumHelper instance;

    public FZFunAlbumHelper() {
        elements = new ArrayList<>();
        elementMap = new HashMap<>();
    }

    public static FZFunAlbumHelper getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14812, new Class[0], FZFunAlbumHelper.class);
        if (result.isSupported) {
            return (FZFunAlbumHelper) result.result;
        }
        // Created on the first call and reused until onDestroy sets it back to null.
        if (instance == null) {
            synchronized (FZFunAlbumHelper.class) {
                instance = new FZFunAlbumHelper();
            }
        }
        return instance;
    }

    /**
     * Adds a picked album, course or dub list once: an element already kept under the same type
     * and id is not added again.
     */
    public void addElements(FunAlbumAddElement element) {
        if (element == null) {
            return;
        }
        String key = keyOf(element);
        if (!elementMap.containsKey(key)) {
            elementMap.put(key, element);
            elements.add(element);
        }
    }

    /**
     * Drops the element kept under the same type and id, whichever object it was added as.
     */
    public void removeElements(FunAlbumAddElement element) {
        if (element == null) {
            return;
        }
        // Removal goes by key rather than by object, because a new wrapper for the same video is a
        // different object from the one that was stored; the stored object returned by the map is
        // the one removed from the list.
        FunAlbumAddElement kept = elementMap.remove(keyOf(element));
        if (kept != null) {
            elements.remove(kept);
        }
    }

    public void addElementByFZICourseVideo(FZICourseVideo video) {
        addElements(new FZFunAlbumHelper$1(video));
    }

    public void removeElementByFZICourseVideo(FZICourseVideo video) {
        removeElements(new FZFunAlbumHelper$1(video));
    }

    /**
     * Forgets every pick when the choosing screen closes.
     */
    public void onDestroy() {
        elements.clear();
        elementMap.clear();
        instance = null;
    }

    private static String keyOf(FunAlbumAddElement element) {
        // For example, a course video with id 42 gives "course_42", and an album with the same id
        // gives "album_42", so the two are kept apart.
        return element.funAlbumAddElementType() + "_" + element.funAlbumAddElementId();
    }
}
