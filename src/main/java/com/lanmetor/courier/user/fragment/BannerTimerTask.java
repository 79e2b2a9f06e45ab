package com.lanmetor.courier.user.fragment;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. bannerCount is used for wrapping.
 */
class BannerTimerTask extends TimerTask{
    final HomeFragment fragment;
    final int bannerCount;
    BannerTimerTask(HomeFragment fragment, int bannerCount){
        this.fragment = fragment;
        this.bannerCount = bannerCount;
    }

    @Override
    public void run() {
        // Posts to uiHandler so the pager and the dots change only on the main thread.
        fragment.uiHandler.post(new BannerSwitchTask(this));
    }
}
