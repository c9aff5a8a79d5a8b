/*
 * Course filter module setup: the current level plus used, all and other module lists. SaveModule
 * carries only the module and id pair.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZFiltrateModule implements FZBean {
    /**
     * "module": "course",
     * "id": "48",
     * "title": "声调训练",
     * "icon": "I",
     * "dif_level": ""
     */

    public static class Module implements FZBean {
        public String module;
        public String id;
        public String title;
        public String icon;
        public int iconId;//标识p和gone区域颜色变化
        public String dif_level;
        private int is_edit;

        public boolean isCanEdit(){
            return is_edit == 1;
        }

        /**
         * Does a substring test on the dif_level text and returns false when it is null. For
         * example, level 1 with "1,5" gives true, and so does "12", because any substring counts.
         */
        public boolean isContainLevel(int curLevel){
            return dif_level != null && dif_level.contains("" + curLevel);
        }

        /**
         * Joins module and id with an underscore, for example "course_48", which is the same form
         * as FZHomeWrapper.getKey.
         */
        public String getKey(){
            return module + "_" + id;
        }
    }

    public static class SaveModule implements FZBean {
        public String module;
        public String id;
    }

    /**
     * use_modules : []
     * all_modules : []
     * other_modules : []
     */

    public int current_level;
    public List<Module> use_modules;
    public List<Module> all_modules;
    public List<Module> other_modules;

}
