/* Stand-in for the shadowsocks core fork's BaseService: the service states of the VPN host. */
package com.github.shadowsocks.bg;

public final class BaseService {

    private BaseService() {
    }

    /**
     * Service states; the app maps the service's int state to these by ordinal.
     */
    public enum State {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped;

        private final boolean canStop;

        State() {
            this(false);
        }

        State(boolean canStop) {
            this.canStop = canStop;
        }

        public boolean getCanStop() {
            return canStop;
        }
    }
}
