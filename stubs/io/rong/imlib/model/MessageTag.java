// Stand-in for RongCloud IMLib's MessageTag (not served by any registry): a message type's object name.
package io.rong.imlib.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageTag {
    int ISCOUNTED = 3;
    int ISPERSISTED = 1;
    int NONE = 0;

    String value();

    int flag() default ISCOUNTED;
}
