/*
 * Filter row holding a type, a level and its module list. TYPE_LEVEL and TYPE_MY_MODULE share the
 * value 0, so the type alone cannot tell them apart.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZFiltrateItem implements FZBean {
    public static final int TYPE_LEVEL = 0;
    public static final int TYPE_ADD_MODULE = 1;
    public static final int TYPE_MY_MODULE = 0;
    /**
     * type : 0
     * level : 5
     * modules : []
     */

    public int type;
    public int level;
    public List<FZFiltrateModule.Module> modules;
}
