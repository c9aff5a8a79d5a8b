/*
 * Holds a book's click-read data in public fields: a book with its pages and catalogue entries,
 * and on each page tracks with left, top, right and bottom bounds and an audio span given in
 * seconds. The page and track getters return a local file path when that file exists and the URL
 * otherwise. The track turns its audio times into milliseconds for playback.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import com.fz.lib.childbase.data.IKeep;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class FZCollationData implements IKeep {
    public BookBean book;

    /**
     * BookBean and every bean nested in it implement Serializable, and so do their ArrayList
     * fields, so a book can go through Java serialization whole; the outer FZCollationData does
     * not implement it.
     */
    public static class BookBean implements IKeep, Serializable {
        public String book_id;
        public String name;
        public String dif_volume;
        public String update_time;
        public ArrayList<PageBean> page;
        public ArrayList<CatalogueBean> catalogue;

        public static class PageBean implements IKeep, Serializable {
            public String page_id;
            public String catalogue_id;
            public String page_url;
            public String page_name;//页面的图像本地路径。如果已经下载下来显示本地的。
            public ArrayList<TrackBean> track;
            public boolean isSelect;//是否是选中状态，不是服务器返回。

            /**
             * page_name must not be null, because new File(null) throws NullPointerException
             * before any fallback to page_url. A page with no local copy still needs some path
             * string.
             */
            public String getPagePic() {
                /**
                 * 默认显示本地图片，如果本地图片不存在，请求网络图片
                 */
                if (new File(page_name).exists()) {
                    return page_name;
                }
                return page_url;
            }

            public static class TrackBean implements IKeep, Serializable {
                public String catalogue_id;
                public String page_id;
                public String track_id;
                public String track_genre;
                public String track_txt;
                public String track_phonetic;
                public float track_austart;
                public float track_auend;
                public double track_left;
                public double track_top;
                public double track_right;
                public double track_bottom;
                public String score_type;
                public String track_sort;
                public String mp3url;
                public String mp3name;//本地mp3路径，如果已经下载就播放本地mp3。

                /**
                 * Seconds become milliseconds, truncated toward zero, and then the lead is taken
                 * off. For example, track_austart 2.5 gives 2500 - 100 = 2400. A start below 0.1
                 * s, such as 0.05, gives -50.
                 */
                public int getAudioStart() {
                    //开始时间提前100毫秒
                    return (int) (track_austart * 1000) - 100;
                }

                /**
                 * No lead is taken off the end, so a track from 2.5 s to 3.75 s plays from 2400 to
                 * 3750 ms.
                 */
                public int getAudioEnd() {
                    return (int) (track_auend * 1000);
                }

                /**
                 * mp3name must not be null: new File(null) throws NullPointerException rather than
                 * falling back to mp3url.
                 */
                public String getAudioUrl() {
                    /**
                     * 默认播放本地mp3，如果本地mp3不存在，网络请求播放
                     */
                    if (new File(mp3name).exists()) {
                        return mp3name;
                    }
                    return mp3url;
                }

            }
        }

        public static class CatalogueBean implements IKeep, Serializable {
            public String catalogue_id;
            public String page;
            public String unit;
            public String mp3url;
            public String mp3name;//本地mp3路径
            public String duration;
            public String unit_id;
            public String title;
            public String clickread;
            public String page_id;
        }
    }
}
