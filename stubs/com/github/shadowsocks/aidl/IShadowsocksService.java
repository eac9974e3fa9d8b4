/* Stand-in for the shadowsocks core fork's service interface, as handed over when the app binds. */
package com.github.shadowsocks.aidl;

public interface IShadowsocksService {

    /**
     * Ordinal of the service's BaseService.State.
     */
    int getState();
}
