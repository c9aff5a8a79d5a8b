/*
 * A bean contract for reading and setting whether a top and a bottom separator line are shown.
 */
package refactor.common.baseBean;

import refactor.common.base.FZBean;

public interface FZISeparate extends FZBean {

    boolean isShowBottomLine();

    boolean isShowTopLine();

    void setShowBottomLine(boolean isShowBottomLine);

    void setShowTopLine(boolean isShowTopLine);
}
