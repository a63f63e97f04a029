/*
 * Drives the profile menu list. loadItems builds the rows from a stored user type, and each row is
 * a clone of a blank BeanMyMore template with a text and an icon resource. setItemObject later
 * attaches a display value to the row with a matching text id. Binding shows that value as text,
 * except on the score row, where it becomes a five-star rating. A tap goes to onItemClick, which
 * picks the action by the row's text id and, for most rows, opens the target screen only for a
 * logged-in user, otherwise the login screen.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.act.ChargeRecordActivity;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.entity.BeanMyMore;
import administrator.peak.com.hailvcharge.frg.AboutFragment;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.taxi.MyOrdersRecordFragment;
import administrator.peak.com.hailvcharge.frg.taxi.MyVehicleFragment;
import administrator.peak.com.hailvcharge.frg.user.AccountFragment;
import administrator.peak.com.hailvcharge.frg.user.MyCouponFragment;
import administrator.peak.com.hailvcharge.module.controls.StarRatingView;
import administrator.peak.com.hailvcharge.module.frg.ModuleFragment;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.util.LoginChecker;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

public class MyMoreAdapter extends RecyclerView.Adapter<MyMoreAdapter.MyMoreAdapterViewHolder> {

    private ModuleFragment fragment;

    /**
     * Rows in display order. Each one is identified by its string resource id, which setItemObject
     * and onItemClick both match on.
     */
    private ArrayList<BeanMyMore> items = new ArrayList<>();

    /**
     * The prototype cloned for every new row, so new rows start with the template's field values.
     */
    private BeanMyMore template = new BeanMyMore();

    public MyMoreAdapter(ModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public MyMoreAdapterViewHolder onCreateViewHolder(ViewGroup paernt, int viewType) {
        return new MyMoreAdapterViewHolder(LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.item_mymore_list, paernt, false));
    }

    @Override
    public void onBindViewHolder(MyMoreAdapterViewHolder holder, int position) {
        BeanMyMore item = getItem(position);
        if (item != null) {
            holder.mTxvMyMoreName.setText(item.getTextId());
            // The icon resource is drawn to the left of the name, and the 0 arguments leave the
            // other sides empty.
            holder.mTxvMyMoreName.setCompoundDrawablesWithIntrinsicBounds(item.getIconId(), 0, 0, 0);

            // The container is hidden first, so a recycled holder that last showed the score row
            // does not keep showing its stars.
            holder.lilMyMoreContent.setVisibility(View.GONE);
            // 我的评分
            if (item.getTextId() == R.string.my_score) {
                holder.lilMyMoreContent.setVisibility(View.VISIBLE); // 显示
                StarRatingView starRating = new StarRatingView(fragment.getContext(), R.mipmap.wode_grade_lolor_star3,
                        R.mipmap.wode_grade_lolor_star1, 5);
                // The container is emptied before the new star view is added, so rebinding a
                // recycled holder never stacks several rating views.
                holder.lilMyMoreContent.removeAllViews();
                holder.lilMyMoreContent.addView(starRating);
                // An empty value is treated as "0" before parsing. Example: "4.5" gives a progress
                // of 4.5, and "" gives 0.
                String obj = item.getObj().toString();
                if (obj.equals("")) {
                    obj = "0";
                }
                starRating.setStartProgress(Double.parseDouble(obj));
                holder.mTxvMyMoreInfo.setText("");
            } else {
                // Every row other than the score row shows its value as plain text.
                holder.mTxvMyMoreInfo.setText(String.valueOf(item.getObj()));
                holder.lilMyMoreContent.setVisibility(View.GONE); // 不显示

            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public BeanMyMore getItem(int position) {
        return items.get(position);
    }

    /**
     * Updates only the first row whose text id matches. If none matches, nothing changes, but all
     * rows are still rebound.
     */
    public void setItemObject(int textId, Object object) {
        for (BeanMyMore item : items) {
            if (item.getTextId() == textId) {
                item.setObj(object);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 按用户类型加载列表选项
     */
    public void loadItems() {
        items.clear();
        // The user type defaults to 0 when nothing is stored. Type 0 gets every row, type 2 adds
        // vehicle and orders, and type 1 adds charge record. Example: type 1 gives account, charge
        // record and about (3 rows), and type 0 gives 5 rows.
        int userType = PreferenceUtils.getInt2(fragment.getContext(), IntentKeys.getKey(22), 0);
        items.add(createItem(R.string.my_account, R.mipmap.wode_account_lolor, null));
        if (userType == 0 || userType == 2) {
            items.add(createItem(R.string.my_vehicle, R.mipmap.wode_car_color, null));
            items.add(createItem(R.string.orders_record, R.mipmap.wode_order_color, null));
        }
        if (userType == 0 || userType == 1) {
            items.add(createItem(R.string.my_charge_record, R.mipmap.wode_chargerecord_color, null));
        }
        items.add(createItem(R.string.about, R.mipmap.wode_about_color, null));

        notifyDataSetChanged();
    }

    public BeanMyMore createItem(int textId, int iconId, Object object) {
        // Returns null if clone throws CloneNotSupportedException, because the exception is only
        // printed.
        BeanMyMore beanMyMore = null;
        try {
            beanMyMore = (BeanMyMore) template.clone();
            beanMyMore.setTextId(textId);
            beanMyMore.setIconId(iconId);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return beanMyMore;
    }

    /**
     * Login-gated rows call gotoLogin when no user is logged in. "About" opens without a check.
     * The build-a-pile id only shows an in-development toast. Any other text id does nothing.
     */
    private void onItemClick(int position) {
        BeanMyMore item = getItem(position);
        switch (item.getTextId()) {
            case R.string.my_card_package:// 我的卡包
                if (LoginChecker.isLoggedIn(fragment.getContext())) {
                    fragment.launchActivityWithTag(PersonalCenterActivity.class, MyCouponFragment.class.getName(), null);
                } else {
                    gotoLogin();
                }
                break;
            case R.string.my_vehicle:// 我的爱车
                if (LoginChecker.isLoggedIn(fragment.getContext())) {
                    fragment.launchActivityWithTag(PersonalCenterActivity.class, MyVehicleFragment.class.getName(), null);
                } else {
                    gotoLogin();
                }
                break;
            case R.string.my_account:// 我的账户
                if (LoginChecker.isLoggedIn(fragment.getContext())) {
                    // The account screen is hosted by WXPayEntryActivity instead of
                    // PersonalCenterActivity.
                    fragment.launchActivityWithTag(WXPayEntryActivity.class, AccountFragment.class.getName(), null);
                } else {
                    gotoLogin();
                }
                break;
            case R.string.my_charge_record: // 充电记录
                if (LoginChecker.isLoggedIn(fragment.getContext())) {
                    // The null bundle is cast so the launchActivity overload that takes a Bundle
                    // is chosen.
                    fragment.launchActivity(ChargeRecordActivity.class, (Bundle) null);
                } else {
                    gotoLogin();
                }
                break;
            case R.string.about: // 关于
                fragment.launchActivityWithTag(PersonalCenterActivity.class, AboutFragment.class.getName(), null);
                break;
            case R.string.orders_record:// 订单记录
                if (LoginChecker.isLoggedIn(fragment.getContext())) {
                    fragment.launchActivityWithTag(PersonalCenterActivity.class, MyOrdersRecordFragment.class.getName(), null);
                } else {
                    gotoLogin();
                }
                break;
            case R.string.i_want_to_build_a_pile: // 我要建桩
                ToastUtils.showText(fragment.getContext(), "该功能正在开发中,敬请关注");
                break;
        }
    }

    /**
     * 跳转到登录界面
     */
    private void gotoLogin() {
        Bundle bundle = new Bundle();
        // The login screen receives isOut as false and is hosted by WXEntryActivity.
        bundle.putBoolean("isOut", false);
        fragment.launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), bundle);
    }

    protected class MyMoreAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txv_my_more_name)
        TextView mTxvMyMoreName;
        @BindView(R.id.txv_my_more_info)
        TextView mTxvMyMoreInfo;
        @BindView(R.id.lil_my_more_content)
        LinearLayout lilMyMoreContent;

        public MyMoreAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target. The holder handles the click itself rather than
            // relying on a separate binding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while the holder is being removed or the data
            // is changing, so such clicks are ignored instead of indexing the list.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick(position);
            }
        }
    }

}
