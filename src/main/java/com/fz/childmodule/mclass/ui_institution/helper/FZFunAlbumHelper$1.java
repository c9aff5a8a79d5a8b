/*
 * Adapts one FZICourseVideo to the FunAlbumAddElement interface so that FZFunAlbumHelper can store
 * and match it by type and id. Each method first lets a PatchProxy hot patch supply the value and
 * otherwise reads the wrapped video.
 */
package com.fz.childmodule.mclass.ui_institution.helper;

import com.fz.childmodule.mclass.data.impl.FunAlbumAddElement;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FZFunAlbumHelper$1 implements FunAlbumAddElement {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZICourseVideo video;

    public FZFunAlbumHelper$1(FZICourseVideo video) {
        this.video = video;
    }

    @Override
    public String funAlbumAddElementId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14820, new Class[0], String.class);
        return result.isSupported ? (String) result.result : video.getId();
    }

    @Override
    public String funAlbumAddElementType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14819, new Class[0], String.class);
        // The type is "album" when the video reports isAlbum() and "course" otherwise; joined with
        // the id, it forms the helper's key, for example "course_42".
        return result.isSupported ? (String) result.result : video.isAlbum() ? "album" : "course";
    }
}
