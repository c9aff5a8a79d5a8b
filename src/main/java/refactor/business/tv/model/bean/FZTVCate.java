/*
 * Category bean whose id is compared with the requested category to pick the selected entry.
 */
package refactor.business.tv.model.bean;

import refactor.common.base.FZBean;

@SuppressWarnings("all")
public class FZTVCate implements FZBean {
    public int id;//新闻分类ID
    public String name;//分类中文名称
}
