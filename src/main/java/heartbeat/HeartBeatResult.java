/*
 * Holds an immutable pairing of a user agent with its list of used dates, as read by
 * buildCompressedPayload. It rejects null parts at construction and compares by value against any
 * HeartBeatInfo.
 */
package heartbeat;

import java.util.List;

final class HeartBeatResult extends HeartBeatInfo {

    private final String userAgent;
    private final List usedDates;

    HeartBeatResult(String userAgent, List usedDates) {
        // Null checks run in field order, so a null userAgent is reported even if usedDates is
        // also null.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        if (usedDates == null) {
            throw new NullPointerException("Null usedDates");
        }
        this.usedDates = usedDates;
    }

    @Override
    public List getUsedDates() {
        return this.usedDates;
    }

    @Override
    public String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the getters, so this object can equal a different HeartBeatInfo
        // subclass that holds the same agent and dates.
        if (o instanceof HeartBeatInfo) {
            HeartBeatInfo heartBeatInfo = (HeartBeatInfo) o;
            if (this.userAgent.equals(heartBeatInfo.getUserAgent()) && this.usedDates.equals(heartBeatInfo.getUsedDates())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode());
    }

    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
