/*
 * Holds a report's share texts and bonus items, and converts the bonus items to Prop objects.
 */
package com.fz.childdubbing.weex.loseWeight;

import androidx.annotation.Keep;

import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class MagicReport implements Serializable {
    public String share_title, share_desc, share_pic, share_html;
    public ArrayList<BoundItem> bonus;

    /**
     * Returns null rather than an empty list when bonus is null or empty. Otherwise it returns one
     * Prop per item, in order, built from the item's id, name and num.
     */
    public ArrayList<Prop> getProps() {
        if (Utils.isListEmpty(bonus))
            return null;
        ArrayList<Prop> props = new ArrayList<>();
        for (BoundItem e : bonus) {
            props.add(new Prop(e.id, e.name, e.num));
        }
        return props;
    }
}
