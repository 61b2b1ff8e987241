/*
 * Runtime-retained class marker for counting page activation, with an optional page name that
 * defaults to empty.
 */
package com.business.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> ActivePage.java文件描述：<p>
 * <p>激活page界面的统计</p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ActivePage {
    String pageName() default "";
}
