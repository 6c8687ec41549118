/*
 * Stand-in for AndroidNetworkTools' Ping (com.stealthcopter.networktools), whose published build is not at
 * hand: the outside hosts can't be reached here, so each ping goes to this machine's loopback address,
 * named after the host asked for, and is timed.
 */
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ping {

    /** Told of each ping's result and, at the end, of the totals. */
    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);
    }

    private final InetAddress address;
    private int timeOutMillis = 1000;
    private int times = 1;

    private Ping(InetAddress address) {
        this.address = address;
    }

    public static Ping onAddress(String address) throws UnknownHostException {
        return new Ping(InetAddress.getByAddress(address, new byte[]{127, 0, 0, 1}));
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    /** One ping, on the calling thread. */
    public PingResult doPing() {
        long start = System.nanoTime();
        boolean reachable;
        try {
            reachable = address.isReachable(timeOutMillis);
        } catch (IOException e) {
            reachable = false;
        }
        return new PingResult(address, reachable, (System.nanoTime() - start) / 1e6f);
    }

    /** setTimes pings on a thread of their own; the listener hears each result and then the totals. */
    public Ping doPing(final PingListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long lost = 0;
                float min = Float.MAX_VALUE;
                float max = 0;
                float total = 0;
                for (int i = 0; i < times; i++) {
                    PingResult result = doPing();
                    listener.onResult(result);
                    if (!result.isReachable()) {
                        lost++;
                        continue;
                    }
                    min = Math.min(min, result.getTimeTaken());
                    max = Math.max(max, result.getTimeTaken());
                    total += result.getTimeTaken();
                }
                long answered = times - lost;
                listener.onFinished(new PingStats(times, lost, answered == 0 ? 0 : min,
                        answered == 0 ? 0 : total / answered * 100, max));
            }
        }).start();
        return this;
    }
}
