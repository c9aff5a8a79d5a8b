package refactor.business.event;

import refactor.business.school.model.bean.FZClassBean;

/**
 * Posted when the user (a teacher) has created a class.
 */
public class ClassCreatedEvent {

    public FZClassBean data;
    public FZClassBean classInfo;

    public ClassCreatedEvent(FZClassBean classBean) {
        this.data = classBean;
        this.classInfo = classBean;
    }
}
