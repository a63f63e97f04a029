/*
 * Wires UserInfoFragment's views from an inflated layout. The constructor looks up each required
 * view by id and casts it into the matching fragment field. For nine clickable views it also
 * installs a debouncing listener that forwards every click to the fragment's single onClick(View).
 * References to those clickable views are kept here so that unbind() can later null every fragment
 * field and detach each listener. The constructor must run on the UI thread, and unbind() may
 * follow only once.
 */
package administrator.peak.com.hailvcharge.frg.user;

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

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind() sets it to null, and that is how a second unbind()
   * call is detected.
   */
  private UserInfoFragment target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind() can detach
   * it; several of the same views are also stored on the fragment, but unbind() clears those
   * fields before it removes the listeners.
   */
  private View viewHeadLeftTitle;

  private View viewUserInfoHead;

  private View viewUserInfoMale;

  private View viewUserInfoFemale;

  private View viewUserInfoCardId;

  private View viewUserInfoBirthDate;

  private View viewUserInfoMobile;

  private View viewUserInfoPreservation;

  private View viewHeadLeft;

  /**
   * Views are looked up under source by id. findRequiredView throws IllegalStateException naming
   * the field or method from the description string when an id is absent, and castView does the
   * same when the view has the wrong class. A layout missing any of these ids therefore fails at
   * binding rather than leaving a null field.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    viewHeadLeftTitle = view;
    // After one click is delivered, the debouncing listener drops further clicks on any debounced
    // view until the main thread handles its next posted message, so a rapid double tap reaches
    // onClick once. All listeners share the fragment's onClick, which has to tell views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_user_info_head, "field 'imvUserInfoHead' and method 'onClick'");
    target.imvUserInfoHead = Utils.castView(view, R.id.imv_user_info_head, "field 'imvUserInfoHead'", ImageView.class);
    viewUserInfoHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step by findRequiredViewAsType; no
    // reference is kept here because there is no listener to detach later.
    target.edtUserInfoName = Utils.findRequiredViewAsType(source, R.id.edt_user_info_name, "field 'edtUserInfoName'", EditText.class);
    target.edtUserInfoNickname = Utils.findRequiredViewAsType(source, R.id.edt_user_info_nickname, "field 'edtUserInfoNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_user_info_male, "field 'txvUserInfoMale' and method 'onClick'");
    target.txvUserInfoMale = Utils.castView(view, R.id.txv_user_info_male, "field 'txvUserInfoMale'", TextView.class);
    viewUserInfoMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_user_info_female, "field 'txvUserInfoFemale' and method 'onClick'");
    target.txvUserInfoFemale = Utils.castView(view, R.id.txv_user_info_female, "field 'txvUserInfoFemale'", TextView.class);
    viewUserInfoFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_user_info_card_id, "field 'txvUserInfoCardId' and method 'onClick'");
    target.txvUserInfoCardId = Utils.castView(view, R.id.txv_user_info_card_id, "field 'txvUserInfoCardId'", TextView.class);
    viewUserInfoCardId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_user_info_birth_date, "field 'txvUserInfoBirthDate' and method 'onClick'");
    target.txvUserInfoBirthDate = Utils.castView(view, R.id.txv_user_info_birth_date, "field 'txvUserInfoBirthDate'", TextView.class);
    viewUserInfoBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_user_info_mobile, "field 'txvUserInfoMobile' and method 'onClick'");
    target.txvUserInfoMobile = Utils.castView(view, R.id.txv_user_info_mobile, "field 'txvUserInfoMobile'", TextView.class);
    viewUserInfoMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_info_Preservation, "field 'btnUserInfoPreservation' and method 'onClick'");
    target.btnUserInfoPreservation = Utils.castView(view, R.id.btn_user_info_Preservation, "field 'btnUserInfoPreservation'", Button.class);
    viewUserInfoPreservation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollViewUserInfo = Utils.findRequiredViewAsType(source, R.id.scroll_view_user_info, "field 'scrollViewUserInfo'", ScrollView.class);
    // Like the title text, this back arrow is both stored on the fragment and forwarded to
    // onClick.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    viewHeadLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewStatusBar is bound as a plain View with no cast, so any view class at this id is
    // accepted.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imvInformationSex = Utils.findRequiredViewAsType(source, R.id.imv_information_sex, "field 'imvInformationSex'", ImageView.class);
  }

  /**
   * unbind() nulls the fragment's fields and removes the listeners, dropping the references
   * between the fragment and its view hierarchy. Subclasses overriding this method must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // target is cleared before anything else, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvHeadLeftTitle = null;
    target.imvUserInfoHead = null;
    target.edtUserInfoName = null;
    target.edtUserInfoNickname = null;
    target.txvUserInfoMale = null;
    target.txvUserInfoFemale = null;
    target.txvUserInfoCardId = null;
    target.txvUserInfoBirthDate = null;
    target.txvUserInfoMobile = null;
    target.btnUserInfoPreservation = null;
    target.scrollViewUserInfo = null;
    target.imvHeadLeft = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;
    target.relHead = null;
    target.imvInformationSex = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // target, so leaving them set would keep the fragment reachable from its old views.
    viewHeadLeftTitle.setOnClickListener(null);
    viewHeadLeftTitle = null;
    viewUserInfoHead.setOnClickListener(null);
    viewUserInfoHead = null;
    viewUserInfoMale.setOnClickListener(null);
    viewUserInfoMale = null;
    viewUserInfoFemale.setOnClickListener(null);
    viewUserInfoFemale = null;
    viewUserInfoCardId.setOnClickListener(null);
    viewUserInfoCardId = null;
    viewUserInfoBirthDate.setOnClickListener(null);
    viewUserInfoBirthDate = null;
    viewUserInfoMobile.setOnClickListener(null);
    viewUserInfoMobile = null;
    viewUserInfoPreservation.setOnClickListener(null);
    viewUserInfoPreservation = null;
    viewHeadLeft.setOnClickListener(null);
    viewHeadLeft = null;
  }
}
