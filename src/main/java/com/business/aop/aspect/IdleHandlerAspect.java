/*
 * Defers methods annotated with IdleHandler: the around advice returns at once, and the real call
 * runs later, either handed to ThreadUtils.execute or queued as a one-shot idle handler on the
 * main thread's message queue. BackgroundIdleTask and IdleQueueHandler both call back into
 * proceedSafely, so each deferred call has its exceptions printed and swallowed.
 */
package com.business.aop.aspect;

import android.os.Handler;
import android.os.Looper;

import app.util.ThreadUtils;

import com.business.aop.annotation.IdleHandler;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class IdleHandlerAspect extends BaseAspect {

    public static IdleHandlerAspect instance = null;
    private static Throwable initError;

    /**
     * 程序启动静态初始化切面
     */
    static {
        try {
            init();
        } catch (Throwable e) {
            initError = e;
        }
    }

    /**
     * 获取实例，instance不为null，则返回
     *
     * @return：IdleHandlerAspect实例
     */
    public static IdleHandlerAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.business.aop.aspect.IdleHandlerAspect", initError);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    private static void init() {
        instance = new IdleHandlerAspect();
    }

    /**
     * Used by both deferred paths and the fallback path; a throwable from the method is printed
     * and not rethrown.
     */
    final void proceedSafely(final ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 注解方法在后台线程或主线程空闲时执行
     */
    @Around(value = "execution(@com.business.aop.annotation.IdleHandler * * (..))")
    public Object handleIdle(final ProceedingJoinPoint joinPoint) {
        final Signature signature = joinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            final MethodSignature methodSignature = (MethodSignature) signature;
            final Method method = methodSignature.getMethod();
            if (method != null) {
                final IdleHandler annotation = method.getAnnotation(IdleHandler.class);
                // background() picks the path: true hands the call to ThreadUtils, false waits
                // until the main looper has nothing else to do.
                if (annotation.background()) {
                    final Runnable runnable = new BackgroundIdleTask(this, joinPoint);
                    ThreadUtils.execute(runnable);
                } else {
                    final IdleQueueHandler aspect = new IdleQueueHandler(this, joinPoint);
                    // The idle handler is registered from a runnable posted to the main looper, so
                    // Looper.myQueue() there is the main thread's queue even when this advice runs
                    // on another thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Looper.myQueue().addIdleHandler(aspect);
                        }
                    });
                }
            } else {
                // Without a resolvable Method the annotation cannot be read, so the call runs
                // synchronously here.
                proceedSafely(joinPoint);
            }
        } else {
            proceedSafely(joinPoint);
        }
        // The caller always gets null; the deferred method's own return value is not passed back.
        return null;
    }
}
