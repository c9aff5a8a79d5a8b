/*
 * Data holder for a study report. The public snake_case fields carry the values, and the getters
 * expose them under other names, such as total_day as getClockCount and action_power as getScore.
 * Only getNeedAdvanceCount computes anything: it adds the sizes of the error word and error
 * sentence lists.
 */
package com.fz.childmodule.studynavigation.report;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@Keep
public class Report implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getScore.
     */
    public int action_power;

    public int total_day;

    /**
     * Returned by getLevel.
     */
    public String action_power_title;
    public String desc;
    public int dub_duration;
    /**
     * Counts such as error_sentence are stored apart from the matching lists, and
     * getErrorSentenceCount returns this stored count, not the list's size.
     */
    public int error_sentence;
    public int error_words;
    public List<ReportSentence> error_sentence_list;
    public List<ReportWord> error_words_list;
    public int master_sentence;
    public int master_words;
    public List<ReportSentence> master_sentence_list;
    public List<ReportWord> master_words_list;
    public int excellent_shows;
    public List<ReportShow> excellent_shows_list;
    public String share_pic;
    public String share_title;
    /**
     * Used as spelled; getShareDesc returns it.
     */
    public String share_descriptioin;
    public String share_url;

    /**
     * Returned by getPassPeople.
     */
    public String transcend_desc;
    public String help_url;

    public String mini_path;//打开小程序的path
    public String mini_id;
    public String mini_icon;

    public int getClockCount() {
        return total_day;
    }

    public List<ReportSentence> getErrorSentenceList() {
        return error_sentence_list;
    }

    public List<ReportWord> getErrorWordList() {
        return error_words_list;
    }

    public int getErrorSentenceCount() {
        return error_sentence;
    }

    public int getErrorWordCount() {
        return error_words;
    }

    public int getKnowSentenceCount() {
        return master_sentence;
    }

    public int getKnowWordCount() {
        return master_words;
    }

    public List<ReportSentence> getKnowSentenceList() {
        return master_sentence_list;
    }

    public List<ReportWord> getKnowWordList() {
        return master_words_list;
    }

    public List<ReportShow> getGreatShowList() {
        return excellent_shows_list;
    }

    public int getGreatShowCount() {
        return excellent_shows;
    }

    public String getShareTitle() {
        return share_title;
    }

    public String getShareDesc() {
        return share_descriptioin;
    }

    public int getStudyDuration() {
        return dub_duration;
    }

    public String getLevel() {
        return action_power_title;
    }

    public int getNeedAdvanceCount() {
        // When the Robust redirect handles the call, its Integer result is returned instead of the
        // computed sum.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24268, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Throws NullPointerException if either list is null. With 3 error words and 2 error
        // sentences the result is 5, whatever error_words and error_sentence hold.
        return getErrorWordList().size() + getErrorSentenceList().size();
    }

    public int getScore() {
        return action_power;
    }

    public String getDesc() {
        return desc;
    }

    public String getSharePic() {
        return share_pic;
    }

    public String getPassPeople() {
        return transcend_desc;
    }

    public String getHelpUrl() {
        return help_url;
    }

    public String getShareUrl() {
        return share_url;
    }

    public String getMiniPath() {
        return mini_path;
    }

    public String getMiniId() {
        return mini_id;
    }

    public String getMiniIcon() {
        return mini_icon;
    }

}
