package com.mellerel.presenter;

/**
 * TEMPORARY (branch gm only): the channel layer's SuperHelper contract, until main's lands; the merge takes main's.
 */
public class SuperHelper {

    static DoHandle doHandle;

    public static DoHandle geApi() {
        return doHandle;
    }
}
