/*
 * An autocomplete text field that shows a clear icon in its right drawable slot while it has focus
 * and holds text, and empties the text when a touch is released over that icon. The constructors
 * register the view as its own focus listener and text watcher. The focus callback stores the flag
 * that gates icon updates from text changes. Touch handling treats a tap as a clear only while the
 * right slot is non-null, so setClearIconVisible alone decides whether a tap can clear.
 */
package administrator.peak.com.hailvcharge.module.controls;

import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.techsum.tomorrow.R;

public class ClearAutoCompleteTextView extends AppCompatAutoCompleteTextView implements
        TextWatcher, View.OnFocusChangeListener {

    /**
     * Kept while hidden so the right slot can be refilled; taken from a right drawable given in
     * the layout, else loaded from the default resource.
     */
    private Drawable clearIcon;

    /**
     * Copy of the last onFocusChange value; it starts false, so text set before the first focus
     * leaves the icon hidden.
     */
    private boolean focused;

    public ClearAutoCompleteTextView(Context context) {
        super(context);
        initClearIcon(context);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Uses the platform edit-text style as the default, so the field looks like a normal text
        // box when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon(context);
    }

    /**
     * 初始化
     */
    private void initClearIcon(Context context) {
        // Index 2 of getCompoundDrawables is the right drawable.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ResourceCompat.getDrawable2(context, R.mipmap.reset_1);
        }
        // 设置图标大小
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 设置不可见
        setClearIconVisible(false);
        // 按下时取消删除按钮
        setOnFocusChangeListener(this);
        // 文本内容改变的监听
        addTextChangedListener(this);
    }

    /**
     * 更改删除按钮显示情况的方法
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable drawable = visible ? clearIcon : null;
        // Left, top and bottom are read back and passed unchanged, so only the right slot changes.
        // setCompoundDrawables draws with the bounds set during setup.
        setCompoundDrawables(getCompoundDrawables()[0], // Left,
                getCompoundDrawables()[1], // Top
                drawable, getCompoundDrawables()[3]); // Bottom
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area lies between the outer edge of the right padding-plus-drawable zone
                // and the inner edge of the plain right padding, with no vertical check. Example:
                // width 300, total right padding 60, right padding 10 gives a hit for x between
                // 240 and 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                }
            }
        }

        // Always handed to super, so cursor and selection handling still run after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Also runs for setText("") from the touch handler, which hides the icon once the field is
        // empty.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus always hides the icon; gaining focus shows it only if text is already
        // there.
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }
}
