/*
 * Lets the user pick one of three skins, indexed 0 green, 1 blue and 2 red, and keeps the choice
 * in the preference KEY_SKIN_APK_INDEX. On start, the saved index (or 2 if none is saved) goes to
 * selectSkin. selectSkin rewrites the preference, ticks the matching row, repaints the header
 * through SkinManager and sends a broadcast to MainActivity. Green and blue go through applySkin,
 * which loads a skin file asynchronously and calls selectSkin only after the load succeeds; red
 * resets SkinManager and calls selectSkin at once.
 */
package administrator.peak.com.hailvcharge.frg.system;

import administrator.peak.com.hailvcharge.act.MainActivity;
import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.support.SkinManager;
import administrator.peak.com.hailvcharge.module.utils.PreferenceUtils;
import administrator.peak.com.hailvcharge.module.utils.ToastUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

public class SkinPeelerFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txv_skin_green)
    TextView txvSkinGreen;
    @BindView(R.id.txv_skin_biue)
    TextView txvSkinBiue;
    @BindView(R.id.txv_skin_red)
    TextView txvSkinRed;
    @BindView(R.id.txv_head_left_title)
    TextView txvHeadLeftTitle;
    @BindView(R.id.imv_head_left)
    ImageView imvHeadLeft;
    Unbinder unbinder;
    @BindView(R.id.rel_the_inc_head)
    RelativeLayout relTheIncHead;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skin_peeler, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adjustStatusBarHeight(viewStatusBar);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        txvHeadLeftTitle.setText(R.string.skin_peeler);
        // With nothing saved the default red skin (2) is marked, as in applySkin and SkinManager.
        int index = PreferenceUtils.getInt2(getContext(), "KEY_SKIN_APK_INDEX", 2);
        // Going through selectSkin here also rewrites the same index and sends the skin broadcast
        // every time the screen opens.
        selectSkin(index);
    }

    @Override
    @OnClick({R.id.imv_head_left, R.id.txv_head_left_title, R.id.txv_skin_green, R.id.txv_skin_biue, R.id
            .txv_skin_red})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_head_left:
            case R.id.txv_head_left_title:
                goBack();
                break;
            case R.id.txv_skin_green:
                applySkin(0);
                break;
            case R.id.txv_skin_biue:
                applySkin(1);
                break;
            case R.id.txv_skin_red:
                // Reset runs first so the tick, swatches and header color that selectSkin reads
                // through SkinManager come from the reset state; unlike applySkin, this path runs
                // even when red is already saved.
                SkinManager.getInstance().reset();
                selectSkin(2);
                break;
        }
    }

    /**
     * 换肤
     *
     * @param index 0、绿 1、蓝 2、红
     */
    private void applySkin(final int index) {
        //预先保存的的用户选中的皮肤
        int savedIndex = PreferenceUtils.getInt2(getContext(), "KEY_SKIN_APK_INDEX", 2);
        // Choosing the skin already saved does nothing, so a second tap on the current row starts
        // no reload; index 2 is skipped because red is handled by the reset path in onClick.
        if (index != savedIndex) {
            // 如果不是默认皮肤(缺省皮肤)
            if (index != 2) {
                String fileName = SkinManager.getSkinFileName(index);
                SkinManager.getInstance().loadSkinAsync(getContext(), fileName, new SkinManager.SkinLoadCallback() {
                    @Override
                    public void onLoadStart() {
                        showLoading("皮肤加载中");
                    }

                    @Override
                    public void onLoadSuccess() {
                        hideLoading();
                        // The load can finish after onDestroyView has nulled the bound fields;
                        // then the choice is neither saved nor shown.
                        if (getContext() == null || txvSkinGreen == null) {
                            return;
                        }
                        selectSkin(index);
                        ToastUtils.showText(getContext(), "加载成功");
                    }

                    @Override
                    public void onLoadFailed() {
                        ToastUtils.showText(getContext(), "加载失败");
                        hideLoading();
                    }
                });
            }
        }
    }


    /**
     * 广播皮肤更改
     */
    private void broadcastSkinChange() {
        // Only receivers registered for MainActivity's class name as action get this; the two
        // extras carry 1 and 0 under keys from IntentKeys.
        Intent intent = new Intent();
        intent.setAction(MainActivity.class.getName());
        intent.putExtra(IntentKeys.getKey(21), 1);
        intent.putExtra(IntentKeys.getKey(19), 0);
        getContext().sendBroadcast(intent);
    }

    /**
     * 保存选中的皮肤，刷新选中标记和头部颜色
     */
    private void selectSkin(int index) {
        // Persisted first; applySkin compares against this value to skip repeat choices.
        PreferenceUtils.putInt2(getContext(), "KEY_SKIN_APK_INDEX", index);
        // Each row gets its swatch on the left and the skinned tick on the right only when its
        // index matches, so one row is ticked for 0, 1 or 2 and none for any other value.
        Drawable drawableSelected = SkinManager.getInstance().getDrawable(getContext(), R.mipmap.wode_systemsettings_tick);
        txvSkinGreen.setCompoundDrawablesWithIntrinsicBounds(SkinManager.getInstance().getDrawable(getContext(), R.mipmap.green), null, index == 0 ? drawableSelected : null, null);
        txvSkinBiue.setCompoundDrawablesWithIntrinsicBounds(SkinManager.getInstance().getDrawable(getContext(), R.mipmap.biue), null, index == 1 ? drawableSelected : null, null);
        txvSkinRed.setCompoundDrawablesWithIntrinsicBounds(SkinManager.getInstance().getDrawable(getContext(), R.mipmap.red), null, index == 2 ? drawableSelected : null, null);
        relTheIncHead.setBackgroundColor(SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        broadcastSkinChange();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the null check in onLoadSuccess relies on.
        unbinder.unbind();
    }

}
