/*
 * Idle handler that resumes the intercepted method through the aspect once the message queue goes
 * idle.
 */
package com.business.aop.aspect;

import android.os.MessageQueue;

import org.aspectj.lang.ProceedingJoinPoint;

class IdleQueueHandler implements MessageQueue.IdleHandler {

    final IdleHandlerAspect aspect;
    final ProceedingJoinPoint joinPoint;

    IdleQueueHandler(final IdleHandlerAspect aspect, final ProceedingJoinPoint joinPoint) {
        this.aspect = aspect;
        this.joinPoint = joinPoint;
    }

    @Override
    public boolean queueIdle() {
        aspect.proceedSafely(joinPoint);
        // Returning false removes the handler after its first run.
        return false;
    }
}
