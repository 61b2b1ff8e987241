/*
 * Event message that carries a single public boolean flag, set when the message is constructed.
 */
package com.raldaro.activity.activity.invite;

import app.event.subscriber.EventMessage;

public class BooleanPayload extends EventMessage {
  public boolean flag;
  
  public BooleanPayload(boolean flag) {
    this.flag = flag;
  }
}
