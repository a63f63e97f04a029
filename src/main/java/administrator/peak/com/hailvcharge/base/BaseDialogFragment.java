/*
 * Shared base type for the app's dialogs; it adds nothing to ModuleDialogFragment.
 */
package administrator.peak.com.hailvcharge.base;

import administrator.peak.com.hailvcharge.module.frg.ModuleDialogFragment;

public class BaseDialogFragment extends ModuleDialogFragment {
}
