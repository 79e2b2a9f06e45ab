/*
 * Second step of building a waybill. It shows and edits the pickup time, pickup address and note
 * of an Express passed in the arguments, then either uploads it as a multipart order or saves it
 * to the local draft list. fillFromArguments fills the views created in onCreateView, and onClick
 * copies edited values back into express. uploadExpress sends the order through requestTask, whose
 * result comes back in handleItemAction by item id (1 for add, 2 for update). Drafts live in
 * PackUserApp.noSubmitList, indexed by PackUserApp.selectedIndex (-1 for none), and are written
 * whole to the path stored under "app_local_exp".
 */
package com.lanmetor.courier.user.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.ralsania.mode.bean.ApiResult;
import com.ralsania.mode.device.LocationHelper;
import com.ralsania.mode.util.DateUtils;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.app.PackUserApp;
import com.lanmetor.courier.user.base.PackFragment;
import com.lanmetor.courier.user.util.AuthRequest;
import com.lanmetor.courier.user.util.SendTimePicker;
import com.lanmetor.courier.user.dialog.SendTimeCallback;
import com.lanmetor.courier.user.dialog.SendTimePopup;
import com.lanmetor.courier.util.ExpressJson;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;

public class WaybillBuildSecondFragment extends PackFragment implements SendTimeCallback {

    private Button commitButton;
    private TextView senderTimeView;
    private EditText addressEdit;
    private EditText memoEdit;
    private CustomTitleBar titleBar;
    /**
     * The order being edited. It is set from the arguments and changed by onClick before each
     * upload or save.
     */
    Express express;
    AuthRequest requestTask;
    LocationHelper locationHelper;

    /**
     * Encoded pickup slot from the picker: the day digit followed by the slot index. It is null
     * until a slot is picked, so a commit keeps the old takeTime.
     */
    String selectedTime;
    /**
     * Chooses /order/update over /order/add on commit. It is only set when the arguments carry no
     * "need_hide" key.
     */
    boolean isUpdate;
    /**
     * Created on the first tap of the time view and reused after that.
     */
    SendTimePopup timePicker;
    /**
     * Only created when an existing takeTime is decoded, with the order's creation time as its
     * base.
     */
    SendTimePicker timeFormatter;

    /**
     * Needs the views from onCreateView. Reads the bundle flags and the Express that is passed as
     * a Serializable under "velletec_data".
     */
    private void fillFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // With "need_hide" true the page is read-only: the fields are disabled, the save text
            // is cleared and the commit button is gone.
            if (args.containsKey("need_hide")) {
                if (args.getBoolean("need_hide")) {
                    addressEdit.setEnabled(false);
                    memoEdit.setEnabled(false);
                    senderTimeView.setEnabled(false);
                    titleBar.setRightText("");
                    commitButton.setVisibility(View.GONE);
                }
            } else {
                if (args.containsKey("velletec_status")) {
                    isUpdate = args.getBoolean("velletec_status");
                }
                Logger.debug("isUpdate=" + isUpdate);
            }

            if (args.containsKey("hide_save")) {
                if (args.getBoolean("hide_save")) {
                    titleBar.setRightText("");
                }
            }

            this.express = (Express) args.getSerializable("velletec_data");

            // takeTime is decoded as first digit = day index and the rest = slot index, so "213"
            // gives day 2, slot 13. A single-character or non-numeric value leaves the time text
            // unchanged.
            if (express.takeTime != null && express.takeTime.length() > 1 && StringUtils.isNumeric(express.takeTime)) {
                try {
                    // The slot text is relative to the order's createTime, not today. A createTime
                    // that fails to parse leaves the time text unchanged.
                    long time = DateUtils.parseDate(express.createTime, "yyyy-MM-dd HH:mm:ss");
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.setTimeInMillis(time);
                    timeFormatter = new SendTimePicker(getContext(), calendar);
                    int dayIndex = Integer.parseInt(express.takeTime.substring(0, 1));
                    int index = Integer.parseInt(express.takeTime.substring(1));
                    senderTimeView.setText(getString(R.string.sender_time) + " " + timeFormatter.getSendTimeText(dayIndex, index));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            addressEdit.setText(express.takeAddress);
            memoEdit.setText(express.orderNote);
        }
    }


