package com.norvinor.sdk.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，持有者存活时把消息转交给它
 */
public class WeakHandler<T extends WeakHandler.HandlerCallback> extends Handler {

    public interface HandlerCallback {
        void handleMessage(Message msg);
    }

    private final WeakReference<T> owner;

    public WeakHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T callback = owner.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
