/*
 * Routes the launch screen to MainActivity once the parameter fetch finishes, whether it succeeds
 * or fails, so a failed fetch still leaves launch.
 */
package com.raldaro.activity.activity;

import app.route.params.RouteParams;

import com.business.navigation.Router;
import com.raldaro.activity.utils.ParameterManager;

class LaunchRouteCallback implements ParameterManager.ParameterCallback {
    
    final LaunchActivity activity;
    
    LaunchRouteCallback(LaunchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void success() {
        RouteParams params = new RouteParams("/RouterPathConstants/MainActivity");
        // Passes any serializable "data" extra from the launching intent through to the main
        // screen; a null intent just skips it.
        if(activity.getIntent() != null) {
            params.data = activity.getIntent().getSerializableExtra("data");
        }
        Router.navigate(params);
    }
    
    @Override
    public void failure() {
        RouteParams params = new RouteParams("/RouterPathConstants/MainActivity");
        // Same forwarding as on success, so both outcomes open the main screen with identical
        // data.
        if(activity.getIntent() != null) {
            params.data = activity.getIntent().getSerializableExtra("data");
        }
        Router.navigate(params);
    }
}
