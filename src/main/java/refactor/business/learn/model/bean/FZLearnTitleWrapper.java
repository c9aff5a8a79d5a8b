/*
 * Header row for a learn module: title, icon, source wrapper and whether a divider precedes it.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

public class FZLearnTitleWrapper implements FZBean {

    public FZLearnWrapper learnWrapper;
    public String title;
    public boolean hasSplit;
    public String icon;
}
