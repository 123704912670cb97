// Stand-in for the base layout of simplepeng's verification-code boxes (not served), whose
// VerCodeEditText the app carries: a row of single-code boxes; typing fills one and moves on,
// delete in an empty box goes back, and a full row reports the code.
package com.simple.vclayout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerCodeLayout extends LinearLayout {

    /** Reports the whole code once every box is filled. */
    public interface OnCompleteListener {
        void onComplete(String code);
    }

    /** Boxes after the first stay disabled until typing reaches them. */
    protected boolean autoFocus = true;

    /** The first box takes the focus when the layout is built. */
    protected boolean enterFocus = true;

    private OnCompleteListener onCompleteListener;

    public VerCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    /** The code typed so far, box by box. */
    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) code.append(((EditText) getChildAt(i)).getText());
        }
        return code.toString();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof EditText)) return;
        final EditText box = (EditText) child;
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) return;
                int next = indexOfChild(box) + 1;
                if (next < getChildCount()) {
                    View nextBox = getChildAt(next);
                    nextBox.setEnabled(true);
                    nextBox.requestFocus();
                } else if (onCompleteListener != null) {
                    onCompleteListener.onComplete(getCode());
                }
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN || box.length() > 0) return false;
            int previous = indexOfChild(box) - 1;
            if (previous < 0) return false;
            EditText previousBox = (EditText) getChildAt(previous);
            previousBox.setText("");
            previousBox.requestFocus();
            if (autoFocus) box.setEnabled(false);
            return true;
        });
    }
}
