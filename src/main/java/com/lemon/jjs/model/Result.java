/*
 * Base response with an int code and a message; toString prints both, for example Result{code=1,
 * msg='ok'}.
 */
package com.lemon.jjs.model;

/**
 * Base envelope: code and msg only; subclasses declare their own result.
 */
public class Result {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
