// Stand-in for the MSA OAID SDK (com.bun.miitmdid): the supplier of the device's advertising id.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
