package refactor.business.event;

/**
 * Posted when the user's membership (VIP) changed.
 */
public class FZEventUpdateVip {
}
