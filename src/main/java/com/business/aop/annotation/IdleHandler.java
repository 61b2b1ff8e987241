/*
 * Runtime-retained method marker for running the method when the main thread's message queue goes
 * idle. The background flag defaults to false.
 */
package com.business.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p> IdleHandler.java文件描述：<p>
 * <p>在主线程的消息执行队列中插入Idle延时执行</p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface IdleHandler {
    boolean background() default false;
}
