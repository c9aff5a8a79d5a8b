/*
 * Holds one group of privileges from the VIP privileges response, with a title, an int type and
 * its list of entries.
 */
package refactor.business.me.vip_privilege;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZPrivilegeWrapper implements FZBean {

    /**
     * Named values for the type field.
     */
    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_HORIZONTAL = 2;

    public String title;

    public List<Privilege> list;

    public int type;


    /**
     * Serializable so it can travel in intent extras and fragment arguments as a Bundle value.
     */
    public static class Privilege implements Serializable, FZBean {

        public String icon;

        public String url;

        public String desc;

        public String sub_title;
    }
}
