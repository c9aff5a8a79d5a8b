/*
 * Represents one selectable list item that is an album, a course or a dub list, as decided by its
 * type string. It meets the course-video and album-element interfaces by mapping its string fields
 * onto their getters, returning fixed defaults (0, null, false) where it has no data. Two static
 * factories build instances from an album or a collected dub list. Numeric server fields are kept
 * as strings and parsed on demand with a default, and selection state lives in mIsSelected and
 * mIsCanSelect.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.FunAlbumAddElement;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VideoFilterResult implements IKeep, FZICourseVideo, FunAlbumAddElement {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String album_id;
    public String album_price;
    public String album_vip_price;
    /**
     * Compared with "1" by isRepeatTask; any other value, null included, reads as false.
     */
    public String assign;
    public String course_id;
    /**
     * Parsed by getStar; the album factory fills it through String.valueOf and the dub-list
     * factory sets "0".
     */
    public String dif_level;
    public String dub_list_id;
    public String dub_list_num;
    public String duration_time;
    public String is_needbuy;
    public String is_vip;
    public boolean mIsCanSelect;
    public boolean mIsSelected;
    public String pic;
    public String title;
    /**
     * Selects which id funAlbumAddElementId and getId return, and whether getTag adds the album
     * suffix; isAlbum and funAlbumAddElementId throw when it is null.
     */
    public String type;

    public int getDateFrom() {
        return 0;
    }

    public String getExpId() {
        return null;
    }

    public String getHead() {
        return null;
    }

    public int getIconType() {
        return 0;
    }

    public int getMiddleImg() {
        return 0;
    }

    public String getRequestId() {
        return null;
    }

    public String getRetrieveId() {
        return null;
    }

    public String getStrategyId() {
        return null;
    }

    public String getSubTitle() {
        return null;
    }

    public int getTagColorResId() {
        return 0;
    }

    public String getUid() {
        return null;
    }

    public boolean isBlue() {
        return false;
    }

    public boolean isClassic() {
        return false;
    }

    public boolean isCooperation() {
        return false;
    }

    public boolean isFirst() {
        return false;
    }

    public boolean isFree() {
        return false;
    }

    public boolean isGuessLove() {
        return false;
    }

    public boolean isNeedBuy() {
        return false;
    }

    public boolean isSecondStudy() {
        return false;
    }

    public boolean isStrategy() {
        return false;
    }

    /**
     * These interface setters do nothing, so the matching getters such as isFirst, isTracked and
     * isVisible keep returning false whatever is passed in.
     */
    public void setFirst(boolean first) {
    }

    public void setTag(String tag) {
    }

    public void setTagColorResId(int tagColorResId) {
    }

    public void setTracked(boolean tracked) {
    }

    public void setVisible(boolean visible) {
    }

    /**
     * Builds an album-typed item; course_id, dub_list fields and duration_time stay null, and
     * numeric album fields go through String.valueOf so getTag can compare is_needbuy and is_vip
     * with "1".
     */
    public static VideoFilterResult FZCourseAlbum2Me(FZCourseAlbum album) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{album}, (Object) null, changeQuickRedirect, true, 9555, new Class[]{FZCourseAlbum.class}, VideoFilterResult.class);
        if (proxy.isSupported) {
            return (VideoFilterResult) proxy.result;
        }
        VideoFilterResult videoFilterResult = new VideoFilterResult();
        videoFilterResult.type = "album";
        videoFilterResult.album_id = album.id;
        videoFilterResult.is_vip = String.valueOf(album.is_vip);
        videoFilterResult.is_needbuy = String.valueOf(album.is_needbuy);
        videoFilterResult.dif_level = String.valueOf(album.dif_level);
        videoFilterResult.title = album.album_title;
        videoFilterResult.pic = album.pic;
        videoFilterResult.album_price = String.valueOf(album.album_price);
        videoFilterResult.album_vip_price = String.valueOf(album.album_vip_price);
        return videoFilterResult;
    }

    public int getStar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9554, new Class[0], Integer.TYPE);
        // Passes 3 as the default to Utils.parseIntOrDefault; a dub list from mapper carries "0"
        // rather than an absent level.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Utils.parseIntOrDefault(this.dif_level, 3);
    }

    public boolean isVisible() {
        return false;
    }

    public boolean isTracked() {
        return false;
    }

    public void setIsCanSelect(boolean mIsCanSelect) {
        this.mIsCanSelect = mIsCanSelect;
    }

    /**
     * Builds a dub-list item that starts unselected but selectable; album_id and course_id stay
     * null.
     */
    public static VideoFilterResult mapper(FZCollectSingle collectSingle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{collectSingle}, (Object) null, changeQuickRedirect, true, 9556, new Class[]{FZCollectSingle.class}, VideoFilterResult.class);
        if (proxy.isSupported) {
            return (VideoFilterResult) proxy.result;
        }
        VideoFilterResult videoFilterResult = new VideoFilterResult();
        videoFilterResult.type = "dub_list";
        videoFilterResult.dub_list_id = collectSingle.id;
        videoFilterResult.dif_level = "0";
        videoFilterResult.title = collectSingle.name;
        videoFilterResult.pic = collectSingle.pic;
        videoFilterResult.dub_list_num = collectSingle.num;
        videoFilterResult.mIsSelected = false;
        videoFilterResult.setIsCanSelect(true);
        return videoFilterResult;
    }

    public String funAlbumAddElementId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9557, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Each branch checks the type's hash code and then confirms with equals, so index ends as
        // 0 for "album", 1 for "course", 2 for "dub_list" and -1 for anything else.
        String funAlbumAddElementType = funAlbumAddElementType();
        int index = -1;
        int hashCode = funAlbumAddElementType.hashCode();
        if (hashCode != -1354571749) {
            if (hashCode != 92896879) {
                if (hashCode == 1842803244 && funAlbumAddElementType.equals("dub_list")) {
                    index = 2;
                }
            } else if (funAlbumAddElementType.equals("album")) {
                index = 0;
            }
        } else if (funAlbumAddElementType.equals("course")) {
            index = 1;
        }
        if (index == 0) {
            return this.album_id;
        }
        if (index == 1) {
            return this.course_id;
        }
        // Any other type, for example "video", yields null instead of an id.
        if (index != 2) {
            return null;
        }
        return this.dub_list_id;
    }

    public String funAlbumAddElementType() {
        return this.type;
    }

    public String getCount() {
        return null;
    }

    public String getCover() {
        return this.pic;
    }

    public int getDuration() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9549, new Class[0], Integer.TYPE);
        // Neither factory sets duration_time, so their items report 0 here.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Utils.parseIntOrDefault(this.duration_time, 0);
    }

    public String getId() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9550, new Class[0], String.class);
        // Unlike funAlbumAddElementId, every non-album type gets course_id, so a dub list from
        // mapper returns null.
        return proxy.isSupported ? (String) proxy.result : isAlbum() ? this.album_id : this.course_id;
    }

    public String getTag() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9553, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (isAlbum()) {
            StringBuilder sb = new StringBuilder();
            // The needbuy check runs first, so an item with both flags at "1" gets the paid
            // literal, never "VIP"; an album with neither flag still gets the album suffix on its
            // own.
            if ("1".equals(this.is_needbuy)) {
                sb.append("付费");
            } else if ("1".equals(this.is_vip)) {
                sb.append("VIP");
            }
            sb.append("专辑");
            return sb.toString();
        } else if ("1".equals(this.is_needbuy)) {
            return "付费";
        } else {
            if ("1".equals(this.is_vip)) {
                return "VIP";
            }
            // A non-album item with neither flag at "1" has no tag.
            return null;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isAlbum() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9551, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.type.equals("album");
    }

    public boolean isCanSelect() {
        return this.mIsCanSelect;
    }

    public boolean isRepeatTask() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9552, new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : "1".equals(this.assign);
    }

    public boolean isSelected() {
        return this.mIsSelected;
    }

    /**
     * Fixed at false whatever is_vip holds; getTag reads is_vip directly instead.
     */
    public boolean isVip() {
        return false;
    }

    public void setIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
