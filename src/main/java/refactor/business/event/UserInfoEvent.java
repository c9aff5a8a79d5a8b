package refactor.business.event;

/**
 * Posted when the signed-in user's information was updated.
 */
public class UserInfoEvent {

    public boolean isChanged;

    public UserInfoEvent(boolean isChanged) {
        this.isChanged = isChanged;
    }
}
