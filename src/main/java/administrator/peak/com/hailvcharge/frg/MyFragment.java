/*
 * Shows the personal-centre page: a header, a row of menu tabs built from MyMenuItem, a user info
 * card and a RecyclerView list driven by MyMoreAdapter. The view tree is inflated once and reused,
 * and onActivityCreated styles it, builds the tabs and creates the adapter. While a user is logged
 * in, onResume or a visibility change from the main pager calls loadData, which sends requests 5
 * and 50 with this fragment as listener. onResponse then fills in the avatar, name, balance,
 * unread badge and list entries. The same two requests are cancelled on pause and when the view is
 * destroyed, and all clicks funnel into onClick by view id.
 */
package administrator.peak.com.hailvcharge.frg;

import administrator.peak.com.hailvcharge.GlideFragments;
import administrator.peak.com.hailvcharge.act.PersonalCenterActivity;
import administrator.peak.com.hailvcharge.adpter.MyMoreAdapter;
import administrator.peak.com.hailvcharge.base.BasePageFragment;
import administrator.peak.com.hailvcharge.config.GsonHolder;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.config.RequestBuilder;
import administrator.peak.com.hailvcharge.config.ZhimaPayState;
import administrator.peak.com.hailvcharge.controls.SpacingItemDecoration;
import administrator.peak.com.hailvcharge.transform.CircleCropTransform;
import administrator.peak.com.hailvcharge.dialog.DialogHelper;
import administrator.peak.com.hailvcharge.entity.PersonalDataEntity;
import administrator.peak.com.hailvcharge.entity.UserInfoEntity;
import administrator.peak.com.hailvcharge.entity.response.RPPersonalDataEntity;
import administrator.peak.com.hailvcharge.entity.response.RPUserInfoEntity;
import administrator.peak.com.hailvcharge.listener.CompletionListener;
import administrator.peak.com.hailvcharge.frg.bill.MyBillFragment;
import administrator.peak.com.hailvcharge.frg.login.LoginFragment;
import administrator.peak.com.hailvcharge.frg.system.SystemSettingsFragment;
import administrator.peak.com.hailvcharge.frg.user.DepositFragment;
import administrator.peak.com.hailvcharge.frg.user.MyCollectionFragment;
import administrator.peak.com.hailvcharge.frg.user.MyNewsFragment;
import administrator.peak.com.hailvcharge.frg.user.UserInfoFragment;
import administrator.peak.com.hailvcharge.enums.MyMenuItem;
import administrator.peak.com.hailvcharge.network.RequestManager;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;
import administrator.peak.com.hailvcharge.module.utils.DecimalRounder;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.util.LoginChecker;
import administrator.peak.com.hailvcharge.util.permission.PermissionRequester;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;
import com.techsum.tomorrow.wxapi.WXEntryActivity;
import com.techsum.tomorrow.wxapi.WXPayEntryActivity;

import org.json.JSONObject;

public class MyFragment extends BasePageFragment implements CompletionListener, View.OnClickListener {

