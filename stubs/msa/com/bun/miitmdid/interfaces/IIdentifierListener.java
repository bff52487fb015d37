// Plain stand-in for the MSA device-id SDK (com.bun.miitmdid): the listener OaidKit passes to InitSdk.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
