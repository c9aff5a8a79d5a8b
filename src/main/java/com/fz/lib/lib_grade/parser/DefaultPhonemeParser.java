/*
 * Splits reference text into Words and pulls custom phonemes out of brace groups written as
 * {word(z:phonemes)}.
 */
package com.fz.lib.lib_grade.parser;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultPhonemeParser implements IPhonemeParser {

    @Override
    public boolean isHaveCustomPhoneme(@NonNull String text) {
        // Matches when a "{" is later followed by "(z:" or "(Z:", then text up to ")", then "}".
        // The tail may span line breaks.
        return Pattern.matches(".*\\{.*\\(([zZ]):[^)]*\\).*\\}(.|\r|\n)*", text);
    }

    @Override
    public List<Word> parserWordList(@NonNull String text) {
        String[] split = text.replace(" {", "  {").split(" {2}");
        List<Word> wordList = new ArrayList<>();
        if (split.length > 0) {
            for (String word : split) {
                List<List<String>> phonemeList = new ArrayList<>();
                List<String> phoneme = new ArrayList<>();
                phonemeList.add(phoneme);
                if (isHaveCustomPhoneme(word)) {
                    // Both "z:" and "Z:" are matched here, as in the check above.
                    Pattern pattern = Pattern.compile("\\{(.+)\\([zZ]:(.+)\\)}");
                    Matcher matcher = pattern.matcher(word);
                    // In that example, group 1 is "read" and group 2 is "r iy d", giving
                    // Word("read", [[r, iy, d]]).
                    if (matcher.find()) {
                        String trim = matcher.group(1);
                        Collections.addAll(phoneme, matcher.group(2).split(" "));
                        wordList.add(new Word(trim, phonemeList));
                    }
                } else wordList.add(new Word(word, null));
            }
        }
        return wordList;
    }
}
