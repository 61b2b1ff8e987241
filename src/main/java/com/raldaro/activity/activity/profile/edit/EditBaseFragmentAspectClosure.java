/*
 * AspectJ around-closure whose run ignores its arguments, takes the EditBaseFragment from the
 * first state slot, calls zhiye() on it and returns null.
 */
package com.raldaro.activity.activity.profile.edit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditBaseFragmentAspectClosure extends AroundClosure {
  public EditBaseFragmentAspectClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ((EditBaseFragment) state[0]).zhiye();
    return null;
  }
}