    /**
     * Kept across view recreation so the same layout, with the tabs and list it already holds, is
     * reused instead of being inflated again.
     */
    private View rootView;
    /**
     * Replaced on each onCreateView and released in onDestroyView; each bind must be paired with
     * exactly one unbind, because a second unbind of the same binding throws.
     */
    Unbinder unbinder;

    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    @BindView(R.id.txv_head_title)
    TextView txvHeadTitle;
    @BindView(R.id.imv_my_head)
    ImageView imvMyHead;
    @BindView(R.id.lil_my_tab)
    LinearLayout lilMyTab;
    @BindView(R.id.txv_my_namme)
    TextView txvMyNamme;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.txv_head_right)
    TextView txvHeadRight;
    @BindView(R.id.txv_edit_person_info)
    TextView txvEditPersonInfo;
    @BindView(R.id.rel_my_info)
    RelativeLayout relMyInfo;
    @BindView(R.id.rel_person_center)
    RelativeLayout relPersonCenter;
    @BindView(R.id.recycler_view_my_more_list)
    RecyclerView recyclerViewMyMoreList;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    /**
     * Adapter and layout manager are recreated on every onActivityCreated, while the decoration is
     * kept so it is added to the RecyclerView only once.
     */
    private LinearLayoutManager layoutManager;
    private MyMoreAdapter adapter;
    private SpacingItemDecoration itemDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching to the container; later calls reuse
        // the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my, container, false);
        }
        // A reused root may still be attached to the previous container, and Android refuses to
        // add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        // Binding again on every call points the annotated fields back at the cached views, since
        // the unbind in onDestroyView nulls them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adjustStatusBarHeight(viewStatusBar);
        applyHeadStyle();

        // The name starts as a login prompt; a successful response to request 5 replaces it with
        // the nickname, or with a prompt to set one.
        txvMyNamme.setText("请登录");
        // Tabs are rebuilt from scratch unless the row already holds exactly four children, as it
        // does when the cached root keeps the tabs from an earlier pass.
        if (lilMyTab.getChildCount() == 0 || lilMyTab.getChildCount() != 4) {
            lilMyTab.removeAllViews();
            initTabs();
        }

        // Header right button: a logged-in user gets the deposit dialog, and anyone else goes to
        // the login screen with no extra arguments.
        txvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginChecker.isLoggedIn(getContext())) {
                    showDepositDialog();
                } else {
                    launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
            }
        });

        initRecycler();
    }

    /**
     * Builds a two-choice list dialog plus a close button; picking an item dismisses the dialog
     * before acting on its index.
     */
    private void showDepositDialog() {
        final String[] array = new String[]{"缴纳押金", "返还押金"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("请选择");

        builder.setItems(array, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Index 0 pays the deposit: the DepositFragment screen opens only when
                // ZhimaPayState reports itself available and a deposit required, otherwise a toast
                // tells which of the two checks failed.
                if (which == 0) {
                    if (ZhimaPayState.isAvailable()) {
                        if (ZhimaPayState.isDepositRequired()) {
                            launchActivityWithTag(WXPayEntryActivity.class, DepositFragment.class.getName(), null);
                        } else {
                            ToastUtils.showShort(getContext(), "平台暂不收取押金或您已经交过押金");
                        }
                    } else {
                        ToastUtils.showShort(getContext(), "系统参数丢失,请重启app");
                    }
                }
                // Index 1 refunds the deposit by showing a confirmation through DialogHelper,
                // warning that charging will need a new deposit; the final argument is passed
                // through unchanged.
                if (which == 1) {
                    DialogHelper.show(
                            getContext(),
                            getFragmentManager(),
                            true,
                            "退还押金之后,进行充电需要再次缴纳",
                            9);
                }
            }
        });
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Pulls the header colour and the info card background from SkinManager, so calling it again
     * picks up whatever the skin currently supplies; onComplete relies on this.
     */
    private void applyHeadStyle() {
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        ResourceCompat.setBackground(relMyInfo, SkinManager.getInstance().getDrawable(getContext(), R.drawable.shape_my_person_info));
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean isFromMainPager) {
        super.onVisibilityChanged(visible, isFromMainPager);
        // Loads only when the page becomes visible through the main pager and a user is logged in,
        // so switching to this tab refreshes the data.
        if (visible && isFromMainPager && LoginChecker.isLoggedIn(getContext())) {
            loadData();
        }
    }

    @Override
    public void onResponse(Object requestCode, JSONObject data) {
        super.onResponse(requestCode, data);

        // The request code is the Integer passed to request in loadData; the cast assumes every
        // request routed here uses an Integer code.
        switch ((Integer) requestCode) {
            case 5:
                RPUserInfoEntity userInfo = GsonHolder.getGson().fromJson(data.toString(), RPUserInfoEntity.class);
                // Response code 10000 marks success; any other code for request 5 is dropped
                // without feedback.
                if (userInfo != null && userInfo.getCode().intValue() == 10000) {

                    UserInfoEntity userInfoEntity = userInfo.getRecord();

                    if (userInfoEntity != null) {
                        // The avatar path is prefixed by RequestBuilder and cropped to a circle,
                        // and the default head image is shown while loading and on error.
                        GlideFragments.with(this)
                                .load(RequestBuilder.withPrefix(userInfoEntity.getHeadImgPath()))
                                .placeholder(R.mipmap.hp)
                                .error(R.mipmap.hp)
                                .transform(new CircleCropTransform())
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                                .into(imvMyHead);

                        // The balance is rounded to two decimals, the unit is appended, and the
                        // result is shown against the my_account list entry.
                        adapter.setItemObject(R.string.my_account, DecimalRounder.roundToString(userInfoEntity.getBalance().doubleValue(), 2, true, "元"));
                        // A null or empty nickname shows a prompt to set one instead.
                        txvMyNamme.setText(TextUtils.isEmpty(userInfoEntity.getUserNicName()) ? "请设置昵称" : userInfoEntity.getUserNicName());
                    }
                }

                break;
            case 50:

                RPPersonalDataEntity response = GsonHolder.getGson().fromJson(data.toString(), RPPersonalDataEntity.class);

                if (response != null) {
                    if (response.getCode().intValue() == 10000) {
                        PersonalDataEntity personalDataEntity = response.getRecord();
                        if (personalDataEntity != null) {
                            // Tab index 2 carries the unread system message count; setTabHint
                            // hides the badge when the count is zero or less.
                            setTabHint(2, personalDataEntity.getSystemMessageNotReadNumber().intValue());

                            // The card package entry is cleared and the score entry is set to a
                            // fixed 0.6 rather than a value from the response.
                            adapter.setItemObject(R.string.my_card_package, "");
                            adapter.setItemObject(R.string.my_score, Double.valueOf(0.6));
                        }
                    } else {
                        // Unlike request 5, a failed request 50 shows the server's message.
                        ToastUtils.showText(getContext(), response.getMessage());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // getUserVisibleHint stops a page that is resumed but hidden in the pager from loading;
        // onVisibilityChanged covers the moment it is shown.
        if (getUserVisibleHint() && LoginChecker.isLoggedIn(getContext())) {
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancelling on pause stops requests 5 and 50 while the page is in the background;
        // onResume sends them again.
        cancelRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Requests are cancelled before unbinding, since onResponse writes to bound views whose
        // fields unbind sets to null.
        cancelRequests();
        unbinder.unbind();
    }

    private void initRecycler() {

        // The guard matters because the RecyclerView comes from the cached root and keeps its
        // decorations, so adding one on each pass would stack the spacing.
        if (itemDecoration == null) {
            itemDecoration = new SpacingItemDecoration(1, 20, 0);
            recyclerViewMyMoreList.addItemDecoration(itemDecoration);
        }

        layoutManager = new LinearLayoutManager(getContext());
        adapter = new MyMoreAdapter(this);
        recyclerViewMyMoreList.setLayoutManager(layoutManager);
        recyclerViewMyMoreList.setAdapter(adapter);

        // The back-display flag stays true both when there are no arguments and when the key is
        // absent.
        Bundle arguments = getArguments();
        boolean isBackDisplay = true;

        if (arguments != null) {
            isBackDisplay = arguments.getBoolean(IntentKeys.getKey(8), true);
        }

        adapter.loadItems();
        // True, the default, hides the back arrow and puts the title in the centred view; false
        // shows the arrow and uses the left title view instead.
        imvHeadLeft.setVisibility(isBackDisplay ? View.GONE : View.VISIBLE);
        //The title display logic
        (isBackDisplay ? txvHeadTitle : txvHeadLeftTitle).setText(R.string.personal_enter);
    }

    /**
     * Initialize the menu
     */
    private void initTabs() {
        // One tab per MyMenuItem value in declaration order, so the tab index that setTabHint uses
        // follows that order.
        for (MyMenuItem menuItem : MyMenuItem.values()) {
            View viewTab = View.inflate(getContext(), R.layout.item_person_center_tab, null);
            // The item's view id is what onClick switches on, with this fragment as the listener.
            viewTab.setId(menuItem.getViewId());
            viewTab.setOnClickListener(this);
            ImageView image = (ImageView) viewTab.findViewById(R.id.txv_person_center_icon);
            image.setImageResource(menuItem.getIconRes());
            TextView titleTextView = (TextView) viewTab.findViewById(R.id.txv_person_center_tab);

            titleTextView.setText(menuItem.getTitleRes());
            titleTextView.setTextColor(ResourceCompat.getColorStateList2(getContext(), R.color.selector_txv_person_center_text_color));

            lilMyTab.addView(viewTab);

            // Params are read after addView because a tab inflated with a null root has none until
            // the LinearLayout supplies its own type on add; weight 1 splits the row evenly.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewTab.getLayoutParams();
            params.weight = 1;
            viewTab.setLayoutParams(params);
        }
    }

    /**
     * Shows the count badge on the tab at the given index, hidden when the count is not positive.
     */
    private void setTabHint(int index, int count) {
        // The fields are null after unbind, and a response may arrive before the tabs exist, so
        // both lookups return quietly.
        if (lilMyTab == null) {
            return;
        }

        View child = lilMyTab.getChildAt(index);

        if (child == null) {
            return;
        }

        TextView hintTextView = (TextView) child.findViewById(R.id.txv_person_center_tab_info_hint);
        // For example, a count of 3 shows "3"; a count of 0 still sets the text but hides the
        // badge.
        hintTextView.setText(String.valueOf(count));
        hintTextView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Used by the tab and info card clicks; it passes isOut false to the login screen, whereas the
     * header button passes no bundle.
     */
    private void gotoLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut", false);
        launchActivityWithTag(WXEntryActivity.class, LoginFragment.class.getName(), bundle);
    }

    @Override
    @OnClick({R.id.rel_my_info, R.id.imv_head_left})
    public void onClick(View view) {
        // imv_head_left and rel_my_info arrive through the ButterKnife binding; the other ids
        // arrive from the tab views that initTabs gives this fragment as listener.
        switch (view.getId()) {
            case R.id.imv_head_left:
                goBack();
                break;
            case R.id.my_bill:
                if (LoginChecker.isLoggedIn(getContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("billType", 0);
                    launchActivityWithTag(PersonalCenterActivity.class, MyBillFragment.class.getName(), bundle);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.my_collection:
                if (LoginChecker.isLoggedIn(getContext())) {
                    launchActivityWithTag(PersonalCenterActivity.class, MyCollectionFragment.class.getName(), null);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.my_news:
                if (LoginChecker.isLoggedIn(getContext())) {
                    launchActivityWithTag(PersonalCenterActivity.class, MyNewsFragment.class.getName(), null);
                } else {
                    gotoLogin();
                }
                break;
            // System settings opens without a login check, unlike the other entries.
            case R.id.system_settings:
                launchActivityWithTag(PersonalCenterActivity.class, SystemSettingsFragment.class.getName(), null);
                break;
            case R.id.rel_my_info:
                if (LoginChecker.isLoggedIn(getContext())) {
                    // The profile screen opens only after the permission request with code 703 is
                    // granted; on denial nothing happens.
                    PermissionRequester.requestPermissions(getActivity(), 703, true, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted(int requestCode) {
                            launchActivityWithTag(PersonalCenterActivity.class, UserInfoFragment.class.getName(), null);
                        }

                        @Override
                        public void onDenied(int requestCode, boolean permanentlyDenied) {

                        }
                    });

                } else {
                    gotoLogin();
                }

                break;
            default:
                break;
        }
    }

    private void loadData() {
        String jsonParam = RequestBuilder.toUserInfoJson(getContext());
        // Both requests use this fragment as the callback; their codes must match the cases in
        // onResponse and cancelRequests.
        RequestManager.getInstance(getContext()).request(5, jsonParam, this);

        // The body for request 50 is built separately from the one for request 5.
        jsonParam = RequestBuilder.toPersonalDataJson(getContext());
        RequestManager.getInstance(getContext()).request(50, jsonParam, this);
    }

    private void cancelRequests() {
        // Codes are boxed as Integer, the same type loadData passes as request codes.
        RequestManager.getInstance(getContext()).cancel(Integer.valueOf(5));
        RequestManager.getInstance(getContext()).cancel(Integer.valueOf(50));
    }

    /**
     * CompletionListener callback: it reapplies the skin colours to the header and the info card.
     */
    @Override
    public void onComplete() {
        applyHeadStyle();
    }
}
