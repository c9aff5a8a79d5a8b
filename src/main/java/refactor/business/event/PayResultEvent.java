package refactor.business.event;

/**
 * Result of a payment: status 1 is paid, anything else failed with a message.
 */
public class PayResultEvent {

    public int status;
    public String message;

    public PayResultEvent(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
