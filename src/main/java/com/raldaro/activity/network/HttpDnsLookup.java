/*
 * OkHttp Dns that tries the HTTPDNS service first and falls back to system DNS. The service is
 * created once with the application context when the class loads and pre-resolves the API host for
 * both IPv4 and IPv6, so early lookups can hit its cache.
 */
package com.raldaro.activity.network;

import android.content.Context;

import app.lifecycle.AppContext;
import app.util.Logger;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.alibaba.sdk.android.httpdns.RequestIpType;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

/**
 * 基于 httpdns 的域名解析，解析失败时回落到系统 DNS
 */
public class HttpDnsLookup implements Dns {
    private static final HttpDnsLookup INSTANCE=new HttpDnsLookup(AppContext.getApplication());
    private HttpDnsService service;

    private HttpDnsLookup(Context applicationContext) {
        String accountID = "YOUR_HTTPDNS_ACCOUNT_ID";
        service = HttpDns.getService(applicationContext, accountID);
        // 预解析接口域名
        service.setPreResolveHosts(new ArrayList<>(Arrays.asList("api.host.example")),
                RequestIpType.both);
    }


    public synchronized static HttpDnsLookup getInstance() {
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // The async call returns at once; null means no cached address yet, so the lookup uses
        // system DNS instead of failing.
        String ip = service.getIpByHostAsync(hostname);
        if (ip != null) {
            // getAllByName on a literal IP only parses it, with no further DNS query.
            List<InetAddress> AddressList = Arrays.asList(InetAddress.getAllByName(ip));
            Logger.logDebug("InetAddress:"+AddressList);
            return AddressList;
        } else {
            return Dns.SYSTEM.lookup(hostname);
        }
    }
}
