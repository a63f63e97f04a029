/*
 * One boolean query the host makes on each back press.
 */
package administrator.peak.com.hailvcharge.module.callback;

/**
 * Lets a fragment handle the back key before its host does.
 */
public interface BackHandler {

    boolean consumesBackPress();
}
