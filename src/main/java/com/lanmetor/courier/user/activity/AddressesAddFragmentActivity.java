/*
 * Form for adding or editing one address, sent to the server through saveRequest. onCreate reads
 * two extras: "velletec_express_type" (the string "receiver" selects receiver) and "velletec_data"
 * (an EmpAddress, which means edit mode and fills the fields). Phone rows are built by
 * addPhoneRow: the icon on the first row adds a row, up to three, and the icon on any other row
 * removes that row. The area comes from AddressPickerPopup through onSelect. save checks the
 * fields, then posts to /addr/add or /addr/change. A successful reply in onDataReceived shows a
 * toast and closes the page.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.PackFragmentActivity;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.view.AddressPickerPopup;
import com.lanmetor.courier.wheel.OnSelectListener;

import java.util.ArrayList;

/**
 * 添加或修改地址：姓名、一到三个电话、所在地区、详细地址、是否默认
 */
public class AddressesAddFragmentActivity extends PackFragmentActivity implements OnSelectListener {

    private EditText nameInput, addressInput;
    private TextView areaText;
    private CheckBox defaultCheck;
    private LinearLayout phoneLayout;
    /** 电话行，第一行的图标添加，其余的删除 */
    final ArrayList<PhoneRowHolder> phoneRows = new ArrayList<PhoneRowHolder>();
    /**
     * Created on the first tap on the area field and reused after that, so the popup keeps its
     * wheel state between openings.
     */
    AddressPickerPopup areaPopup;
    /** 修改时的地址，添加时为null */
    EmpAddress address;
    ExpressType expressType = ExpressType.sender;
    /**
     * Null until onSelect runs; save refuses to post while it is blank.
     */
    String area;
    AuthRequest saveRequest;

    /**
     * The holder is stored as the icon's tag, so onClick can find the row from the clicked view.
     * The row is inflated with attachToRoot false and then added by hand, so it joins the layout
     * only once.
     */
    void addPhoneRow(String phone) {
        PhoneRowHolder holder = new PhoneRowHolder(this);
        holder.itemView = getLayoutInflater().inflate(R.layout.item_address_phone, phoneLayout, false);
        holder.editText = (EditText) holder.itemView.findViewById(R.id.address_phone);
        holder.imageView = (ImageView) holder.itemView.findViewById(R.id.address_item_img);
        holder.editText.setText(phone);
        holder.editText.setTypeface(typeface);
        // The list is still empty for the first row only, so only that row gets the add icon; for
        // example, the third row added gets the reduce icon.
        holder.imageView.setImageResource(phoneRows.isEmpty() ? R.drawable.operate_add : R.drawable.operate_reduce);
        holder.imageView.setTag(holder);
        holder.imageView.setOnClickListener(this);
        phoneRows.add(holder);
        phoneLayout.addView(holder.itemView);
    }

    private void save() {
        // Empty rows are skipped and the others are trimmed; rows "  a " and "" give the single
        // phone "a".
        ArrayList<String> phones = new ArrayList<String>();
        for (PhoneRowHolder holder : phoneRows) {
            if (!StringUtils.isEditTextEmpty(holder.editText)) {
                phones.add(holder.editText.getText().toString().trim());
            }
        }
        // Fields are checked in the order name, phones, area, detailed address. Only the first
        // failure shows a toast and moves focus, so the user fixes one field at a time.
        if (StringUtils.isEditTextEmpty(nameInput)) {
            showShortToastRes(R.string.reg_inputUsernamenull);
            SystemUtils.focusAndShowKeyboard(nameInput);
        } else if (phones.isEmpty()) {
            showShortToastRes(R.string.reg_inputPhonenull);
            // Row 0 always exists, because onCreate adds at least one row and the first row can
            // never be removed.
            SystemUtils.focusAndShowKeyboard(phoneRows.get(0).editText);
        } else if (StringUtils.isBlank(area)) {
            showShortToastRes(R.string.app_select_addressParcular);
            // Calling onClick with areaText follows the address_area branch, which opens the area
            // popup as if the user had tapped it.
            onClick(areaText);
        } else if (StringUtils.isEditTextEmpty(addressInput)) {
            showShortToastRes(R.string.dialog_toast_addrParticularNotNull);
            SystemUtils.focusAndShowKeyboard(addressInput);
        } else {
            RequestParams params = new RequestParams();
            // The server code is "2" for receiver and "1" otherwise.
            params.addBodyParameter("addrType", expressType == ExpressType.receiver ? "2" : "1");
            params.addBodyParameter("name", nameInput.getText().toString().trim());
            // The "phone" parameter is repeated once for each number, so two numbers send two
            // "phone" fields.
            for (String phone : phones) {
                params.addBodyParameter("phone", phone);
            }
            params.addBodyParameter("area", area);
            params.addBodyParameter("addr", addressInput.getText().toString().trim());
            // In edit mode the stored location is sent back as it was; a new address sends an
            // empty string.
            params.addBodyParameter("location", address != null ? address.location : "");
            params.addBodyParameter("defaulted", "" + defaultCheck.isChecked());
            // In edit mode the call adds addrId and uses the change endpoint; otherwise it uses
            // the add endpoint with no id.
            if (address != null) {
                params.addBodyParameter("addrId", "" + address.addressId);
                saveRequest.execute(getString(R.string.server_url) + "/addr/change", params);
            } else {
                saveRequest.execute(getString(R.string.server_url) + "/addr/add", params);
            }
        }
    }