    @Override
    public void handleItemAction(int itemId, ApiResult result, boolean isSuccess) {
        // Failed requests get no handling here.
        if (isSuccess) {
            switch (itemId) {
                case 1: {
                    showToastRes(R.string.dialog_success_addExpress);
                    // A successful add of an order opened from the draft list removes that draft
                    // and rewrites the file. It then clears the index so the next save appends.
                    if (PackUserApp.selectedIndex != -1) {
                        PackUserApp.noSubmitList.remove(PackUserApp.selectedIndex);
                        try {
                            String pathName = getAppConfig().getString(getContext(), "app_local_exp", "");
                            ExpressJson.writeExpressList(pathName,PackUserApp.noSubmitList);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        PackUserApp.selectedIndex = -1;
                    }
                    release();
                    break;
                }
                // An update leaves the draft list untouched.
                case 2: {
                    showToastRes(R.string.dialog_success_updateExpress);
                    release();
                    break;
                }
            }
        }
    }


    /**
     * Builds a multipart request from express. itemId is the item id handed back to
     * handleItemAction.
     */
    public void uploadExpress(String path, int itemId) {
        String url = getString(R.string.server_url) + path;
        RequestParams param = new RequestParams();
        MultipartEntity entity = new MultipartEntity();
        try {
            // reqNo comes from the stored "respNo" value, or 1 if none was stored.
            entity.addPart("reqNo", new StringBody(getAppConfig().getInt(getContext(), "respNo", 1) + ""));
            entity.addPart("appVersion", new StringBody(getAppConfig().getString(getContext(), "app_version", "android.adt.1.0.1")));
            entity.addPart("reqTime", new StringBody(DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")));


            // Optional parts are added only when their source is non-null, so they are left out of
            // the body rather than sent empty.
            if (express.lgcNo != null) {
                entity.addPart("lgcNo", new StringBody(express.lgcNo));
            }
            if (express.orderNo != null) {
                entity.addPart("orderNo", new StringBody(express.orderNo));
            }

            if (express.sendAddress != null) {
                entity.addPart("sendArea", new StringBody(express.sendAddress.getArea()));
                entity.addPart("sendAddr", new StringBody(express.sendAddress.getAddress()));
                entity.addPart("sendName", new StringBody(express.sendAddress.getName()));
                // Each non-null phone becomes its own "sendPhone[]" part, so two phones give two
                // parts with the same name.
                for (String phone : express.sendAddress.getPhones()) {
                    if (phone != null)
                        entity.addPart("sendPhone[]", new StringBody(phone));
                }

                entity.addPart("sendLocation", new StringBody(express.sendAddress.getLocation()));
            }

            if (express.receiveAddress != null) {
                entity.addPart("revArea", new StringBody(express.receiveAddress.getArea()));
                entity.addPart("revAddr", new StringBody(express.receiveAddress.getAddress()));
                entity.addPart("revName", new StringBody(express.receiveAddress.getName()));
                for (String phone : express.receiveAddress.getPhones()) {
                    if (phone != null)
                        entity.addPart("revPhone[]", new StringBody(phone));
                }
                entity.addPart("revLocation", new StringBody(express.receiveAddress.getLocation()));
            }

            // itemType is 2 for a bulk item and 1 for any other.
            entity.addPart("itemType", new StringBody(express.isBulk ? "2" : "1"));
            entity.addPart("itemName", new StringBody(express.itemName));
            entity.addPart("itemWeight", new StringBody("" + express.itemWeight));

            // freightType is the payment enum ordinal plus one. For example, ordinal 2 gives 3,
            // the only value that adds the monthly-settlement account parts.
            int payment = express.paymentType.ordinal() + 1;
            entity.addPart("freightType", new StringBody(payment + ""));
            if (payment == 3 && express.treatyAccount != null) {
                entity.addPart("monthSettleName", new StringBody(express.treatyAccount.name));
                entity.addPart("monthSettleNo", new StringBody(express.treatyAccount.number));
                entity.addPart("monthSettleCard", new StringBody(express.treatyAccount.card));
            }


            entity.addPart("cod", new StringBody(express.isCod ? "1" : "0"));
            entity.addPart("goodPrice", new StringBody("" + express.goodPrice));

            // Card fields are sent only with cod on and a card set. cod and goodPrice are sent
            // either way.
            if (express.isCod && express.codCard != null) {
                entity.addPart("codName", new StringBody(express.codCard.name));
                entity.addPart("codCardNo", new StringBody(express.codCard.cardNo));
                entity.addPart("codCardCnapsNo", new StringBody(express.codCard.cnapsNo));
                entity.addPart("codBank", new StringBody(express.codCard.bankName));
            }

            entity.addPart("goodValuation", new StringBody("" + express.goodValuation));
            if (express.goodValuationRate != null) {
                entity.addPart("goodValuationRate", new StringBody(StringUtils.percentToDecimal(express.goodValuationRate)));
            }

            entity.addPart("takeTime", new StringBody(express.takeTime));
            entity.addPart("takeAddr", new StringBody(express.takeAddress));
            entity.addPart("orderNote", new StringBody(express.orderNote));
            // The location comes from the helper set up in onCreateView and stopped in onDestroy.
            entity.addPart("takeLocation", new StringBody(locationHelper.getLastLocation()));

            if (express.photos != null) {
                int len = express.photos.size();
                // Parts are named by list position, so a missing file leaves a gap. If only photos
                // 0 and 2 exist, the parts are photo0 and photo2.
                for (int i = 0; i < len; i++) {
                    String filePath = ((ExpressPhoto) express.photos.get(i)).filePath;
                    if (filePath != null) {
                        File file = new File(filePath);
                        if (file.exists())
                            entity.addPart("photo" + i, new FileBody(file, "image/jpeg"));
                    }
                }
            }

        } catch (UnsupportedEncodingException e) {
            // A failing StringBody skips every later part, but the request below is still sent
            // with the parts added so far.
            e.printStackTrace();
        }
        // The stored session number goes in a header, empty if none is stored.
        param.addHeader("sessionNo", getAppConfig().getString(getContext(), "sessionNo", ""));
        param.setBodyEntity(entity);
        // itemId travels with the request so handleItemAction can tell an add (1) from an update
        // (2).
        requestTask.executeWithCode(url, param, itemId);
    }

    @Override
    public void onTimeSelected(String result, int dayIndex, int index) {
        senderTimeView.setText(getString(R.string.sender_time) + " " + result);
        // Stored as the day index followed by the slot index, so day 1, slot 5 gives "15".
        // fillFromArguments decodes it back by taking the first character as the day, so the round
        // trip needs a single-digit day index.
        selectedTime = "" + dayIndex + index;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sender_time: {
                if (timePicker == null)
                    timePicker = new SendTimePopup(getActivity(), this);
                timePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            }

            case R.id.waybill_commit: {
                // Blank fields keep what the Express already held, so emptying an edit box does
                // not erase the stored address or note.
                if (!StringUtils.isBlank(selectedTime))
                    this.express.takeTime = selectedTime;

                if (!StringUtils.isEditTextEmpty(addressEdit)) {
                    this.express.takeAddress = addressEdit.getText().toString().trim();
                }

                if (!StringUtils.isEditTextEmpty(memoEdit)) {
                    this.express.orderNote = memoEdit.getText().toString().trim();
                }

                if (isUpdate) {
                    uploadExpress("/order/update", 2);
                } else {
                    uploadExpress("/order/add", 1);
                }
                break;
            }

            // Saves the order as a local draft instead of uploading it.
            case R.id.title_id_right: {
                if (!StringUtils.isBlank(selectedTime))
                    this.express.takeTime = selectedTime;

                if (!StringUtils.isEditTextEmpty(addressEdit)) {
                    this.express.takeAddress = addressEdit.getText().toString().trim();
                }

                if (!StringUtils.isEditTextEmpty(memoEdit)) {
                    this.express.orderNote = memoEdit.getText().toString().trim();
                }

                // Marks the order as a draft. With no selected index it is appended; otherwise it
                // replaces the draft it was opened from.
                this.express.status = ExpressStatus.noSubmit;
                if (PackUserApp.selectedIndex == -1) {
                    PackUserApp.noSubmitList.add(express);
                } else {
                    PackUserApp.noSubmitList.set(PackUserApp.selectedIndex, express);
                }
                try {
                    // The whole list is rewritten, not just this entry.
                    String pathName = getAppConfig().getString(getContext(), "app_local_exp", "");
                    ExpressJson.writeExpressList(pathName,PackUserApp.noSubmitList);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                release();

                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so no container layout params are applied to the root.
        rootView = inflater.inflate(R.layout.waybill_build_next, null);
        senderTimeView = (TextView) rootView.findViewById(R.id.sender_time);
        addressEdit = (EditText) rootView.findViewById(R.id.sender_address);
        memoEdit = (EditText) rootView.findViewById(R.id.sender_memo);
        titleBar = (CustomTitleBar) findView(R.id.title);
        titleBar.setTitleClickListener(this);

        commitButton = (Button) rootView.findViewById(R.id.waybill_commit);

        commitButton.setOnClickListener(this);

        SystemUtils.setTypefaceForViewIds(
                rootView, typeface,
                R.id.addresses_textView01,
                R.id.addresses_textView03,
                R.id.addresses_textView04
        );

        senderTimeView.setTypeface(typeface);
        addressEdit.setTypeface(typeface);
        memoEdit.setTypeface(typeface);

        senderTimeView.setOnClickListener(this);
        // Both add and update use the add-order wait and fail messages.
        requestTask = new AuthRequest(this, this, R.string.dialog_wait_addExpress, R.string.dialog_fail_addExpress, 0);
        locationHelper = LocationHelper.getInstance(getContext());

        // Runs last because it writes into the views found above.
        fillFromArguments();


        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location updates that the shared helper supplies for takeLocation.
        locationHelper.stopLocation();
    }

}
