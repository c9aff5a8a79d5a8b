/*
 * Feed entry extending FZUserData; its type is one of the string constants, and it carries a
 * nested info object with title, picture, share data and counts. getTimeString turns create_time
 * seconds into a formatted date. getIconType maps dav through IconTypes, and isBirthday hands the
 * birthday text to DateUtil2. The inner class formats its counts for display.
 */
package refactor.business.main.model.bean;

import com.welvonor.publicutils.TimeFormatter;

import java.util.Date;

import refactor.business.IconTypes;
import refactor.business.me.FZUserData;
import refactor.common.base.FZBean;
import refactor.common.utils.DateUtil2;

public class FZDynamicBean extends FZUserData implements FZBean, IconTypes.IconTypeProvider {
    public static final String DYNAMIC_SHOW_TYPE = "show";
    public static final String DYNAMIC_BIRTHDAY_TYPE = "birdthday";
    public static final String DYNAMIC_TALENT_TYPE = "talent";

    //    "type": "show",    类型, show表示秀场, birthday表示头像生日(仅用于首页生日推荐)
    public String id;
    public String type;
    public String uid;
    public String avatar;
    public String birthday;
    public String course_title;
    public String nickname;

    //    show	秀场	info(share_url,title,pic)
    //    course	课程	info(share_url,title,pic)
    //    album	专辑	info(title,pic)
    //    pk_course	pk课程	info(share_url,title,pic,cid)
    //    pk_template	pk模板	info(share_url,title,pic)
    public FZDynamicInfoBean info;
    public String pic;
    public String share_url;
    public int comments;
    public int supports;
    public int course_id;
    public String dav;
    public int is_crown;
    public int is_talent;
    public int views;
    public String create_time;

    /**
     * Reads create_time as seconds and multiplies by 1000 for milliseconds. For example,
     * "1500000000" becomes 1500000000000 ms. If parsing throws for any reason, such as null or
     * non-numeric text, the current time is formatted instead.
     */
    public String getTimeString() {

        Date date;
        try {
            // The multiplication happens on a long, so second values beyond the int range still
            // convert.
            long timeLong = Long.parseLong(create_time) * 1000;
            date = new Date(timeLong);
        } catch (Exception e) {
            date = new Date();
        }
        return TimeFormatter.formatDate(date);
    }

    /**
     * Because this is an inner (non-static) class, each instance holds a reference to an enclosing
     * FZDynamicBean.
     */
    public class FZDynamicInfoBean implements FZBean {
        public int views;
        public int supports;
        public String share_title;
        public String share_desc;
        public String share_pic;
        public String share_url;
        public String pic;
        public int comments;
        public String title;
        public int show_id;


        public String getCommentsString() {
            return changeIntValue(comments);
        }

        public String getSupportsString() {
            return changeIntValue(supports);
        }

        public String getViewsString() {
            return changeIntValue(views);
        }

        /**
         * Counts below 10000, including negatives, are printed as they are. Larger counts are
         * divided by 10000 and shown with one decimal plus the 万 suffix, so 9999 becomes "9999"
         * and 12345 becomes "1.2万". String.format uses the default locale, so the decimal
         * separator can vary.
         */
        private String changeIntValue(int count) {
            if (count < 10000) {
                return count + "";
            } else {
                float curCount = (float) count / 10000;
                return String.format("%.1f", curCount) + "万";
            }
        }


    }

    @Override
    public int getIconType() {
        return IconTypes.toIconType(dav);
    }

    public boolean isBirthday() {
        return DateUtil2.isBirthday(birthday);
    }

}
