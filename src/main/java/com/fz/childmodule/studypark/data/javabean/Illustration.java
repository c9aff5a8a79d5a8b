package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

/**
 * A picture book shown on the study park home; opening it goes to the picture book's detail.
 */
public class Illustration implements IKeep {

    public String id;
    public String pic;
    public int is_vip;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    /** True for a picture book that needs VIP. */
    public boolean isVip() {
        return is_vip == 1;
    }
}
