// Stand-in for Aliyun HttpDNS's RequestIpType (not served by any registry): only the members Duta calls.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4,
    v6,
    both
}
