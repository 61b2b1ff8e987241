// Stand-in for Duta's backend: the Aliyun OSS bucket the app uploads photos and videos to. The app's OSS host
// (FileUploader.ENDPOINT under test, a custom domain bound to bucket "duta") reaches this server through the same
// proxy setting as the API, so an object is "PUT http://oss.test.service.example/<object>". PUT checks the OSS v1
// signature (Authorization: OSS <AccessKeyId>:<signature>) and keeps the bytes in the Store; GET and HEAD serve
// them back, which is also how the public URLs the app hands to common/checkFile etc. are read.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class OssStore {
    /** Host of the app's OSS endpoint under test and the bucket bound to it. */
    static final String HOST = "oss.test.service.example";
    static final String BUCKET = "duta";
    /** The account's key pair (the app's FileUploader holds the same placeholder pair). */
    static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private final Store store;

    OssStore(Store store) {
        this.store = store;
    }

    static boolean serves(String host) {
        return HOST.equalsIgnoreCase(host);
    }

    /** The object key a public URL of this bucket names, or null when the URL is not one of ours. */
    static String keyOf(String url) {
        try {
            URI uri = URI.create(url.trim());
            if (!serves(uri.getHost()) || uri.getPath() == null || uri.getPath().length() < 2) {
                return null;
            }
            return uri.getPath().substring(1);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath();
        key = key == null || key.length() < 2 ? "" : key.substring(1);
        // Only PUT, GET and HEAD are handled; DELETE and every other method answer 405 here, while
        // OSS deletes an object on DELETE.
        switch (exchange.getRequestMethod()) {
            case "PUT":
                put(exchange, key);
                break;
            case "GET":
            case "HEAD":
                get(exchange, key);
                break;
            default:
                error(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        }
    }

    private void put(HttpExchange exchange, String key) throws IOException {
        if (key.isEmpty()) {
            error(exchange, 400, "InvalidObjectName", "The specified object is not valid.");
            return;
        }
        Headers headers = exchange.getRequestHeaders();
        String authorization = headers.getFirst("Authorization");
        // Only the signature is checked; the Date header is never compared with the clock, whereas
        // OSS rejects requests whose time is too far from its own with RequestTimeTooSkewed.
        String expected = "OSS " + ACCESS_KEY_ID + ":" + sign(exchange.getRequestMethod(), headers, "/" + BUCKET + "/" + key);
        if (authorization == null || !authorization.startsWith("OSS ")) {
            error(exchange, 403, "AccessDenied", "You have no right to access this object.");
            return;
        }
        if (!authorization.startsWith("OSS " + ACCESS_KEY_ID + ":")) {
            error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return;
        }
        if (!authorization.equals(expected)) {
            error(exchange, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            return;
        }
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            bytes = body.toByteArray();
        }
        String type = headers.getFirst("Content-Type");
        Store.StoredObject object = store.putObject(BUCKET, key, bytes, type == null || type.isEmpty() ? "application/octet-stream" : type);
        Headers reply = exchange.getResponseHeaders();
        reply.set("ETag", "\"" + object.etag + "\"");
        reply.set("x-oss-request-id", requestId());
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    private void get(HttpExchange exchange, String key) throws IOException {
        // GET and HEAD need no Authorization here, whereas OSS asks for a signature on objects
        // that are not public-read.
        Store.StoredObject object = store.object(BUCKET, key);
        if (object == null) {
            error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        Headers reply = exchange.getResponseHeaders();
        reply.set("Content-Type", object.contentType);
        reply.set("ETag", "\"" + object.etag + "\"");
        reply.set("x-oss-request-id", requestId());
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : object.bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(object.bytes);
            }
        }
        exchange.close();
    }

    /** OSS v1: base64(HMAC-SHA1(secret, VERB, Content-MD5, Content-Type, Date, x-oss-* headers, resource)). */
    static String sign(String method, Headers headers, String resource) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, java.util.List<String>> header : headers.entrySet()) {
            String name = header.getKey().toLowerCase(Locale.ROOT);
            if (name.equals("content-type") || name.equals("content-md5") || name.equals("date") || name.startsWith("x-oss-")) {
                signed.put(name, header.getValue().isEmpty() ? "" : header.getValue().get(0).trim());
            }
        }
        signed.putIfAbsent("content-type", "");
        signed.putIfAbsent("content-md5", "");
        StringBuilder canonical = new StringBuilder(method).append('\n');
        for (Map.Entry<String, String> header : signed.entrySet()) {
            if (header.getKey().startsWith("x-oss-")) {
                canonical.append(header.getKey()).append(':').append(header.getValue());
            } else {
                canonical.append(header.getValue());
            }
            canonical.append('\n');
        }
        canonical.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ACCESS_KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + message
                + "</Message>\n  <RequestId>" + requestId() + "</RequestId>\n  <HostId>" + HOST + "</HostId>\n</Error>\n";
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
