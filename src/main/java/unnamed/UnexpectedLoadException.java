package unnamed;

import java.io.IOException;

/** A load that failed with an unchecked exception. */
public class UnexpectedLoadException extends IOException {
    public UnexpectedLoadException(Throwable cause) {
        // A NullPointerException without a message reads "Unexpected NullPointerException: null".
        super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
    }
}
