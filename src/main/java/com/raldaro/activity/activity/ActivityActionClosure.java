/*
 * Around closure whose run method ignores its arguments and unpacks its state array. It calls
 * ActivityActionHelper.selectVipItem with the helper, an int and the join point, then returns
 * null.
 */
package com.raldaro.activity.activity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ActivityActionClosure extends AroundClosure {
  public ActivityActionClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ActivityActionHelper.selectVipItem((ActivityActionHelper) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
    return null;
  }
}
