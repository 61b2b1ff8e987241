/*
 * Dialog callback that, when the user confirms, deletes the item on the viewer's current pager
 * page.
 */
package com.raldaro.activity.activity.preview;

import com.raldaro.activity.activity.dialog.CommonDialog;

class ViewerDialogListener implements CommonDialog.ActionCallback {
    final UrlViewerActivity viewer;

    ViewerDialogListener(UrlViewerActivity viewer) {
        this.viewer = viewer;
    }

    @Override
    public void next() {
        UrlViewerActivity activity = this.viewer;
        // The pager index is used directly as an index into items, so page 2 deletes items.get(2).
        activity.deleteItem(activity.items.get(activity.simple_view_pager.getCurrentItem()).itemId);
    }

    @Override
    public void close() {
    }
}
