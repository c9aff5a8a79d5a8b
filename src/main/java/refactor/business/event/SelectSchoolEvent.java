package refactor.business.event;

import com.prilavex.child.peiyin.model.entity.SchoolAndArea;

/**
 * Posted by the school picker with the school chosen.
 */
public class SelectSchoolEvent {

    public SchoolAndArea school;

    public SelectSchoolEvent(SchoolAndArea school) {
        this.school = school;
    }
}
