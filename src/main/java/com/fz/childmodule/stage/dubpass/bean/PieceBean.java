/*
 * Holds one item's id, name, count and picture. getProp turns name and num into a Prop by mapping
 * four known names to codes 0 to 3.
 */
package com.fz.childmodule.stage.dubpass.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.anima.Prop;
import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class PieceBean implements IKeep, Serializable {
    public int id;
    public String name;
    public int num;
    public String pic;

    public static ChangeQuickRedirect changeQuickRedirect;
    public Prop getProp() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22125, new Class[]{}, Prop.class);
        if (change.isSupported) {
            return (Prop) change.result;
        }
        // Code starts at 0, so an unknown or null name gets the same code as 魔法水晶. For example,
        // name 月光珠 with num 3 gives Prop(2, 3).
        int code = 0;
        if ("魔法水晶".equals(name)) {
            code = 0;
        } else if ("生命草".equals(name)) {
            code = 1;
        } else if ("月光珠".equals(name)) {
            code = 2;
        } else if ("炫彩胶".equals(name)) {
            code = 3;
        }
        return new Prop(code, num);
    }
}
