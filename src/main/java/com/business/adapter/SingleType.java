/*
 * The only row type for single-layout adapters; its ordinal, 0, serves as the layout key.
 */
package com.business.adapter;

/**
 * <p>单一数据项目类型</p>
 */
public enum SingleType {
    SINGLE
}
