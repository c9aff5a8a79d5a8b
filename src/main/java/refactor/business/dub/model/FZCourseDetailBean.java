package refactor.business.dub.model;

import com.prilavex.child.peiyin.database.course.Course;

import java.util.ArrayList;
import java.util.List;

import refactor.business.loveReport.LoveReport;
import refactor.common.base.FZBean;

public class FZCourseDetailBean implements LoveReport.RecommendItem, FZBean {

    public int id;                  //课程id
    public int album_id;            //专辑id
    public String title;            //课程名称
    public String description;      //课程描述
    public String video;            //视频地址
    public String video_srt;        //字幕文件
    public String audio;            //音频地址
    public String pic;              //图片地址
    public String strate_pic;       //攻略图片
    public float dif_level;        //难度等级
    public String subtitle_en;      //英文字幕
    public int category_id;         //分类
    public int views;               //浏览数
    public int level;               //等级
    public String category;         //分类名称
    public String copy;             //备注
    public String feedback_url;     //反馈地址
    public int is_collect;          //是否收藏
    public String share_url;        //分享地址
    public String share_title;      //分享标题
    public String share_desc;       //分享描述
    public String share_pic;        //分享图片
    public String share_talk;       //分享文案
    public int if_strate_buy;      //攻略是否可以收费
    public String tag;          //标签
    public int is_score;    //是否支持评分
    public int score_type;//评分类型
    public List<Course.ScoreWeight> score_weight;//各项评分的权重
    public int is_vip;             //是否为vip
    public String sub_title;        //视频副标题
    public int show_peoples;        //该课程配音展示的个数
    public int ifshow;              //是否显示
    public int isalbum;
    public String update_time;
    public String create_time;
    public String album_title;      //专辑名称

    public int is_needbuy;            //是否需要收费     0:不收费   1:收费
    public int is_strate;          //是否是攻略 0:普通课程  1:攻略
    public String strate_url;       //攻略链接
    public float strate_price;         //攻略价格
    public int strate_isbuy;         //是否已购买攻略  0:未购买  1:已购买
    /**
     * Private, so it can be read only through albumIsBuy, and getOldCourseBean does not copy it.
     */
    private int album_isbuy;            //是否已购买专辑 0:未购买  1:已购买

    public int copyright;//版权课类型，5及以上为版权视频
    public String bookOriginalId;//封面映射的图书id
    public FZCourseRedirect redirect;//关联的打卡活动
    public ArrayList<FZCourseEditor> editors;
    public String nature; // 潜在难度

    public boolean albumIsBuy() {
        // Only 1 counts as bought; 0 or any other value gives false.
        return 1 == album_isbuy;
    }

    public boolean isStrategy() {
        return is_strate == 1;
    }

    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    /**
     * Any value of 5 or more counts here, but the presenter fetches a replacement video only for 5
     * and 6, so a course of type 7 keeps the video sent by the server.
     */
    public boolean isCpyrightVideo() {
        return copyright >= 5;
    }

    @Override
    public String getObjId() {
        // id is a primitive int, so this never returns null; an id of 0 gives "0".
        return id + "";
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String getRecType() {
        return "course";
    }

    @Override
    public String getCreateTime() {
        return create_time;
    }

    @Override
    public String getAlbumId() {
        return "" + album_id;
    }

    /**
     * A non-static inner class, so an instance can only be created through an enclosing
     * FZCourseDetailBean.
     */
    public class FZCourseEditor implements FZBean {
        public String uid;
        public String nickname;
        public String title;
    }

    public class FZCourseRedirect implements FZBean {
        public String title;
        public String url;
        public int sort;
    }

    // convert to old bean.
    public Course getOldCourseBean() {
        Course courseBean = new Course();
        courseBean.id = this.id;
        courseBean.album_id = this.album_id;
        courseBean.title = this.title;
        courseBean.description = this.description;
        courseBean.video = this.video;
        courseBean.video_srt = this.video_srt;
        courseBean.audio = this.audio;
        courseBean.pic = this.pic;
        // The float difficulty is cast to long, so the fraction is dropped: 2.7 becomes 2, and 0.9
        // becomes 0.
        courseBean.dif_level = (long) this.dif_level;
        courseBean.subtitle_en = this.subtitle_en;
        courseBean.category_id = this.category_id;
        courseBean.views = this.views;
        courseBean.copy = this.copy;
        courseBean.is_collect = this.is_collect;
        courseBean.share_url = this.share_url;
        courseBean.share_title = this.share_title;
        courseBean.share_desc = this.share_desc;
        courseBean.share_pic = this.share_pic;
        courseBean.score_type = this.score_type;
        courseBean.create_time = this.create_time;
        courseBean.level = this.level;
        courseBean.is_vip = this.is_vip;

        courseBean.is_score = this.is_score;
        // The same list object is assigned, so changes made through either bean are seen by the
        // other.
        courseBean.score_weight = this.score_weight;

        courseBean.is_strate = this.is_strate;
        courseBean.if_strate_buy = this.if_strate_buy;
        courseBean.strate_isbuy = this.strate_isbuy;

        return courseBean;
    }
}
