/*
 * A bean that carries only a public collect_id string.
 */
package refactor.common.baseBean;

import refactor.common.base.FZBean;

public class FZCollection implements FZBean {
    public String collect_id;

}
