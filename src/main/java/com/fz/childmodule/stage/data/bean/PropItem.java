/*
 * Describes a gifted prop by id, name, count and picture. It offers getters and getProp, which
 * turns the name into the first Prop argument.
 */
package com.fz.childmodule.stage.data.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fz.lib.childbase.anima.Prop;

/**
 * 城堡赠送道具实体
 */
@Keep
public class PropItem {

    public String id;
    public String name;
    public int num;
    public String pic;

    public String getName() {
        return name;
    }

    /**
     * Returns num as decimal text, so 3 becomes "3".
     */
    public String getNum() {
        return new StringBuilder("").append(num).toString();
    }

    public String getPic() {
        return pic;
    }

    /**
     * Checks the name prefixes in order and maps the four listed prefixes to 0, 1, 2 and 3. A null
     * or empty name, or any other name, gives 0. num is always passed through unchanged.
     */
    public Prop getProp() {
        if (TextUtils.isEmpty(name)) {
            return new Prop(0, num);
        }
        if (name.startsWith("魔法")) {
            return new Prop(0, num);
        } else if (name.startsWith("生命")) {
            return new Prop(1, num);
        } else if (name.startsWith("月光")) {
            return new Prop(2, num);
        } else if (name.startsWith("炫彩")) {
            return new Prop(3, num);
        }
        return new Prop(0, num);//默认为魔法道具
    }
}
