/*
 * Pairs a PetMessage with a PopMsgType code and derives display and queue decisions from the two.
 */
package com.fz.module.main.data.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class PetMessageWrapper implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PetMessage data;

    public @PopMsgType
    int type;

    /**
     * A message counts as a gif whenever data.pic is non-empty. data must be set before this or
     * isIgnoreQueue is called.
     */
    public boolean isGifPopMsg() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32341, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !TextUtils.isEmpty(data.pic);
    }

    public boolean showGoIcon() {
        return type == PopMsgType.TASK;
    }

    public boolean isIgnoreQueue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32342, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returns true for RANDOM messages or for any message whose is_repeat is "1". For example,
        // type ONCE with is_repeat "0" returns false.
        return type == PopMsgType.RANDOM || PetMessage.REPEAT.equals(data.is_repeat);
    }
}
