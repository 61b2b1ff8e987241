/*
 * Runtime-retained method annotation that tags a method for analytics. It carries a kind plus an
 * event type and an event name. The defaults are UNKNOWN and two empty strings.
 */
package com.business.aop.annotation;

import androidx.annotation.NonNull;

import com.business.aop.UmengAnalysisType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>友盟统计注解</p>
 * <p>使用场景：作用注解到某方法</p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface UmengAnalysis {

    UmengAnalysisType type() default UmengAnalysisType.UNKNOWN;

    @NonNull String eventType() default "";

    @NonNull String eventName() default "";
}
