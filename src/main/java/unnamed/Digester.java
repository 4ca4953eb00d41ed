package unnamed;

import java.security.MessageDigest;

/** A message digest that can be lent from a pool. */
public class Digester {
    /**
     * A MessageDigest is not thread-safe, so one borrower must hold it alone until it is returned.
     */
    public final MessageDigest messageDigest;

    public Digester(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
