/*
 * Returns Glide's request manager for a support Fragment, cast to AppRequestManager.
 */
package administrator.peak.com.hailvcharge;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideFragments {

  public static AppRequestManager with(Fragment fragment) {
    return (AppRequestManager) Glide.with(fragment);
  }
}
