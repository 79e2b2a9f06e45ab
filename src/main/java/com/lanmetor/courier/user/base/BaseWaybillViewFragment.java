/*
 * Holds the widgets of the waybill form and moves data both ways between them and the shared
 * express object from BaseWaybillFragment. initViews must run before bindListeners, refresh or
 * buildExpress, since those read the fields it fills; it also builds the three hidden photo slots
 * and the four section toggles. refresh copies an existing express into the widgets, or creates an
 * empty one, and buildExpress reads the widgets back into express and returns it. Clicks and radio
 * changes come back to this fragment: the weight buttons step the watcher, the select buttons open
 * pickers, and the freight choice shows or hides the treaty panel.
 */
package com.lanmetor.courier.user.base;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsania.mode.view.Navigator;
import com.ralsania.mode.util.ImageLoaderHelper;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.ralsania.mode.util.SystemUtils;
import com.ralsania.mode.view.title.CustomTitleBar;
import com.ralsania.mode.views.UISwitchButton;
import com.lanmetor.courier.base.BaseWaybillFragment;
import com.lanmetor.courier.bean.ExpandToggle;
import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.ExpressPhoto;
import com.lanmetor.courier.bean.ExpressType;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.bean.PaymentType;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.activity.AddressGetFragmentActivity;
import com.lanmetor.courier.user.activity.CardFragmentActivity;
import com.lanmetor.courier.view.DecimalStepWatcher;
import com.lanmetor.courier.view.OnPhotoDeleteListener;
import com.lanmetor.courier.view.PhotoPreviewDialog;

/** 填单页面的View部分
 *  布局变量
 *  公用方法
 *  工具方法*/
@SuppressWarnings("unused")
public abstract class BaseWaybillViewFragment  extends BaseWaybillFragment implements OnPhotoDeleteListener {
    /**发货人姓名*/
        public EditText senderNameEdit;
    /**发货人电话*/
        public EditText senderPhoneEdit;
    /**发货人地址*/
        public EditText senderAddressEdit;
    /**发货人省市区*/
        public TextView senderParticularAddressView;
    /**发货人选择按钮*/
        public ImageView senderSelectButton;
    /**收货人姓名*/
        public EditText receiverNameEdit;
    /**收货人电话*/
        public EditText receiverPhoneEdit;
    /**收货人地址*/
        public EditText receiverAddressEdit;
    /**收货人省市区*/
        public TextView receiverParticularAddressView;
    /**收货人选择按钮*/
        public ImageView receiverSelectButton;
    /**货物大小 */
        public RadioGroup goodsSizeGroup;
        public RadioButton goodsSizeLittleButton;
        public RadioButton goodsSizeBigButton;
    /**货物类型 */
        public TextView goodsTypeView;
        /**添加照片布局 */
        public LinearLayout goodsPhotoContainer;
    /**重量 */
        public EditText weightEdit;
        public Button weightReduceButton;
        public Button weightAddButton;
    /**运费 */
        public RadioGroup freightGroup;
        public RadioButton freightSendButton;
        public RadioButton freightReceiverButton;
        public RadioButton freightTreatyButton;
    /**约定月结*/
        public EditText treatyNameEdit;
        public EditText treatyAccountEdit;
        public EditText treatyCardEdit;
    /**物品金额*/
        public EditText collectionAmountEdit;
    /**代收货款*/
        public UISwitchButton collectionSwitch;
        /**打款银行*/
        public EditText collectionBankEdit;
        /**收款帐号*/
        public EditText collectionAccountEdit;
        /**银行账号*/
        public EditText collectionCardEdit;
    /**物品保价*/
        public EditText guaranteeAmountEdit;
        public TextView paymentTextView;
        public RadioGroup guaranteeRateGroup;
        public RadioButton guaranteeFixedButton;
        public RadioButton guaranteeDiscussButton;
        /**单号  */
    public String waybillNo;
    protected PhotoPreviewDialog photoPreviewDialog;
    
