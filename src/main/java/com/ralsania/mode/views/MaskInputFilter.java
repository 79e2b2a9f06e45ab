/*
 * Checks inserted text against a pattern chosen by input type: type 1 tests for a positive integer
 * without leading zero, type 2 for a decimal form. Other types, empty input, and input arriving
 * while realText is empty but placeholder text exists return null at once; under the InputFilter
 * contract null keeps the change as typed. A match returns source unchanged. For type 1, "12"
 * matches and "012" does not.
 */
package com.ralsania.mode.views;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class MaskInputFilter implements InputFilter {

    final XEditText editText;
    final int inputType;

    MaskInputFilter(XEditText editText, int inputType) {
        this.editText = editText;
        this.inputType = inputType;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String input = source.toString();//新输入的字符
        Pattern pat = null;
        if ("".equals(input)) {
            return null;
        }
        // Empty realText with a placeholder means the placeholder is on screen, and no pattern is
        // tested.
        if (editText.realText.length() == 0 && editText.hasInitialText) {
            return null;
        } else
            switch (inputType) {
                case 1:
                    pat = Pattern.compile("^[1-9]\\d*$");
                    break;
                case 2:
                    // The alternation binds as (^A)|(B$): digits starting 1-9 then a dot and any
                    // digits, or "0." followed by digits with at least one nonzero; "3." and
                    // "0.05" both match under find.
                    pat = Pattern.compile("^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$");
                    break;
                default:
                    return null;
            }

        Matcher m = pat.matcher(input);
        if (m.find()) {//当输入字符匹配正则式时
            return source;
        } else {
            return null;
        }
    }

}
