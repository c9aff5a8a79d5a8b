package refactor.business.event;

/**
 * Posted when the city of the local ranking changed; type 0 is the user's own city.
 */
public class CityChangeEvent {

    public int type;

    public CityChangeEvent(int type) {
        this.type = type;
    }
}
