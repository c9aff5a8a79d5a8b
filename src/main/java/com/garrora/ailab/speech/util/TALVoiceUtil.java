/*
 * Converts a list of phoneme codes into phonetic symbols for a chosen notation. Each code is first
 * looked up in a shared table that gives the same symbol for every notation. Codes not found there
 * go to a vowel table for the requested notation (IPA63, IPA88 or KK). These tables are hash maps
 * that a static initializer builds once from parallel arrays. Codes absent from the chosen table,
 * and codes whose entry is blank, come out as empty strings in their input position.
 */
package com.garrora.ailab.speech.util;

import com.garrora.ailab.speech.entity.TALVoiceConvertTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 把系统通用的英文音标 转换为 IPA63、IPA88 或 KK 音标
 * 无法转换的音素返回空字符串
 */
public class TALVoiceUtil {

    /**
     * Symbols for the shared table; entry i is the output for code map_common[i], so both arrays
     * must keep the same length (31) and order.
     */
    private final static String voice_common[] = {
            "ə",
            "ʌ",
            "æ",
            "p",
            "b",
            "t",
            "d",
            "k",
            "g",
            "",
            "r",
            "m",
            "n",
            "ŋ",
            "h",
            "s",
            "z",
            "θ",
            "ð",
            "f",
            "v",
            "w",
            "j",
            "ʃ",
            "ʒ",
            "tʃ",
            "dʒ",
            "ts",
            "dz",
            "tr",
            "dr"};

    /**
     * Keys of the shared table. The static block loops over this array's length and pairs each
     * code with voice_common at the same index.
     */
    private final static String map_common[] = {
            "ax",
            "ah",
            "ae",
            "p",
            "b",
            "t",
            "d",
            "k",
            "g",
            "",
            "r",
            "m",
            "n",
            "ng",
            "hh",
            "s",
            "z",
            "th",
            "dh",
            "f",
            "v",
            "w",
            "y",
            "sh",
            "zh",
            "ch",
            "jh",
            "ts",
            "dz",
            "tr",
            "dr"};

    /**
     * IPA63 vowel symbols aligned by index with voice_map (24 entries each). A blank entry means
     * the code has no symbol in this notation, yet the code is still a key and yields the blank.
     */
    private final static String voice_ipa63[] = {
            "i",
            "ɔ",
            "ɑː",
            "u",
            "e",
            "iː",
            "\u04d9:",
            "",
            "ɔː",
            "",
            "uː",
            "juː",
            "",
            "ei",
            "ai",
            "ɔi",
            "au",
            "əu",
            "iə",
            "",
            "\u025b\u04d9",
            "",
            "uə",
            ""
    };

    /**
     * IPA88 symbols, index-aligned with voice_map like voice_ipa63; for example, "ih" at index 0
     * gives "ɪ" here but "i" in IPA63.
     */
    private final static String voice_ipa88[] = {
            "ɪ",
            "ɒ",
            "ɑː",
            "ʊ",
            "e",
            "iː",
            "ɜː",
            "",
            "ɔː",
            "",
            "uː",
            "juː",
            "",
            "eɪ",
            "aɪ",
            "ɔɪ",
            "aʊ",
            "əʊ",
            "ɪə",
            "",
            "eə",
            "ɛr",
            "ʊə",
            "ʊr"
    };

    /**
     * KK symbols, index-aligned with voice_map; several codes share a symbol here, such as "uw"
     * and "yuw" at indexes 10 and 11, which both give "u".
     */
    private final static String voice_kk[] = {
            "ɪ",
            "ɔ",
            "ɑ",
            "ʊ",
            "ɛ",
            "i",
            "",
            "\u025a \u025d:",
            "ɔ",
            "ɔr",
            "u",
            "u",
            "ɑr",
            "e",
            "aɪ",
            "ɔɪ",
            "aʊ",
            "o",
            "ɪə",
            "ɪr",
            "",
            "",
            "",
            ""
            };

    /**
     * Vowel codes keying all three notation maps. The static loop runs over this array's length,
     * so every notation array must have the same 24 entries in this order.
     */
    private final static String voice_map[] = {
            "ih",
            "oo",
            "aa",
            "uh",
            "eh",
            "iy",
            "er",
            "axr",
            "ao",
            "aor",
            "uw",
            "yuw",
            "aar",
            "ey",
            "ay",
            "oy",
            "aw",
            "ow",
            "ir",
            "ihr",
            "ar",
            "ehr",
            "ur",
            "uhr"
    };

    /**
     * Filled once by the static block below and afterwards only read by voiceConvert.
     */
    private static Map<String,String> commonMap = new HashMap<>();
    private static Map<String,String> ipa63Map  = new HashMap<>();
    private static Map<String,String> ipa88Map  = new HashMap<>();
    private static Map<String,String> kkMap     = new HashMap<>();

    static {
        // put overwrites, so a code listed twice would keep its last symbol; currently each code
        // appears once.
        for(int i = 0; i < map_common.length; ++i)  {
            commonMap.put(map_common[i], voice_common[i]);
        }
        for(int j = 0; j < voice_map.length; ++j) {
            ipa63Map.put(voice_map[j], voice_ipa63[j]);
            ipa88Map.put(voice_map[j], voice_ipa88[j]);
            kkMap.put(voice_map[j],voice_kk[j]);
        }
    }

    /**
     * Walks the input in order and returns a new list. Example with IPA63 and ["aa","hh"]: "aa"
     * misses commonMap and resolves through ipa63Map at index 2 to "ɑː". "hh" is found in
     * commonMap at index 14 and gives "h" whatever the notation.
     */
    public static ArrayList<String> voiceConvert(ArrayList<String> phonemeList,TALVoiceConvertTypeEnum convertType) {
        ArrayList<String> convertList = new ArrayList<>();
        for (String curPhoneme : phonemeList) {
            if (commonMap.containsKey(curPhoneme)) {
                convertList.add(commonMap.get(curPhoneme));
            } else {
                // A null convertType throws NullPointerException here. A value other than the
                // three handled cases appends nothing for this code, so the output would be
                // shorter than the input.
                switch (convertType) {
                    case IPA63:
                        if (ipa63Map.containsKey(curPhoneme)) {
                            convertList.add(ipa63Map.get(curPhoneme));
                        } else {
                            // An unknown code still takes one slot as an empty string, keeping
                            // output positions aligned with input positions.
                            convertList.add("");
                        }
                        break;
                    case IPA88:
                        if (ipa88Map.containsKey(curPhoneme)) {
                            convertList.add(ipa88Map.get(curPhoneme));
                        } else {
                            convertList.add("");
                        }
                        break;
                    case KK:
                        if (kkMap.containsKey(curPhoneme)) {
                            convertList.add(kkMap.get(curPhoneme));
                        } else {
                            convertList.add("");
                        }
                        break;

                }
            }

        }
        return convertList;
    }

    /**
     * Sample run: converts two vowel codes and one shared consonant code to IPA63 and prints one
     * symbol per line.
     */
    public static void main(String[] args) {
        ArrayList<String> tmpList = new ArrayList<>();
        tmpList.add("aa");
        tmpList.add("oo");
        tmpList.add("hh");
        ArrayList<String> resultList = voiceConvert(tmpList,TALVoiceConvertTypeEnum.IPA63);
       for (String curr : resultList) {
           System.out.println(curr);
       }
    }

}
