package com.talrelin.fastandroiddev.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A form POST to an url, with the headers and parameters every request of this client carries plus
 * its own parameters.
 */
public class RequestBuilder {

    static final Map<String, String> commonHeaders = new LinkedHashMap<>();
    static final Map<String, Object> commonParams = new LinkedHashMap<>();

    Object tag;
    final String url;
    final Map<String, Object> params = new LinkedHashMap<>();

    private RequestBuilder(Object tag, String url) {
        this.tag = tag;
        this.url = url;
    }

    /**
     * A request to url; tag names it for cancelling.
     */
    public static RequestBuilder create(Object tag, String url) {
        return new RequestBuilder(tag, url);
    }

    public static void putHeader(String key, String value) {
        if (value == null) commonHeaders.remove(key);
        else commonHeaders.put(key, value);
    }

    public static void putParam(String key, Object value) {
        if (value == null) commonParams.remove(key);
        else commonParams.put(key, value);
    }

    public RequestBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }
}
