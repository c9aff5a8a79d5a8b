/*
 * Models one module of the audio broadcast feed: its kind, title, picture, tab and display style,
 * plus the audio entries it holds. Each entry is an AudioBean. An AudioBean adapts raw snake_case
 * fields to the course-video item contract, mapping numeric codes to flags and returning fixed
 * defaults for features audio entries do not carry. Entries also inherit exposure tracking state
 * from their base class.
 */
package com.fz.childmodule.dubbing.newFm.model.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Date;
import java.util.List;

/**
 *          Describe 广播
 */

public class FZNewFmAudio implements IKeep  {

    /**
     * Expected values of the module field.
     */
    public static final String MODULE_TOP  = "top";
    public static final String MODULE_NEW  = "new";
    public static final String MODULE_SPECIAL_COLUMN  = "special_column";
    public static ChangeQuickRedirect changeQuickRedirect;


    public String module;
    public String pic;
    public String title;
    public String tab_id;
    public String show_type;
    public List<AudioBean> audio_list;

    public List<AudioBean> getAudio_list() {
        return audio_list;
    }

    public String getModule() {
        return module;
    }

    public String getPic() {
        return pic;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getTab_id() {
        return tab_id;
    }

    public String getTitle() {
        return title;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setAudio_list(List<AudioBean> audio_list) {
        this.audio_list = audio_list;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTab_id(String tab_id) {
        this.tab_id = tab_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Adapts one audio entry to the course-video item contract. Most boolean and lookup methods
     * return fixed values, so only the id, titles, cover, pricing and membership reflect the
     * entry's own data.
     */
    public static class AudioBean extends OnItemExposeListener.BaseExposeItem implements IKeep,
            com.fz.lib.childbase.data.javaimpl.FZICourseVideo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isFirst;

        public String id;
        public String pic;
        public String title;
        public String sub_title;
        public String type;
        public String eps;
        public String cid;
        /**
         * Defaults to "0" so that parsing it as an integer yields a number when nothing has
         * overwritten it.
         */
        public String views = "0";
        /**
         * 1 支付可看
         * 2 免费
         */
        public int is_needbuy;
        /**
         * 1 会员
         * 2 超级会员
         */
        public int is_vip;
        public String audio_price;
        public String audio_vip_price;
        public String buy_times;
        public int objectIndex;
        /**
         * 限时免费开始时间
         */
        public String limited_free_start_time;
        /**
         * 限时免费结束时间
         */
        public String limited_free_end_time;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUid() {
            // Audio entries carry no owning user id, so this is always null.
            return null;
        }

        @Override
        public boolean isNeedBuy() {
            // Only code 1 means paid and code 2 is reported by isFree; any other code, such as 0,
            // makes both false.
            return is_needbuy == 1;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public int getIconType() {
            return 0;
        }

        /**
         * The tag is not stored: getTag always returns null and setTag discards its argument.
         */
        @Override
        public String getTag() {
            return null;
        }

        @Override
        public void setTag(String tag) {

        }

        @Override
        public boolean isGuessLove() {
            return false;
        }

        @Override
        public boolean isVip() {
            // Any positive code counts as member, so 2 (super member) is both vip and svip, while
            // 0 or a negative code is neither.
            return is_vip >= 1;
        }

        @Override
        public boolean isSvip() {
            return is_vip >= 2;
        }

        @Override
        public boolean isFree() {
            return is_needbuy == 2 ;
        }

        @Override
        public boolean isStrategy() {
            return false;
        }

        @Override
        public boolean isCanSelect() {
            return false;
        }

        @Override
        public boolean isSecondStudy() {
            return false;
        }

        @Override
        public boolean isClassic() {
            return false;
        }

        @Override
        public boolean isTimeLimitFree() {
            // Consults the hot-patch proxy first; when a patch handles this method, its result is
            // returned and the body below is skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4530, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            try {
                // Both bounds must be non-empty; otherwise the entry is not inside a free window.
                if (!FZUtils.isEmptyString(limited_free_start_time) && !FZUtils.isEmptyString(limited_free_end_time)) {
                    Date date = new Date();
                    // The bounds are scaled from seconds to milliseconds and compared strictly.
                    // For example, start "100" and end "200" give true only for times after 100000
                    // ms and before 200000 ms.
                    return Long.parseLong(limited_free_start_time) * 1000 < date.getTime() && Long.parseLong(limited_free_end_time) * 1000 > date.getTime();
                }
            } catch (Exception e) {
                return false;
            }

            return false;
        }

        @Override
        public boolean isAlbum() {
            return false;
        }

        /**
         * The tag color is not stored either: the setter is ignored and the getter returns 0,
         * meaning no color resource.
         */
        @Override
        public void setTagColorResId(int resId) {

        }

        @Override
        public int getTagColorResId() {
            return 0;
        }

        @Override
        public String getCount() {
            return null;
        }

        @Override
        public int getMiddleImg() {
            return 0;
        }

        @Override
        public boolean isBlue() {
            return false;
        }

        @Override
        public String getHead() {
            return pic;
        }

        @Override
        public boolean isCooperation() {
            return false;
        }

        /**
         * Selection is fixed off: both setters are ignored and isSelected is always false,
         * matching isCanSelect.
         */
        @Override
        public boolean isSelected() {
            return false;
        }

        @Override
        public void setIsSelected(boolean isSelected) {

        }

        @Override
        public void setIsCanSelect(boolean isCanSelect) {

        }


        /**
         * No tracking ids or metrics are provided for audio entries, so these return null or 0.
         */
        @Override
        public String getRequestId() {
            return null;
        }

        @Override
        public String getRetrieveId() {
            return null;
        }

        @Override
        public String getExpId() {
            return null;
        }

        @Override
        public int getDateFrom() {
            return 0;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public String getStrategyId() {
            return null;
        }

    }

}
