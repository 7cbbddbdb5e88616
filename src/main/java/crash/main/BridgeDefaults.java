package crash.main;

public final class BridgeDefaults {
    /** Allows pages served over https. */
    public static final BridgeHost DEFAULT_HOST =
            pageUrl -> pageUrl != null && pageUrl.regionMatches(true, 0, "https://", 0, 8);

    private BridgeDefaults() {
    }
}
