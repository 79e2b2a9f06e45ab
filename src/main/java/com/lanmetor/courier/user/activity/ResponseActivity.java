/*
 * Feedback form. The user picks a feedback type from a popup, writes the feedback text and may add
 * a name and phone number, then commits it to the server's /feedback/add endpoint through an
 * AuthRequest. A placeholder view lies over the feedback input. The focus and text listeners keep
 * it in sync, hiding it while the input has focus or contains text. validateForm gates the commit,
 * and onDataReceived closes the screen after a successful submission.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.activity.CompontUtilActivity;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.dialog.ResponsePopup;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.wheel.OnSelectListener;

public class ResponseActivity extends CompontUtilActivity
        implements TextWatcher, View.OnFocusChangeListener, OnSelectListener
{	
    /** 反馈类型选择窗口 */
    ResponsePopup respTypePopup;
    /** 参数控件 */
    private TextView respTypeView, placeholderView;
    private EditText userNameInput, phoneInput;
    EditText responseInput;
    private Button commitButton;
	
	private void initViews() {
	    ((CustomTitleBar) findViewById(R.id.title))
	            .setTitleClickListener(this);
	    respTypeView = (TextView) findViewById(R.id.resp_respType);
	    userNameInput = (EditText) findViewById(R.id.resp_input_userName);
	    phoneInput = (EditText) findViewById(R.id.resp_input_phone);
	    placeholderView = (TextView) findViewById(R.id.resp_inputResp);
	    responseInput = (EditText) findViewById(R.id.resp_response);
	    commitButton = (Button) findViewById(R.id.resp_commit);
        SystemUtils.setTypefaceForViews(typeface, respTypeView,
                userNameInput, phoneInput, placeholderView,
                responseInput, commitButton);
        ((TextView) findViewById(R.id.resp_textview01)).setTypeface(typeface);
        ((TextView) findViewById(R.id.resp_textview02)).setTypeface(typeface);
	    
        // The activity is both host and selection listener for the popup, so a chosen type arrives
        // in onSelect and replaces the label text.
        respTypePopup = new ResponsePopup(this, this);
        responseInput.setOnFocusChangeListener(this);
        responseInput.addTextChangedListener(this);
	    commitButton.setOnClickListener(this);
	    respTypeView.setOnClickListener(this);
	    placeholderView.setOnClickListener(new ResponseClickListener(this));
        // The request object is used only on commit, so initViews must have run before the commit
        // button can send anything.
        request = new AuthRequest(this, this, 
                    R.string.dialog_wait_commitResponse,
                    R.string.dialog_fail_commitResponse, 0);
	}
	
    private boolean validateForm() {
        String text = respTypeView.getText().toString();
        // If the label still shows the select prompt, no type was chosen. The popup is opened
        // through onClick so the user can pick one straight away.
        if (text != null && text.equals(getString(R.string.resp_select_respType))) {
            onClick(respTypeView);
            showShortToastRes(R.string.dialog_toast_respTypeSelNotNull);
        } else if (StringUtils.isEditTextEmpty(responseInput)) {
            showShortToastRes(R.string.dialog_toast_respInfoInput);
            SystemUtils.focusAndShowKeyboard(responseInput);
        } else {
            return true;
        }
        return false;
    }
	
    private void updatePlaceholderVisibility() {
        // Example: typing "a" gives a length of 1 and hides the placeholder. Deleting it back to 0
        // shows the placeholder again.
        if (responseInput.getEditableText().length() > 0) {
            placeholderView.setVisibility(View.GONE);
        } else {
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataReceived(int requestCode, ApiResult result, boolean success) {
        // On failure nothing happens here, so the form stays open with its contents for another
        // try.
        if (success) {// 提交成功
            showShortToastRes(R.string.dialog_success_commitResponse);
            release();
        }
    }

    @Override
    public void onSelect(String info) {
        respTypeView.setText(info);
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        updatePlaceholderVisibility();
    }

    @Override
    public void beforeTextChanged(CharSequence chars, int start, int count,
            int after) {
    }

	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
			case R.id.title_id_left:
				release();
				break;
			case R.id.resp_respType:
			    // Rebuilt if missing, although initViews normally creates it.
			    if (respTypePopup == null) {
			        respTypePopup = new ResponsePopup(this, this);
			    }
			    respTypePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
				break;
			case R.id.resp_commit:
			    if (validateForm()) {
			        RequestParams params = new RequestParams();
			        // type and info are always sent. name and phone are added only when their
			        // fields are non-empty.
			        params.addBodyParameter("type", respTypeView.getText().toString());
			        params.addBodyParameter("info", responseInput.getText().toString());
			        if (!StringUtils.isEditTextEmpty(userNameInput)) {
			            params.addBodyParameter("name", userNameInput.getText().toString());
			        }
	                if (!StringUtils.isEditTextEmpty(phoneInput)) {
	                    params.addBodyParameter("phone", phoneInput.getText().toString());
	                }
	                request.execute(getString(R.string.server_url) + "/feedback/add", params);
			    }
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.response);
		initViews();
	}

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Hidden on focus even when the input is empty, so the placeholder never covers the input
        // while typing. On losing focus it comes back only if the input is empty.
        if (hasFocus) {
            placeholderView.setVisibility(View.GONE);
        } else {
            updatePlaceholderVisibility();
        }
    }

    @Override
    public void onTextChanged(CharSequence chars, int start, int before, int count) {
    }

}