    /**
     * Gives the first entry of a phone array, or an empty string when StringUtils finds the array
     * empty, so refresh can put it straight into a phone field.
     */
    protected String firstOrEmpty(String[] list) {
        return StringUtils.isArrayEmpty(list)? "": list[0];
    }
    
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Starts the address picker for a result with request code 1 and status 1, and puts the side
     * in velletec_express_type; onClick passes the ordinal of ExpressType.sender or
     * ExpressType.receiver.
     */
    protected void openAddressSelector(int packOrSend) {
        Intent intent = new Intent(getActivity(), AddressGetFragmentActivity.class);
        intent.putExtra("velletec_status", 1);
        intent.putExtra("velletec_express_type", packOrSend);
        launchIntentForResult(intent, 1);
    }
    /**界面刷新
     * 填单界面合接收方填单发货方填单刷新储值界面基础类
     * */
    @Override
    public void refresh() {
        // With no express yet, the form stays as laid out and a blank Express is made, so
        // buildExpress and later refreshes have an object to work on.
        if (express == null) {
            express = new Express();
        } else {
        	Logger.d("initExpressData()");
            senderNameEdit.setText(express.sendAddress.name);
            senderPhoneEdit.setText(firstOrEmpty(express.sendAddress.phones));
            senderAddressEdit.setText(express.sendAddress.address);
            // A blank area shows the selection hint in place of a value.
            if (!(StringUtils.isBlank(express.sendAddress.area))){
                senderParticularAddressView.setText(express.sendAddress.area);
            } else {
                senderParticularAddressView.setHint(R.string.select_particularAddress);  
            }
            
            receiverNameEdit.setText(express.receiveAddress.name);
            receiverPhoneEdit.setText(firstOrEmpty(express.receiveAddress.phones));
            receiverAddressEdit.setText(express.receiveAddress.address);
            if (!(StringUtils.isBlank(express.receiveAddress.area))) {
                receiverParticularAddressView.setText(express.receiveAddress.area);
            } else {
                receiverParticularAddressView.setHint(R.string.select_particularAddress);  
            }
            // The weight is shown as the float's string form, so a weight of 2 appears as 2.0.
            weightEdit.setText(""+express.itemWeight);
            // The label is the goods_Type string, a space, then the item name. buildExpress gets
            // the name back by dropping the first five characters, so this prefix plus the space
            // must stay five characters long.
            goodsTypeView.setText(getString(R.string.goods_Type) + " " +  express.itemName);
            treatyNameEdit.setText(express.treatyAccount.name);
            treatyAccountEdit.setText(express.treatyAccount.number);
            treatyCardEdit.setText(express.treatyAccount.card);
            collectionSwitch.setChecked(express.isCod);
            collectionAmountEdit.setText(""+express.goodPrice);
            collectionBankEdit.setText(express.codCard.bankName);
            collectionAccountEdit.setText(express.codCard.name);
            collectionCardEdit.setText(express.codCard.cardNo);
            // The valuation is shown only when valuation times 100 truncates to a nonzero int: 0.5
            // gives 50 and is shown, while 0.005 gives (int) 0.5 = 0 and leaves the field as it
            // was.
            if ((int) (express.goodValuation * 100) != 0) {
                guaranteeAmountEdit.setText(""+ express.goodValuation);
            }
            goodsSizeGroup.check(express.isBulk?R.id.payment_goods_big:R.id.payment_goods_little);
            // A null rate leaves the fixed button's label as it was.
            if (express.goodValuationRate != null) {
                guaranteeFixedButton.setText(express.goodValuationRate);
            }
            // Once bindListeners has run, checking a freight button here also reaches
            // onCheckedChanged, which shows or hides the treaty panel. Any other payment type
            // leaves the buttons untouched.
            switch (express.paymentType) {
            case sender:
                freightSendButton.setChecked(true);
                break;
            case receiver:
                freightReceiverButton.setChecked(true);
                break;
            case treaty:
                freightTreatyButton.setChecked(true);
                break;
            default:
                break;
            }
			Logger.d(" express.photolist.size() : "+ express.photos.size());
			// At most three photos are shown, one for each slot made in initViews. A fourth or
			// later photo gets no slot, and slots past the count keep the visibility they had.
			int count = express.photos.size();
			for (int i = 0 ; i < count && i < 3 ; i ++) {
				ImageLoader.getInstance().displayImage(ImageLoaderHelper.toFileUri(((ExpressPhoto) express.photos.get(i)).filePath) ,photoViews[i]);
				photoViews[i].setVisibility(View.VISIBLE);
			}
            // photoCount becomes the list's size, and onClick asks the picker for 3 - photoCount
            // more; for example, two photos leave room for one.
            if (null != express.photos)
            photoCount = express.photos.isEmpty() ? 0 : express.photos.size();
        }

    }

