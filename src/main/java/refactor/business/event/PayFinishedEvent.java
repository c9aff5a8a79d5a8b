package refactor.business.event;

/**
 * Posted when a payment flow has ended.
 */
public class PayFinishedEvent {
}
