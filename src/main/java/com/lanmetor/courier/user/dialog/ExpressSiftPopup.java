/*
 * Shows a filter popup of express statuses, where eight tappable rows each map to one
 * ExpressStatus and six text views show bracketed counts filled by updateCounts. A tap on a row
 * stores the status in selectedStatus, logs it, hands it to the callback and dismisses the popup.
 * A finger lifted anywhere else on the content view dismisses it through SiftTouchListener. The
 * constructor calls updateCounts only after the count views are looked up, since updateCounts
 * writes to those fields directly.
 */
package com.lanmetor.courier.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.SystemUtils;
import com.lanmetor.courier.bean.ExpressStatus;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.user.app.PackUserApp;

public class ExpressSiftPopup extends PopupWindow implements View.OnClickListener {

    /**
     * When null, row taps are ignored and the popup stays open; only touches handled by
     * SiftTouchListener close it.
     */
    ExpressStatusCallback callback;
    TextView allCount;
    TextView overCount;
    TextView waitSendCount;
    TextView waitReceiveCount;
    TextView refuseCount;
    TextView noSubmitCount;
    /**
     * Kept between taps: it holds the last row chosen and starts as null.
     */
    ExpressStatus selectedStatus;
    private View contentView;

    public ExpressSiftPopup(Context context, ExpressStatusCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.sift, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.callback = callback;

        contentView.findViewById(R.id.express_sift_all).setOnClickListener(this);
        contentView.findViewById(R.id.express_sift_waitSend).setOnClickListener(this);
        contentView.findViewById(R.id.express_sift_waitReceive).setOnClickListener(this);
        contentView.findViewById(R.id.express_sift_over).setOnClickListener(this);
        contentView.findViewById(R.id.express_sift_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.express_sift_noSubmit).setOnClickListener(this);
        contentView.findViewById(R.id.express_sift_refuseAccept).setOnClickListener(this);
        contentView.findViewById(R.id.express_sift_refuseComplete).setOnClickListener(this);

        // One application typeface is applied to all sixteen label and count views passed below.
        Typeface fontTypeFace = BaseApplication.getInstance().getFontTypeface();
        // The pairing of field to id is fixed here and does not follow id order: overCount reads
        // textView05, waitSendCount textView03 and waitReceiveCount textView11.
        allCount = (TextView) contentView.findViewById(R.id.express_sift_textView01);
        overCount = (TextView) contentView.findViewById(R.id.express_sift_textView05);
        waitSendCount = (TextView) contentView.findViewById(R.id.express_sift_textView03);
        waitReceiveCount = (TextView) contentView.findViewById(R.id.express_sift_textView11);
        refuseCount = (TextView) contentView.findViewById(R.id.express_sift_textView07);
        noSubmitCount = (TextView) contentView.findViewById(R.id.express_sift_textView09);

        SystemUtils.setTypefaceForViewIds(contentView, fontTypeFace
                , R.id.express_sift_textView00
                , R.id.express_sift_textView01
                , R.id.express_sift_textView02
                , R.id.express_sift_textView03
                , R.id.express_sift_textView04
                , R.id.express_sift_textView05
                , R.id.express_sift_textView06
                , R.id.express_sift_textView07
                , R.id.express_sift_textView08
                , R.id.express_sift_textView09
                , R.id.express_sift_textView10
                , R.id.express_sift_textView11
                , R.id.express_sift_textView_11
                , R.id.express_sift_textView_12
                , R.id.express_sift_textView_13
                , R.id.express_sift_textView_14);
        // Counts start at zero except the not-submitted one, which is the size of
        // PackUserApp.noSubmitList when the popup is built; later changes to that list show only
        // after another updateCounts call.
        updateCounts(0, 0, 0, 0, 0, PackUserApp.noSubmitList.size());
        // Rows with click listeners consume their own touches, so this listener only sees touches
        // that land outside them.
        contentView.setOnTouchListener(new SiftTouchListener(this));
    }

    /**
     * The parameter order differs from the field order: waitSend comes second and waitAccept
     * third, and waitAccept fills waitReceiveCount. Each value is wrapped in brackets, so 12 shows
     * as (12).
     */
    public void updateCounts(int p_all, int p_waitSend, int p_waitAccept, int p_over, int p_refuse, int p_noSubmit) {
        allCount.setText(String.format("(%d)", p_all));
        overCount.setText(String.format("(%d)", p_over));
        waitReceiveCount.setText(String.format("(%d)", p_waitAccept));
        waitSendCount.setText(String.format("(%d)", p_waitSend));
        refuseCount.setText(String.format("(%d)", p_refuse));
        noSubmitCount.setText(String.format("(%d)", p_noSubmit));
    }

    @Override
    public void onClick(View view) {
        // Without a callback nothing is selected, logged or dismissed.
        if (callback != null) {
            // Only the eight rows registered in the constructor reach this method, so each tap
            // matches exactly one case.
            switch (view.getId()) {
                case R.id.express_sift_all: {
                    // 所有
                    selectedStatus =ExpressStatus.all;
                    break;
                }
                case R.id.express_sift_waitSend: {
                    selectedStatus = ExpressStatus.waitSend;
                    break;
                }
                case R.id.express_sift_waitReceive: {
                    selectedStatus = ExpressStatus.waitReceive;
                    break;
                }
                case R.id.express_sift_over: {
                    // 完成
                    selectedStatus = ExpressStatus.over;
                    break;
                }
                case R.id.express_sift_cancel: {
                    // 取消
                    selectedStatus = ExpressStatus.cancel;
                    break;
                }
                case R.id.express_sift_noSubmit: {
                    // 未提交
                    selectedStatus = ExpressStatus.noSubmit;
                    break;
                }
                // The refuseAccept row selects refuseSend and the refuseComplete row selects
                // refuseReceive.
                case R.id.express_sift_refuseAccept:{
                    selectedStatus = ExpressStatus.refuseSend;
                    break;
                }
                case R.id.express_sift_refuseComplete:{
                    selectedStatus = ExpressStatus.refuseReceive;
                    break;
                }
            }
            Logger.log("onSiftChange()" + selectedStatus);
            // The callback runs before dismiss, so it sees the popup still showing.
            callback.onStatusSelected(selectedStatus);
            dismiss();
        }
    }


}
