/*
 * Carries a single int position, set through the constructor, as an event object.
 */
package refactor.business.tv.model;

import refactor.common.base.FZBean;

@SuppressWarnings("unused")
public class FZEventSelectTV implements FZBean {
    public int position;

    public FZEventSelectTV(int position) {
        this.position = position;
    }

}
