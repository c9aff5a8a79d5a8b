/*
 * Serializable model of a home-shown level path. It holds display fields and images, lists of
 * foundation answers and level-age choices that each carry an isSelect flag, a completion
 * certificate cover and per-level progress records. Every nested type is a plain Serializable bean
 * kept by @Keep.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class IndexMagicGamma implements Serializable {
    public String isHomeShow;//是否在首页展示
    public String image;
    public String type;//类型
    public String target;//关卡：跳转页面url
    public String banner_pic;//顶部banner
    public List<FoundationBean> foundation;//基础问答List
    public List<LevelAgeBean> levelAge;//定级List
    public CoverBean cover;//结营证书
    public List<ProgressBean> progress;//关卡进度

    @Keep
    public static class FoundationBean implements Serializable {
        public String foundation;
        public int foundationId;
        public boolean isSelect;
    }

    @Keep
    public static class LevelAgeBean implements Serializable {
        public String levelAge;
        public boolean isSelect;
        public int ageId;

    }

    /**
     * Holds the image and the two texts used once the path is finished, per the field comments.
     */
    @Keep
    public static class CoverBean implements Serializable {
        public String pic;//完成封面证书
        public String bubble;//已完成证书弹窗
        public String buttonText;//完成首页文案
    }

    /**
     * Progress for one level: status, lock state and lock type, stars earned against total stars,
     * and timestamps held as long values.
     */
    @Keep
    public static class ProgressBean implements Serializable {
        public String status;//关卡状态
        public long create_time;
        public String pic;//背景图片
        public String id;//关卡id
        public String unit_id;
        public String sort;//排序
        public int total_stars;//总星数
        public long finish_time;
        public int user_achieve_stars;//获得星数
        public String is_current;
        public long update_time;
        public long effective_time;
        public int is_lock;
        public String lock_type;//未解锁类型
        public String title;//关卡标题
    }

}
