/*
 * Treasure box data with a maximum medal count, a medal list and dubbing medal items;
 * getLightMedalList filters the medals down to the earned ones.
 */
package com.fz.childmodule.dubbing.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FZTreasureBoxData  implements IKeep{

    public static ChangeQuickRedirect changeQuickRedirect;

    public int max_medal;
    public List<FZMedal> medal;
    public List<DubbingMedalsItem> dubbing_medals;

    public int getMaxMedal() {
        return max_medal;
    }

    public List<FZMedal> getMedalList() {
        return medal;
    }

    public List<FZMedal> getLightMedalList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2610, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Builds a new list on each call and keeps the source order; an empty medal list gives an
        // empty result, and a null one throws NullPointerException in the loop.
        List<FZMedal> fzMedalList = new ArrayList<>();
        for (FZMedal medal : medal) {
            if (medal.isGet()) {
                fzMedalList.add(medal);
            }
        }
        return fzMedalList;
    }

    /**
     * A plain record for one dubbing medal, with no earned check of its own.
     */
    public static class DubbingMedalsItem implements IKeep {
        public String pic;
        public String name;
        public String id;
        public String medal_name;
    }
}
