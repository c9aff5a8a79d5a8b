/*
 * Models a book's click-read JSON: a book holds pages and a catalogue, and each page holds tracks
 * with text, bounds and an audio window. Track times are seconds, and getAudioStart and
 * getAudioEnd convert them to milliseconds. getAudioUrl prefers a downloaded mp3 over the remote
 * one.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.dubbing.service.ClickReadExtra;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class FZMaterialJsonData implements IKeep {

    public BookBean book;

    public static class BookBean implements IKeep, Serializable {

        public String book_id;
        public String update_time;
        public String name;
        public String dif_volume;
        public ArrayList<PageBean> page;
        public ArrayList<CatalogueBean> catalogue;

        public static class PageBean implements IKeep, Serializable {

            public String page_url;
            public String page_id;
            public String page_name;
            public String catalogue_id;
            public boolean isSelect;
            public ArrayList<TrackBean> track;

            public String getPagePic() {
                return page_url;
            }

            public static class TrackBean implements IKeep, Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String track_genre;
                public String mp3url;
                public String track_sort;
                public String track_txt;
                public String track_id;
                public String page_id;
                public String catalogue_id;
                public String score_type;
                public String track_phonetic;
                public float track_austart;
                public float track_auend;
                public double track_right;
                public double track_left;
                public double track_top;
                public double track_bottom;
                public String mp3name;
                public ClickReadExtra.TrackDetailsItem trackDetailsItem;
                public String mp3LocalUrl;

                /** 默认全选 */
                public boolean isSelect = true;

                /**
                 * Converts seconds to milliseconds and backs the start off by 100 ms, so 2.5 gives
                 * 2400. Starts at or below 0.1 s are only converted, so 0.05 gives 50 instead of a
                 * negative -50.
                 */
                public int getAudioStart() {
                    if (track_austart <= 0.1f) {
                        return (int) (track_austart * 1000);
                    } else {
                        return (int) (track_austart * 1000) - 100;
                    }
                }

                /**
                 * The end is truncated to whole milliseconds, so 3.25 gives 3250.
                 */
                public int getAudioEnd() {
                    return (int) (track_auend * 1000);
                }

                /**
                 * Uses mp3LocalUrl only when it is set and that file exists on disk; otherwise it
                 * returns the remote mp3url.
                 */
                public String getAudioUrl() {
                    if (mp3LocalUrl != null && new File(mp3LocalUrl).exists()) {
                        return mp3LocalUrl;
                    } else {
                        return mp3url;
                    }
                }
            }
        }

        /**
         * Catalogue entry linking a title and unit to a page and its audio; every value is kept as
         * a string.
         */
        public static class CatalogueBean implements IKeep, Serializable {

            public String mp3name;
            public String page_id;
            public String title;
            public String catalogue_id;
            public String unit;
            public String clickread;
            public String duration;
            public String mp3url;
            public String page;
            public String unit_id;
        }
    }
}
