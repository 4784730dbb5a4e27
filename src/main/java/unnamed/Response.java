package unnamed;

/** The response a RequestMapper returns for a request. */
public interface Response {
}
