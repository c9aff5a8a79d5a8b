/*
 * Holds a study report: a summary with three counters, last week's achievements, and share and
 * profile strings. Last week's part nests four sections: study duration, learned sentences and
 * words, excellent shows, and a ranking block. Its helpers turn second timestamps into
 * milliseconds, round seconds up to whole minutes for display, and tell whether the summary or the
 * week has nothing in it. The view holders read these beans; for example, ReportDurationVH draws
 * one histogram bar per entry in the duration bean's key/value list. @Keep stops code shrinking
 * from renaming or removing the classes and fields.
 */
package com.fz.childmodule.studynavigation.report;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * Top-level report. summary and lastWeekAchievement carry the data; the share and profile strings
 * are plain values with no logic attached.
 */
@Keep
public class StudyReport implements IKeep {
    public SummaryBean summary;
    public LastWeekAchievementBean lastWeekAchievement;
    public String share_pic;
    public String share_html;
    public String share_title;
    public String share_desc;
    public String avatar;
    public String nickname;

    @Keep
    public static class SummaryBean {

        /**
         * Null by default. PatchProxy reads it to decide whether a call is redirected.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public int studyDuration;
        public int knowledgeAmount;
        public int excellentShows;

        /**
         * True only when all three counters are exactly zero. For example, studyDuration 0,
         * knowledgeAmount 3 and excellentShows 0 gives false.
         */
        public boolean isEmptyReport() {
            return studyDuration == 0 && knowledgeAmount == 0 && excellentShows == 0;
        }
    }

    @Keep
    public static class LastWeekAchievementBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 本周学习时长，秒为单位，展示时按 60s 向上取整
         */
        public StudyDurationBean studyDuration;
        /**
         * 时间戳是秒数 要*1000
         */
        public int startTime;
        /**
         * Also seconds, like startTime; getEndTime does the conversion.
         */
        public int endTime;

        public StudyKnowledgeBean studyKnowledge;
        public ExcellentShowBean excellentShow;
        /**
         * 你超过了多少百分比的用户，共得到了多少个魔法石
         */
        public AheadBean ahead;

        public long getEndTime() {
            // Multiplying by 1000L widens to long before the multiply, so 3,000,000 s becomes
            // 3,000,000,000 ms instead of overflowing int.
            return endTime * 1000L;
        }

        public long getStartTime() {
            return startTime * 1000L;
        }

        public boolean isEmptyLastWeek() {
            // If PatchProxy reports the call as supported, its boolean is returned and the check
            // below is skipped.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24342, new Class[]{}, Boolean.TYPE);
            if(proxy.isSupported) return (boolean) proxy.result;
            // Empty means no sentences, no words, no show entries and zero seconds of duration;
            // one word in the list is enough to return false. The amount counters are not
            // consulted, only the lists and duration.
            return !FZUtils.isNotEmptyList(studyKnowledge.list.sentence) && !FZUtils.isNotEmptyList(studyKnowledge.list.word)
                    && !FZUtils.isNotEmptyList(excellentShow.list) && studyDuration.duration == 0;
        }

        @Keep
        public static class AheadBean {
            public String percent;
            public int magicStoneAmount;
        }

        @Keep
        public static class StudyKnowledgeBean {

            public int amount;
            public ListBeanX list;

            @Keep
            public static class ListBeanX {

                public static ChangeQuickRedirect changeQuickRedirect;

                public ArrayList<SentenceBean> sentence;
                public ArrayList<WordBean> word;
                public boolean isOpen;

                public int getSentenceCount() {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24345, new Class[]{}, Integer.TYPE);
                    if(proxy.isSupported) return (int) proxy.result;
                    // Counts the sentence list itself; the parent's amount field is kept
                    // separately and not used here.
                    return sentence.size();
                }

                @Keep
                public static class WordBean {

                    public String cn;
                    public String audio;
                    public String id;
                    public String is_single_word;
                    public String example_sentence_cn;
                    public String example_sentence_en;

                    public String root_en;
                    public String soundmark;

                    public boolean isAdded;
                }

                @Keep
                public static class SentenceBean {

                    public String id;
                    public String cn;
                    public String audio;
                    public String example_sentence_en;
                    public String example_sentence_cn;
                    public String root_en;
                    public String is_single_word;
                    public String soundmark;
                }
            }
        }

        @Keep
        public static class ExcellentShowBean {

            public ArrayList<ListBeanXX> list;
            public BestBean best;
            public boolean isOpen;
            public int amount = 0;

            @Keep
            public static class BestBean {

                public String id;
                public String course_id;
                public String show_id;
                public String uid;
                public String score;
                public String views;
                /**
                 * 分享页浏览次数
                 */
                public String share_views;
                public String pic;
                public String duration;
                public String supports;
                public String comments;
                public String course_title;
                public long create_time;
            }

            @Keep
            public static class ListBeanXX {

                public String id;
                public String course_id;
                public String show_id;
                public String uid;
                public String score;
                public String views;
                /**
                 * 分享页浏览次数
                 */
                public String share_views;
                public String pic;
                public String duration;
                public String supports;
                public String comments;
                public String course_title;
                public long create_time;
            }
        }

        @Keep
        public static class StudyDurationBean {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * 显示本周学习时长
             */
            public String getWeekStudyTime() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24343, new Class[]{}, String.class);
                if (proxy.isSupported) return (String) proxy.result;
                // Splits seconds into hours and leftover minutes, then counts any leftover seconds
                // as one more minute. For example, 3725 s gives hours 1 and minutes 2, and the 5 s
                // remainder makes minutes 3.
                int hours = duration / 3600;
                int minutes = duration % 3600 / 60;
                if (duration % 60 > 0) minutes++;
                // Branch order: both parts are positive; whole hours only (7200 s gives hours 2,
                // minutes 0); minutes only (59 s rounds up to 1); otherwise the zero text below.
                if (hours > 0 && minutes > 0) {
                    // Only the unit is wrapped in small-font markup; the numbers stay outside it.
                    return CommonHelper.concatStringIntStringInt("", hours, "<font><small>" + "时" + "</small></font>", minutes);
                } else if (hours > 0) {
                    return CommonHelper.concatStringIntString("", hours, "<font><small>" + "时" + "</small></font>");
                } else if (minutes > 0) {
                    return CommonHelper.concatStringIntString("", minutes, "<font><small>" + "分" + "</small></font>");
                }
                // Reached when neither hours nor minutes is positive, as for a duration of 0. It
                // gives a literal zero with the small minute unit.
                return "0<font><small>" + "分" + "</small></font>";
            }

            /**
             * 以分钟显示本周学习时长
             */
            public String getWeekStudyTimeMinute() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 24344, new Class[]{}, String.class);
                if (proxy.isSupported) return (String) proxy.result;
                // Integer division, then round up: 125 s gives 2 with remainder 5, so 3 minutes.
                // 120 s stays at 2.
                int minutes = duration / 60;
                if (duration % 60 > 0) minutes++;
                return CommonHelper.concatIntString(minutes, "分");
            }

            public boolean isOpen;
            /**
             * Total seconds for the week; both display methods above read it.
             */
            public int duration;
            /**
             * ReportDurationVH turns these entries into histogram bars, one per entry, in list
             * order.
             */
            public ArrayList<ListBean> list;

            @Keep
            public static class ListBean {
                /**
                 * Used as the x-axis label for the matching bar in ReportDurationVH.
                 */
                public String key;
                /**
                 * 时长 秒单位
                 */
                public int value;
            }
        }
    }
}
