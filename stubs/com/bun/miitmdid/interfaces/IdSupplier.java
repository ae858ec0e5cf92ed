// Stand-in for the MSA OAID IdSupplier (the MSA SDK is not served).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
