/*
 * Dialog fragment that lists options in a RecyclerView, with a title and a cancel button. show()
 * obtains the fragment through getInstance, hands it the listener, title and photo options, and
 * shows it under its class-name tag. Values set before display are only stored in fields. They
 * reach the views in onActivityCreated, after ButterKnife has bound them in onCreateView. Picking
 * a row reports its index to the listener and then dismisses the dialog; cancel only dismisses.
 */
package administrator.peak.com.hailvcharge.dialog;

import administrator.peak.com.hailvcharge.adpter.OptionAdapter;
import administrator.peak.com.hailvcharge.base.BaseDialogFragment;
import administrator.peak.com.hailvcharge.config.PhotoOptions;
import administrator.peak.com.hailvcharge.entity.OptionEntity;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;
import administrator.peak.com.hailvcharge.module.utils.ScreenUtils;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class SelectDialogFragment extends BaseDialogFragment implements OptionAdapter.OnItemClickListener {
    @BindView(R.id.rec_select_dialog_option)
    RecyclerView recSelectDialogOption;
    @BindView(R.id.btn_select_dialog_option_cancel)
    Button btnSelectDialogOptionCancel;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.txv_select_dialog_title)
    TextView txvSelectDialogTitle;

    /**
     * Created lazily in onActivityCreated and kept, so a recreated view reuses the same adapter.
     */
    private OptionAdapter adapter;
    private CharSequence title;
    private CharSequence cancelText;
    /**
     * Owned by the fragment; setOptions copies elements into it instead of keeping the caller's
     * list.
     */
    private ArrayList<OptionEntity> options = new ArrayList<>();
    private OnChoiceListener listener;

    /**
     * Public no-argument constructor, needed by Fragment.instantiate in getInstance.
     */
    public SelectDialogFragment() {
    }

    /**
     * 尝试从Activity的tag中找到SelectDialogFragment实例
     *
     * @return 实例
     */
    public static SelectDialogFragment getInstance(Context context, FragmentManager fm) {
        Fragment frg = null;
        final String tag = SelectDialogFragment.class.getName();
        if (context != null) {
            frg = fm.findFragmentByTag(tag);
            if (frg == null) {
                frg = Fragment.instantiate(context, tag);
            }
        }
        SelectDialogFragment selectDialogFragment = null;
        if (frg != null) {
            // Assumes the fragment under this tag is a SelectDialogFragment; any other type makes
            // the cast throw.
            selectDialogFragment = (SelectDialogFragment) frg;
            selectDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        }
        return selectDialogFragment;
    }

    /**
     * 一个快捷调用方法。
     *
     * @param dismissible 是否被销毁
     * @param title       对话框标题
     * @param listener    选择监听器
     */
    public static void show(Context context, FragmentManager fm, boolean dismissible, String title, SelectDialogFragment.OnChoiceListener listener) {
        // Null only when context is null, in which case nothing is shown.
        SelectDialogFragment selectDialogFragment = getInstance(context, fm);
        if (selectDialogFragment != null) {
            selectDialogFragment.setListener(listener);
            selectDialogFragment.setTitle(title);
            // The option list always comes from PhotoOptions.buildOptions here; callers needing
            // other options use getInstance and setOptions.
            selectDialogFragment.setOptions(PhotoOptions.buildOptions(context));
            selectDialogFragment.showDialog(fm, SelectDialogFragment.class.getName(), dismissible);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = ScreenUtils.getDisplayMetrics(getActivity());
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Three quarters of the screen width in integer pixels; for a 1080 px wide screen, 1080 *
        // 3 = 3240, / 4 = 810 px. The multiplication comes first so the division does not lose
        // precision early.
        lp.width = dm.widthPixels * 3 / 4;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, because setupButtons uses
        // btnSelectDialogOptionCancel.
        setupButtons();
    }

    private void setupButtons() {
        SkinManager manager = SkinManager.getInstance();
        // The cancel button's background and text colour states come through SkinManager rather
        // than straight from resources.
        Drawable drawable = manager.getDrawable(getContext(),R.drawable.selector_btn_submit);
        ResourceCompat.setBackground(btnSelectDialogOptionCancel, drawable);

        btnSelectDialogOptionCancel.setTextColor(manager.getColorStateList(getContext(), R.color.selector_btn_submit_text_color));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null title leaves the layout's own text in place.
        if (title != null) {
            txvSelectDialogTitle.setText(title);
        }
        if (cancelText != null) {
            btnSelectDialogOptionCancel.setText(cancelText);
        }
        recSelectDialogOption.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new OptionAdapter(getActivity(), this);
        }
        recSelectDialogOption.setAdapter(adapter);
        // Pushes the stored options into the adapter each time the view is created, so options set
        // before showing appear.
        adapter.setItems(options);
    }

    @OnClick(R.id.btn_select_dialog_option_cancel)
    void cancel() {
        // Passes isResumed() to the base class's dismissDialog.
        dismissDialog(isResumed());
    }

    /**
     * 设置对话框标题
     *
     * @param title 对话框标题
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setOptions(ArrayList<OptionEntity> options) {
        // Clearing first replaces the previous list rather than appending to it.
        this.options.clear();
        this.options.addAll(options);
    }

    /**
     * 添加选择监听器
     *
     * @param listener 选择监听器
     */
    public void setListener(SelectDialogFragment.OnChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        if (listener != null) {
            listener.onSelected(position);
        }
        dismissDialog(isResumed());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the binding class throws
        // IllegalStateException if unbind runs a second time.
        unbinder.unbind();
    }

    /**
     * 选择监听器
     */
    public interface OnChoiceListener {
        /**
         * 当选择回调时触发
         *
         * @param buttonIndex 被选中的按钮索引
         */
        void onSelected(int buttonIndex);
    }
}
