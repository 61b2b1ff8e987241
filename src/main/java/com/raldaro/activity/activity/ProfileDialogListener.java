/*
 * Dialog callback for MainActivity. Choosing next opens the edit-profile route with the checked
 * flag set. Closing does nothing.
 */
package com.raldaro.activity.activity;

import app.route.params.RouteParams;

import com.business.navigation.Router;
import com.raldaro.activity.activity.dialog.CommonDialog.ActionCallback;

class ProfileDialogListener implements ActionCallback {
    final MainActivity activity;

    ProfileDialogListener(MainActivity throwOptionalParameter) {
        activity = throwOptionalParameter;
    }

    @Override
    public void next() {
        RouteParams routeParams = new RouteParams("/RouterPathConstants/EditProfileActivity");
        // The flag must be set before navigate, because Router receives this same params object.
        routeParams.checked = true;
        Router.navigate(routeParams);
    }

    @Override
    public void close() {
    }
}
