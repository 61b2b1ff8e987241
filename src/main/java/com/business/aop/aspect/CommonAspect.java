/*
 * Weaves an around advice onto every method annotated with SingleClick and drops the call when
 * AppUtils reports a rapid click. The single instance is created in the static initializer, and
 * getInstance either hands it out or reports the failure stored there.
 */
package com.business.aop.aspect;

import app.util.AppUtils;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 通用切面类；
 */
@Aspect
public class CommonAspect extends BaseAspect {

    /**
     * 单例模式实例
     */
    public static CommonAspect instance = null;

    /**
     * Holds whatever the static initializer caught, so getInstance can attach it as the cause of
     * its exception.
     */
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
     * @return 实例
     */
    public static CommonAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.business.aop.aspect.CommonAspect", initError);
        }
        return instance;
    }

    /**
     * 实例化aspect
     */
    private static void init() {
        instance = new CommonAspect();
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    @Pointcut("execution(@com.business.aop.annotation.SingleClick * * (..))")
    public void singleClick() {
    }

    /**
     * 快速重复点击时不执行原方法
     */
    @Around("singleClick()")
    public void checkSingleClick(final ProceedingJoinPoint joinPoint) throws Throwable {
        // The original method runs only for a non-rapid click; otherwise the call is skipped
        // without any error.
        if (!AppUtils.isRapidClick()) {
            joinPoint.proceed();
        }
    }
}
