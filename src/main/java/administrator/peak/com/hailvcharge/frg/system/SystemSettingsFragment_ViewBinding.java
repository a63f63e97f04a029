/*
 * Wires SystemSettingsFragment's view fields to the inflated layout. The constructor looks up each
 * view by id, assigns it to the fragment's field, and, for the six clickable views, installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those six views are also kept in
 * private fields so unbind can detach their listeners after clearing the fragment's fields. unbind
 * works once: the second call finds target null and throws IllegalStateException.
 */
package administrator.peak.com.hailvcharge.frg.system;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.techsum.tomorrow.R;

public class SystemSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; it doubles as the marker that bindings were already cleared.
   */
  private SystemSettingsFragment target;

  /**
   * The clickable views are held here, apart from the target fields, so their listeners can still
   * be removed after those fields are nulled.
   */
  private View viewHeadLeft;

  private View viewMsgNotificationCheck;

  private View viewModifyPassword;

  private View viewOutAccount;

  private View viewSkinPeeler;

  private View viewClearCache;

  @UiThread
  public SystemSettingsFragment_ViewBinding(final SystemSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the description string when the id
    // is missing from the layout.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.txvHeadLeftTitle = Utils.findRequiredViewAsType(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.txv_setting_skin_peeler, "field 'txvSettingSkinPeeler' and method 'onClick'");
    // castView checks the found view against the field type and throws on a mismatch instead of
    // failing later.
    target.txvSettingSkinPeeler = Utils.castView(view, R.id.txv_setting_skin_peeler, "field 'txvSettingSkinPeeler'", TextView.class);
    viewSkinPeeler = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // double tap cannot start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvSettingCacheCount = Utils.findRequiredViewAsType(source, R.id.txv_setting_cache_count, "field 'txvSettingCacheCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_setting_clear_cache, "field 'relSettingClearCache' and method 'onClick'");
    target.relSettingClearCache = Utils.castView(view, R.id.rel_setting_clear_cache, "field 'relSettingClearCache'", RelativeLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_setting_out_account, "field 'txvSettingOutAccount' and method 'onClick'");
    target.txvSettingOutAccount = Utils.castView(view, R.id.txv_setting_out_account, "field 'txvSettingOutAccount'", TextView.class);
    viewOutAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_setting_modify_password, "field 'txvSettingModifyPassword' and method 'onClick'");
    target.txvSettingModifyPassword = Utils.castView(view, R.id.txv_setting_modify_password, "field 'txvSettingModifyPassword'", TextView.class);
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_msg_notification_check, "field 'imvMsgNotificationCheck' and method 'onClick'");
    target.imvMsgNotificationCheck = Utils.castView(view, R.id.imv_msg_notification_check, "field 'imvMsgNotificationCheck'", ImageView.class);
    viewMsgNotificationCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This header view is bound only as a field; it gets no click listener.
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets target be cleared first, so a second unbind trips the check above.
    SystemSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.txvHeadLeftTitle = null;
    target.txvSettingSkinPeeler = null;
    target.txvSettingCacheCount = null;
    target.relSettingClearCache = null;
    target.txvSettingOutAccount = null;
    target.txvSettingModifyPassword = null;
    target.imvHeadLeft = null;
    target.imvMsgNotificationCheck = null;
    target.relTheIncHead = null;

    // Removing each listener drops the anonymous class that holds a reference to the fragment.
    viewSkinPeeler.setOnClickListener(null);
    viewSkinPeeler = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewOutAccount.setOnClickListener(null);
    viewOutAccount = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
    viewMsgNotificationCheck.setOnClickListener(null);
    viewMsgNotificationCheck = null;
  }
}
