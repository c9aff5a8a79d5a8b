/*
 * Holds one picture-book dubbing record as a Serializable bean whose public fields are read and
 * written directly or through plain getters and setters, with nested beans for the illustration,
 * per-page score entries and share data. Creation time is kept as whole seconds in create_time.
 * getCreateTimeMills scales it to milliseconds, and getDayOfYear and getYear turn milliseconds
 * into calendar fields in the default time zone. getDayOfYear and getYear go through PatchProxy
 * first: when PatchProxy.proxy reports isSupported, its result is returned and the local body is
 * skipped.
 */
package com.fz.childmodule.mine.personhome.person_picture;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Keep
public class FZPictureBook implements Serializable {

    /**
     * FLAG_TOP and FLAG_NORMAL carry the same values, 1 and 2, as the constants of the same names
     * in FZDubWork.
     */
    public static final int FLAG_TOP = 1;//置顶
    public static final int FLAG_NORMAL = 2;//普通
    /**
     * Passed to each PatchProxy.proxy call in this class; the returned isSupported answer decides
     * whether the method body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String audio;
    public String dub_duration;
    public int id;
    public String illustration_id;
    public String illustration_serie_id;
    public String platform;
    public String views;
    public String uid;
    public String supports;
    public IllustrationBean illustration;
    public int score;
    public int star;

    public String getAudio() {
        return audio;
    }

    public long getCreateTimeMills() {
        // The 1000L literal makes the multiplication long: a create_time of 1,600,000,000 seconds
        // gives 1,600,000,000,000 ms, which would overflow if done in int arithmetic.
        return create_time * 1000L;
    }

    public int   getCreate_time() {
        return create_time;
    }

    public int getDayOfYear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19513, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Calendar.getInstance uses the default time zone, so the same create_time can give a
        // different day on devices in other zones; field 6 is Calendar.DAY_OF_YEAR, which is 1 for
        // the first day of a year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(getCreateTimeMills()));
        return calendar.get(6);
    }

    public String getDub_duration() {
        return this.dub_duration;
    }

    public int getId() {
        return this.id;
    }

    public IllustrationBean getIllustration() {
        return this.illustration;
    }

    public String getIllustration_id() {
        return this.illustration_id;
    }

    public String getIllustration_serie_id() {
        return this.illustration_serie_id;
    }

    /**
     * Only the exact value 1 counts as hidden; 0, 2 or any other number gives false.
     */
    public boolean getIsHide() {
        return this.is_hide == 1;
    }

    public String getPlatform() {
        return this.platform;
    }

    public int getScore() {
        return score;
    }

    public String getSupports() {
        return this.supports;
    }

    public String getUid() {
        return this.uid;
    }

    public String getViews() {
        return this.views;
    }

    /**
     * Takes any millisecond instant instead of reading create_time, so a caller can pass both
     * getCreateTimeMills() and the current time and compare the two years.
     */
    public int getYear(long timeMills) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeMills)}, this, changeQuickRedirect, false, 19514, new Class[]{long.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeMills));
        // The year in the default time zone.
        return calendar.get(Calendar.YEAR);
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDub_duration(String dub_duration) {
        this.dub_duration = dub_duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIllustration(IllustrationBean illustration) {
        this.illustration = illustration;
    }

    public void setIllustration_id(String illustration_id) {
        this.illustration_id = illustration_id;
    }

    public void setIllustration_serie_id(String illustration_serie_id) {
        this.illustration_serie_id = illustration_serie_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSupports(String supports) {
        this.supports = supports;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Creation time in whole seconds, read by getCreateTimeMills and through it by getDayOfYear.
     */
    public int create_time;
    /**
     * Per-page score entries, one ScoreModel each; nothing here initialises the list, so it stays
     * null unless assigned.
     */
    public List<ScoreModel> dubList;
    public int flag;
    public int flagCount;
    /**
     * Raw hidden flag that getIsHide turns into a boolean.
     */
    public int is_hide;


    /**
     * Uses boxed Long and Integer, so an absent value stays null and unboxing it without a check
     * throws NullPointerException.
     */
    public static class ScoreModel implements IKeep {

        public Long start;//起始时间
        public Long end;//结束时间
        public Integer page_id;// 页面Id
        public Integer score; // 当前分数


    }


    /**
     * Illustration details nested under the record; every flag field here is a String except
     * is_vip, which is an int.
     */
    public static class IllustrationBean implements IKeep {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String description;
        public String difficultyTitle;
        public String difficulty_id;
        public String explain_switch;
        public String id;
        public String is_listened;
        public String is_needbuy;
        public String is_read;
        public int is_vip;
        public String pic;
        public String title;

        public String getDescription() {
            return description;
        }

        public String getDifficultyTitle() {
            return difficultyTitle;
        }

        public String getDifficulty_id() {
            return difficulty_id;
        }

        public String getExplain_switch() {
            return explain_switch;
        }

        public String getId() {
            return this.id;
        }

        /**
         * True only when is_vip is exactly 1, while getIs_vip returns the raw number.
         */
        public boolean getIsVip() {
            return this.is_vip == 1;
        }

        public String getIs_listened() {
            return is_listened;
        }

        public String getIs_needbuy() {
            return this.is_needbuy;
        }

        public String getIs_read() {
            return is_read;
        }

        public int getIs_vip() {
            return this.is_vip;
        }

        public String getPic() {
            return this.pic;
        }

        public String getTitle() {
            return this.title;
        }


        public void setDescription(String description) {
            this.description = description;
        }

        public void setDifficultyTitle(String difficultyTitle) {
            this.difficultyTitle = difficultyTitle;
        }

        public void setDifficulty_id(String difficulty_id) {
            this.difficulty_id = difficulty_id;
        }

        public void setExplain_switch(String explain_switch) {
            this.explain_switch = explain_switch;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_listened(String is_listened) {
            this.is_listened = is_listened;
        }

        public void setIs_needbuy(String is_needbuy) {
            this.is_needbuy = is_needbuy;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Starts true on every new instance, whereas isSelected and isCanSelect start false as Java
     * field defaults.
     */
    public boolean isNeedShowData = true;

    // 用来表示选中状态
    public boolean isSelected;
    public boolean isCanSelect;
    public int sort = 0;
    public ShareInfo share_info;


    /**
     * Share data held as four raw strings with no accessors or checks.
     */
    public static class ShareInfo implements IKeep {
        public String share_pic;
        public String share_desc;
        public String share_title;
        public String share_url;

    }
}
