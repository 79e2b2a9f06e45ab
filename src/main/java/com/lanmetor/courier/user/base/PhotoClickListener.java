package com.lanmetor.courier.user.base;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final BaseWaybillViewFragment baseWaybillViewFrag;

    PhotoClickListener(BaseWaybillViewFragment baseWaybillViewFragment) {
        baseWaybillViewFrag = baseWaybillViewFragment;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the slot index set in initViews, and the preview starts at that entry of
        // express.photos.
        baseWaybillViewFrag.photoPreviewDialog.showPhotos(
                baseWaybillViewFrag.getActivity(),
                baseWaybillViewFrag.express.photos,
                Integer.parseInt(v.getTag().toString()), baseWaybillViewFrag);

    }
}
