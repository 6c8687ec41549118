/*
 * Stand-in for AndroidNetworkTools' PingResult (see Ping): one ping's address, whether it answered and its time.
 */
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingResult {

    private final InetAddress address;
    private final boolean reachable;
    private final float timeTaken;

    public PingResult(InetAddress address, boolean reachable, float timeTaken) {
        this.address = address;
        this.reachable = reachable;
        this.timeTaken = timeTaken;
    }

    public InetAddress getAddress() {
        return address;
    }

    public boolean isReachable() {
        return reachable;
    }

    /** milliseconds */
    public float getTimeTaken() {
        return timeTaken;
    }
}
