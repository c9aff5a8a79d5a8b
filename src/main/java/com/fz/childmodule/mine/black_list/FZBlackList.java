/*
 * Data holder for one blocked user, whose three getters hand the avatar, nickname and blocked uid
 * to the list row and the removal request.
 */
package com.fz.childmodule.mine.black_list;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;

public class FZBlackList implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String nickname;
    public String avatar;
    public String black_uid;

    public String getHead() {
        return avatar;
    }

    public String getName() {
        return nickname;
    }

    public String getUid() {
        return black_uid;
    }
}
