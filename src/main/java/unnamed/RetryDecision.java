package unnamed;

/** What a TransferListener decides after a failed attempt. */
public interface RetryDecision {
}
