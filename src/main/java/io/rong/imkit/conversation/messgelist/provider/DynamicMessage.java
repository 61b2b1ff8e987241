/*
 * Serializable payload holding a single avatar URL field, kept by @Keep.
 */
package io.rong.imkit.conversation.messgelist.provider;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class DynamicMessage implements Serializable {

    public String avatar_url;
}