    @Override
    public void onDataReceived(int requestCode, ApiResult result, boolean success) {
        // Only success closes the page; on failure the form stays as it is, so the user can try
        // again.
        if (success) {
            showShortToastRes(R.string.dialog_success_saveAddress);
            release();
        }
    }

    @Override
    public void onSelect(String value) {
        area = value;
        areaText.setText(value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_id_left:
                release();
                break;
            case R.id.address_area:
                if (areaPopup == null) {
                    areaPopup = new AddressPickerPopup(this, this);
                }
                areaPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.address_item_img:
                PhoneRowHolder holder = (PhoneRowHolder) v.getTag();
                // A click on the first row's icon never removes that row. It adds a row only while
                // there are fewer than three, so with three rows the click does nothing.
                if (holder != phoneRows.get(0)) {
                    phoneRows.remove(holder);
                    phoneLayout.removeView(holder.itemView);
                } else if (phoneRows.size() < 3) {
                    addPhoneRow("");
                }
                break;
            case R.id.address_sure:
                save();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addresses_add_page);
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title);
        titleBar.setTitleClickListener(this);
        nameInput = (EditText) findViewById(R.id.address_empName);
        addressInput = (EditText) findViewById(R.id.address_address);
        areaText = (TextView) findViewById(R.id.address_area);
        defaultCheck = (CheckBox) findViewById(R.id.address_default);
        phoneLayout = (LinearLayout) findViewById(R.id.address_phoneLayout);
        areaText.setOnClickListener(this);
        findViewById(R.id.address_sure).setOnClickListener(this);
        SystemUtils.setTypefaceForViews(typeface, nameInput, addressInput, areaText, defaultCheck);
        saveRequest = new AuthRequest(this, this, R.string.dialog_wait_saveAddress, R.string.dialog_fail_saveAddress, 0);

        // Here the side arrives as a string, unlike the ordinal int used by
        // AddressGetFragmentActivity; any value other than "receiver" keeps sender.
        if ("receiver".equals(getIntent().getStringExtra("velletec_express_type"))) {
            expressType = ExpressType.receiver;
        }
        address = (EmpAddress) getIntent().getSerializableExtra("velletec_data");
        if (address == null) {
            addPhoneRow("");
            titleBar.setCenterText(getString(expressType == ExpressType.receiver
                    ? R.string.title_addresses_addReceiver : R.string.title_addresses_addSend));
            return;
        }
        // 修改：地址类型以地址本身为准
        expressType = address.isReceiver ? ExpressType.receiver : ExpressType.sender;
        titleBar.setCenterText(getString(address.isReceiver
                ? R.string.title_addresses_lookReceiver : R.string.title_addresses_lookSend));
        nameInput.setText(address.name);
        addressInput.setText(address.address);
        // This goes through onSelect, so the area field and the area text shown stay the same,
        // just as after a popup choice.
        onSelect(address.area);
        defaultCheck.setChecked(address.isFirst);
        // Null entries are skipped and at most three rows are made; four non-null phones give
        // three rows.
        for (String phone : address.phones) {
            if (phone != null && phoneRows.size() < 3) {
                addPhoneRow(phone);
            }
        }
        // An address with no usable phone still gets one empty row, so code that reads
        // phoneRows.get(0) has a row to read.
        if (phoneRows.isEmpty()) {
            addPhoneRow("");
        }
    }
}
