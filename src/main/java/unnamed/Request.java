package unnamed;

/** An incoming request, handed to a RequestMapper. */
public interface Request {
}
