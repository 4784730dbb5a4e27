/*
 * Keeps 32-byte push keys in app preferences, each wrapped with AES-GCM under one AES-256 key held
 * in the Android keystore, and finds which stored key decrypts an incoming push payload. saveKey
 * encrypts the raw bytes with an IV the provider picks, then stores origin, IV, wrapped key and a
 * timestamp as JSON under "key." plus the key id. loadKey reverses this, binding the same id and
 * origin as authenticated data. Both call getOrCreateWrapKey, which creates the keystore key on
 * first use. findUsableKey lists stored ids, loads up to ten of them, returns the first that
 * decrypts the payload and zeroes every unwrapped key afterwards.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class PushKeyStore {
    /**
     * Shared instance; findUsableKey is the one instance method and synchronizes on it, so its
     * calls through this object run one at a time.
     */
    public static final PushKeyStore INSTANCE = new PushKeyStore();
    /**
     * Key ids must be 1 to 32 lowercase ASCII letters or digits; findUsableKey skips stored
     * entries whose id fails this, e.g. "Ab1".
     */
    public static final Regex keyIdPattern = new Regex("^[a-z0-9]{1,32}$");
    public static final Regex originPattern = new Regex("^https?://[^/?#@\\s]{1,255}$");

    // Additional authenticated data binding a wrapped key to its id and origin
    public static byte[] buildAad(String keyId, String origin) {
        // A record opens only with the id and origin it was saved with: any change alters these
        // bytes, so the GCM tag check in loadKey throws and that method returns null.
        return ("fennenia-push-key|" + keyId + "|" + origin).getBytes(Charsets.UTF_8);
    }

    /**
     * Returns the unwrapped key, or null when there is no entry, the JSON or Base64 fields can't
     * be read, the tag check fails or the plaintext isn't exactly 32 bytes. JSON errors are
     * dropped silently; other failures log only the exception class name, never key bytes.
     */
    public static PushKeyRecord loadKey(Context context, String keyId) {
        String stored = context.getApplicationContext().getSharedPreferences("fennenia.push.keys", 0).getString("key." + keyId, null);
        if (stored != null) {
            try {
                JSONObject jsonObject = new JSONObject(stored);
                String origin = jsonObject.getString("origin");
                byte[] iv = Base64Url.decodeUrlBase64(jsonObject.getString("iv"));
                if (iv != null) {
                    byte[] wrapped = Base64Url.decodeUrlBase64(jsonObject.getString("key"));
                    if (wrapped != null) {
                        Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
                        // Mode 2 is DECRYPT_MODE; the stored IV and a 128-bit tag length must
                        // match what saveKey's cipher produced.
                        instance.init(2, PushKeyStore.getOrCreateWrapKey(), new GCMParameterSpec(128, iv));
                        instance.updateAAD(PushKeyStore.buildAad(keyId, origin));
                        byte[] doFinal = instance.doFinal(wrapped);
                        // Only 32-byte keys are accepted, so a record saved from raw bytes of any
                        // other length always loads as null.
                        if (doFinal.length == 32) {
                            jsonObject.optLong("updated", 0L);
                            return new PushKeyRecord(doFinal, keyId, origin);
                        }
                    }
                }
            } catch (JSONException ignored) {
            } catch (Exception exception) {
                Log.e("FenneniaPush", "Push key not readable: " + exception.getClass().getSimpleName());
            }
        }
        return null;
    }

    /**
     * Returns the result of commit(), which writes synchronously, or false after logging the
     * exception class if any crypto or JSON step throws. Saving again under the same id replaces
     * the earlier record.
     */
    public static boolean saveKey(Context context, String keyId, String origin, byte[] raw) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE with no IV passed: the wrap key requires randomized
            // encryption, so the provider picks a fresh IV, which is read back below through
            // getIV().
            cipher.init(1, PushKeyStore.getOrCreateWrapKey());
            cipher.updateAAD(buildAad(keyId, origin));
            byte[] doFinal = cipher.doFinal(raw);
            String prefKey = "key." + keyId;
            return context.getApplicationContext().getSharedPreferences("fennenia.push.keys", 0).edit().putString(prefKey, new JSONObject().put("origin", origin).put("iv", Base64Url.encodeUrlBase64(cipher.getIV())).put("key", Base64Url.encodeUrlBase64(doFinal)).put("updated", System.currentTimeMillis()).toString()).commit();
        } catch (Exception exception) {
            Log.e("FenneniaPush", "Push key not saved: " + exception.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * Returns the keystore entry under the wrap alias, or generates one if there is none; an entry
     * under that alias that isn't a SecretKey is treated as absent. Generating through the
     * AndroidKeyStore provider stores the key under the alias, so later calls find it. Key bytes
     * stay inside the keystore, and callers only get a handle.
     */
    public static SecretKey getOrCreateWrapKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        Key key;
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);

        Key storedKey = keyStore.getKey("fennenia.push.wrap", null);
        if (storedKey instanceof SecretKey) {
            key = storedKey;
        } else {
            key = null;
        }
        SecretKey existing = (SecretKey) key;
        if (existing != null) {
            return existing;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // AES-256 for GCM without padding, usable to encrypt and decrypt; randomized encryption
        // makes the keystore refuse IVs chosen by the caller, so saveKey leaves the IV to the
        // cipher.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("fennenia.push.wrap", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).setKeySize(256).setRandomizedEncryptionRequired(true).build();
        keyGenerator.init(spec);
        return keyGenerator.generateKey();
    }

    /**
     * Synchronized so concurrent callers don't load and wipe key buffers at the same time. Returns
     * the first match in comparator order, or null when no candidate can be loaded or none
     * decrypts the payload.
     */
    public final PushKeyMatch findUsableKey(Context context, String payload) {
        synchronized (this) {
            RecentList recentKeyIds = new RecentList(25);

            Iterable entries = context.getApplicationContext().getSharedPreferences("fennenia.push.keys", 0).getAll().entrySet();
            ArrayList destination = new ArrayList();
            for (Object element : entries) {
                Map.Entry entry = (Map.Entry) element;
                String prefKey = (String) entry.getKey();
                // Skips preference entries that don't follow saveKey's "key." naming.
                if (!StringsKt.startsWith(prefKey, "key.", false))
                    continue;

                String keyId = StringsKt.removePrefix((String) entry.getKey(), "key.");
                if (keyIdPattern.matches(keyId)) {
                    destination.add(element);
                }
            }

            TakeComparator comparator = new TakeComparator(1, recentKeyIds);
            // at most ten stored keys, in comparator order
            Iterable keysToTry = CollectionsUtil.take(10, CollectionsKt.sortedWith(destination, comparator));

            // Each chosen entry is reduced back to its bare id before loading.
            ArrayList rawKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(keysToTry, 10));
            for (Object item : keysToTry) {
                Map.Entry entry3 = (Map.Entry) item;
                rawKeys.add(StringsKt.removePrefix((String) entry3.getKey(), "key."));
            }

            ArrayList usableKeys = new ArrayList();
            for (Object item2 : rawKeys) {
                String keyId = (String) item2;
                // loadKey reads the preferences again for each id; ids whose record can't be
                // unwrapped are dropped, and the search goes on.
                PushKeyRecord record = loadKey(context, keyId);
                if (record != null)
                    usableKeys.add(record);
            }

            // The finally block runs both on the match return and on any exception, so every
            // loaded key is zeroed, the matching one included; PushKeyMatch carries the decrypted
            // payload, not the key.
            try {
                for (Object item2 : usableKeys) {
                    PushKeyRecord candidate = (PushKeyRecord) item2;
                    byte[] decrypted = Base64Url.decryptPushPayload(candidate.key, payload, candidate.origin);

                    // Null means this key didn't open the payload, so the loop moves on to the
                    // next candidate.
                    if (decrypted != null) {
                        return new PushKeyMatch(decrypted, candidate.keyId, candidate.origin);
                    }
                }
            } finally {
                // wipe unwrapped key material
                for (Object item2 : usableKeys) {
                    PushKeyRecord candidate = (PushKeyRecord) item2;
                    byte[] secret = candidate.key;
                    Arrays.fill(secret, 0, secret.length, (byte) 0);
                }
            }
            return null;
        }
    }
}
