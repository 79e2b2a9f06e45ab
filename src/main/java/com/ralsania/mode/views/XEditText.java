package com.ralsania.mode.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.app.mode.StyleableIds;
import com.ralsania.mode.util.StringUtils;

/**
 * Keeps the entered text in realText apart from what is shown. In password mode the field shows
 * one '*' per character.
 */
public class XEditText extends EditText implements TextWatcher, View.OnKeyListener {

    private final String maskChar = "*";
    String realText;
    private boolean deleteHandled;
    private boolean passwordMode;
    private Context context;
    private String initialText;
    boolean hasInitialText;
    private int selectionStart;
    private int replacedLength;
    private int removedLength;
    private boolean textSet;

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttributes(attrs);
        init();
    }

    /**
     * Listeners are attached after the initial text is set, so it is not recorded as input.
     */
    private void init() {
        hasInitialText = initialText != null;
        if (hasInitialText) {
            setText(initialText, null);
        }
        setOnKeyListener(this);
        addTextChangedListener(this);
        realText = "";
    }

    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.MyView);
        passwordMode = a.getBoolean(StyleableIds.MyView_pass, false);
        initialText = a.getString(StyleableIds.MyView_show_hint);
        float textSize = StringUtils.pxToSp(context, a.getDimension(StyleableIds.MyView_textSize, 36));
        int textColor = a.getColor(StyleableIds.MyView_textColor, 0xff330000);

        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        setTextColor(textColor);
        int type = a.getInt(StyleableIds.MyView_type, 0);
        setFilters(new InputFilter[]{createFilter(type)});
        a.recycle();

        Log.e("xu", getLeft() + "," + getTop() + "," + type + "API版本为:"
                + Build.VERSION.SDK_INT + "sta" + selectionStart);

    }

    /**
     * Redraws from realText. With realText empty, the initial text is shown as a placeholder with
     * the cursor at its end, or the field is cleared when there is none.
     */
    private void refreshText() {

        if (realText.length() == 0 && hasInitialText) {
            setText(initialText);
            setSelection(initialText.length());
        } else {
            setText(realText, null);
        }

        selectionStart = realText.length();
    }

    public InputFilter createFilter(int type) {
        return new MaskInputFilter(this, type);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached so the setText inside refreshText does not re-enter this method.
        removeTextChangedListener(this);

        // The new characters are the `after` characters from selectionStart, clamped to the text
        // length; they take the place of the `count` characters there in realText. With "ab" shown
        // as "**", typing "c" gives "**c", start 2, length 1, so "c" is read.
        int end = selectionStart + replacedLength;
        String inputText = s.toString().substring(selectionStart, end >= s.length() ? s.length() : end);
        if (!passwordMode) {
            Log.e("xu", s + "键入:" + inputText + ",sta" + selectionStart + "," + passwordMode
                    + "," + realText);
        }

        // A setText that has set realText itself is not input.
        if (!textSet) {
            realText = realText.substring(0, Math.min(selectionStart, realText.length())) + inputText
                    + realText.substring(Math.min(selectionStart + removedLength, realText.length()));
        }
        refreshText();
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // New input begins where the change does, also at the cursor inside the placeholder.
        selectionStart = start;
        replacedLength = after;
        removedLength = count;
    }

    public String getTextString() {
        return realText;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Key down and key up of DEL both arrive here. The flag makes one press remove one
        // character. DEL events are consumed; other keys go on to the field.
        if (!deleteHandled && keyCode == KeyEvent.KEYCODE_DEL) {
            deleteHandled = true;
            if (realText != null && !realText.equals("")) {
                removeTextChangedListener(this);
                realText = realText.substring(0, realText.length() - 1);
                refreshText();
                addTextChangedListener(this);
            }
        } else {
            deleteHandled = false;
        }
        return keyCode == KeyEvent.KEYCODE_DEL;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!passwordMode) {
            Log.e("xu", "setText" + text);
        }
        // While the placeholder shows with nothing entered, the text passes through unchanged.
        if (!hasInitialText || realText.length() != 0) {
            textSet = true;
            if (passwordMode) {
                text = "";
                int length = realText.length();
                for (int i = 0; i < length; i++) {
                    text += "*";
                }
            } else {
                realText = text.toString();
            }
        }

        super.setText(text, type);
        textSet = false;
        setSelection(text.length());
    }

}
