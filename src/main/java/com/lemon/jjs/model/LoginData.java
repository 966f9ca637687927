/*
 * Holds only a member identifier, kept as a string.
 */
package com.lemon.jjs.model;

public class LoginData {
    public String MemberId;
}
