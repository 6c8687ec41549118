/*
 * Stand-in for AndroidNetworkTools' PingStats (see Ping): the totals of a run of pings, times in milliseconds but
 * the average, which is in hundredths of a millisecond: the app's report divides it by 100.
 */
package com.stealthcopter.networktools.ping;

public class PingStats {

    private final long noPings;
    private final long packetsLost;
    private final float minTimeTaken;
    private final float averageTimeTaken;
    private final float maxTimeTaken;

    public PingStats(long noPings, long packetsLost, float minTimeTaken, float averageTimeTaken,
                     float maxTimeTaken) {
        this.noPings = noPings;
        this.packetsLost = packetsLost;
        this.minTimeTaken = minTimeTaken;
        this.averageTimeTaken = averageTimeTaken;
        this.maxTimeTaken = maxTimeTaken;
    }

    public long getNoPings() {
        return noPings;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public float getMinTimeTaken() {
        return minTimeTaken;
    }

    public float getAverageTimeTaken() {
        return averageTimeTaken;
    }

    public float getMaxTimeTaken() {
        return maxTimeTaken;
    }
}
