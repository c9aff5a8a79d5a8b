package refactor.business.event;

/**
 * Posted when another ranking type (0-3) was chosen.
 */
public class RankTypeEvent {

    public int rankType;

    public RankTypeEvent(int rankType) {
        this.rankType = rankType;
    }
}
