package refactor.business.event;

/**
 * Download state of a textbook's (collation's) package.
 */
public class DownloadStateEvent {

    public String collationId;
    public boolean downloading;
    public boolean finished;
    /** Delete the downloaded data before downloading again. */
    public boolean clearData;
    /** Address of the package to download; null keeps the known one. */
    public String zip;

    public DownloadStateEvent(String collationId, boolean downloading, boolean finished) {
        this.collationId = collationId;
        this.downloading = downloading;
        this.finished = finished;
    }
}
