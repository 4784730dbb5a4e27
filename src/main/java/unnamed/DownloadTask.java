package unnamed;

/** A download whose progress a TransferListener follows. */
public interface DownloadTask {
}
