/*
 * Holds a fixed table from bracketed emoji text to drawable resource names, filled in a static
 * block when the class loads. EmojiEditText looks up each bracketed token of its text here and
 * resolves the value with getIdentifier, so each value must name a drawable in the app package.
 * The map is a public, mutable LinkedHashMap, so iteration follows insertion order with a001
 * first, and entries can be added at run time.
 */
package com.fz.lib.ui.view.emoji;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Has no instance members; only the static map is used.
 */
public class EmojiParser {

    // 表情文本到 drawable 资源名的映射
    public static final Map<String, String> emojiMap = new LinkedHashMap<>();
    static {
        // Keys must start with '[' and end with ']' with no ']' in between, or EmojiEditText's
        // pattern never yields them as a match; 85 entries follow, a001 to a085.
        emojiMap.put("[呲牙]", "a001");
        emojiMap.put("[大笑]", "a002");
        emojiMap.put("[献吻]", "a003");
        emojiMap.put("[晕]", "a004");
        emojiMap.put("[哭]", "a005");
        emojiMap.put("[好吃]", "a006");
        emojiMap.put("[折磨]", "a007");
        emojiMap.put("[无语]", "a008");
        emojiMap.put("[萌]", "a009");
        emojiMap.put("[怒]", "a010");
        emojiMap.put("[流汗]", "a011");
        emojiMap.put("[微笑]", "a012");
        emojiMap.put("[困]", "a013");
        emojiMap.put("[爱钱]", "a014");
        emojiMap.put("[偷笑]", "a015");
        emojiMap.put("[酷]", "a016");
        emojiMap.put("[衰]", "a017");
        emojiMap.put("[惊讶]", "a018");
        emojiMap.put("[骂]", "a019");
        emojiMap.put("[鄙视]", "a020");
        emojiMap.put("[抠鼻]", "a021");
        emojiMap.put("[色]", "a022");
        emojiMap.put("[鼓掌]", "a023");
        emojiMap.put("[要哭]", "a024");
        emojiMap.put("[思考]", "a025");
        emojiMap.put("[吐]", "a026");
        emojiMap.put("[可爱]", "a027");
        // The whole bracketed token is matched before lookup, so "[可爱2]" never collides with
        // "[可爱]".
        emojiMap.put("[可爱2]", "a028");
        emojiMap.put("[围观]", "a029");
        emojiMap.put("[左哼哼]", "a030");
        emojiMap.put("[右哼哼]", "a031");
        emojiMap.put("[嘘]", "a032");
        emojiMap.put("[委屈]", "a033");
        emojiMap.put("[哈欠]", "a034");
        emojiMap.put("[压力]", "a035");
        emojiMap.put("[疑问]", "a036");
        emojiMap.put("[调皮]", "a037");
        emojiMap.put("[害羞]", "a038");
        emojiMap.put("[难过]", "a039");
        emojiMap.put("[再见]", "a040");
        emojiMap.put("[黑线]", "a041");
        emojiMap.put("[顶]", "a042");
        emojiMap.put("[踩]", "a043");
        emojiMap.put("[给力]", "a044");
        emojiMap.put("[云]", "a045");
        emojiMap.put("[合照]", "a046");
        emojiMap.put("[威武]", "a047");
        emojiMap.put("[相机]", "a048");
        emojiMap.put("[汽车]", "a049");
        emojiMap.put("[飞机]", "a050");
        emojiMap.put("[在一起]", "a051");
        emojiMap.put("[奥特曼]", "a052");
        emojiMap.put("[兔子]", "a053");
        emojiMap.put("[熊猫]", "a054");
        // Lookup is exact, so these Latin keys match only in upper case and "[no]" finds no entry.
        emojiMap.put("[NO]", "a055");
        emojiMap.put("[OK]", "a056");
        emojiMap.put("[赞]", "a057");
        emojiMap.put("[勾引]", "a058");
        emojiMap.put("[胜利]", "a059");
        emojiMap.put("[ROCK]", "a060");
        emojiMap.put("[拳头]", "a061");
        emojiMap.put("[小拇指]", "a062");
        emojiMap.put("[握手]", "a063");
        emojiMap.put("[鲜花]", "a064");
        emojiMap.put("[爱心]", "a065");
        emojiMap.put("[心碎]", "a066");
        emojiMap.put("[猪]", "a067");
        emojiMap.put("[咖啡]", "a068");
        emojiMap.put("[麦克风]", "a069");
        emojiMap.put("[月亮]", "a070");
        emojiMap.put("[太阳]", "a071");
        emojiMap.put("[啤酒]", "a072");
        emojiMap.put("[萌字]", "a073");
        emojiMap.put("[礼物]", "a074");
        emojiMap.put("[互粉]", "a075");
        emojiMap.put("[时钟]", "a076");
        emojiMap.put("[单车]", "a077");
        emojiMap.put("[蛋糕]", "a078");
        emojiMap.put("[围巾]", "a079");
        emojiMap.put("[手套]", "a080");
        emojiMap.put("[雪]", "a081");
        emojiMap.put("[雪人]", "a082");
        emojiMap.put("[帽子]", "a083");
        emojiMap.put("[树枝]", "a084");
        emojiMap.put("[足球]", "a085");
    }
}
