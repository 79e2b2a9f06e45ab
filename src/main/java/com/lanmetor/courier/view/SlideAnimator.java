package com.lanmetor.courier.view;

/**
 * Blocks with sleep and redraws through postInvalidate, so it runs off the UI thread. It steps 5
 * pixels every 10 ms.
 */
class SlideAnimator implements Runnable {
	final SlideSwitch slideSwitch;
	private int fromX;
	private int toX;
	private int animated;

	public SlideAnimator(SlideSwitch slideSwitch, float fromX, float toX, int animated) {
		this.slideSwitch = slideSwitch;
		// Positions are truncated to whole pixels.
		this.fromX 		= (int) fromX;
		this.toX 		= (int) toX;
		this.animated 	= animated;
	}

	@Override
	public void run() {
		int flag = 5;
		if (this.toX > this.fromX) {
			flag = 5;
		} else {
			flag = -5;
		}
		// animated 0 only marks the moving state, with no position change.
		boolean b = animated == 0 ? true : false;
		if (b) {
			slideSwitch.state = 2;
			slideSwitch.postInvalidate();
		} else {
			int indexX = this.fromX + flag;
			// Stops within 5 pixels of the target. For 0 to 100, slideX goes 5, 10, … 90, then
			// jumps to 100. Equal endpoints skip the loop.
			while (Math.abs(indexX - this.toX) > 5) {
				slideSwitch.slideX = indexX;
				slideSwitch.state = 2;
				slideSwitch.postInvalidate(); // 刷新View,重新绘制图像
				indexX += flag;
				try {
					Thread.sleep(10); // 10毫秒
				} catch (InterruptedException ex) {
					ex.printStackTrace();
				}
			}
			slideSwitch.slideX = this.toX;
			// Ends in state 1 past half the view width, otherwise 0.
			slideSwitch.state = slideSwitch.slideX > slideSwitch.view.getWidth() / 2 ? 
					1 : 0;
			slideSwitch.postInvalidate();
		}
	}

}
