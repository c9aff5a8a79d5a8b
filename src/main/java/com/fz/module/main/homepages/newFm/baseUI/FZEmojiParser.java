/*
 * Holds one shared, ordered table that maps bracketed emoji tokens to drawable resource names,
 * filled once when the class loads. FZEmojiTextView looks up each bracketed match in this table.
 * It then turns the value into a drawable through getIdentifier, so a value only shows an image if
 * a drawable of that name exists in the app's package.
 */
package com.fz.module.main.homepages.newFm.baseUI;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.LinkedHashMap;
import java.util.Map;

public class FZEmojiParser{
    public static ChangeQuickRedirect changeQuickRedirect;
    static{
        // LinkedHashMap keeps insertion order, so iterating gives the entries from a001 through
        // a085 in the order they are written here.
        Map<String, String> map = new LinkedHashMap<>();
        // Each key has to be a [ followed by text without ] and then a ], or FZEmojiTextView's
        // pattern never produces it as a match.
        map.put("[呲牙]","a001");
        map.put("[大笑]","a002");
        map.put("[献吻]","a003");
        map.put("[晕]","a004");
        map.put("[哭]","a005");
        map.put("[好吃]","a006");
        map.put("[折磨]","a007");
        map.put("[无语]","a008");
        map.put("[萌]","a009");
        map.put("[怒]","a010");

        map.put("[流汗]","a011");
        map.put("[微笑]","a012");
        map.put("[困]","a013");
        map.put("[爱钱]","a014");
        map.put("[偷笑]","a015");
        map.put("[酷]","a016");
        map.put("[衰]","a017");
        map.put("[惊讶]","a018");
        map.put("[骂]","a019");
        map.put("[鄙视]","a020");

        map.put("[抠鼻]","a021");
        map.put("[色]","a022");
        map.put("[鼓掌]","a023");
        map.put("[要哭]","a024");
        map.put("[思考]","a025");
        map.put("[吐]","a026");
        map.put("[可爱]","a027");
        map.put("[可爱2]","a028");
        map.put("[围观]","a029");
        map.put("[左哼哼]","a030");

        map.put("[右哼哼]","a031");
        map.put("[嘘]","a032");
        map.put("[委屈]","a033");
        map.put("[哈欠]","a034");
        map.put("[压力]","a035");
        map.put("[疑问]","a036");
        map.put("[调皮]","a037");
        map.put("[害羞]","a038");
        map.put("[难过]","a039");
        map.put("[再见]","a040");

        map.put("[黑线]","a041");
        map.put("[顶]","a042");
        map.put("[踩]","a043");
        map.put("[给力]","a044");
        map.put("[云]","a045");
        map.put("[合照]","a046");
        map.put("[威武]","a047");
        map.put("[相机]","a048");
        map.put("[汽车]","a049");
        map.put("[飞机]","a050");

        map.put("[在一起]","a051");
        map.put("[奥特曼]","a052");
        map.put("[兔子]","a053");
        map.put("[熊猫]","a054");
        map.put("[NO]","a055");
        map.put("[OK]","a056");
        map.put("[赞]","a057");
        map.put("[勾引]","a058");
        map.put("[胜利]","a059");
        map.put("[ROCK]","a060");

        map.put("[拳头]","a061");
        map.put("[小拇指]","a062");
        map.put("[握手]","a063");
        map.put("[鲜花]","a064");
        map.put("[爱心]","a065");
        map.put("[心碎]","a066");
        map.put("[猪]","a067");
        map.put("[咖啡]","a068");
        map.put("[麦克风]","a069");
        map.put("[月亮]","a070");

        map.put("[太阳]","a071");
        map.put("[啤酒]","a072");
        map.put("[萌字]","a073");
        map.put("[礼物]","a074");
        map.put("[互粉]","a075");
        map.put("[时钟]","a076");
        map.put("[单车]","a077");
        map.put("[蛋糕]","a078");
        map.put("[围巾]","a079");
        map.put("[手套]","a080");

        map.put("[雪]","a081");
        map.put("[雪人]","a082");
        map.put("[帽子]","a083");
        map.put("[树枝]","a084");
        // Adding an entry means adding a drawable of the same name as the value. A duplicate key
        // would replace the earlier value but keep the earlier entry's position in the order.
        map.put("[足球]","a085");
        // Assigned only after every put, so code reading the field sees the filled map once class
        // initialization has finished.
        emojiResources = map;
    }
    /**
     * final fixes the reference only; the map is a plain LinkedHashMap, so a put from elsewhere
     * changes it for every FZEmojiTextView.
     */
    public static final Map<String,String> emojiResources;
}
