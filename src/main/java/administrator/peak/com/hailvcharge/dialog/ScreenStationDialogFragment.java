/*
 * Presents a filter sheet for stations anchored to the bottom of the screen. It has three
 * single-choice groups (national standard, quick or slow charging, public or private pile) plus an
 * independent nearest-distance toggle. While the sheet is open, the views' selected flags are the
 * working state. A confirm with a listener set copies those flags into the stored long values,
 * adds the three group values into one filter number, and passes it with the distance flag to
 * FilterListener.onConfirm. When views are created again, onActivityCreated restores the selection
 * from the stored values, so unconfirmed changes are lost. Callers obtain the dialog through
 * getInstance and register a listener with setListener.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.config.PowerOfTen;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class ScreenStationDialogFragment extends BaseDialogFragment implements View.OnClickListener {

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. It is null before
   * the first onCreateView.
   */
  Unbinder unbinder;
  @BindView(R.id.txv_station_national_standard_new)
  TextView txvStationNationalStandardNew;
  @BindView(R.id.txv_station_national_standard_old)
  TextView txvStationNationalStandardOld;
  @BindView(R.id.txv_pile_screen_quick_charge)
  TextView txvPileScreenQuickCharge;
  @BindView(R.id.txv_pile_screen_slow_charge)
  TextView txvPileScreenSlowCharge;
  @BindView(R.id.txv_pile_screen_public_pile)
  TextView txvPileScreenPublicPile;
  @BindView(R.id.txv_pile_screen_private_pile)
  TextView txvPileScreenPrivatePile;
  @BindView(R.id.txv_station_distance_lately)
  TextView txvStationDistanceLately;
  @BindView(R.id.txv_pile_screen_reset)
  TextView txvPileScreenReset;
  @BindView(R.id.txv_pile_screen_confirm)
  TextView txvPileScreenConfirm;

  /**
   * Receives the confirmed filter. When it is null, confirm only dismisses and the stored values
   * stay unchanged.
   */
  private FilterListener listener;

  /**
   * Last confirmed value for each group, each taken from PowerOfTen with index 0 for no choice and
   * 1 or 2 for a choice. All three start at a literal 0 and are written only in the confirm branch
   * of onClick.
   */
  private long pileValue = 0;
  private long chargeValue = 0;
  private long standardValue = 0;
  /**
   * Last confirmed state of the distance toggle, kept apart from the summed filter number.
   */
  private boolean distanceLately = false;

  public boolean isDistanceLately() {
    return distanceLately;
  }

  /**
   * Adds the last confirmed group values, not the current view selection, and boxes the sum into a
   * Long.
   */
  public Long getTotal() {
    return pileValue + chargeValue + standardValue;
  };

  /**
   * Must stay public and empty, because Fragment.instantiate in getInstance creates the class by
   * name through this constructor.
   */
  public ScreenStationDialogFragment() {
    // Required empty public constructor
  }

  /**
   * Returns null when context is null. Otherwise it reuses a fragment that manager already holds
   * under the class name as tag, or creates a new one. In either case it applies the no-title
   * style and cancel-on-outside-touch before returning.
   */
  public static ScreenStationDialogFragment getInstance(Context context, FragmentManager manager) {
    Fragment fragment = null;
    if (context != null) {
      String screenStationDialogFragmentName = ScreenStationDialogFragment.class.getName();
      fragment = manager.findFragmentByTag(screenStationDialogFragmentName);
      if (fragment == null) {
        fragment = Fragment.instantiate(context, screenStationDialogFragmentName);
      }
    }
    ScreenStationDialogFragment fragment2 = null;
    if (fragment != null) {
      fragment2 = (ScreenStationDialogFragment) fragment;
      fragment2.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
      fragment2.setCanceledOnTouchOutside(true);
    }

    return fragment2;
  }

  /**
   * Runs each time the dialog starts, once its window exists. It stretches the window to full
   * width, wraps its height and pins it to the bottom. dimAmount 0 turns off dimming behind the
   * sheet, and the transparent ColorDrawable lets the layout's own backgrounds show.
   */
  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    attributes.gravity = Gravity.BOTTOM;
    attributes.alpha = 1.0f;
    attributes.dimAmount = 0;
    window.setAttributes(attributes);
    window.setBackgroundDrawable(new ColorDrawable(0));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_screen_station_dialog, container, false);
    // Binds before returning, so the @BindView fields are set by the time onViewCreated and
    // onActivityCreated use them.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Styles are applied here, after binding, because applyViewStyles dereferences the bound
    // fields.
    applyViewStyles();
  }

  /**
   * The option buttons get a selector background and a color state list, so the selected flag
   * alone shows which choice is active. Reset and confirm share one selector background.
   */
  private void applyViewStyles() {
    applyTextStyle(txvStationNationalStandardNew);
    applyTextStyle(txvStationNationalStandardOld);
    applyTextStyle(txvPileScreenQuickCharge);
    applyTextStyle(txvPileScreenSlowCharge);
    applyTextStyle(txvPileScreenPublicPile);
    applyTextStyle(txvPileScreenPrivatePile);
    applyTextStyle(txvStationDistanceLately);
    ResourceCompat.setBackground(txvPileScreenReset, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_bg_hint_dialog_btn_cancel));
    ResourceCompat.setBackground(txvPileScreenConfirm, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_bg_hint_dialog_btn_cancel));
  }

  /**
   * Takes a View but casts it to TextView, so every caller must pass a TextView.
   */
  private void applyTextStyle(View textView) {
    ResourceCompat.setBackground(textView, (SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_screen_btn_submit)));
    ((TextView) (textView)).setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_tab_navigation_color));
  }

  /**
   * Restores selection from the stored values, which matters when getInstance returns a reused
   * instance. For example, after confirming with quick charge selected, chargeValue equals
   * getTenUnit(1), so only quick charge comes back selected. A stored value that matches neither
   * choice leaves both buttons of that group off.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    txvStationNationalStandardNew.setSelected(standardValue == PowerOfTen.getThousandUnit(1));
    txvStationNationalStandardOld.setSelected(standardValue == PowerOfTen.getThousandUnit(2));
    txvPileScreenQuickCharge.setSelected(chargeValue ==PowerOfTen.getTenUnit(1));
    txvPileScreenSlowCharge.setSelected(chargeValue == PowerOfTen.getTenUnit(2));
    txvPileScreenPublicPile.setSelected(pileValue == PowerOfTen.getHundredUnit(1));
    txvPileScreenPrivatePile.setSelected(pileValue == PowerOfTen.getHundredUnit(2));
    txvStationDistanceLately.setSelected(distanceLately);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this call the bound fields are null, so no click handling or restore may run until
    // onCreateView binds again.
    unbinder.unbind();
  }

  /**
   * Receives the three group values added together as filterType, with the distance toggle passed
   * separately.
   */
  public interface FilterListener {
    void onConfirm(long filterType,boolean distanceLately);

  }

  public void setListener(FilterListener listener) {
    this.listener = listener;
  }

  @Override
  @OnClick({
      R.id.txv_pile_screen_quick_charge, R.id.txv_pile_screen_slow_charge,
      R.id.txv_pile_screen_public_pile, R.id.txv_pile_screen_private_pile, R.id.txv_pile_screen_reset,
      R.id.txv_pile_screen_confirm, R.id.txv_station_national_standard_new, R.id.txv_station_national_standard_old,
      R.id.txv_station_distance_lately
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.txv_pile_screen_quick_charge:
      case R.id.txv_pile_screen_slow_charge:
        toggleChargeType(view);
        break;
      case R.id.txv_pile_screen_public_pile:
      case R.id.txv_pile_screen_private_pile:
        togglePileType(view);
        break;
      case R.id.txv_station_national_standard_old:
      case R.id.txv_station_national_standard_new:
        toggleStandard(view);
        break;
      case R.id.txv_station_distance_lately:
        view.setSelected(!view.isSelected());
        break;
      // Reset clears only the view selections. The stored values stay as they were and the
      // listener is not told, until the next confirm.
      case R.id.txv_pile_screen_reset:
        txvStationNationalStandardNew.setSelected(false);
        txvStationNationalStandardOld.setSelected(false);
        txvPileScreenQuickCharge.setSelected(false);
        txvPileScreenSlowCharge.setSelected(false);
        txvPileScreenPublicPile.setSelected(false);
        txvPileScreenPrivatePile.setSelected(false);
        txvStationDistanceLately.setSelected(false);
        break;
      // Reads every group from the current view flags and stores the results before notifying.
      // That way getTotal, isDistanceLately and a later restore all match what was sent.
      case R.id.txv_pile_screen_confirm:
        if (listener != null) {
          standardValue =  getStandardValue();
          chargeValue =getChargeValue();
          pileValue = getPileValue();
          distanceLately  = txvStationDistanceLately.isSelected();
          listener.onConfirm(standardValue +chargeValue +pileValue,distanceLately);
        }
       // Dismisses whether or not a listener was set, passing isResumed on to the base class.
       dismissDialog(isResumed());
        break;
      default:
        break;
    }
  }

  /**
   * Flips the tapped button, then clears the other one. View equality here is identity, so the
   * tapped button is never cleared by its own check. For example, with New selected, tapping Old
   * selects Old and clears New; tapping Old again leaves neither selected.
   */
  private void toggleStandard(View view) {
    if (view != null) {
      view.setSelected(!view.isSelected());
    }
    if (!txvStationNationalStandardNew.equals(view)) {
      txvStationNationalStandardNew.setSelected(false);
    }
    if (!txvStationNationalStandardOld.equals(view)) {
      txvStationNationalStandardOld.setSelected(false);
    }
  }

  /**
   * New is checked first and wins if both were selected. With nothing selected, the group
   * contributes getThousandUnit(0).
   */
  private long getStandardValue() {
    if (txvStationNationalStandardNew.isSelected()) {
      return PowerOfTen.getThousandUnit(1);
    }
    if (txvStationNationalStandardOld.isSelected()) {
      return PowerOfTen.getThousandUnit(2);
    }

    return PowerOfTen.getThousandUnit(0);
  }

  /**
   * Same flip-then-clear pattern as toggleStandard, applied to the slow and quick buttons.
   */
  private void toggleChargeType(View view) {
    if (view != null) {
      view.setSelected(!view.isSelected());
    }
    if (!txvPileScreenSlowCharge.equals(view)) {
      txvPileScreenSlowCharge.setSelected(false);
    }
    if (!txvPileScreenQuickCharge.equals(view)) {
      txvPileScreenQuickCharge.setSelected(false);
    }
  }

  /**
   * Slow maps to index 2 and quick to index 1 of the ten unit. Slow is checked first, and no
   * selection gives getTenUnit(0).
   */
  private long getChargeValue() {

    if (txvPileScreenSlowCharge.isSelected()) {
      return   PowerOfTen.getTenUnit(2);
    }
    if (txvPileScreenQuickCharge.isSelected()) {
      return  PowerOfTen.getTenUnit(1);
    }

    return    PowerOfTen.getTenUnit(0);
  }

  /**
   * Same flip-then-clear pattern, applied to the private and public pile buttons.
   */
  private void togglePileType(View view) {
    if (view != null) {
      view.setSelected(!view.isSelected());
    }
    if (!txvPileScreenPrivatePile.equals(view)) {
      txvPileScreenPrivatePile.setSelected(false);
    }
    if (!txvPileScreenPublicPile.equals(view)) {
      txvPileScreenPublicPile.setSelected(false);
    }
  }

  /**
   * Private maps to index 2 and public to index 1 of the hundred unit. No selection gives
   * getHundredUnit(0).
   */
  private long getPileValue() {
    if (txvPileScreenPrivatePile.isSelected()) {
      return  PowerOfTen.getHundredUnit(2);
    }
    if (txvPileScreenPublicPile.isSelected()) {
      return PowerOfTen.getHundredUnit(1);
    }

    return    PowerOfTen.getHundredUnit(0);
  }
}
