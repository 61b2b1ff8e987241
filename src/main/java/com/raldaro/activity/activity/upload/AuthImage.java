/*
 * Immutable holder pairing an id and a numeric result with a file URL; the constructor sets every
 * field once, and none can change afterwards.
 */
package com.raldaro.activity.activity.upload;

import com.business.NoProguard;

public final class AuthImage implements NoProguard {
    public final int id;
    public final int result;
    public final String file_url;

    public AuthImage(int id, int result, String fileUrl) {
        this.id = id;
        this.result = result;
        this.file_url = fileUrl;
    }
}
