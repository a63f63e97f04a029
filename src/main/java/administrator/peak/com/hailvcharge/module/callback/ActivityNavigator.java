/*
 * Navigation calls a host activity offers its fragments: switch fragments by name and tag, hide
 * the keyboard, go back.
 */
package administrator.peak.com.hailvcharge.module.callback;

import android.os.Bundle;

/**
 * Implemented by every activity that hosts a ModuleFragment or ModuleDialogFragment.
 */
public interface ActivityNavigator {

    void setFragmentTag(String fragmentTag);

    void openFragment(String fragmentName, Bundle bundle, String tag, boolean addToBackStack, boolean clearTop);

    void hideKeyboard();

    void goBack();
}
