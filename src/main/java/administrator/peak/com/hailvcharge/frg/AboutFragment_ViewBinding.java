/*
 * Connects an AboutFragment to its inflated layout. The constructor finds each view by id in
 * source, casts it and stores it in the matching fragment field. For the nine clickable rows it
 * also attaches a listener that forwards to the fragment's onClick. Those clickable views are kept
 * in this object's own fields, because unbind needs them to remove the listeners after it has
 * cleared the fragment's fields. The constructor runs on the UI thread before the fragment reads
 * any bound field, and unbind can succeed only once.
 */
package administrator.peak.com.hailvcharge.frg;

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

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AboutFragment target;

  /**
   * One field per view that gets a click listener, kept so unbind can detach it.
   */
  private View viewHeadLeftTitle;

  private View viewExplain;

  private View viewCopyright;

  private View viewCheckForUpdates;

  private View viewUseAgreement;

  private View viewCompanyWebsite;

  private View viewCompanyPhone;

  private View viewFollowWechatNo;

  private View viewHeadLeft;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, when the id is missing
    // from the layout, so a layout without this row stops binding here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewHeadLeftTitle = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled,
    // then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call and are not kept in this object.
    target.imvAboutLogo = Utils.findRequiredViewAsType(source, R.id.imv_about_logo, "field 'imvAboutLogo'", ImageView.class);
    target.txvAboutVersionName = Utils.findRequiredViewAsType(source, R.id.txv_about_version_name, "field 'txvAboutVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_about_explain, "field 'txvAboutExplain' and method 'onClick'");
    target.txvAboutExplain = Utils.castView(view, R.id.txv_about_explain, "field 'txvAboutExplain'", TextView.class);
    viewExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_about_copyright, "field 'txvAboutCopyright' and method 'onClick'");
    target.txvAboutCopyright = Utils.castView(view, R.id.txv_about_copyright, "field 'txvAboutCopyright'", TextView.class);
    viewCopyright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_about_check_for_updates, "field 'txvAboutCheckForUpdates' and method 'onClick'");
    target.txvAboutCheckForUpdates = Utils.castView(view, R.id.txv_about_check_for_updates, "field 'txvAboutCheckForUpdates'", TextView.class);
    viewCheckForUpdates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_about_use_agreement, "field 'txvAboutUseAgreement' and method 'onClick'");
    target.txvAboutUseAgreement = Utils.castView(view, R.id.txv_about_use_agreement, "field 'txvAboutUseAgreement'", TextView.class);
    viewUseAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_about_company_website, "field 'txvAboutCompanyWebsite' and method 'onClick'");
    target.txvAboutCompanyWebsite = Utils.castView(view, R.id.txv_about_company_website, "field 'txvAboutCompanyWebsite'", TextView.class);
    viewCompanyWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_about_company_phone, "field 'txvAboutCompanyPhone' and method 'onClick'");
    target.txvAboutCompanyPhone = Utils.castView(view, R.id.txv_about_company_phone, "field 'txvAboutCompanyPhone'", TextView.class);
    viewCompanyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txvAboutAddress = Utils.findRequiredViewAsType(source, R.id.txv_about_address, "field 'txvAboutAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_about_follow_wechat_no, "field 'txvAboutFollowWechatNo' and method 'onClick'");
    target.txvAboutFollowWechatNo = Utils.castView(view, R.id.txv_about_follow_wechat_no, "field 'txvAboutFollowWechatNo'", TextView.class);
    viewFollowWechatNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewStatusBar stays a plain View because the fragment only passes it to
    // adjustStatusBarHeight.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen bound fields are set to null so the fragment keeps no view after its view is
    // destroyed.
    target.txvHeadLeftTitle = null;
    target.imvAboutLogo = null;
    target.txvAboutVersionName = null;
    target.txvAboutExplain = null;
    target.txvAboutCopyright = null;
    target.txvAboutCheckForUpdates = null;
    target.txvAboutUseAgreement = null;
    target.txvAboutCompanyWebsite = null;
    target.txvAboutCompanyPhone = null;
    target.txvAboutAddress = null;
    target.txvAboutFollowWechatNo = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.relHead = null;

    // The fragment's fields are already null at this point, so these kept copies are the only way
    // to reach the views and remove their listeners.
    viewHeadLeftTitle.setOnClickListener(null);
    viewHeadLeftTitle = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
    viewCopyright.setOnClickListener(null);
    viewCopyright = null;
    viewCheckForUpdates.setOnClickListener(null);
    viewCheckForUpdates = null;
    viewUseAgreement.setOnClickListener(null);
    viewUseAgreement = null;
    viewCompanyWebsite.setOnClickListener(null);
    viewCompanyWebsite = null;
    viewCompanyPhone.setOnClickListener(null);
    viewCompanyPhone = null;
    viewFollowWechatNo.setOnClickListener(null);
    viewFollowWechatNo = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
