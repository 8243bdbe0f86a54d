package com.ixrotia.waterfall.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Marks a field as valid or not through its text colour: black while the whole text matches the
 * pattern, red otherwise. Callers read the colour back (BLACK means valid) instead of matching
 * again. The current text is checked at once, so an empty field starts out invalid.
 */
public class InputTextCheck implements TextWatcher {

    private final EditText editText;
    private final Pattern pattern;

    public InputTextCheck(EditText editText, String regex) {
        this.editText = editText;
        this.pattern = Pattern.compile(regex);
        editText.addTextChangedListener(this);
        check(editText.getText());
    }

    private void check(CharSequence text) {
        boolean valid = text != null && pattern.matcher(text).matches();
        editText.setTextColor(valid ? Color.BLACK : Color.RED);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        check(s);
    }
}
