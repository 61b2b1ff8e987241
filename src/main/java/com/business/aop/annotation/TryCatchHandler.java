package com.business.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>使用注解切面去捕获异常</p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface TryCatchHandler {

    /**
     * <p>避免捕获异常不影响下函数执行</p>
     *
     * @return 下一个函数
     */
    String afterMethod() default "";
}
