/*
 * Address picker for a waybill. It reads the wanted side from the intent, sets the inherited
 * expressType to it, and shows the matching title and the sender or receiver pick fragment in
 * waybill_center. It is the same side choice as the address book, but fixed for the life of the
 * screen.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;

import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.BaseAddressFragmentActivity;
import com.lanmetor.courier.user.fragment.AddressesGetReceiverFragment;
import com.lanmetor.courier.user.fragment.AddressesGetSenderFragment;

/**
 * 为运单选择地址：按velletec_express_type（ExpressType序号）显示发件人或收件人列表，点击的地址由列表返回
 */
public class AddressGetFragmentActivity extends BaseAddressFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addresses_get_page);
        CustomTitleBar titleBar = (CustomTitleBar) findViewById(R.id.title);
        titleBar.setTitleClickListener(this);
        // The extra is an ExpressType ordinal and defaults to sender when absent; an int outside
        // the enum's range throws ArrayIndexOutOfBoundsException here.
        expressType = ExpressType.values()[getIntent().getIntExtra("velletec_express_type", ExpressType.sender.ordinal())];
        if (expressType == ExpressType.sender) {
            titleBar.setCenterText(getString(R.string.title_addresses_lookSend));
            navigateTo(R.id.waybill_center, AddressesGetSenderFragment.class);
        } else {
            titleBar.setCenterText(getString(R.string.title_addresses_lookReceiver));
            navigateTo(R.id.waybill_center, AddressesGetReceiverFragment.class);
        }
    }
}
