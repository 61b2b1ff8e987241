/*
 * A clickable text span that opens the jurisdiction-more screen through Router when tapped. It
 * passes its three constructor strings as the route's data, nameParam and from, and draws its text
 * underlined in a fixed color.
 */
package com.raldaro.activity.activity.main.setting;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.route.params.RouteParams;

import com.business.navigation.Router;

class AgreementClickableSpan extends ClickableSpan {
    final JurisdictionSettingActivity activity;
    final String firstParam;
    final String secondParam;
    final String thirdParam;
    AgreementClickableSpan(JurisdictionSettingActivity activity,String firstParam,String secondParam,String thirdParam){
        this.activity = activity;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
    }
    @Override
    public void onClick(@NonNull View widget) {
        RouteParams routeParams = new RouteParams("/RouterPathConstants/JurisdictionMoreActivity");
        // The three strings go onto the route parameters unchanged, so the target screen receives
        // exactly what the span was built with.
        routeParams.data = firstParam;
        routeParams.nameParam = secondParam;
        routeParams.from = thirdParam;
        Router.navigate(routeParams);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#25AAED"));
        ds.setUnderlineText(true);
    }
}
