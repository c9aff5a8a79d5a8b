/*
 * Holds one selectable level option: a key and value pair plus the title, description and picture
 * used to present it.
 */
package refactor.business.liveCourse.model.bean;

import refactor.common.base.FZBean;

public class FZLCLevelChoose implements FZBean{
    public String choose_key;
    public String choose_value;
    public String title;
    public String desc;
    public String pic;
}
