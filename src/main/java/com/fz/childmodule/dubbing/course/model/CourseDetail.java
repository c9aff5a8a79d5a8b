/*
 * Carries the full detail of one dubbing course lesson as parsed public fields and layers small
 * derived queries over them, overriding the base course-video contract. Some checks read flags
 * inherited from the base type, such as is_blue, is_vip and is_needbuy. Video selection starts in
 * getFZVideoData, which decides whether several definitions exist; getDefaultVideoUrl and
 * getChangeDefaultUrl then pick the address for the user's stored definition, falling back to
 * video_srt. getCreate_time and isTimeLimitFree turn a failed number parse into 0 or false.
 */
package com.fz.childmodule.dubbing.course.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.childmodule.dubbing.base.Nature;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.childmodule.dubbing.dub.model.DubbingAnalysis;
import com.fz.childmodule.dubbing.utils.VideoDefinitionUtils;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZVideoData;
import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.utils.FZUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class CourseDetail extends FZBaseCourseVideo implements Serializable,IKeep {

    /**
     * Values of is_score: 0 disables dubbing scores, 2 enables the weighted bands in getUpScore,
     * and 3 and 4 switch getCoreType to paragraph mode.
     */
    public static final int SCORE_NO = 0;
    public static final int SCORE_NORMAL = 1;
    public static final int SCORE_SPECIAL = 2;
    public static final int SCORE_PARAGRAPH = 3;
    public static final int SCORE_PARAGRAPH_SPECIAL = 4;
    public static final int SCORE_PET = 5;
    public String title;//课文标题
    public String sub_title;//副标题
    public int correction_num;//达人点评	0：无达人点评   1：有达人点评
    public int id;



    public int level;//难度等级
    public String knowledge_points;//知识点		多个中间用','号隔开
    public String knowledge_points_desc;//知识点描述
    public String album_title;//所属专辑名称
    public String publish_name;//所属出版社名称
    public String description;//课文介绍

    public String category;//课程分类
    public int category_id;
    public String category_ids;//课程分类id，多个用,号隔开
    public String tag;//关键词
    public String video;//原视频	下载地址
    public String video_hd;//超清视频	地址
    public String video_blue;//蓝光视频	地址
    public String video_hls;//m3u8	地址
    public int copyright;//版权	5及以上为版权视频
    public String audio_id;//音源id
    public String audio;//配音音频	下载地址
    public float dif_level;//难度
    public String is_jk;
    public String update_time;//更新时间
    public String copy;//版权
    public String course_num;//课程的次序
    public String create_time;//创建时间
    public String scene_type;//是否是情景课  0-非  1-是
    public int collect_id;
    public int mCollectId;//收藏id
    public boolean mIsCollected;//是否被收藏
    public int is_collect;
    public String subtitle_zh;//	中文字幕		下载地址

    public String subtitle_en;//	英文字幕		下载地址
    public String pic;
    public String share_title;//	分享标题
    public String share_desc;//	分享描述
    public String share_url;//	分享链接
    public String shows;//	展示数
    public String bookOriginalId;
    public FZCourseEditor ablumInfo;//	所属专辑信息

    /**
     * 编辑、讲解员等信息
     */
    @Keep
    public class FZCourseEditor implements IKeep, Serializable {
        public String uid; //用户uid
        public String title;// 职称
        public String nickname;// 昵称

    }
    /**
     * Replaces a null or empty list with a fresh one on each call, so callers always get a
     * non-null list; a caller still holding an earlier empty list will not see later additions.
     */
    public ArrayList<FZCourseEditor> getEditors() {
        if (editors == null || editors.size() <=0) {
            editors = new ArrayList<>();
        }
        return editors;
    }
    public ArrayList<FZCourseEditor> editors;

    @Keep
    public class FZCourseRedirect implements IKeep, Serializable {
        public String title;
        public String url;
        public int sort;
    }

    public FZCourseRedirect redirect;

    public String share_friend;//分享给好友的文本
    public String share_talk;//分享到朋友圈的文本

    public List<CourseAdvert> guesslove_adver;
    public String feedback_url;//课程反馈链接
    public String report_url;

    public int is_pet_score;//宠物打分：1为是、0为否
    public int if_strate_buy;//是否显示已购教案
    public String strate_url;//	教案url
    public String strate_pic;//	教案缩略图
    public float strate_price;//	教案价格
    public float strate_vip_price;//	教案 vip价格
    public int strate_isbuy;//	教案是否购买


    public int is_cn_score;  //是否可以中文打分 0-否 1-是
    public Nature nature;
    public int isalbum;
    public int show_peoples;//观看人数
    public int score_peoples; //评价人数
    public int views;
    public int give_publish_num;
    public Cartoon cartoon_formal;
    public Cartoon cartoon_serie;
    public List<DubbingAnalysis> explain;


    public String is_explain;// 是否有讲解员讲解	0：无   1：有

    public List<ScoreWeight> score_weight;

    /**
     * Returns the multiplier for a raw score only when is_score is 2 and score_weight has entries,
     * otherwise 1.0. Bands are inclusive at both ends and checked in list order, so overlapping
     * bands resolve to the first. Example: bands 0–59 at 0.8 and 60–100 at 1.2 give 1.2 for 60; a
     * score of 101 matches none and yields 1.0.
     */
    public float getUpScore(int score) {
        if (score_weight == null || score_weight.isEmpty() || is_score != 2) {
            return 1.0f;
        }
        for (ScoreWeight scoreWeight : score_weight) {
            if (score >= scoreWeight.low && score <= scoreWeight.height) {
                FZLogger.debug("score = " + score + "\nweight = " + scoreWeight.weight);
                return scoreWeight.weight;
            }
        }
        return 1.0f;
    }

    @Keep
    public static class ScoreWeight implements IKeep,Serializable {
        public int low;// 分数段低分
        public int height;// 分数段高分
        public float weight;// 权重
    }

    public String getCreateTime() {
        return create_time;
    }

    /**
     * Parses create_time as a number; null or non-numeric text yields 0 instead of an exception.
     */
    public long getCreate_time() {
        try {
            return Long.parseLong(create_time);
        } catch (Exception e) {
        }
        return 0;
    }

    public String getIntegrity() {
        return "";
    }

    /**
     * Compares the current time in seconds with both bounds, each exclusive. Example: start 1000,
     * end 2000, now 1500 gives true; now 2000 gives false. A missing start returns false early,
     * and a missing or non-numeric end makes parseLong throw, which is caught and also gives
     * false.
     */
    @Override
    public boolean isTimeLimitFree() {
        try {
            if (FZUtils.isEmptyString(limited_free_start_time)) {
                return false;
            }
            long time = System.currentTimeMillis() / 1000;
            if (time > Long.parseLong(limited_free_start_time) && time < Long.parseLong(limited_free_end_time)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Unconditionally true, unlike isAlbum, which depends on album_id.
     */
    @Override
    public boolean isAlbumCourse() {
        return true;
    }

    public boolean albumIsBuy() {
        return album_isbuy == 1;
    }

    public void setAlbumIsBuy(boolean isBought) {
        this.album_isbuy = isBought ? 1 : 0;
    }

    /**
     * Concatenation turns an unset album_id of 0 into the text "0", never null.
     */
    public String getAlbumId() {
        return album_id + "";
    }

    public String getObjId() {
        return id + "";
    }

    @Override
    public String getId() {
        return id + "";
    }

    public String getAudio() {
        return audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getSrt() {
        return subtitle_en;
    }

    public void setSrt(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public String getPic() {
        return pic;
    }

    public String getFeedbackUrl() {
        return feedback_url;
    }

    /**
     * Null or empty text gives 0; anything else goes straight to Integer.parseInt, so shows must
     * hold a plain integer or a NumberFormatException reaches the caller.
     */
    public int getShows() {
        if (TextUtils.isEmpty(shows)){
            return 0;
        }
        int i = Integer.parseInt(shows);
        return i;
    }

    @Override
    public String getCover() {
        return pic;
    }

    @Override
    public String getSubTitle() {
        return sub_title;
    }

    @Override
    public String getHead() {
        return null;
    }

    /**
     * Paragraph scoring modes 3 and 4 map to core type 2; every other is_score value, including 0,
     * maps to 1.
     */
    public int getCoreType() {
        return (is_score == SCORE_PARAGRAPH || is_score == SCORE_PARAGRAPH_SPECIAL) ? 2 : 1;
    }

    /**
     * 返回可切换清晰度的视频列表，非蓝光课程返回 null
     */
    public FZVideoData[] getFZVideoData() {
        // A null is_blue does not return early, so the list is still built; only an explicit value
        // other than "1" gives null.
        if (is_blue != null && !is_blue.equals("1")) {
            return null;
        }
        List<FZVideoData> list = new ArrayList<>();
        // The standard entry is added even when video_srt is empty, so the array always holds at
        // least one item, ordered standard, HD, blue.
        list.add(new FZVideoData(video_srt, video_srt_size));
        if (!TextUtils.isEmpty(video_hd)) {
            list.add(new FZVideoData(video_hd, video_hd_size, FZVideoDefinition.HEIGHT));
        }
        if (!TextUtils.isEmpty(video_blue)) {
            list.add(new FZVideoData(video_blue, video_blue_size, FZVideoDefinition.SUPER));
        }
        return list.toArray(new FZVideoData[list.size()]);
    }

    /**
     * 按当前设置的清晰度取视频地址，取不到时使用标清
     */
    public String getDefaultVideoUrl(Context context) {
        // getFZVideoData is called here only to learn whether several definitions exist; the built
        // array is discarded.
        if (getFZVideoData() == null) {
            return video_srt;
        }
        // When the stored definition has no address, the checks below fall through to video_srt;
        // for example HEIGHT with an empty video_hd returns video_srt.
        FZVideoDefinition definition = VideoDefinitionUtils.getInstance().getVideoDefinition(context);
        if (definition == FZVideoDefinition.STANDARD && !TextUtils.isEmpty(video_srt)) {
            return video_srt;
        }
        if (definition == FZVideoDefinition.HEIGHT && !TextUtils.isEmpty(video_hd)) {
            return video_hd;
        }
        if (definition == FZVideoDefinition.SUPER && !TextUtils.isEmpty(video_blue)) {
            return video_blue;
        }
        return video_srt;
    }

    /**
     * Same definition choice as getDefaultVideoUrl, but each result passes through
     * getChangeDomainUrl so the chosen address keeps its path under the given domain.
     */
    public String getChangeDefaultUrl(Context context, String domain) {
        if (getFZVideoData() == null) {
            return getChangeDomainUrl(video_srt, domain);
        }
        FZVideoDefinition definition = VideoDefinitionUtils.getInstance().getVideoDefinition(context);
        if (definition == FZVideoDefinition.STANDARD && !TextUtils.isEmpty(video_srt)) {
            return getChangeDomainUrl(video_srt, domain);
        }
        if (definition == FZVideoDefinition.HEIGHT && !TextUtils.isEmpty(video_hd)) {
            return getChangeDomainUrl(video_hd, domain);
        }
        if (definition == FZVideoDefinition.SUPER && !TextUtils.isEmpty(video_blue)) {
            return getChangeDomainUrl(video_blue, domain);
        }
        return getChangeDomainUrl(video_srt, domain);
    }

    // 用新域名替换地址中的域名，保留路径
    public String getChangeDomainUrl(String url, String domain) {
        // Only the path is kept: scheme, host, port, query and fragment are dropped, and
        // Uri.getPath returns the decoded path. Example: domain "D" with a path of /v/1.mp4 gives
        // "D/v/1.mp4", so domain should not end with a slash.
        return domain + Uri.parse(url).getPath();
    }

    public List<AlbumNature> album_nature;

    public static class MarkCardInfo implements IKeep, Serializable {
        public int mark_card_num;
        public String has_mark_privilege;
    }

    public MarkCardInfo mark_card_info;




    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getKnowledgePointDesc() {
        return knowledge_points_desc;
    }

    @Override
    public boolean isStrategy() {
        return is_strate == 1;
    }

    /**
     * Broader than isDubbCanScore: is_score 0 with is_pet_score 1 is true here but false there.
     */
    public boolean isCanScore() {
        return is_score != 0 || is_pet_score >= 1 || is_cn_score >= 1;
    }

    public boolean isDubbCanScore() {
        return is_score != 0;
    }

    /**
     * Any non-empty paragraph_group marks segmented scoring, independent of is_score.
     */
    public boolean isParagraph() {// 是分段打分
        return !FZUtils.isEmptyString(paragraph_group);
    }

    // 分类 id 中含有 6 即为句子课
    public boolean isSentence() {
        // Matches whole comma-separated entries, so "2,6,9" is true while "16" or " 6" are false;
        // a null category_ids throws inside the try and yields false.
        try {
            String[] ids = category_ids.split(",");
            for (String categoryId : ids) {
                if (categoryId.equals("6")) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    // 是否是版权视频
    public boolean isCpyrightVideo() {
        return copyright >= 5;
    }

    // 是否是普通话课程
    public boolean isCn() {
        return "3".equals(pronunciation);
    }

    public boolean isHideFreeTag() {
        return "1".equals(institution_free);
    }


    @Override
    public String getCount() {
        return null;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public boolean isSupportRecite() {
        return is_recite == 1;
    }

    @Override
    public boolean isClassic() {
        return is_classic >= 1;
    }

    @Override
    public boolean isBlue() {
        return false;
    }

    @Override
    public boolean isCooperation() {
        return false;
    }

    @Override
    public boolean isSvip() {
        return is_vip == 2;
    }

    /**
     * is_needbuy 1 means purchase required and 2 means free, so any other value makes both
     * isNeedBuy and isFree false.
     */
    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    @Override
    public boolean isFree() {
        return is_needbuy == 2;
    }

    public boolean isCnScore() {
        return is_cn_score >= 1;
    }

    public String hasBuy;// 1 已购买 0 未购买

    public boolean getHasBuy() {
        return "1".equals(hasBuy);
    }

    public String skip_url;//	外链页面地址
    public String pronunciation;//	发音特征	1:宠物配音 2：英音 3：普通话 4：美音
    public String paragraph_group;//	分段播放详细设置
    public int is_recite;//	背课文 1：支持背课文  0：不支持背课文
    public int is_score;//	课文是否可以打分	0：不可打分
    public int album_isbuy;//	专辑是否已购买	1：已购买
    public int album_id;// 专辑id
    public int album_sort;//	专辑课程所在序号
    public String limited_free_start_time;// 限时免费开始时间
    public String limited_free_end_time;// 限时免费截至时间
    public String institution_free;

    public String publish_id;

    public String video_srt;// 标清视频	地址
    public String video_srt_size;// 标清视频	大小
    public String video_hd_size;// 超清视频	大小
    public String video_blue_size;// 蓝光视频	大小
    public String if_subtitle;// 字幕开关  1：开启 0：关闭
    public int svip_publish;
    public boolean isSelect;// 是否选中
    public int audio_lesson_id;

    /**
     * True for any non-zero album_id, including negative values.
     */
    @Override
    public boolean isAlbum() {
        return album_id != 0;
    }
}
