/*
 * Connects DisPlayPictureDialogFragment's pager field to the inflated view and clears it again.
 * The constructor fails if hacky_view_pager_photo is missing or is not a HackyViewPager. unbind
 * nulls the field and drops the target, so a second call throws IllegalStateException.
 */
package administrator.peak.com.hailvcharge.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class DisPlayPictureDialogFragment_ViewBinding implements Unbinder {
  private DisPlayPictureDialogFragment target;

  @UiThread
  public DisPlayPictureDialogFragment_ViewBinding(DisPlayPictureDialogFragment target,
      View source) {
    this.target = target;

    target.hackyViewPagerPhoto = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager_photo, "field 'hackyViewPagerPhoto'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisPlayPictureDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hackyViewPagerPhoto = null;
  }
}
