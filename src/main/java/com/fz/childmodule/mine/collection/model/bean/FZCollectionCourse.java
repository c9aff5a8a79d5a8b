/*
 * Wraps one collected entry that is either a single course or an album, and forwards each display
 * getter to whichever one is present. When course is null the album's values are used; otherwise
 * the course's values are used. Most getters first ask Robust's PatchProxy whether a hot patch
 * replaces them, and they return the patched result if so. The album branch assumes album is
 * non-null whenever course is null.
 */
package com.fz.childmodule.mine.collection.model.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class FZCollectionCourse extends FZBaseCourseVideo {
    /**
     * Robust patch hook passed to each PatchProxy.proxy call below; when proxyResult.isSupported
     * is true, the patched result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int collect_id;
    public String create_time;
    // course为null时表示专辑
    public FZTaskChooseCourse course;
    public FZCourseAlbum album;

    @Override
    public String getId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16700, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return course == null ? album.getId() : course.getId();
    }

    @Override
    public String getHead() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16699, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return course==null?album.getHead():course.getHead();
    }

    @Override
    public String getSubTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16698, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return course==null?album.getSubTitle():course.getSubTitle();
    }

    @Override
    public String getTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16697, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return course==null?album.getTitle():course.getTitle();
    }

    @Override
    public String getCover() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16696, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        return course==null?album.getCover():course.getCover();
    }

    @Override
    public int getDuration() {
        // Unlike most getters here, this one has no PatchProxy check, and it reads course.duration
        // directly rather than through a getter.
        return course == null ? album.getDuration() : course.duration;
    }

    @Override
    public String getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16701, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return course==null?album.getCount():course.getCount();
    }

    @Override
    public String getTag() {
        // Only album entries get a tag; single courses return null.
        if (course == null)
            return "专辑";
        return null;
    }

    @Override
    public boolean isAlbum() {
        if (course == null)
            return true;
        return false;
    }

    public String getViews() {
        return course == null ? album.views : course.views;
    }

    public int getDifLevel() {
        return course == null ? album.dif_level : course.dif_level;
    }

    public long getCreate_time() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16702, new Class[]{}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // Parses create_time with the pattern yyyy-MM-dd HH:mm and divides the resulting
        // milliseconds by 1000 to give whole seconds, so a parsed instant of 60000 ms gives 60.
        return FZUtils.parseDate(create_time, "yyyy-MM-dd HH:mm").getTime() / 1000;
    }
}
