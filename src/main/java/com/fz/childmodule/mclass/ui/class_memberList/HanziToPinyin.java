package com.fz.childmodule.mclass.ui.class_memberList;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits a name into tokens for sorting member lists by letter: a run of Latin letters or digits
 * is one LATIN token, each Chinese character one PINYIN token whose target is its pinyin in upper
 * case, anything else an UNKNOWN token.
 */
public class HanziToPinyin {
    private static HanziToPinyin instance;

    private Transliterator transliterator;

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** The text as written. */
        public String source;
        /** The pinyin of a PINYIN token, else the source. */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    private HanziToPinyin() {
        try {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        } catch (Throwable e) {
            transliterator = null;
        }
    }

    public ArrayList<Token> get(String input) {
        return getTokens(input);
    }

    public ArrayList<Token> getTokens(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            String source = String.valueOf(c);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN && transliterator != null) {
                tokens.add(new Token(Token.PINYIN, source, transliterator.transliterate(source).trim()));
            } else if (!Character.isWhitespace(c)) {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
        }
        return tokens;
    }
}
