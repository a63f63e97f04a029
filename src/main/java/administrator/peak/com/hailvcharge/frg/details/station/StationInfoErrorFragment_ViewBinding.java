/*
 * Binds the fragment's views from its inflated layout, casting each required view to its field
 * type. Three of the views also get click listeners that forward to the fragment's onClick. unbind
 * reverses this by clearing the fields and detaching the listeners, and it can run only once.
 */
package administrator.peak.com.hailvcharge.frg.details.station;

import administrator.peak.com.hailvcharge.module.noscroll.NoScrollGridView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class StationInfoErrorFragment_ViewBinding implements Unbinder {
  private StationInfoErrorFragment target;

  /**
   * These views are kept so unbind can remove the listeners attached here.
   */
  private View imvHeadLeftClick;
  private View titleClick;
  private View submitClick;

  @UiThread
  public StationInfoErrorFragment_ViewBinding(final StationInfoErrorFragment target, View source) {
    this.target = target;

    View view;
    // A missing view raises an error whose message uses the description string to name the field
    // and method.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftClick = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    titleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error_info_submit, "field 'btnErrorInfoSubmit' and method 'onClick'");
    target.btnErrorInfoSubmit = Utils.castView(view, R.id.btn_error_info_submit, "field 'btnErrorInfoSubmit'", Button.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.grvStationErrorInfoPicture = Utils.findRequiredViewAsType(source, R.id.grv_station_error_info_picture, "field 'grvStationErrorInfoPicture'", NoScrollGridView.class);
    target.edtStationErrorInfo = Utils.findRequiredViewAsType(source, R.id.edt_station_error_info, "field 'edtStationErrorInfo'", EditText.class);
    target.scrollViewErrorInfo = Utils.findRequiredViewAsType(source, R.id.scroll_view_error_info, "field 'scrollViewErrorInfo'", ScrollView.class);
    // No cast is needed here because viewStatusBar is declared as a plain View.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationInfoErrorFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.btnErrorInfoSubmit = null;
    target.grvStationErrorInfoPicture = null;
    target.edtStationErrorInfo = null;
    target.scrollViewErrorInfo = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Clearing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    imvHeadLeftClick.setOnClickListener(null);
    imvHeadLeftClick = null;
    titleClick.setOnClickListener(null);
    titleClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
  }
}
