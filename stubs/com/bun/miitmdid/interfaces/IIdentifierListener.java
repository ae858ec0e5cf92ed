// Stand-in for the MSA OAID SDK (com.bun.miitmdid): called once the advertising id is known.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
