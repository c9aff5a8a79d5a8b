/*
 * A bean carrying one url field, marked with the FZBean interface.
 */
package refactor.common.scheme;

import refactor.common.base.FZBean;

public class FZNotifyMessage implements FZBean {
    public String url;
}
