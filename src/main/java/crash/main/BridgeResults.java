/*
 * Builds bridge answers in one place. success passes the data with the text "success", error
 * passes the message with no data, and noPrivilege uses the NO_PRIVILEGE code.
 */
package crash.main;

import com.bytedance.sdk.bridge.c.b;

import org.json.JSONObject;

public final class BridgeResults {
    private BridgeResults() {
    }

    public static b success(JSONObject data) {
        return b.a.a(data, "success");
    }

    public static b error(String message) {
        return b.a.a(message, (JSONObject) null);
    }

    public static b noPrivilege(String message) {
        return new b(b.NO_PRIVILEGE, message, null);
    }
}
