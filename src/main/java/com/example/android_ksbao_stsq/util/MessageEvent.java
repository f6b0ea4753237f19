/*
 * EventBus payload whose string, fixed at construction because there is no setter, is what
 * subscribers branch on.
 */
package com.example.android_ksbao_stsq.util;

/**
 * EventBus 消息，message 为约定的字符串，如 "login"、"logout"
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
