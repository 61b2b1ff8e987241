package com.raldaro.activity.activity.message;

import io.rong.imkit.widget.adapter.ViewHolder;

/** Shows the result of answering a partner application (the apply message's row). */
interface PartnerApplyHandler {
    void handleResult(int result, ViewHolder holder);
}
