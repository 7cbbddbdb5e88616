// Stand-in for the security library (outside code): seals bytes before they are sent.
package com.ss.sys.ces;

public class a {
    private static final int CMD_SEAL = 601;
    private static final byte VERSION = 1;
    private static final byte KEY = 0x5A;

    /** Command 601 returns the bytes sealed (a version byte, then each byte XOR a fixed key); other commands return null. */
    public static Object meta(int cmd, Object ctx, byte[] data) {
        if (cmd != CMD_SEAL || data == null) {
            return null;
        }
        byte[] sealed = new byte[data.length + 1];
        sealed[0] = VERSION;
        for (int i = 0; i < data.length; i++) {
            sealed[i + 1] = (byte) (data[i] ^ KEY);
        }
        return sealed;
    }
}
