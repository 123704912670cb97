/*
 * Builds a row of EditText children, one per entered character, for a verification-code input
 * inside a VerCodeLayout. The three-argument constructor reads styled XML attributes into the
 * public fields, recycles the TypedArray, then creates `count` EditTexts. Each child is configured
 * by setDefault, getMarginLayoutParams, setBackground and setPadding before being added.
 * setBackground must run before setPadding, because setPadding reads the padding of the background
 * it installs. A focus listener on each child swaps between copies of the normal and focused
 * drawables.
 */
package com.simple.vclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class VerCodeEditText extends VerCodeLayout {

    /**
     * EditText数量
     */
    public int count;

    /**
     * 最大输入长度
     */
    public int maxLength;

    /**
     * EditText正常状态下的背景
     */
    public Drawable normalBackground;

    /**
     * EditText激活状态下的背景
     */
    public Drawable focusedBackground;

    /**
     * EditText内部文本大小
     */
    public float textSize;

    /**
     * EditText内部文本颜色
     */
    public int textColor;

    /**
     * EditText内部文本光标Drawable资源
     */
    public int cursorDrawableRes;

    /**
     * EditText内部文本对齐方式
     */
    public int gravity;

    /**
     * EditText内部键盘类型
     */
    public int inputType;

    /**
     * EditText宽度
     */
    public int width;

    /**
     * EditText高度
     */
    public int height;

    /**
     * EditText最小宽度
     */
    public int minWidth;

    /**
     * EditText最小高度
     */
    public int minHeight;

    /**
     * EditText的margin
     */
    public int margin;

    /**
     * EditText的marginLeft
     */
    public int marginLeft;

    /**
     * EditText的marginTop
     */
    public int marginTop;

    /**
     * EditText的marginRight
     */
    public int marginRight;

    /**
     * EditText的marginBottom
     */
    public int marginBottom;

    /**
     * EditText的padding
     */
    public int padding;

    /**
     * EditText的paddingLeft
     */
    public int paddingLeft;

    /**
     * EditText的paddingTop
     */
    public int paddingTop;

    /**
     * EditText的paddingRight
     */
    public int paddingRight;

    /**
     * EditText的paddingBottom
     */
    public int paddingBottom;


    public VerCodeEditText(Context context) {
        this(context, null);
    }

    public VerCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);

        // A count of 0, the default, creates no children at all.
        count = typedArray.getInt(R.styleable.VerCodeEditText_vcCount, 0);
        // Defaults to 1, so each box accepts a single character through the LengthFilter applied
        // in setDefault.
        maxLength = typedArray.getInt(R.styleable.VerCodeEditText_vcMaxLength, 1);

        normalBackground = typedArray.getDrawable(R.styleable.VerCodeEditText_vcNormalBackground);
        focusedBackground = typedArray.getDrawable(R.styleable.VerCodeEditText_vcFocusedBackground);

        // 0 means "keep the EditText's own text size"; the pixel value is applied later in px
        // units so it is not scaled again.
        textSize = typedArray.getDimensionPixelSize(R.styleable.VerCodeEditText_vcTextSize, 0);
        textColor = typedArray.getColor(R.styleable.VerCodeEditText_vcTextColor, Color.BLACK);
        // -1 marks "no custom cursor", which makes setDefault skip the reflective cursor
        // assignment.
        cursorDrawableRes = typedArray.getResourceId(R.styleable.VerCodeEditText_vcTextCursorDrawable, -1);
        gravity = typedArray.getInt(R.styleable.VerCodeEditText_vcGravity, Gravity.CENTER);
        inputType = typedArray.getInt(R.styleable.VerCodeEditText_vcInputType, EditorInfo.TYPE_CLASS_NUMBER);

        // 0 means "leave WRAP_CONTENT in place"; the float dimension is truncated, so 40.7px
        // becomes 40.
        width = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcWidth, 0);
        height = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcHeight, 0);

        minWidth = typedArray.getDimensionPixelSize(R.styleable.VerCodeEditText_vcMinWidth, 0);
        minHeight = typedArray.getDimensionPixelSize(R.styleable.VerCodeEditText_vcMinHeight, 0);

        // A nonzero margin overrides all four per-side margins in getMarginLayoutParams.
        margin = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcMargin, 0);
        marginLeft = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcMarginLeft, 0);
        marginTop = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcMarginTop, 0);
        marginRight = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcMarginRight, 0);
        marginBottom = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcMarginBottom, 0);

        // -1 marks an unset padding, so an explicit 0 can still be told apart and applied.
        padding = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcPadding, -1);
        paddingLeft = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcPaddingLeft, -1);
        paddingTop = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcPaddingTop, -1);
        paddingRight = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcPaddingRight, -1);
        paddingBottom = (int) typedArray.getDimension(R.styleable.VerCodeEditText_vcPaddingBottom, -1);

        autoFocus = typedArray.getBoolean(R.styleable.VerCodeEditText_vcAutoFocus, true);
        enterFocus = typedArray.getBoolean(R.styleable.VerCodeEditText_vcEnterFocus, true);

        // All attributes are read before recycling, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle();

        if (count > 0) {
            for (int i = 0; i < count; i++) {

                EditText editText = new EditText(getContext());
                // Only the first box asks for focus when the layout is created.
                if (i == 0 && enterFocus) {
                    editText.requestFocus();
                }
                // With autoFocus, every box after the first starts disabled, so it cannot be
                // focused or typed into until something enables it.
                if (i > 0 && autoFocus) {
                    editText.setEnabled(false);
                }

                // Order matters: setBackground installs the drawable whose padding rect setPadding
                // reads as a fallback.
                setDefault(editText);
                ViewGroup.MarginLayoutParams marginLayoutParams = getMarginLayoutParams();
                setBackground(editText);
                setPadding(editText);

                addView(editText, marginLayoutParams);
            }
        }
    }

    /**
     * 获取MarginLP
     */
    private ViewGroup.MarginLayoutParams getMarginLayoutParams() {

        // Both dimensions stay WRAP_CONTENT unless width or height was given as nonzero.
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (margin != 0) {
            mlp.leftMargin = margin;
            mlp.topMargin = margin;
            mlp.rightMargin = margin;
            mlp.bottomMargin = margin;
        } else {
            mlp.leftMargin = marginLeft;
            mlp.topMargin = marginTop;
            mlp.rightMargin = marginRight;
            mlp.bottomMargin = marginBottom;
        }
        if (width != 0) {
            mlp.width = width;
        }
        if (height != 0) {
            mlp.height = height;
        }

        return mlp;
    }

    /**
     * 设置Background
     */
    private void setBackground(EditText editText) {
        // If the drawable for the new focus state is null, the current background is kept. For
        // example, with only normalBackground set, gaining focus leaves the normal copy showing.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            Drawable drawable;
            if (hasFocus) {
                drawable = focusedBackground;
            } else {
                drawable = normalBackground;
            }
            if (drawable == null) {
                return;
            }
            // A new copy is made on every focus change, so boxes never share one drawable
            // instance.
            v.setBackgroundDrawable(copyOf(drawable));
        });
        if (normalBackground != null) {
            editText.setBackgroundDrawable(copyOf(normalBackground));
        }
    }

    /**
     * 为每个EditText创建独立的Drawable实例
     */
    private static Drawable copyOf(Drawable drawable) {
        // newDrawable().mutate() gives each box its own state, so a change to one copy (level,
        // alpha, tint) does not spread to the others. Without a ConstantState, the same instance
        // is returned and stays shared.
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable;
    }

    /**
     * 设置默认配置
     */
    private void setDefault(EditText editText) {
        // Keeps each box to one line of text.
        editText.setMaxLines(1);
        if (textSize != 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        editText.setTextColor(textColor);
        if (cursorDrawableRes != -1) {
            try {
                // Writes TextView's private cursor resource field through reflection. Any
                // exception is swallowed, and the box keeps the platform's default cursor.
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, cursorDrawableRes);
            } catch (Exception ignored) {
            }
        }
        // Replaces any filters already on the EditText with a single length limit of maxLength.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setGravity(Gravity.CENTER);
        editText.setMinWidth(minWidth);
        editText.setMinHeight(minHeight);
        // This later call decides the final gravity, which defaults to CENTER when the attribute
        // is absent.
        editText.setGravity(gravity);
        editText.setInputType(inputType);
    }

    /**
     * 设置Padding
     */
    private void setPadding(EditText editText) {
        // Precedence: a uniform padding wins. Otherwise each side uses its own attribute, falling
        // back to the background's padding rect for sides left at -1. For example, a rect of
        // (8,4,8,4) with paddingLeft=12 gives (12,4,8,4).
        if (padding != -1) {
            editText.setPadding(padding, padding, padding, padding);
        } else if (editText.getBackground() != null) {
            Drawable drawable = editText.getBackground();
            Rect rect = new Rect();
            // getPadding fills the rect with the drawable's intrinsic insets; the rect stays all
            // zeros when the drawable declares none.
            drawable.getPadding(rect);
            int left = paddingLeft == -1 ? rect.left : paddingLeft;
            int top = paddingTop == -1 ? rect.top : paddingTop;
            int right = paddingRight == -1 ? rect.right : paddingRight;
            int bottom = paddingBottom == -1 ? rect.bottom : paddingBottom;
            editText.setPadding(left, top, right, bottom);
        } else {
            int left = paddingLeft;
            int top = paddingTop;
            int right = paddingRight;
            int bottom = paddingBottom;
            editText.setPadding(left, top, right, bottom);
        }
    }
}
