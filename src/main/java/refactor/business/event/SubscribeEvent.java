package refactor.business.event;

/**
 * Posted when the user subscribed (true) to or unsubscribed from something.
 */
public class SubscribeEvent {

    public boolean isSubscribe;

    public SubscribeEvent(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
    }
}
