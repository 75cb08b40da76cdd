package com.android.fitness.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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
            // the body may also come quoted, as a JSON string
            if (body instanceof String) {
                body = JSON.parse((String) body);
            }
            return body instanceof JSONObject ? ((JSONObject) body).toJavaObject(clazz) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
