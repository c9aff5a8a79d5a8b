package refactor.business.event;

import refactor.business.school.model.bean.FZClassBean;

/**
 * Posted when the user has joined a class.
 */
public class ClassJoinedEvent {

    public FZClassBean data;
    public FZClassBean classInfo;

    public ClassJoinedEvent(FZClassBean classBean) {
        this.data = classBean;
        this.classInfo = classBean;
    }
}
