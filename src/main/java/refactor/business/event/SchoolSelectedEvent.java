package refactor.business.event;

import com.prilavex.child.peiyin.model.entity.SchoolAndArea;

/**
 * A school was chosen.
 */
public class SchoolSelectedEvent {

    public SchoolAndArea school;

    public SchoolSelectedEvent(SchoolAndArea school) {
        this.school = school;
    }
}
