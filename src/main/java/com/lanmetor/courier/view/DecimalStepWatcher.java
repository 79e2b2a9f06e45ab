/*
 * Keeps an EditText showing a number with exactly one decimal place, inside the open range between
 * minValue and maxValue. Each text change reaches afterTextChanged, which passes the text to
 * applyText. applyText removes the dot, trims leading zeros and puts the dot back before the last
 * digit, so typing "1.52" shows "15.2". A result outside the range puts back lastText instead.
 * increment and decrement step the value by 0.5 and write it back, which runs it through applyText
 * again.
 */
package com.lanmetor.courier.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralsania.mode.util.Logger;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *小数计数器
 * 
 */
public class DecimalStepWatcher implements TextWatcher {

	private EditText editText;
	private final int maxValue;
	private final int minValue;
	/**
	 * Starting value for increment and decrement before any text has been accepted.
	 */
	private float value = 0.5f;
	private AtomicBoolean updating;
	private final int decimalPlaces = 1;
	/**
	 * Last text that passed the range check, restored when a new entry falls outside it.
	 */
	String lastText;

	public DecimalStepWatcher(EditText editText) {
		this(editText, 1000, 0);
	}

	public DecimalStepWatcher(EditText editText, int maxValue, int minValue) {
		this.editText = editText;
		this.editText.addTextChangedListener(this);
		this.maxValue = maxValue;
		this.minValue = minValue;
		this.updating = new AtomicBoolean(false);
	}

	private void applyText(String text) {
		// remove the '.'
		for (int i = text.length() - 1; i >= 0; i--) {
			if ('.' == text.charAt(i)) {
				text = text.substring(0, i) + text.substring(i + 1);
				break;
			}
		}

		// remove 0 in the front
		int maxK = text.length() - 1;
		// Counts removable leading zeros minus one and always keeps the last two characters:
		// "0052" removes two and leaves "52", and "005" removes one and leaves "05".
		int removeCount = -1;
		for (int k = 0; k < maxK; k++) {
			if (text.charAt(k) == '0' && k != maxK - 1)
				removeCount++;
			else
				break;
		}
		if (removeCount != -1)
			text = text.substring(removeCount + 1);

		int ln = text.length();
		// add 0 in the front
		if (text.length() < decimalPlaces + 1) {
			// Pads a single digit, so "5" becomes "05" and then "0.5". Empty text becomes ".0",
			// which parses as 0.
			text = "0" + text;
			ln += 1;
		}
		text = text.substring(0, ln - decimalPlaces)
				+ "."
				+ text.substring(ln - decimalPlaces);

		value = Float.parseFloat(text);

		// Both bounds are exclusive, so with the default minimum of 0 a value of 0.0 is rejected.
		if (!isBelowMax(value) || !isAboveMin(value)) {
			Logger.log("輸入框--------输入超值()" + text + "----" + value);
			if (lastText == null || lastText.equals("")) {
				lastText = "0.5";
			}
			text = lastText;
			value = Float.parseFloat(text);
		}

		lastText = text;
		// setText fires afterTextChanged again while updating is still true, so the nested call
		// does nothing.
		editText.setText(text);
		editText.setSelection(editText.length());
	}

	private boolean isBelowMax(float number) {
		return number < maxValue;
	}

	private boolean isAboveMin(float number) {
		return number > minValue;
	}

	public void increment() {
		float newValue = value + 0.5f;
		if (isBelowMax(newValue)) {
			value = newValue;
			showValue(value);
		}
	}

	public void showValue(float value) {
		// always use '.' as decimal separator, applyText parses it back
		editText.setText(String.format(Locale.US, "%." + decimalPlaces + "f", this.value));
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The flag makes the call from applyText's own setText a no-op; without it the watcher
		// would keep calling itself.
		if (updating.compareAndSet(false, true)) {
			applyText(s.toString());
			updating.compareAndSet(true, false);
		}
	}

	public void decrement() {
		float newValue = value - 0.5f;
		if (isAboveMin(newValue)) {
			value = newValue;
			showValue(value);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
