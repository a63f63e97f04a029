/*
 * Connects DisPlayPictureFragment's progress bar and photo view to the inflated view. The
 * constructor fails on a missing id or a wrong view type.
 */
package administrator.peak.com.hailvcharge.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

import uk.co.senab.photoview.PhotoView;

public class DisPlayPictureFragment_ViewBinding implements Unbinder {
  private DisPlayPictureFragment target;

  @UiThread
  public DisPlayPictureFragment_ViewBinding(DisPlayPictureFragment target, View source) {
    this.target = target;

    target.pictureLoadingGif = Utils.findRequiredViewAsType(source, R.id.picture_loading_gif, "field 'pictureLoadingGif'", ProgressBar.class);
    target.picturePhotoView = Utils.findRequiredViewAsType(source, R.id.picture_photo_view, "field 'picturePhotoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisPlayPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a second unbind throw
    // IllegalStateException instead of silently repeating.
    this.target = null;

    // After this the fragment must not touch either field until it is bound again.
    target.pictureLoadingGif = null;
    target.picturePhotoView = null;
  }
}
