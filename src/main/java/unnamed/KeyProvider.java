package unnamed;

/** Gives a cipher's key and IV. */
public interface KeyProvider {
    /**
     * Both arrays go to one cipher, so their lengths must suit it.
     */
    byte[] getKey();

    byte[] getIv();
}
