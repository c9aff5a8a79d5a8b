/*
 * Publisher choice entry with the string fields shown in the sample. isChose holds a client-side
 * selection, and getGrade always returns 1.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZChoosePublisher implements FZBean {
    /**
     *"id":"41",
     * "name":"少儿游泳",
     * "value":"14",
     * "initial":"S"
     */

    public String id;
    public String name;
    public String value;
    public String initial;
    public boolean isChose;

    public int getGrade(){
        return 1;
    }
}
