/*
 * Builds one report record from a recommended item, noting which object was shown or acted on, the
 * action type, and the request it came from. All fields are public and are set only in the
 * constructor. Any field the constructor does not fill stays null.
 */
package refactor.business.loveReport;

import android.text.TextUtils;

import refactor.common.base.FZBean;

/**
 * Function:爱看报告模型
 */

public class FZLoveReport implements FZBean{
    public static final String COURSE_TYPE = "course";
    public static final String SHOW_TYPE = "show";
    public static final String TYPE_SHARE = "share";
    public static final String TYPE_COMMENT = "comment";
    public static final String TYPE_COLLECT = "collect";
    public static final String TYPE_LIKE = "like";
    public static final String TYPE_DETAIL = "detail";
    public static final String TYPE_SHOW_ADD = "show_add";
    public static final String TYPE_REC_CLICK = "rec_click";


    public String rec_type;
    public String course_id;
    public String show_id;
    public String tag;
    /** 专辑ID */
    public String album_id;
    public String type;
    public String create_time;
    public String request_id;

    /**
     * Copies the item's rec type and creation time as they are. The item's object id goes to
     * course_id when the rec type is "course" and to show_id when it is "show". For any other rec
     * type, both id fields stay null.
     */
    public FZLoveReport(RecommendList.RecommendItem object,String type,String requestId) {
        this.rec_type = object.getRecType();
        if (rec_type.equals(COURSE_TYPE)) {
            this.course_id = object.getObjId();
        }
        if (rec_type.equals(SHOW_TYPE)) {
            this.show_id = object.getObjId();
        }

        // A null or empty album id leaves album_id null, so an empty string is never stored.
        if (!TextUtils.isEmpty(object.getAlbumId())) {
            this.album_id = object.getAlbumId();
        }

        this.type = type;
        this.create_time = object.getCreateTime();

        // "0" 表示没有请求 ID
        if (!TextUtils.isEmpty(requestId)&&!requestId.equals("0")){
            this.request_id = requestId;
        }
    }

}
