/*
 * Runs when the delete dialog is confirmed: it closes the swipe row of the chosen address if that
 * row is on screen and open, then asks the fragment to delete that address by its id.
 */
package com.lanmetor.courier.user.base;

import android.content.DialogInterface;
import android.view.View;

import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.EmpAddress;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.view.SwipeListItemView;

/**
 * position indexes addressList; its row's child index counts the list's header rows and starts at
 * the first visible row.
 */
class AddressDeleteListener implements DialogInterface.OnClickListener {

    private final BaseAddressFragment fragment;
    private final int position;

    AddressDeleteListener(BaseAddressFragment baseAddressFragment, int position) {
        fragment = baseAddressFragment;
        this.position = position;
    }

    @Override
        public void onClick(DialogInterface dialog, int which) {
            View v = fragment.listView.getChildAt(position + fragment.listView.getHeaderViewsCount()
                    - fragment.listView.getFirstVisiblePosition());
            Logger.log("position=" + position + "," + v);
            // getChildAt gives null once the row has scrolled out of view; the delete still goes
            // ahead without closing anything.
            if (v != null) {
                SwipeListItemView swipe = (SwipeListItemView) v.findViewById(R.id.address_itemLayout);
                if (swipe != null) {
                    if (!swipe.isClosed())
                        swipe.close();
                }
            }
            // Concatenating with an empty string turns the id into its string form for
            // deleteAddress.
            fragment.deleteAddress(((EmpAddress) fragment.addressList.get(position)).getAddressId()+"");
        }
    }
