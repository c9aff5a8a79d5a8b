/*
 * Models one subtitle line of a dubbing clip: its timing, text, recording file paths, grading
 * result and UI state flags. The static helpers parse subtitle or evaluation text. Most of them
 * read only the first line of a body, use isBlend to decide whether that line carries inline
 * markers, and then strip or reformat those markers. getScoreType sorts a line into a score type
 * by its leading and trailing markers, and transformGroup turns a group specification into lists
 * of the subtitles it names, setting each subtitle's mIndex. Every method first hands its call to
 * the Robust PatchProxy and returns the patched result when one is supplied; otherwise its own
 * body runs.
 */
package com.fz.childmodule.dubbing.dub.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.GradeResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class DubbingSrt implements Serializable,IKeep {
    /**
     * Static redirect passed to PatchProxy.proxy at the top of every method; the patch proxy uses
     * it to decide whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dubCount;
    public int dubCountContinue;
    public int beginTime;
    public int endTime;
    public int timeLen;
    public String srtBody;
    public boolean isFocus;//是否选中(记录)
    public boolean isRecording;
    public String recordFilePath;
    public String recodeNoBgFilePath;
    public String recordOriginalPath;//原始录音
    public String recodeNoBgWavPath;
    public int recordDataLen;//录音数据长度
    public int totalDataLen;//总数据长度
    public boolean isShowTip;
    public boolean isShowTextTip;//是否有提示
    public boolean isShowWordErrorTip;//是否显示读错单词提示
    public boolean isShowImgTip;//是否有提示
    public int recordTime;
    public int recordExtendTime;
    public DubbingAnalysis analysis;
    public boolean isPlayingRecord;
    public boolean isEnable;
    /**
     * The only flag that starts true; every other flag starts false until the caller sets it.
     */
    public boolean isCanDub = true;
    public boolean isOpenSlowDub;
    //是否可以展示结果动画(录音结束后，答案是否为空，为空则展示)
    public boolean isCanShowScore;
    public boolean isCurrent;
    public boolean isInitOk;
    /**
     * Zero-based position of this subtitle in the list given to transformGroup, which writes it.
     */
    public int mIndex;
    public int mIntervalTime;

    public boolean mAnalysisLinearShow = false;
    public boolean mAnalysisEnterShow = false;
    public boolean mAnalysisEnterTipShow = false;

    public GradeResult gradeResult;
    public int sex;
    /**
     * 获取跟读评测文本
     * @param body 评测文本
     * @return 跟读评测文本
     */
    public static String getScoreBody(String body) {
        // When a hot patch supplies this method, its result is returned and the rest of the body
        // is skipped; every method below opens the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, null, changeQuickRedirect, true, 3718, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.isEmpty covers null too, so a null body comes back as null and an empty one as
        // empty.
        if (TextUtils.isEmpty(body)) return body;
        // Only the first line counts; anything after the first newline is dropped.
        String firstTextLine = body.split("\n")[0];
        // Markers are stripped only when the whole first line matches the blend pattern; any other
        // line is returned as it is.
        if (isBlend(firstTextLine)) {
            return firstTextLine.replaceAll(SCORE_TYPE_BLEND, "").replaceAll(SCORE_TYPE_WORD, "");
        } else {
            return firstTextLine;
        }
    }
    /**
     * These markers serve as literal prefixes and suffixes in getScoreType and as regular
     * expressions in replaceAll and Pattern.compile, so any value must work in both roles.
     */
    public static final String SCORE_TYPE_BLEND = "";
    public static final String SCORE_TYPE_WORD = "";
    public static final String SCORE_TYPE_SEN = "";
    public static final String SCORE_TYPE_SYLLABLE = "";
    public static final String SCORE_TYPE_PHO = "";


    /**
     * Unlike getScoreBody, this works on the whole body, every line, with one replaceAll; null or
     * empty input is returned unchanged.
     */
    public static String getCnScoreBody(String body) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{body}, null, changeQuickRedirect, true, 3719, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(body)) return body;
        return body.replaceAll("", "");
    }

    public static String getScoreType(String engText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{engText}, null, changeQuickRedirect, true, 3715, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // engText must be non-null, because split is called before any emptiness check.
        String firstTextLine = engText.split("\n")[0];
        // A body that starts with a newline has an empty first line: "\nabc" splits to ["",
        // "abc"], which gives SCORE_TYPE_PHO.
        if (TextUtils.isEmpty(firstTextLine)) return SCORE_TYPE_PHO;

        // Removing the carriage return keeps Windows line endings from breaking the suffix checks
        // below.
        String scoreType = firstTextLine.replaceAll("\r", "").replaceAll("\n", "");
        // Checks run in a fixed order, word, then syllable, then phonics markers, and only then
        // the blend pattern, which maps to the sentence type; a line that matches none of them
        // falls back to phonics.
        if (scoreType.startsWith(SCORE_TYPE_WORD) && scoreType.endsWith(SCORE_TYPE_WORD)) {
            //含单词和音标
            return SCORE_TYPE_WORD;
        } else if (scoreType.startsWith(SCORE_TYPE_SYLLABLE) && scoreType.endsWith(SCORE_TYPE_SYLLABLE)) {
            return SCORE_TYPE_SYLLABLE;
        } else if (scoreType.startsWith(SCORE_TYPE_PHO) && scoreType.endsWith(SCORE_TYPE_PHO)) {
            return SCORE_TYPE_PHO;
        } else if (isBlend(scoreType)) {
            return SCORE_TYPE_SEN;
        } else {
            return SCORE_TYPE_PHO;
        }
    }

    /**
     * 获取跟读评测自定义的音标
     * @param scoreBody 评测文本
     * @return 评测文本
     */
    public static String getCustomPhonics(String scoreBody) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scoreBody}, null, changeQuickRedirect, true, 3723, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(scoreBody)) return scoreBody;
        String firstTextLine = scoreBody.split("\n")[0];
        if (isBlend(firstTextLine)) {
            firstTextLine = scoreBody
                    .replaceAll(SCORE_TYPE_BLEND, "")
                    .replaceAll(SCORE_TYPE_WORD, "")
                    .replaceAll(SCORE_TYPE_SYLLABLE, "");
            // Each match of the phonics pattern is one group, split on spaces and written out
            // twice: once as a plain list and once with an extra empty element, so "a b" gives
            // "[a, b]" and then "[a, b, ]".
            Pattern pattern = Pattern.compile(SCORE_TYPE_PHO);
            Matcher matcher = pattern.matcher(firstTextLine);
            // The buffer opens with the word marker and closes with that same marker once the
            // groups are written.
            StringBuffer sb = new StringBuffer(SCORE_TYPE_WORD);
            while (matcher.find()) {
                String content = matcher.group();
                String[] split = content.split(" ");
                String[] stringArrayAddEmpty = new String[split.length + 1];
                System.arraycopy(split, 0, stringArrayAddEmpty, 0, split.length);
                stringArrayAddEmpty[stringArrayAddEmpty.length - 1] = "";
                sb.append(SCORE_TYPE_SEN).append(Arrays.toString(split)+SCORE_TYPE_SEN)
                        .append(Arrays.toString(stringArrayAddEmpty)+SCORE_TYPE_WORD)
                        .append(SCORE_TYPE_PHO);
            }
            sb.delete(sb.length() - 1, sb.length());
            sb.append(SCORE_TYPE_WORD);
            return sb.toString();
        } else {
            return firstTextLine;
        }
    }

    /**
     * Pattern.matches needs the entire input to match, not just a part of it, and it compiles the
     * expression again on every call.
     */
    public static boolean isBlend(String scoreBody) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scoreBody}, null, changeQuickRedirect, true, 3720, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String rex = "";
        return Pattern.matches(rex, scoreBody);
    }

    /**
     * 获取跟读评测自定义的单词
     * @param scoreBody 评测文本
     * @return 自定义单词
     */
    public static String getCustomWord(String scoreBody) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scoreBody}, null, changeQuickRedirect, true, 3722, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(scoreBody)) return scoreBody;
        String firstTextLine = scoreBody.split("\n")[0];
        if (isBlend(firstTextLine)) {
            // Blend, word and syllable markers and carriage returns are removed, and the result is
            // trimmed; phonics markers stay in place.
            String customWord = firstTextLine.replaceAll(SCORE_TYPE_BLEND, "")
                    .replaceAll(SCORE_TYPE_WORD, "")
                    .replaceAll(SCORE_TYPE_SYLLABLE, "")
                    .replaceAll("\r", "")
                    .trim();
            return customWord;
        } else {
            return firstTextLine;
        }
    }

    /**
     * 获取专业音标
     * @param usphonetic 音标文本
     * @return 专业音标文本
     */
    public static String getPhonicsToString(final String usphonetic) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{usphonetic}, null, changeQuickRedirect, true, 3724, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // usphonetic must be non-null. Input made only of newlines, such as "\n\n", splits to an
        // empty array because Java drops trailing empty strings, and the guard below then returns
        // "".
        String[] lineArray = usphonetic.split("\n");
        if (lineArray.length <= 0) return "";

        String firstLine = lineArray[0];
        if (firstLine == null || firstLine.equals("")) return "";

        String phoStr = firstLine.trim()
                .replaceAll(DubbingSrt.SCORE_TYPE_SEN, "")
                .replaceAll("", "")
                .replaceAll("", "")
                .replaceAll("", "")
                .replaceAll("", "")
                .replaceAll("", "")
                .replaceAll(" ", "");

        String[] split = phoStr.split(" ");
        int length = split.length;
        // The array gets one extra empty slot, so Arrays.toString prints a trailing ", ]" after
        // the real entries.
        String[] waveStringArray = new String[length + 1];
        System.arraycopy(split, 0, waveStringArray, 0, length);
        waveStringArray[waveStringArray.length - 1] = "";
        // The result joins the split list, wrapped in sentence markers, with the padded list,
        // using the CommonHelper builder helpers.
        return CommonHelper.appendTwoString(CommonHelper.newBuilderOf(SCORE_TYPE_SEN).append(Arrays.toString(split)).append(SCORE_TYPE_SEN), Arrays.toString(waveStringArray), "");
    }

    public String getFormatEnglish() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3716, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Works like getCustomWord but on this subtitle's srtBody, without removing carriage
        // returns or trimming.
        if (TextUtils.isEmpty(srtBody)) return srtBody;
        String firstTextLine = srtBody.split("\n")[0];
        if (isBlend(firstTextLine)) {
            return firstTextLine
                    .replaceAll(SCORE_TYPE_BLEND, "")
                    .replaceAll(SCORE_TYPE_WORD, "")
                    .replaceAll(SCORE_TYPE_SYLLABLE, "");
        } else {
            return firstTextLine;
        }
    }

    public String getFormatCn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3717, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Applies to srtBody the same whole-text replacement that getCnScoreBody applies to its
        // argument.
        if (TextUtils.isEmpty(srtBody)) return srtBody;
        return srtBody.replaceAll("", "");
    }

    /**
     * 将group转成分组后的字幕集合
     * @param group 分组文本
     * @param srtList 字幕列表
     * @return 分组后的字幕集合
     */
    public static List<List<DubbingSrt>> transformGroup(String group, List<DubbingSrt> srtList) {
        // Entries in group are 1-based. A plain number becomes a one-element group, so "3" gives
        // srtList index 2. A range becomes an inclusive group, so bounds 2 and 4 give indices 1
        // through 3. A non-numeric entry throws NumberFormatException, and a position past the
        // list end throws IndexOutOfBoundsException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{group, srtList}, null, changeQuickRedirect, true, 3725, new Class[]{String.class, List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<List<DubbingSrt>> groups = new ArrayList<>();
        String[] groupArr = group.split("");
        for (int i = 0; i < groupArr.length; i++) {
            if (!groupArr[i].contains("")) {
                int position = Integer.parseInt(groupArr[i]) - 1;
                List<DubbingSrt> srtListChild = new ArrayList<>();
                DubbingSrt srt = srtList.get(position);
                // This changes the shared DubbingSrt object itself, so if entries overlap, the
                // same instance sits in several groups and keeps the index of the last one that
                // set it.
                srt.mIndex = position;
                srtListChild.add(srt);
                groups.add(srtListChild);
            } else {
                String[] arr = groupArr[i].split("");
                // Only the first two parts of a range are read, and any further parts are ignored.
                int start = Integer.parseInt(String.valueOf(arr[0])) - 1;
                int end = Integer.parseInt(String.valueOf(arr[1])) - 1;
                List<DubbingSrt> srtListChild = new ArrayList<>();
                // If start is greater than end, the loop never runs and an empty group is still
                // added.
                while (start <= end) {
                    DubbingSrt srt = srtList.get(start);
                    srt.mIndex = start;
                    srtListChild.add(srt);
                    start++;
                }
                groups.add(srtListChild);
            }
        }
        return groups;
    }

    //返回字符在字符串中出现的个数
    private int getCharCount(String text, char c) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Character(c)}, this, changeQuickRedirect, false, 3721, new Class[]{String.class, Character.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Scans every character once; empty text gives 0, and text must be non-null.
        char[] chars = text.toCharArray();
        int count = 0;
        for (char aChar : chars) {
            if (aChar == c) {
                count = count + 1;
            }
        }
        return count;
    }
}
