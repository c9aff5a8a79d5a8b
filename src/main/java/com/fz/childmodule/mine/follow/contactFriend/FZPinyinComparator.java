/*
 * Orders FZContactInfo items by their sortLetters group key: "@" first, "#" last, the
 * joined-friends group ahead of every other key, and the rest in String.compareTo order. It
 * accepts raw Objects, so callers must pass only FZContactInfo instances.
 */
package com.fz.childmodule.mine.follow.contactFriend;

import com.fz.childmodule.mine.follow.FZContactInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public class FZPinyinComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 排序规则：
     * 1."@"排在最前，"#"排在最后
     * 2.已经加入的好友分组排在其他分组之前
     * 3.其余按sortLetters的字典顺序排序
     */
    @Override
    public int compare(Object o1, Object o2) {
        // When changeQuickRedirect holds a patch for this method, the patch's value is returned
        // and the body is skipped; a second such check follows for the FZContactInfo-typed form.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 18179,
                new Class[]{Object.class, Object.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        FZContactInfo contact1 = (FZContactInfo)o1;
        FZContactInfo contact2 = (FZContactInfo)o2;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{contact1, contact2}, this, changeQuickRedirect, false, 18178,
                new Class[]{FZContactInfo.class, FZContactInfo.class}, int.class);
        if (typedResult.isSupported) {
            return (Integer) typedResult.result;
        }
        // The "@"/"#" checks come first, so they win over the joined-friends group; items with
        // equal sortLetters compare as 0.
        if(contact1.sortLetters.equals(contact2.sortLetters)){
            return 0;
        }else if(contact1.sortLetters.equals("@")|| contact2.sortLetters.equals("#")){
            return -1;
        }else if(contact1.sortLetters.equals("#")|| contact2.sortLetters.equals("@")){
            return 1;
        }else if(contact1.sortLetters.equals("已经加入英语趣配音的朋友")){
            return -1;
        }else if(contact2.sortLetters.equals("已经加入英语趣配音的朋友")){
            return 1;
        }else{
            // Plain keys compare by UTF-16 code units: "C" against "A" returns 2, so "A" sorts
            // first.
            return contact1.sortLetters.compareTo(contact2.sortLetters);
        }
    }
}
