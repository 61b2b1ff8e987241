/*
 * Wraps methods annotated with TryCatchHandler so that a throwable they raise is caught, printed
 * and not rethrown. When the annotation names an afterMethod, that name and the target object are
 * passed to MethodInvoker before the stack trace is printed. The aspect instance is set up by the
 * same static-singleton pattern as the other aspects in this package.
 */
package com.business.aop.aspect;

import android.text.TextUtils;

import app.util.Logger;
import app.util.MethodInvoker;

import com.business.aop.annotation.TryCatchHandler;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class TryCatchAspect extends BaseAspect {

    /**
     * 单例模式实例
     */
    public static TryCatchAspect instance = null;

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
     * 获取实例
     *
     * @return:TryCatchAspect实例
     */
    public static TryCatchAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.business.aop.aspect.TryCatchAspect", initError);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * 实例化aspect
     */
    private static void init() {
        instance = new TryCatchAspect();
    }

    /**
     * 执行注解方法，出现异常时根据TryCatchHandler注解的afterMethod调用处理方法
     *
     * @param joinPoint：切入点对象
     * @return Object
     */
    @Around(value = "execution(@com.business.aop.annotation.TryCatchHandler * *(..))")
    public Object handleTryCatch(final ProceedingJoinPoint joinPoint) throws Throwable {
        Logger.log(BaseAspect.aspectName, "TryCatchAspect");
        try {
            // A normal return passes the method's result through unchanged.
            return joinPoint.proceed();
        } catch (final Throwable throwable) {
            // The signature and annotation are read only after a failure, so successful calls
            // never touch them.
            final Signature signature = joinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                final MethodSignature methodSignature = (MethodSignature) signature;
                final Method method = methodSignature.getMethod();
                if (method != null) {
                    final TryCatchHandler annotation = method.getAnnotation(TryCatchHandler.class);
                    if (annotation != null) {
                        final String afterMethodString = annotation.afterMethod();
                        // An empty afterMethod means no handler is called; for a static method
                        // getTarget is null, and MethodInvoker receives it as is.
                        if (!TextUtils.isEmpty(afterMethodString)) {
                            MethodInvoker.invokeMethod(joinPoint.getTarget(), afterMethodString, null, null);
                        }
                    }
                }
            }
            throwable.printStackTrace();
        }
        // Reached only after a caught throwable, so a failed call returns null to its caller; for
        // example, a failing method declared to return a String yields null.
        return null;
    }

}
