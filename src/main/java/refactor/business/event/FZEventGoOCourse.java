package refactor.business.event;

/**
 * Asks the main screen to show the original courses.
 */
public class FZEventGoOCourse {
}
