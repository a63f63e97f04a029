/*
 * Shows the account withdrawal screen. onCreateView inflates the layout and binds its views, then
 * onViewCreated recolours the header, divider and buttons from the current skin. onActivityCreated
 * sizes the status bar spacer and fills in the title and balance text. Clicks on the back arrow,
 * title, modify and confirm buttons all arrive at onClick, and onDestroyView releases the
 * bindings.
 */
package administrator.peak.com.hailvcharge.frg.user;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class WithdrawalsFragment extends BaseFragment {

    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_account_withdrawals_bank_name)
    TextView txvAccountWithdrawalsBankName;
    @BindView(R.id.btn_account_withdrawals_modify)
    Button btnAccountWithdrawalsModify;
    @BindView(R.id.edt_account_withdrawals_bank_card_no)
    EditText edtAccountWithdrawalsBankCardNo;
    @BindView(R.id.edt_account_withdrawals_money)
    EditText edtAccountWithdrawalsMoney;
    @BindView(R.id.txv_account_withdrawals_balance)
    TextView txvAccountWithdrawalsBalance;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.btn_account_withdrawals_confirm)
    Button btnAccountWithdrawalsConfirm;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; a second
     * unbind() throws, so each bind must be paired with exactly one unbind.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_withdraw, container, false);
        // Binding here fills every @BindView field before onViewCreated and onActivityCreated read
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyThemeColors();
    }

    /**
     * Colours come from SkinManager rather than directly from resources, so the header, divider
     * and buttons follow the active skin; the confirm button gets a state-dependent drawable and
     * colour list from the same source.
     */
    private void applyThemeColors() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        viewDivider.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.edt_view_divider_vertical_color));
        ResourceCompat.setBackground(btnAccountWithdrawalsConfirm, SkinManager.getInstance().getDrawable(getContext(), R.drawable.selector_btn_submit));
        btnAccountWithdrawalsConfirm.setTextColor(SkinManager.getInstance().getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
        btnAccountWithdrawalsModify.setTextColor(SkinManager.getInstance().getColor(getContext(), R.color.text_color));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        txvHeadLeftTitle.setText(R.string.withdraw);
        // The balance string resource takes one format argument; here the text 1999 is inserted
        // into it.
        txvAccountWithdrawalsBalance.setText(getString(R.string.account_withdraw_balance, "1999"));
    }

    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.btn_account_withdrawals_modify, R.id.btn_account_withdrawals_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow and the title text both leave the screen.
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            // Toggles editing of the bank card number through the button's selected state. From
            // unselected, a click selects it, relabels it with the modify string and disables the
            // card field. A second click deselects it, shows the preservation string and enables
            // the field again.
            case R.id.btn_account_withdrawals_modify:
                view.setSelected(!view.isSelected());
                ((Button) view).setText(view.isSelected() ? R.string.modify : R.string.preservation);
                edtAccountWithdrawalsBankCardNo.setEnabled(!view.isSelected());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the click listeners and nulls the bound fields, so these views must not be used
        // after this call.
        unbinder.unbind();
    }

}
