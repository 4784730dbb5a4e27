/*
 * An IOException that carries an integer code next to the usual optional message and cause, so
 * callers can branch on the code rather than on text. Each constructor sets the final code field
 * exactly once.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    public final int code;

    public ErrorCodeException(int errorCode) {
        this.code = errorCode;
    }

    public ErrorCodeException(Exception exc, int errorCode) {
        super(exc);
        this.code = errorCode;
    }

    public ErrorCodeException(String str, Exception exc, int errorCode) {
        super(str, exc);
        this.code = errorCode;
    }

    public ErrorCodeException(String str, int errorCode) {
        super(str);
        this.code = errorCode;
    }
}
