package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/** Makes the HMAC cipher, from the given provider or, with null, the default lookup. */
public interface CipherFactory {
   Object getHmacCipher(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
