// Replacement for the WeakHandler library's com.badoo.mobile.util.WeakHandler, which is not served
// here: hands on to an android.os.Handler on the creating thread's looper.
package com.badoo.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WeakHandler {
    private final Handler handler;

    public WeakHandler() {
        handler = new Handler(Looper.myLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        handler = new Handler(Looper.myLooper(), callback);
    }

    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
