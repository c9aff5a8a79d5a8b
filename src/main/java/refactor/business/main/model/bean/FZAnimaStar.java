/*
 * Plain data holder for a star entry: id, picture and title.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

/**
 * 明星
 */

public class FZAnimaStar implements FZBean {
    public int id;
    public String pic;
    public String title;
}
