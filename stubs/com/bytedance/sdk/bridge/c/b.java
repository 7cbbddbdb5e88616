// Stand-in for the JS bridge library (outside code): the result a bridge method hands back to the page.
package com.bytedance.sdk.bridge.c;

import org.json.JSONObject;

public class b {
    public static final int SUCCESS = 1;
    public static final int ERROR = 0;
    public static final int NO_PRIVILEGE = -1;

    public static final Factory a = new Factory();

    public final int code;
    public final String message;
    public final JSONObject data;

    public b(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static final class Factory {
        private Factory() {
        }

        /** An error result. */
        public b a(String message, JSONObject data) {
            return new b(ERROR, message, data);
        }

        /** A success result. */
        public b a(JSONObject data, String message) {
            return new b(SUCCESS, message, data);
        }
    }
}
