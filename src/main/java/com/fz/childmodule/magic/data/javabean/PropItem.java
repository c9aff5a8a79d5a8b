/*
 * Prop entry from the exam reward, with a string id, name, icon and count. getNum returns the
 * count as text, and getProp maps the item's name to a Prop from the childbase anima package.
 */
package com.fz.childmodule.magic.data.javabean;

import androidx.annotation.Keep;
import android.text.TextUtils;

import com.fz.lib.childbase.anima.Prop;

@Keep
public class PropItem {
    public String id; //标识
    public String name; //名字
    public String pic; //图标
    public int num; //数量

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getNum() {
        return num+"";
    }

    /**
     * The type index comes from the name prefix: 魔法 gives 0, 生命 gives 1, 月光 gives 2 and 炫彩 gives
     * 3. A null or empty name, or any other prefix, falls back to 0. For example, a name of 月光石
     * with num 2 gives Prop(2, 2).
     */
    public Prop getProp() {
        if (TextUtils.isEmpty(name)){
            return new Prop(0, num);
        } else if (name.startsWith("魔法")){
            return new Prop(0, num);
        } else if (name.startsWith("生命")){
            return new Prop(1, num);
        } else if (name.startsWith("月光")){
            return new Prop(2, num);
        } else if (name.startsWith("炫彩")){
            return new Prop(3, num);
        }
        return new Prop(0, num);
    }
}
