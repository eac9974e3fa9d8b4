/* Stand-in for the shadowsocks core fork's DataStore (preference.c_2, instance b): the tunnel's local endpoints. */
package com.github.shadowsocks.preference;

public final class c_2 {

    public static final c_2 b = new c_2();

    private int portProxy = 1080;
    private int portLocalDns = 5450;

    private c_2() {
    }

    /**
     * Listen address of the local proxy.
     */
    public String c() {
        return "127.0.0.1";
    }

    /**
     * Local SOCKS proxy port.
     */
    public int e() {
        return portProxy;
    }

    /**
     * Local DNS port.
     */
    public int d() {
        return portLocalDns;
    }

    public void setPorts(int portProxy, int portLocalDns) {
        this.portProxy = portProxy;
        this.portLocalDns = portLocalDns;
    }
}
