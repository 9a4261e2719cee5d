package com.meltatia.jniinterface;

/**
 * Stand-in for the POS terminal SDK's JNI wrapper of the hardware security module. There is no
 * HSM here: it never opens and holds no key.
 */
public class HSMInterface {
    public static boolean isOpened() {
        return false;
    }

    public static int open() throws NoSuchMethodException {
        return -1;
    }

    public static int close() {
        return 0;
    }

    public static boolean isKeyExist(int keyType, int keyId) throws NoSuchMethodException {
        return false;
    }
}
