package refactor.business.event;

/**
 * Posted when a class's details or members changed.
 */
public class ClassChangedEvent {

    public boolean isChanged;

    public ClassChangedEvent(boolean isChanged) {
        this.isChanged = isChanged;
    }
}
