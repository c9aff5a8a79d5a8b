package com.fz.childmodule.dubbing.newFm.utils;

import com.fz.childmodule.dubbing.newFm.model.Srt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the FM pages: play counts for display and reading a lesson's subtitle file.
 */
public class FZFmAppUtils {

    private static final Pattern TIME_LINE = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    /**
     * A count as shown on the page: below ten thousand as is, above with one decimal and "万"
     * (12345 gives "1.2万").
     */
    public static String formatNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        String text = String.format(Locale.ROOT, "%.1f", number / 10000f);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "万";
    }

    /**
     * Reads an SRT subtitle file into srts (appended): each block's times in milliseconds and its
     * text lines joined by "\n" (English first, Chinese second in the lessons' files).
     */
    @SuppressWarnings("unchecked")
    public static void parseSrtFile(String path, List srts) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
        try {
            Srt current = null;
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.replace("\uFEFF", "").trim();
                Matcher matcher = TIME_LINE.matcher(line);
                if (matcher.find()) {
                    current = new Srt();
                    current.beginTime = toMillis(matcher, 1);
                    current.endTime = toMillis(matcher, 5);
                    current.timeLen = current.endTime - current.beginTime;
                    body.setLength(0);
                } else if (line.isEmpty()) {
                    if (current != null) {
                        current.srtBody = body.toString();
                        srts.add(current);
                        current = null;
                    }
                } else if (current != null) {
                    if (body.length() > 0) {
                        body.append('\n');
                    }
                    body.append(line);
                }
            }
            if (current != null) {
                current.srtBody = body.toString();
                srts.add(current);
            }
        } finally {
            reader.close();
        }
    }

    private static int toMillis(Matcher matcher, int group) {
        int hours = Integer.parseInt(matcher.group(group));
        int minutes = Integer.parseInt(matcher.group(group + 1));
        int seconds = Integer.parseInt(matcher.group(group + 2));
        int millis = Integer.parseInt(matcher.group(group + 3));
        return ((hours * 60 + minutes) * 60 + seconds) * 1000 + millis;
    }
}
