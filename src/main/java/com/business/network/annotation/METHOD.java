/*
 * Lists the two request methods, POST and GET, and stores each name as a string.
 */
package com.business.network.annotation;

public enum  METHOD {

    POST("POST"), GET("GET");

    private String name;

    METHOD(String name) {
        this.name = name;
    }
}
