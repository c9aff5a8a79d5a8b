/*
 * Report shown after a magic training, holding share texts and the bonus items earned. getProps
 * converts the bonus list into Prop objects from the magic service package.
 */
package com.fz.childmodule.magic.data.javabean;

import androidx.annotation.Keep;

import com.fz.childmodule.magic.service.Prop;
import com.fz.lib.childbase.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class MagicReport implements Serializable {

    public String share_title;
    public String share_desc;
    public String share_html;
    public String share_pic;
    public ArrayList<BoundItem> bonus;

    /**
     * Returns null, not an empty list, when Utils.isEmpty reports bonus empty. Otherwise it
     * returns one Prop per BoundItem in the same order, built from id, name and num.
     */
    public ArrayList<Prop> getProps() {
        if (Utils.isEmpty(bonus)){
            return null;
        }
        ArrayList<Prop> props = new ArrayList<>();
        for (BoundItem bound : bonus){
            props.add(new Prop(bound.id, bound.name, bound.num));
        }
        return props;
    }

}
