package com.business.aop.aspect;

/**
 * AOP 基础类，其他切入类均继承本类
 */
public class BaseAspect {

    /**
     * 日志标签
     */
    protected static final String aspectName = "BaseAspect";

}
