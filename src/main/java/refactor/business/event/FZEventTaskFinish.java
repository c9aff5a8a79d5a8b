package refactor.business.event;

/**
 * Posted when the user finished a task.
 */
public class FZEventTaskFinish {
}
