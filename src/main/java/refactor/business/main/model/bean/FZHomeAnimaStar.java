/*
 * Home star section header: title, icon, type, id and the FZAnimaStar entries it lists.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * 首页-明星坊
 */

public class FZHomeAnimaStar implements FZBean {
    public String title;
    public String icon;
    public String type;
    public int id;
    public List<FZAnimaStar> animaStars;
//    "id": 1,
//    "title": "明星坊",
//    "type": "talent",
}
