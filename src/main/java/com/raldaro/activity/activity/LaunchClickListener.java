/*
 * Click callback for the verify SDK's login UI that passes each click through CommonAspect's
 * single-click check before LaunchActivity opens mobile login. The static pointcut is built once
 * at class load. onClicked packs itself, the context, the view and a fresh join point into a
 * ViewClickClosure and hands it to the aspect. Any throwable is rethrown unchanged.
 */
package com.raldaro.activity.activity;

import android.content.Context;
import android.view.View;

import org.aspectj.runtime.reflect.Factory;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;

import com.business.aop.annotation.SingleClick;
import com.business.aop.aspect.CommonAspect;

import org.aspectj.lang.JoinPoint;

class LaunchClickListener implements JVerifyUIClickCallback {
  /**
   * Shared by all instances and assigned in the static initializer before any onClicked call.
   */
  private static JoinPoint.StaticPart pointcut;

  static {
    initPointcut();
  }

  final LaunchActivity activity;

  LaunchClickListener(LaunchActivity activity) {
    this.activity = activity;
  }

  private static void initPointcut() {
    Factory factory = new Factory("LaunchActivity.java", LaunchClickListener.class);
    // Describes onClicked(Context, View) returning void, declared on LaunchActivity$4.
    pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClicked", "com.raldaro.activity.activity.LaunchActivity$4", "android.content.Context:android.view.View", "context:view", "", "void"), 188);
  }

  @Override
  @SingleClick
  public void onClicked(Context context, View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, context, view);
      CommonAspect aspectOf = CommonAspect.getInstance();
      // The element order matches handleClick's parameters: listener, context, view, join point.
      Object[] state = {this, context, view, joinPoint};
      aspectOf.checkSingleClick(new ViewClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Checked and unchecked throwables pass through without wrapping, so callers see the
      // original type.
      throw rethrow(thrown);
    }
  }

  /**
   * Ignores the context, the view and the join point, and only asks the activity to open mobile
   * login.
   */
  static final void handleClick(LaunchClickListener launchClickListener, Context context, View view, JoinPoint proceedingJoinPoint) {
    launchClickListener.activity.goMobileLogin();
  }

  // Throws the given throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
