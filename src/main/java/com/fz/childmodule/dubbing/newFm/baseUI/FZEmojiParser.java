/*
 * Holds the fixed table that maps bracketed emoticon tags to drawable resource names, filled once
 * when the class loads. FZEmojiTextView looks up each bracketed match in its text in this table
 * and resolves the value with Resources.getIdentifier in the drawable folder. Each value must
 * therefore name an existing drawable, or the tag stays as plain text. Keys are compared exactly,
 * brackets included, even though the text view's pattern is case-insensitive.
 */
package com.fz.childmodule.dubbing.newFm.baseUI;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.Map;

public class FZEmojiParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * LinkedHashMap keeps the insertion order of the 85 entries, a001 through a085, so iterating
     * follows the list below. Putting an existing key again replaces its value but keeps its
     * original position.
     */
    public static final Map<String, String> emojiToDrawable = new LinkedHashMap<>();
    static {
        emojiToDrawable.put("[呲牙]","a001");
        emojiToDrawable.put("[大笑]","a002");
        emojiToDrawable.put("[献吻]","a003");
        emojiToDrawable.put("[晕]","a004");
        emojiToDrawable.put("[哭]","a005");
        emojiToDrawable.put("[好吃]","a006");
        emojiToDrawable.put("[折磨]","a007");
        emojiToDrawable.put("[无语]","a008");
        emojiToDrawable.put("[萌]","a009");
        emojiToDrawable.put("[怒]","a010");
        emojiToDrawable.put("[流汗]","a011");
        emojiToDrawable.put("[微笑]","a012");
        emojiToDrawable.put("[困]","a013");
        emojiToDrawable.put("[爱钱]","a014");
        emojiToDrawable.put("[偷笑]","a015");
        emojiToDrawable.put("[酷]","a016");
        emojiToDrawable.put("[衰]","a017");
        emojiToDrawable.put("[惊讶]","a018");
        emojiToDrawable.put("[骂]","a019");
        emojiToDrawable.put("[鄙视]","a020");
        emojiToDrawable.put("[抠鼻]","a021");
        emojiToDrawable.put("[色]","a022");
        emojiToDrawable.put("[鼓掌]","a023");
        emojiToDrawable.put("[要哭]","a024");
        emojiToDrawable.put("[思考]","a025");
        emojiToDrawable.put("[吐]","a026");
        emojiToDrawable.put("[可爱]","a027");
        emojiToDrawable.put("[可爱2]","a028");
        emojiToDrawable.put("[围观]","a029");
        emojiToDrawable.put("[左哼哼]","a030");
        emojiToDrawable.put("[右哼哼]","a031");
        emojiToDrawable.put("[嘘]","a032");
        emojiToDrawable.put("[委屈]","a033");
        emojiToDrawable.put("[哈欠]","a034");
        emojiToDrawable.put("[压力]","a035");
        emojiToDrawable.put("[疑问]","a036");
        emojiToDrawable.put("[调皮]","a037");
        emojiToDrawable.put("[害羞]","a038");
        emojiToDrawable.put("[难过]","a039");
        emojiToDrawable.put("[再见]","a040");
        emojiToDrawable.put("[黑线]","a041");
        emojiToDrawable.put("[顶]","a042");
        emojiToDrawable.put("[踩]","a043");
        emojiToDrawable.put("[给力]","a044");
        emojiToDrawable.put("[云]","a045");
        emojiToDrawable.put("[合照]","a046");
        emojiToDrawable.put("[威武]","a047");
        emojiToDrawable.put("[相机]","a048");
        emojiToDrawable.put("[汽车]","a049");
        emojiToDrawable.put("[飞机]","a050");
        emojiToDrawable.put("[在一起]","a051");
        emojiToDrawable.put("[奥特曼]","a052");
        emojiToDrawable.put("[兔子]","a053");
        emojiToDrawable.put("[熊猫]","a054");
        // The Latin tags are upper-case and lookups are case-sensitive. A typed "[ok]" matches the
        // pattern but finds no entry and stays as text, while "[OK]" becomes an image.
        emojiToDrawable.put("[NO]","a055");
        emojiToDrawable.put("[OK]","a056");
        emojiToDrawable.put("[赞]","a057");
        emojiToDrawable.put("[勾引]","a058");
        emojiToDrawable.put("[胜利]","a059");
        emojiToDrawable.put("[ROCK]","a060");
        emojiToDrawable.put("[拳头]","a061");
        emojiToDrawable.put("[小拇指]","a062");
        emojiToDrawable.put("[握手]","a063");
        emojiToDrawable.put("[鲜花]","a064");
        emojiToDrawable.put("[爱心]","a065");
        emojiToDrawable.put("[心碎]","a066");
        emojiToDrawable.put("[猪]","a067");
        emojiToDrawable.put("[咖啡]","a068");
        emojiToDrawable.put("[麦克风]","a069");
        emojiToDrawable.put("[月亮]","a070");
        emojiToDrawable.put("[太阳]","a071");
        emojiToDrawable.put("[啤酒]","a072");
        emojiToDrawable.put("[萌字]","a073");
        emojiToDrawable.put("[礼物]","a074");
        emojiToDrawable.put("[互粉]","a075");
        emojiToDrawable.put("[时钟]","a076");
        emojiToDrawable.put("[单车]","a077");
        emojiToDrawable.put("[蛋糕]","a078");
        emojiToDrawable.put("[围巾]","a079");
        emojiToDrawable.put("[手套]","a080");
        emojiToDrawable.put("[雪]","a081");
        emojiToDrawable.put("[雪人]","a082");
        emojiToDrawable.put("[帽子]","a083");
        emojiToDrawable.put("[树枝]","a084");
        emojiToDrawable.put("[足球]","a085");
    }
}
