/*
 * A plain holder for two separator-line flags that starts with the bottom line shown and the top
 * line hidden; each setter just overwrites its own flag.
 */
package refactor.common.baseBean;

public class FZBaseSeparate implements FZISeparate {

    boolean mShowBottomLine = true;
    boolean mShowTopLine = false;

    @Override
    public boolean isShowBottomLine() {
        return mShowBottomLine;
    }

    @Override
    public boolean isShowTopLine() {
        return mShowTopLine;
    }

    @Override
    public void setShowBottomLine(boolean isShowBottomLine) {
        this.mShowBottomLine = isShowBottomLine;
    }

    @Override
    public void setShowTopLine(boolean isShowTopLine) {
        this.mShowTopLine = isShowTopLine;
    }
}
