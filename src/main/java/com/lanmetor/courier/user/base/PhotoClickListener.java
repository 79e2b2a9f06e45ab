/*
 * Opens the preview dialog on the fragment's express photos, starting at the tapped slot's index;
 * initViews sets that index as the view tag, 0, 1 or 2.
 */
package com.lanmetor.courier.user.base;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final BaseWaybillViewFragment fragment;

    PhotoClickListener(BaseWaybillViewFragment baseWaybillViewFragment) {
        fragment = baseWaybillViewFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.photoPreviewDialog.showPhotos(
                fragment.getActivity(),
                fragment.express.photos,
                Integer.parseInt(v.getTag().toString()), fragment);

    }
}
