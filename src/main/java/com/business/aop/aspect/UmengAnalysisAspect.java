/*
 * An AspectJ aspect that records analytics events around two kinds of method execution. When
 * RootFragment.onResume runs, it records the page name from an @ActivePage annotation on the
 * running object's class, then lets onResume proceed. For any method annotated with
 * @UmengAnalysis, it runs the method first and then records the annotation's event name, adding a
 * "type" parameter when eventType is set. One instance is created in the static initializer and
 * returned by getInstance.
 */
package com.business.aop.aspect;

import android.text.TextUtils;

import app.core.analytics.UmengAnalytics;
import app.util.Logger;

import com.business.aop.UmengAnalysisType;
import com.business.aop.annotation.ActivePage;
import com.business.aop.annotation.UmengAnalysis;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class UmengAnalysisAspect extends BaseAspect {
    /**
     * 单例模式实例
     */
    public static UmengAnalysisAspect instance = null;

    /**
     * Keeps any failure from the static initializer so getInstance can pass it on as the cause
     * when no instance exists.
     */
    private static Throwable initError;

    /**
     * 程序启动静态初始化切面
     */
    static {
        // Catching Throwable keeps class loading from failing; instance then stays null and
        // getInstance throws instead.
        try {
            init();
        } catch (Throwable e) {
            initError = e;
        }
    }

    /**
     * 实例化aspect
     */
    private static void init() {
        instance = new UmengAnalysisAspect();
    }


    /**
     * 获取实例
     *
     * @return:UmengAnalysisAspect实例
     */
    public static UmengAnalysisAspect getInstance() {
        // A null instance means init failed, so the stored error is attached to the exception.
        if (instance == null) {
            throw new NoAspectBoundException("com.business.aop.aspect.UmengAnalysisAspect", initError);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * 确定 某个方法 为友盟统计的方法
     */
    @Pointcut(value = "execution(@com.business.aop.annotation.UmengAnalysis * *(..))")
    public void umengAnalysis() {
    }

    /**
     * RootFragment.onResume 执行时记录活动页
     */
    @Pointcut(value = "execution(* com.business.base.RootFragment.onResume(..))")
    public void activePageumengAnalysis() {
    }

    /**
     * The page event is recorded before onResume's own body runs, so it is sent even if onResume
     * then throws.
     */
    @Around(value = "activePageumengAnalysis()")
    public Object recordActivePage(final ProceedingJoinPoint joinPoint) throws Throwable {
        Logger.log(BaseAspect.aspectName, "activePageumengAnalysis");
        final Object target = joinPoint.getTarget();
        if (target != null) {
            final Class aClass = target.getClass();
            // 类名的页面事件由 RootFragment.onResume 上报, 这里只记 @ActivePage 指定的页面名
            if (aClass.isAnnotationPresent(ActivePage.class)) {
                final ActivePage annotation = (ActivePage) aClass.getAnnotation(ActivePage.class);
                if (annotation != null) {
                    Logger.log(BaseAspect.aspectName, annotation.pageName());
                    UmengAnalytics.recordEvent(annotation.pageName());
                }
            }
        }
        // Returns whatever the intercepted onResume returns.
        return joinPoint.proceed();
    }


    @Around(value = "umengAnalysis()")
    public Object recordUmengEvent(final ProceedingJoinPoint joinPoint) throws Throwable {
        Logger.log(BaseAspect.aspectName, "UmengAnalysis");
        // The method runs first, so an event is recorded only when it returns normally; a thrown
        // exception skips recording and propagates.
        final Object result = joinPoint.proceed();
        final Signature signature = joinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            final MethodSignature methodSignature = (MethodSignature) signature;
            final Method method = methodSignature.getMethod();
            if (method != null) {
                final UmengAnalysis annotation = method.getAnnotation(UmengAnalysis.class);
                final String eventId = annotation.eventName();
                // An empty event name records nothing, but the method's result is still returned.
                if (TextUtils.isEmpty(eventId)) {
                    return result;
                }
                // Only INC_EVENT is reported; any other type records nothing.
                if (annotation.type() == UmengAnalysisType.INC_EVENT) {
                    final String eventType = annotation.eventType();
                    // E.g. eventName "share" with eventType "wechat" records "share" with
                    // {type=wechat}, while an empty eventType records plain "share".
                    if (!TextUtils.isEmpty(eventType)) {
                        final HashMap<String, Object> params = new HashMap<>();
                        params.put("type", eventType);
                        UmengAnalytics.recordEventWithParams(eventId, params);
                    } else {
                        UmengAnalytics.recordEvent(eventId);
                    }
                }
            }
        }
        return result;
    }
}
