package wangpos.sdk4.libkeymanagerbinder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WPOS terminal's key manager (its PIN entry device holds the keys). This one
 * keeps the injected keys in memory, per package and key type; 0 is success, -1 failure.
 */
public class Key {

    private static final Map<String, byte[]> KEYS = new HashMap<>();

    public Key(Context context) {
    }

    public int erasePED() {
        synchronized (KEYS) {
            KEYS.clear();
        }
        return 0;
    }

    public int updateKeyEx(int keyType, int algorithm, byte[] checkValue, byte[] key, boolean encrypted,
                           int keyIndex, byte[] seqCnt, String packageName, int keySlot) {
        if (key == null || key.length == 0) return -1;
        synchronized (KEYS) {
            KEYS.put(packageName + "/" + keyType, key.clone());
        }
        return 0;
    }

    public int updateKeyWithAlgorithm(int keyType, int algorithm, int cipher, byte[] checkValue, byte[] key,
                                      boolean encrypted, int keyIndex, byte[] seqCnt, String packageName, int keySlot) {
        return updateKeyEx(keyType, algorithm, checkValue, key, encrypted, keyIndex, seqCnt, packageName, keySlot);
    }

    public int InjectIKSN(String packageName, int length, byte[] ksn) {
        if (ksn == null || ksn.length < length) return -1;
        synchronized (KEYS) {
            KEYS.put(packageName + "/ksn", ksn.clone());
        }
        return 0;
    }

    public int checkKeyExist(String packageName, int keyType) {
        synchronized (KEYS) {
            return KEYS.containsKey(packageName + "/" + keyType) ? 0 : -1;
        }
    }
}
