package com.raldaro.activity.activity;

import lib.aspectj.runtime.internal.AroundClosure;
import lib.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ActivityActionClosure extends AroundClosure {
  public ActivityActionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ActivityActionHelper.invoke((ActivityActionHelper) state[0], Conversions.buWt(state[1]), (JoinPoint) state[2]);
    return null;
  }
}
