/*
 * Wires a header view so a click rotates its arrow over 150 ms, then shows or hides the content
 * view when the animation ends. expanded and animating are the shared state. Clicks that arrive
 * while an animation runs are dropped, and the animation listener is what clears animating. When
 * expanded is true, the content ends up GONE.
 */
package com.lanmetor.courier.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.ralsania.mode.module.BaseApplication;
import com.lanmetor.courier.ViewResourceIds;

/**
 * 明细中的展开/收缩按钮控制
 */
public final class ExpandToggle implements View.OnClickListener,
		Animator.AnimatorListener {
	ImageView arrowView;
	/**
	 * Start angle for the next animation. Only onAnimationEnd updates it, setting it to -90 or 0
	 * to match the new visibility.
	 */
	float currentRotation;
	View contentView;
	public volatile boolean expanded;
	public volatile boolean animating;

	public ExpandToggle(View headerView, View contentView) {
		this.contentView = contentView;
		this.arrowView = (ImageView) headerView
				.findViewById(ViewResourceIds.waybill_title_showImg);
		headerView.setOnClickListener(this);
		TextView iconView = (TextView) headerView
				.findViewById(ViewResourceIds.waybill_title_showIext);
		iconView.setTypeface(BaseApplication.getInstance().getFontTypeface());
		expanded = false;
		animating = false;
	}

	/**
	 * Returns at once while animating is set. The target angle comes from the content's current
	 * visibility, not from nowExpand: visible content turns the arrow to -90 and hidden content
	 * turns it back to 0. The visibility itself changes only in onAnimationEnd.
	 */
	public void animateTo(boolean nowExpand) {
		if (animating)
			return;
		animating = true;
		if (expanded != nowExpand) {
			expanded = nowExpand;
		}
		float targetRotation = 0;
		if (contentView.getVisibility() == View.VISIBLE) {
			targetRotation = -90;
		} else {
			targetRotation = 0;
		}

		// 箭头默认为0度，收起时旋转到-90度
		ObjectAnimator animator = ObjectAnimator.ofFloat(arrowView,
				"rotation", currentRotation, targetRotation)
				.setDuration(150);
		animator.addListener(this);
		animator.start();
	}

	@Override
	public void onClick(View v) {
		animateTo(!expanded);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Starting from expanded false with the content visible, one click ends with the content
		// GONE and the arrow at -90. The next click restores VISIBLE and 0.
		if (expanded) {
			contentView.setVisibility(View.GONE);
			currentRotation = -90;
		} else {
			contentView.setVisibility(View.VISIBLE);
			currentRotation = 0;
		}
		// Cleared only here, so further clicks take effect only after the end callback runs.
		animating = false;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
}
