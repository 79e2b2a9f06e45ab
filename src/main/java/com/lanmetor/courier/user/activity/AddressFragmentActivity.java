/*
 * Address book screen with a radio group that swaps the fragment in waybill_center between the
 * sender list and the receiver list. Each switch first sets the inherited expressType, so that
 * field always matches the list on screen. The title bar and the radio group both report to this
 * activity.
 */
package com.lanmetor.courier.user.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.base.BaseAddressFragmentActivity;
import com.lanmetor.courier.user.fragment.AddressesListReceiverFragment;
import com.lanmetor.courier.user.fragment.AddressesListSenderFragment;

/**
 * 地址簿：发件人、收件人两个列表，标题右侧按钮由列表打开添加窗口
 */
public class AddressFragmentActivity extends BaseAddressFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the sender button counts as receiver, so a third button would
        // also show the receiver list.
        if (checkedId == R.id.addresses_sender) {
            expressType = ExpressType.sender;
            navigateTo(R.id.waybill_center, AddressesListSenderFragment.class);
        } else {
            expressType = ExpressType.receiver;
            navigateTo(R.id.waybill_center, AddressesListReceiverFragment.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addresses_page);
        ((CustomTitleBar) findViewById(R.id.title)).setTitleClickListener(this);
        ((RadioGroup) findViewById(R.id.addresses_radio)).setOnCheckedChangeListener(this);
        // The sender list is placed at start; without this call the container stays empty until
        // the user changes the radio selection.
        navigateTo(R.id.waybill_center, AddressesListSenderFragment.class);
    }
}
