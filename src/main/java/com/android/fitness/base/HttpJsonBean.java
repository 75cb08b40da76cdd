package com.android.fitness.base;

import com.alibaba.fastjson.JSON;

/**
 * A response body handed over as a JSON string, read as the given class.
 */
public class HttpJsonBean {
    private final String json;
    private final Class clazz;

    public HttpJsonBean(String json, Class clazz) {
        this.json = json;
        this.clazz = clazz;
    }

    /**
     * The body read as clazz, or null when it is not one.
     */
    public Object getBean() {
        try {
            Object body = JSON.parse(json);
            return body instanceof String ? JSON.parseObject((String) body, clazz) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
