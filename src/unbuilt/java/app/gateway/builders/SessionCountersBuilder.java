/*
 * Builds a SessionCounters message with two int counters, load requests and its adm counterpart,
 * each with a getter and a setter. Getters read the current instance directly; setters call
 * copyOnWrite first so a built message keeps its old values.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import gateway.v1.SessionCountersOuterClass$SessionCounters;

public final class SessionCountersBuilder extends GeneratedMessageLite.Builder implements oc_2 {
    public SessionCountersBuilder() {
        super(SessionCountersOuterClass$SessionCounters.DEFAULT_INSTANCE);
    }

    public final int getLoadRequests2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequests();
    }

    public final int getLoadRequestsAdm2() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequestsAdm();
    }

    /**
     * Replaces the counter rather than adding to it: passing 5 stores 5 whatever the previous
     * value was.
     */
    public final void setLoadRequests2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequests(i);
    }

    public final void setLoadRequestsAdm2(int i) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequestsAdm(i);
    }
}
