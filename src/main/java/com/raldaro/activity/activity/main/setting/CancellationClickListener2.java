/*
 * Click listener that opens the cancellation screen by its route path, with no extra route data,
 * whichever view was tapped.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import app.route.params.RouteParams;

import com.business.navigation.Router;

class CancellationClickListener2 implements View.OnClickListener {
    final AccountSafeCallback fragment;
    CancellationClickListener2(AccountSafeCallback fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Router.navigate(new RouteParams("/RouterPathConstants/CancellationActivity"));
    }
}
