package refactor.business.event;

/**
 * Posted when a class task was released or changed.
 */
public class TaskEvent {

    public boolean released;
    public boolean isChanged;

    public TaskEvent(boolean released) {
        this.released = released;
        this.isChanged = true;
    }
}
