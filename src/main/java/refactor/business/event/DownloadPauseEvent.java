package refactor.business.event;

/**
 * Pauses (resume false) or resumes the textbook downloads.
 */
public class DownloadPauseEvent {

    public boolean resume;

    public DownloadPauseEvent(boolean resume) {
        this.resume = resume;
    }
}
