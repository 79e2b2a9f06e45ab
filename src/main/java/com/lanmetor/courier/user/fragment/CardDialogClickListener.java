/*
 * On a dialog button click, deletes the card at the fragment's selectedPosition by its id. Which
 * button was pressed is not checked.
 */
package com.lanmetor.courier.user.fragment;

import android.content.DialogInterface;

import com.lanmetor.courier.bean.EmpCard;

class CardDialogClickListener implements DialogInterface.OnClickListener{

    final CardListFragment fragment;
    CardDialogClickListener(CardListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleteCard(((EmpCard) fragment.cards.get(fragment.selectedPosition)).id);
    }

}
