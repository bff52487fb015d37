// Plain stand-in for the MSA device-id SDK (com.bun.miitmdid): the ids the SDK hands to its listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
