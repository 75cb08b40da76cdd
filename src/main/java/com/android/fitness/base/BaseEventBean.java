/*
 * Carries an EventBus message as an int code with an optional payload. The one-argument
 * constructor leaves data null.
 */
package com.android.fitness.base;

import java.io.Serializable;

public class BaseEventBean<T> implements Serializable {

    public BaseEventBean(int code) {
        this.code = code;
    }

    public BaseEventBean(int code, T data) {
        this.code = code;
        this.data = data;
    }


    public int code;
    public T data;
}
