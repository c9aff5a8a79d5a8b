/*
 * Download listener that finds the cue whose first line equals the row's include word. It copies
 * that cue's begin and end times into the subtitle and stores their difference as wordDuration.
 * The fragment later uses these values as the seek point and clip length when the row is played.
 * If the include is null or no cue matches, the subtitle is left unchanged.
 */
package com.fz.childmodule.dubbing.nwords;

import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitle;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitleContract;

import java.util.List;

public class WordsLearnFragment$15 implements VideoSubtitleContract.OnDownloadListener {
    public final VideoSubtitle subtitle;

    public WordsLearnFragment$15(WordsLearnFragment fragment, VideoSubtitle subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void onSuccess(List<DubbingSrt> srts) {
        VideoSubtitle.Srt.Include include = subtitle.srt.include;
        if (include != null) {
            String include_word = include.en.trim();
            for (DubbingSrt srt : srts) {
                // Only the first CRLF-separated line of each body is compared. The include text is
                // trimmed but the body line is not. The first match wins and ends the loop.
                if (srt.srtBody.split("\r\n")[0].equals(include_word)) {
                    subtitle.seekTime = srt.beginTime;
                    subtitle.endTime = srt.endTime;
                    subtitle.wordDuration = subtitle.endTime - subtitle.seekTime;
                    return;
                }
            }
        }
    }
}
