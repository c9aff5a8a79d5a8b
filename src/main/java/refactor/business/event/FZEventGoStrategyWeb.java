package refactor.business.event;

/**
 * Asks the main screen to show the strategy pages.
 */
public class FZEventGoStrategyWeb {
}
