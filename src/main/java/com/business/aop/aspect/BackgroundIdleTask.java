/*
 * Runnable that holds an aspect and a join point and, when run, resumes the intercepted method
 * through the aspect's proceedSafely.
 */
package com.business.aop.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

class BackgroundIdleTask implements Runnable {

    final IdleHandlerAspect aspect;
    final ProceedingJoinPoint joinPoint;

    BackgroundIdleTask(final IdleHandlerAspect aspect, final ProceedingJoinPoint joinPoint) {
        this.aspect = aspect;
        this.joinPoint = joinPoint;
    }

    @Override
    public void run() {
        aspect.proceedSafely(joinPoint);
    }
}
