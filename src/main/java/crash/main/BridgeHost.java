/*
 * One method decides, for each page url, whether a bridge module answers.
 */
package crash.main;

/** The host a bridge module answers to: it says which pages may use the module. */
public interface BridgeHost {
    boolean allows(String pageUrl);
}
