// Stand-in for Aliyun HttpDNS's HttpDnsService (not served by any registry): only the members Duta calls.
// Resolves through the system resolver on a background thread and caches the answers, so that
// getIpByHostAsync answers from the cache (or null, starting a lookup) without blocking, as the SDK does.
package com.alibaba.sdk.android.httpdns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDnsService {
    private static final long TTL_MILLIS = 60_000L;

    private final ConcurrentHashMap<String, Entry> cache = new ConcurrentHashMap<>();
    private final Set<String> pending = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile RequestIpType ipType = RequestIpType.v4;

    HttpDnsService() {
    }

    public void setPreResolveHosts(ArrayList<String> hosts, RequestIpType type) {
        if (type != null) {
            ipType = type;
        }
        if (hosts == null) {
            return;
        }
        for (String host : hosts) {
            resolveLater(host);
        }
    }

    /**
     * The cached IP of the host, or null (a lookup is then started for the next call).
     */
    public String getIpByHostAsync(String host) {
        if (host == null || host.isEmpty()) {
            return null;
        }
        Entry entry = cache.get(host);
        if (entry == null || entry.expiresAt < System.currentTimeMillis()) {
            resolveLater(host);
        }
        return entry != null ? entry.ip : null;
    }

    private void resolveLater(final String host) {
        if (host == null || host.isEmpty() || !pending.add(host)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String ip = pick(InetAddress.getAllByName(host));
                    if (ip != null) {
                        cache.put(host, new Entry(ip, System.currentTimeMillis() + TTL_MILLIS));
                    }
                } catch (Exception e) {
                    cache.remove(host);
                } finally {
                    pending.remove(host);
                }
            }
        });
    }

    private String pick(InetAddress[] addresses) {
        String fallback = null;
        for (InetAddress address : addresses) {
            if (ipType == RequestIpType.v6 && address instanceof Inet6Address) {
                return address.getHostAddress();
            }
            if (ipType != RequestIpType.v6 && address instanceof Inet4Address) {
                return address.getHostAddress();
            }
            if (fallback == null) {
                fallback = address.getHostAddress();
            }
        }
        return fallback;
    }

    private static final class Entry {
        final String ip;
        final long expiresAt;

        Entry(String ip, long expiresAt) {
            this.ip = ip;
            this.expiresAt = expiresAt;
        }
    }
}
