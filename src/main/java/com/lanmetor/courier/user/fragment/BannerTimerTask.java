package com.lanmetor.courier.user.fragment;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. index is the banner count, used for wrapping.
 */
class BannerTimerTask extends TimerTask{
    final HomeFragment fragment;
    final int index;
    BannerTimerTask(HomeFragment fragment, int index){
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        // Posts to uiHandler so the pager and the dots change only on the main thread.
        fragment.uiHandler.post(new BannerSwitchTask(this));
    }
}
