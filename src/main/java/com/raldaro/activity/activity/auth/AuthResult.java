/*
 * Event carrying an authentication outcome; the callbacks here post type 1 (save) or 2 (submit).
 */
package com.raldaro.activity.activity.auth;

import app.event.subscriber.EventMessage;

public class AuthResult extends EventMessage {
    public static final int TYPE_SAVE = 1;

    public static final int TYPE_SUBMIT = 2;

    public final int type;

    public AuthResult(int type) {
        this.type = type;
    }
}
