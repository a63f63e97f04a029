/*
 * Binds MyNewsFragment's eleven fields to the views of its inflated layout and routes clicks on
 * four of them to the fragment's onClick. For each click target the constructor looks up the view,
 * casts it into the fragment's field, keeps it in a private field and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. The other seven fields are only
 * looked up and stored. unbind clears target, nulls all eleven fields and removes the four
 * listeners, and it throws if it is called again.
 */
package administrator.peak.com.hailvcharge.frg.user;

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

public class MyNewsFragment_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, and the next unbind call checks for this.
   */
  private MyNewsFragment target;

  /**
   * Kept so that unbind can remove the listeners after the fragment fields have been set to null.
   */
  private View imvHeadLeftView;
  private View txvHeadLeftTitleView;
  private View relSystemNewsView;
  private View relReviewDynamicsView;

  @UiThread
  public MyNewsFragment_ViewBinding(final MyNewsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the field and the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.imv_head_left, "field 'imvHeadLeft' and method 'onClick'");
    target.imvHeadLeft = Utils.castView(view, R.id.imv_head_left, "field 'imvHeadLeft'", ImageView.class);
    imvHeadLeftView = view;
    // The debouncing listener ignores repeated clicks until its reset runs on the next frame, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is clickable as well, and the fragment treats it the same as the back icon.
    view = Utils.findRequiredView(source, R.id.txv_head_left_title, "field 'txvHeadLeftTitle' and method 'onClick'");
    target.txvHeadLeftTitle = Utils.castView(view, R.id.txv_head_left_title, "field 'txvHeadLeftTitle'", TextView.class);
    txvHeadLeftTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name and info text views take no clicks and are only looked up and cast.
    target.txvMyNewsSystemNewsName = Utils.findRequiredViewAsType(source, R.id.txv_my_news_system_news_name, "field 'txvMyNewsSystemNewsName'", TextView.class);
    target.txvMyNewsSystemNewsInfo = Utils.findRequiredViewAsType(source, R.id.txv_my_news_system_news_info, "field 'txvMyNewsSystemNewsInfo'", TextView.class);
    target.txvMyNewsReviewDynamicsName = Utils.findRequiredViewAsType(source, R.id.txv_my_news_review_dynamics_name, "field 'txvMyNewsReviewDynamicsName'", TextView.class);
    target.txvMyNewsReviewDynamicsInfo = Utils.findRequiredViewAsType(source, R.id.txv_my_news_review_dynamics_info, "field 'txvMyNewsReviewDynamicsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_my_news_system_news, "field 'relMyNewsSystemNews' and method 'onClick'");
    target.relMyNewsSystemNews = Utils.castView(view, R.id.rel_my_news_system_news, "field 'relMyNewsSystemNews'", RelativeLayout.class);
    relSystemNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row gets a listener like the others, and the fragment's onClick receives its id.
    view = Utils.findRequiredView(source, R.id.rel_my_news_review_dynamics, "field 'relMyNewsReviewDynamics' and method 'onClick'");
    target.relMyNewsReviewDynamics = Utils.castView(view, R.id.rel_my_news_review_dynamics, "field 'relMyNewsReviewDynamics'", RelativeLayout.class);
    relReviewDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvRight = Utils.findRequiredViewAsType(source, R.id.imv_right, "field 'imvRight'", ImageView.class);
    // Stored as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relTheIncHead = Utils.findRequiredViewAsType(source, R.id.rel_the_inc_head, "field 'relTheIncHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsFragment target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call stops at the check above.
    this.target = null;

    // Each field assigned in the constructor is set to null, so the fragment no longer holds the
    // old view tree.
    target.imvHeadLeft = null;
    target.txvHeadLeftTitle = null;
    target.txvMyNewsSystemNewsName = null;
    target.txvMyNewsSystemNewsInfo = null;
    target.txvMyNewsReviewDynamicsName = null;
    target.txvMyNewsReviewDynamicsInfo = null;
    target.relMyNewsSystemNews = null;
    target.relMyNewsReviewDynamics = null;
    target.imvRight = null;
    target.viewStatusBar = null;
    target.relTheIncHead = null;

    // Removing each listener drops the view's reference back to this binding and its fragment.
    imvHeadLeftView.setOnClickListener(null);
    imvHeadLeftView = null;
    txvHeadLeftTitleView.setOnClickListener(null);
    txvHeadLeftTitleView = null;
    relSystemNewsView.setOnClickListener(null);
    relSystemNewsView = null;
    relReviewDynamicsView.setOnClickListener(null);
    relReviewDynamicsView = null;
  }
}
