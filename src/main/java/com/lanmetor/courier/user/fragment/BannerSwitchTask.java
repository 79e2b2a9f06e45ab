/*
 * Runs on the fragment's UI handler once per timer tick. A tick that follows a touch is skipped.
 * Otherwise the pager moves to currentPage and the index advances.
 */
package com.lanmetor.courier.user.fragment;

class BannerSwitchTask implements Runnable{

    final BannerTimerTask task;

    BannerSwitchTask(BannerTimerTask task){
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fragment.isTouched) {
            task.fragment.isTouched = false;
        } else {
            task.fragment.updateDots(task.fragment.currentPage);
            task.fragment.posterPager.setCurrentItem(task.fragment.currentPage);
            // Wraps to the first page after the last one; with three banners the index goes 0, 1,
            // 2, 0.
            task.fragment.currentPage = task.fragment.currentPage < task.bannerCount - 1 ? task.fragment.currentPage + 1 : 0;
        }
    }
}