    @Override
    public Express buildExpress() {
        // Makes an Express when refresh never ran, so a fresh form can still be built.
        if (express == null) {
            express = new Express();
        }
        // Each call overwrites the fields of the shared express in place and returns that same
        // object.
        express.lgcNo = waybillNo;
        express.sendAddress.name = getText(senderNameEdit);
        // Only the one phone from the field is kept; any other phones the address had are
        // replaced.
        express.sendAddress.phones = new String[]{getText(senderPhoneEdit)};
        express.sendAddress.address = getText(senderAddressEdit);
        // The area is taken only when the view holds text that differs from the
        // app_select_addressParcular prompt; otherwise the earlier area stays.
        String selString = this.getString(R.string.app_select_addressParcular);
        if (!(StringUtils.isTextViewEmpty(senderParticularAddressView)) && !(getText(senderParticularAddressView).equals(selString))) {
            express.sendAddress.area = getText(senderParticularAddressView);
        }
        express.receiveAddress.name = receiverNameEdit.getText().toString();
        express.receiveAddress.phones = new String[]{receiverPhoneEdit.getText().toString()};
        express.receiveAddress.address = receiverAddressEdit.getText().toString();
        if (!(StringUtils.isTextViewEmpty(receiverParticularAddressView)) && !(getText(receiverParticularAddressView).equals(selString))) {
            express.receiveAddress.area = getText(receiverParticularAddressView);
        }
        // An empty weight keeps the earlier itemWeight. Non-empty text is parsed with no catch
        // here, so a NumberFormatException from parseFloat leaves the method.
        if (!(StringUtils.isEditTextEmpty(weightEdit)))
        express.itemWeight = Float.parseFloat(weightEdit.getText().toString());
        // Drops the five characters that refresh put in front as the goods_Type text plus a space.
        // A label of exactly five characters gives an empty name, and a shorter one leaves
        // itemName unchanged.
        String goodsType = getText(goodsTypeView);
        if (goodsType != null && goodsType.length() >= 5) {
            express.itemName = goodsType.substring(5);
        }
        express.treatyAccount.name = getText(treatyNameEdit);
        express.treatyAccount.number = getText(treatyAccountEdit);
        express.treatyAccount.card = getText(treatyCardEdit);
        String guaranteeAmount = getText(guaranteeAmountEdit);
        // A lone point or other text that is no number counts as blank.
        if (!StringUtils.isBlank(guaranteeAmount)) {
            try {
                express.goodValuation = Float.parseFloat(guaranteeAmount);
                // The rate is only taken together with a valuation.
                express.goodValuationRate = guaranteeFixedButton.getText().toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        express.isCod = collectionSwitch.isChecked();
        // The amount text is parsed into goodPrice and also copied raw into codCard.amount below,
        // so the two can differ when the text is no number.
        String codAmount = collectionAmountEdit.getText().toString();
        if (!StringUtils.isBlank(codAmount)) {
            try {
                express.goodPrice = Float.parseFloat(codAmount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        express.codCard.bankName = getText(collectionBankEdit);
        express.codCard.name = getText(collectionAccountEdit);
        express.codCard.cardNo = getText(collectionCardEdit);
        express.codCard.amount = getText(collectionAmountEdit);
        // Any state other than the big button being checked, including none, counts as not bulk.
        express.isBulk = goodsSizeGroup.getCheckedRadioButtonId() == R.id.payment_goods_big;
        // With no freight button checked, getCheckedRadioButtonId gives -1, and the default case
        // makes the payment type treaty.
        switch (freightGroup.getCheckedRadioButtonId()) {
            case R.id.payment_freightSend:
                express.paymentType = PaymentType.sender;
                break;
            case R.id.payment_freightReceiver:
                express.paymentType = PaymentType.receiver;
                break;
            case R.id.payment_freightTreaty:
            default:
                express.paymentType = PaymentType.treaty;
                break;
        }
        return express;
    }

    /**
     * Must run before bindListeners, refresh and buildExpress, which all use the fields it fills.
     */
    protected void initViews() {
        senderNameEdit = (EditText) findView(R.id.send_name);
        senderSelectButton = (ImageView) findView(R.id.send_name_sel);
        senderPhoneEdit = (EditText) findView(R.id.send_phone);
        senderAddressEdit = (EditText) findView(R.id.send_address);
        senderParticularAddressView = (TextView) findView(R.id.addresses_sender_selParticular);
        receiverNameEdit = (EditText) findView(R.id.receiver_name);
        receiverSelectButton = (ImageView) findView(R.id.receiver_name_sel);
        receiverPhoneEdit = (EditText) findView(R.id.receiver_phone);
        receiverAddressEdit = (EditText) findView(R.id.receiver_address);
        receiverParticularAddressView = (TextView) findView(R.id.addresses_receiver_selParticular);
        goodsSizeGroup = (RadioGroup) findView(R.id.payment_goods_size);
        goodsSizeLittleButton = (RadioButton) findView(R.id.payment_goods_little);
        goodsSizeBigButton = (RadioButton) findView(R.id.payment_goods_big);
        goodsTypeView = (TextView) findView(R.id.goods_Type);
        goodsPhotoContainer = (LinearLayout) findView(R.id.goods_photo);
        freightGroup = (RadioGroup) findView(R.id.payment_freightGroup);
        freightSendButton = (RadioButton) findView(R.id.payment_freightSend);
        freightReceiverButton = (RadioButton) findView(R.id.payment_freightReceiver);
        freightTreatyButton = (RadioButton) findView(R.id.payment_freightTreaty);
        // treatyPanel is the view that onCheckedChanged shows for a treaty payment and hides
        // otherwise.
        treatyPanel = (LinearLayout) findView(R.id.waybill_treatyLayout);
        treatyNameEdit = (EditText) findView(R.id.payment_treaty_name);
        treatyAccountEdit = (EditText) findView(R.id.payment_treaty_account);
        treatyCardEdit = (EditText) findView(R.id.payment_treaty_card);
        collectionSwitch = (UISwitchButton) findView(R.id.payment_collection);
        detailPanel = (LinearLayout) findView(R.id.waybill_collectionLayout);
        collectionAmountEdit = (EditText) findView(R.id.payment_collection_amount);
        collectionCardEdit = (EditText) findView(R.id.payment_collection_card);
        collectionAccountEdit = (EditText) findView(R.id.payment_collection_account);
        collectionBankEdit = (EditText) findView(R.id.payment_collection_bank);
        guaranteeAmountEdit = (EditText) findView(R.id.payment_guranteeAmount);
        paymentTextView = (TextView) findView(R.id.payment_textView);
        guaranteeRateGroup = (RadioGroup) findView(R.id.payment_gurantee_rateGroup);
        // The guarantee rate controls are disabled so the user can't change them; buildExpress
        // reads the fixed button's label as the rate.
        guaranteeRateGroup.setEnabled(false);
        guaranteeFixedButton = (RadioButton) findView(R.id.payment_gurantee_fixed);
        guaranteeFixedButton.setEnabled(false);
        guaranteeDiscussButton = (RadioButton) findView(R.id.payment_gurantee_discuss);
        guaranteeDiscussButton.setEnabled(false);
        photoAddButton = (ImageView) findView(R.id.goods_photo_add);
        weightEdit = (EditText) findView(R.id.count_weight_text);
        weightReduceButton = (Button) findView(R.id.count_weight_reduce);
        weightAddButton = (Button) findView(R.id.count_weight_add);
        photoPreviewDialog = new PhotoPreviewDialog(getActivity() ,R.style.loadingDialog) ;
        // The weight buttons in onClick step the field through this watcher's decrement and
        // increment.
        weightWatcher = new DecimalStepWatcher(weightEdit);
        // Each of the four toggles pairs a section title view with its layout: sender, receiver,
        // goods and payment.
        sectionToggles[0] = new ExpandToggle(findView(R.id.waybill_sendTitle),
                findView(R.id.waybill_sendLayout));
        sectionToggles[1] = new ExpandToggle(findView(R.id.waybill_receiverTitle),
                findView(R.id.waybill_receiverLayout));
        sectionToggles[2] = new ExpandToggle(findView(R.id.waybill_goodsTitle),
                findView(R.id.waybill_goodsLayout));
        sectionToggles[3] = new ExpandToggle(findView(R.id.waybill_paymentTitle),
                findView(R.id.waybill_paymentLayout));
        // Three photo slots share one square layout, sized to the button height with side margins.
        // They start hidden, and refresh shows one per photo.
        photoViews = new ImageView[3];
        Resources res = getResources();
		int height = res.getDimensionPixelSize(R.dimen.app_btn_height);
		int marginLeftRight = res.getDimensionPixelSize(R.dimen.waybill_photo_marginLeftRight); 
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(height, height);
		lp.setMargins(marginLeftRight, 0, marginLeftRight, 0);
		for (int i = 0; i < 3 ;i ++) { 
			photoViews[i] = new ImageView(getActivity());
			photoViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
			photoViews[i].setVisibility(View.GONE);
			photoViews[i].setLayoutParams(lp);
			// The tag holds the slot index, which PhotoClickListener parses to open the preview at
			// that photo.
			photoViews[i].setTag(i);
			photoViews[i].setOnClickListener(new PhotoClickListener(this));
			goodsPhotoContainer.addView(photoViews[i]);
		}
		SystemUtils.setTypefaceForViews(typeface, 
                senderNameEdit, senderPhoneEdit, senderAddressEdit, senderParticularAddressView,
                receiverNameEdit, receiverPhoneEdit, receiverAddressEdit, receiverParticularAddressView,
                goodsTypeView, treatyNameEdit, treatyAccountEdit, treatyCardEdit, collectionBankEdit,
                collectionCardEdit, collectionAmountEdit, collectionAccountEdit, guaranteeAmountEdit,
                paymentTextView);
        SystemUtils.setTypefaceForViewIds(rootView, typeface,
                R.id.payment_goods_big, R.id.payment_goods_little,
                R.id.payment_freightReceiver, R.id.payment_freightSend, R.id.payment_freightTreaty,
                R.id.addresses_textView0, R.id.addresses_textView00, R.id.addresses_textView01, R.id.addresses_textView02, R.id.addresses_textView03,
                R.id.addresses_textView04, R.id.addresses_textView05, R.id.addresses_textView06, R.id.addresses_textView07, R.id.addresses_textView08,
                R.id.addresses_textView09, R.id.addresses_textView10, R.id.addresses_textView11, R.id.addresses_textView12, R.id.addresses_textView13,
                R.id.addresses_textView14, R.id.addresses_textView15, R.id.count_textView01
        );
    }

    /**
     * Routes clicks and checks to this fragment's onClick and onCheckedChanged; needs initViews
     * first for every view it touches.
     */
    protected void bindListeners() {
        ((CustomTitleBar) findView(R.id.title)).setTitleClickListener(this);
        collectionSwitch.setOnCheckedChangeListener(this);
        // The switch starts off each time listeners are bound.
        collectionSwitch.setChecked(false);
        goodsTypeView.setOnClickListener(this);
        receiverParticularAddressView.setOnClickListener(this);
        senderParticularAddressView.setOnClickListener(this);
        photoAddButton.setOnClickListener(this);
        weightReduceButton.setOnClickListener(this);
        weightAddButton.setOnClickListener(this);
        senderSelectButton.setOnClickListener(this);
        receiverSelectButton.setOnClickListener(this);
        rootView.findViewById(R.id.collection_card_sel).setOnClickListener(this);
        freightGroup.setOnCheckedChangeListener(this);
    }
    /**实现RadioGroup.OnCheckedChangeListener接口 */
    @Override
     public void onCheckedChanged(RadioGroup group, int checkedId) {
       // Reads the group's checked id rather than checkedId. Only freightGroup is attached here,
       // so only freight choices arrive. Sender or receiver hides the treaty panel, treaty shows
       // it, and no selection (-1) changes nothing.
       switch (group.getCheckedRadioButtonId()) {
       case R.id.payment_freightReceiver:
       case R.id.payment_freightSend:
           treatyPanel.setVisibility(View.GONE);
           break;
       case R.id.payment_freightTreaty:
           treatyPanel.setVisibility(View.VISIBLE);
           break;
       }
     }
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Comes from the title bar listener set in bindListeners. It pops only when the host
        // activity is a Navigator; otherwise the click does nothing.
        case R.id.title_id_left:
            if (getActivity() instanceof Navigator)
            ((Navigator)getActivity()).popOrRelease();
            break;
        case R.id.count_weight_reduce:
            weightWatcher.decrement();
            break;
        case R.id.count_weight_add:
            weightWatcher.increment();
            break;
        case R.id.send_name_sel:
            openAddressSelector(ExpressType.sender.ordinal());
            break;
        case R.id.receiver_name_sel:
            openAddressSelector(ExpressType.receiver.ordinal());
            break;
        case R.id.goods_photo_add:
            // Asks for as many photos as slots remain out of three: with one photo the picker gets
            // 2.
            openPicker(v, this ,3 - photoCount);
            break;
        case R.id.collection_card_sel:
            // The card picker shares request code 1 and status 1 with the address picker.
            Intent intent = new Intent(getActivity(), CardFragmentActivity.class);
            intent.putExtra("velletec_status", 1);
            launchIntentForResult(intent, 1);
            break;
        }
    }
}
