// Stand-in for the MSA OAID SDK (com.bun.miitmdid): an OAID made once on this device and kept, reported through the listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    // One device: the same OAID whichever context asks.
    private static String oaid;

    public static synchronized int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
        }
        final String id = oaid;
        IdSupplier supplier = () -> id;
        // Reported later on the main thread, as the SDK answers after InitSdk returns.
        new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(true, supplier));
        // Always 0 and supported; the MSA SDK returns an error code on unsupported devices.
        return 0;
    }
}
