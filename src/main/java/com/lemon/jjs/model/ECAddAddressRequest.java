/*
 * Request body pairing the ADDRESS to add with the SESSION it belongs to.
 */
package com.lemon.jjs.model;

public class ECAddAddressRequest {
    public ADDRESS address;
    public SESSION session;
}
