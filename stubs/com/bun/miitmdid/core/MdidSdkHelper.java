// Stand-in for the MSA OAID SDK (com.bun.miitmdid): an OAID made once on this device and kept, reported through the listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        final String id = oaid;
        IdSupplier supplier = () -> id;
        // Reported later on the main thread, as the SDK answers after InitSdk returns.
        new Handler(Looper.getMainLooper()).post(() -> listener.OnSupport(true, supplier));
        return 0;
    }
}
