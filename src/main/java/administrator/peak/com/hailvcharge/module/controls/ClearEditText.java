/*
 * A plain edit text with the same clear-button behaviour: the right drawable acts as a clear
 * button and is shown only while the field is focused and non-empty. The view listens to its own
 * focus and text changes. The focus callback stores the flag that gates icon updates from text
 * changes, and a touch released over the right drawable area empties the field.
 */
package administrator.peak.com.hailvcharge.module.controls;

import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.techsum.tomorrow.R;

public class ClearEditText extends AppCompatEditText implements
		TextWatcher, View.OnFocusChangeListener {

	private Drawable clearIcon;

	private boolean focused;

	public ClearEditText(Context context) {
		// Chains through the other constructors; initClearIcon runs once, in the last.
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClearIcon(context);
	}

	/**
	 * 初始化
	 */
	private void initClearIcon(Context context) {
		// A right drawable declared in the layout is reused as the icon; otherwise the default
		// resource is loaded.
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
		// Only the right slot is swapped. setCompoundDrawables draws with the bounds given at
		// setup, so they must be set before the first call.
		setCompoundDrawables(getCompoundDrawables()[0], // Left,
				getCompoundDrawables()[1], // Top
				drawable, getCompoundDrawables()[3]); // Bottom
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A hidden icon leaves the slot null, so taps on that area then do nothing.
			if (getCompoundDrawables()[2] != null) {
				// 一旦按下删除按钮，则将内容清除掉
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
						&& (event.getX() < ((getWidth() - getPaddingRight())));

				// A hit needs x between the inner right padding edge and the outer edge of the
				// drawable zone. Example: width 300, total right padding 60, padding 10 gives x
				// between 240 and 290.
				if (touchable) {
					this.setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 按下取消删除按钮
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.focused = hasFocus;
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Gated on focus, so text changed by code in an unfocused field never shows the icon.
		if (focused) {
			setClearIconVisible(s.length() > 0);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
