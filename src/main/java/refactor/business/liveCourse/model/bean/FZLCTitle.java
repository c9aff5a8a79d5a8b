/*
 * Holds a section title together with a flag recording whether that title is the selected one.
 */
package refactor.business.liveCourse.model.bean;

import refactor.common.base.FZBean;

public class FZLCTitle implements FZBean{
    public String title;
    public boolean isSelected;
}
