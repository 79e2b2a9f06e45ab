/*
 * Lists saved bank cards in swipeable rows. getView inflates item_card once per recycled row,
 * caches its views in a CardHolder, and shows the card's last four digits and its bank name after
 * labels read from string resources in the constructor. One View.OnClickListener receives both
 * delete-button taps and row-layout taps, each tagged with the item position, so it must tell them
 * apart by view id.
 */
package com.lanmetor.courier.user.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.bean.EmpCard;
import com.lanmetor.courier.user.R;
import com.lanmetor.courier.view.SwipeListItemView;

import java.util.List;

/**
 * 银行卡管理列表适配器
 */
public class CardAdapter extends BaseAdapter {

	/**
	 * The two labels are resolved once here rather than on every bind.
	 */
	public CardAdapter(Context context, List cards, View.OnClickListener listener) {
		this.context = context;
		this.cards = cards;
		this.listener = listener;
		cardNoLabel = context.getString(R.string.app_card_lastNo);
		bankLabel = context.getString(R.string.app_card_bank);
		typeface = BaseApplication.getInstance().getFontTypeface();
	}

	/**
	 * 根据位置获取银行卡对象
	 */
	public EmpCard getCard(int position) {
		// Every list element must be an EmpCard or the cast fails.
		return (EmpCard) this.cards.get(position);
	}

	public void setCards(List list) {
		this.cards = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows as empty.
		if (this.cards == null)
			return 0;

		return this.cards.size();
	}

	@Override
	public Object getItem(int position) {
		return getCard(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardHolder cardHolder = null;
		EmpCard card = null;

		if (convertView == null) {
			cardHolder = new CardHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_card, null);
			cardHolder.itemLayout = (SwipeListItemView) convertView
					.findViewById(R.id.address_itemLayout);
			cardHolder.lastNo = (TextView) convertView
					.findViewById(R.id.card_lastNo);
			cardHolder.bank = (TextView) convertView
					.findViewById(R.id.card_bank);
			cardHolder.logo = (ImageView) convertView
					.findViewById(R.id.card_item_img);
			cardHolder.deleteButton = convertView
					.findViewById(R.id.card_delete);
			cardHolder.layout = convertView.findViewById(R.id.card_layout);
			cardHolder.lastNo.setTypeface(typeface);
			cardHolder.bank.setTypeface(typeface);
			// Both views share the caller's listener and are wired only when the row is first
			// inflated.
			cardHolder.deleteButton.setOnClickListener(listener);
			cardHolder.layout.setOnClickListener(listener);
			convertView.setTag(cardHolder);
		} else {
			cardHolder = (CardHolder) convertView.getTag();
		}

		// Closes a row that was left swiped open while it was bound to another card.
		if (!cardHolder.itemLayout.isClosed())
			cardHolder.itemLayout.close();

		card = getCard(position);

		// Only the last four characters follow the label, e.g. "12345678" shows as label + "5678".
		// A number shorter than four characters, or a null number, shows the label alone.
		cardHolder.lastNo.setText(cardNoLabel);
		if (card.cardNo != null) {

			int length = card.cardNo.length();

			if (length >= 4)
				cardHolder.lastNo.setText(cardNoLabel
						+ card.cardNo.substring(length - 4));
		}

		// Tags are refreshed on each bind because the listeners are attached once and read the
		// position at click time.
		cardHolder.deleteButton.setTag(position);
		cardHolder.layout.setTag(position);
		cardHolder.bank.setText(bankLabel + card.bankName);

		return convertView;
	}

	private Context context;
	// 银行卡列表
	private List cards;
	// 所用的字体
	private Typeface typeface;

	private final String cardNoLabel;

	private final String bankLabel;

	View.OnClickListener listener;
}
