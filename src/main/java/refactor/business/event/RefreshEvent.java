package refactor.business.event;

/**
 * Asks the class list to load again.
 */
public class RefreshEvent {
}
