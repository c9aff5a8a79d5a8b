package refactor.business.event;

/**
 * Asks the page to reload its content.
 */
public class RefreshEvent2 {
}
