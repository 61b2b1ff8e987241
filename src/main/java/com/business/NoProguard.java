package com.business;

import java.io.Serializable;

/**
 * <p> NoProguard.java文件描述：<p>
 * <p>这个是防止混淆序列化的接口</p>
 */
public interface NoProguard extends Serializable {
}
