/*
 * Builds a DiagnosticEvent message: setters change the event type, custom type name, time value,
 * timestamps and two tag maps, while getters show the tag maps read-only. Each mutator calls
 * copyOnWrite before touching the instance, so messages already built stay as they were.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gateway.v1.TimestampsOuterClass$Timestamps;

import java.util.Collections;
import java.util.Map;

public final class DiagnosticEventBuilder extends GeneratedMessageLite.Builder implements DiagnosticEventBuildable {
    public DiagnosticEventBuilder() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEvent.DEFAULT_INSTANCE);
    }

    /**
     * Returns a read-only view of the int tags; all changes must go through putAllIntTags, which
     * copies first.
     */
    public final Map getIntTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final Map getStringTags() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    /**
     * Merges into the existing tags: a key already present takes the value from map, others are
     * added.
     */
    public final void putAllIntTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(map);
    }

    /**
     * Same merge rule as putAllIntTags, applied to the string-valued tags.
     */
    public final void putAllStringTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(map);
    }

    public final void setCustomEventType2(String str) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(str);
    }

    /**
     * Takes no argument and always sets the type to DIAGNOSTIC_EVENT_TYPE_CUSTOM.
     */
    public final void setEventTypeCustom() {
        DiagnosticEventType eventType = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM;
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(eventType);
    }

    public final void setTimeValue2(double d) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(d);
    }

    public final void setTimestamps2(TimestampsOuterClass$Timestamps timestamps) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(timestamps);
    }
}
