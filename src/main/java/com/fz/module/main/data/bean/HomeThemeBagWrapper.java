/*
 * Models a nested theme bag: a bag holds HomeSingleTheme entries, and each theme holds VideoSingle
 * items that wrap either an album or a course. All three levels extend BaseExposeItem. The bag and
 * each theme build their key from module and id. VideoSingle chooses album or course fields by
 * theme_type, and when isMore is set it returns empty id and title without reading either.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class HomeThemeBagWrapper extends OnItemExposeListener.BaseExposeItem implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String sub_title;
    public String icon;
    public String snum;
    public String id;
    public String module;
    public List<HomeSingleTheme> theme_bag;

    /**
     * Joins module, an underscore and id, so module "m" with id "12" gives "m_12" and a null part
     * appears as the text null. When PatchProxy reports isSupported, its result replaces this
     * body.
     */
    public String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32330, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return module + '_' + id;
    }

    /**
     * Uses the same module_id key format as the outer bag, so a theme and a bag with equal module
     * and id produce equal keys.
     */
    public static class HomeSingleTheme extends OnItemExposeListener.BaseExposeItem implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String type;
        public String id;
        public String title;
        public String sub_title;
        public String icon;
        public String snum;
        public String module;
        public List<VideoSingle> theme;

        public String getKey() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32331, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return module + '_' + id;
        }
    }

    public static class VideoSingle extends OnItemExposeListener.BaseExposeItem implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String theme_type;
        public FZHomeWrapper.Album album;
        public FZHomeWrapper.Course course;

        public boolean isMore;

        /**
         * Only a theme_type of "2" counts as an album; every other value, null included, sends
         * getId and getTitle to course.
         */
        public boolean isAlbum() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32332, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return "2".equals(theme_type);
        }

        public String getId() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32333, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // For a normal entry the field read depends on isAlbum, so album must be set when
            // theme_type is "2" and course otherwise.
            if (!isMore) {
                if (isAlbum()) return album.id;
                else return course.id;
            } else {
                return "";
            }
        }

        public String getTitle() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32334, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Follows the same branches as getId: album_title for albums, the course title
            // otherwise, and an empty string when isMore is set.
            if (!isMore) {
                if (isAlbum()) return album.album_title;
                else return course.title;
            } else {
                return "";
            }
        }
    }
}
