/*
 * Holder for the licence server's reply: a result code and message, a token, and end and server
 * times.
 */
package com.solrolix.library.entity;

/**
 * 授权结果 (the licence server's decrypted answer)
 */
public class AuthResult {
    private int code;
    private String msg;
    private String token;
    /**
     * Boxed, so an absent field stays null rather than 0.
     */
    private Integer endtime;
    private Integer servertime;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public Integer getEndtime() {
        return endtime;
    }

    public Integer getServertime() {
        return servertime;
    }
}
