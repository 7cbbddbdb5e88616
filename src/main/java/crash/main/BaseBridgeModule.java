/*
 * Gives every bridge module a privilege check, built at construction from the host the module
 * answers to.
 */
package crash.main;

import com.bytedance.sdk.bridge.c.d;

import java.util.Objects;

public class BaseBridgeModule {
    public interface PrivilegeChecker {
        boolean hasPrivilege(d bridgeContext);
    }

    /** A call has privilege when it comes with a context and its page is one the host allows. */
    protected PrivilegeChecker privilegeChecker;

    public BaseBridgeModule(BridgeHost host) {
        // A null host fails here with a NullPointerException rather than at the first call.
        Objects.requireNonNull(host, "host");
        privilegeChecker = bridgeContext -> bridgeContext != null
                && bridgeContext.d() != null
                && host.allows(bridgeContext.getUrl());
    }
}
