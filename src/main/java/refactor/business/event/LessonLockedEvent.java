package refactor.business.event;

/**
 * Posted when a lesson is locked for the user.
 */
public class LessonLockedEvent {
}
