package refactor.business.event;

/**
 * Asks the ranking lists to load again.
 */
public class RankRefreshEvent {
}
