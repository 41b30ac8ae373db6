package com.pribevex.stockscanner.utils.member;

import java.util.UUID;

/**
 * Carries one purchase funnel through its events: a trace id made once per instance and the
 * source (the place in the app the user came from), which defaults to "source_unknown".
 */
public class TraceContext {

    private final String traceId;
    private String source = "source_unknown";

    public TraceContext() {
        this.traceId = UUID.randomUUID().toString();
    }

    public String getTraceId() {
        return traceId;
    }

    public String getSource() {
        return source;
    }

    /**
     * A null source keeps the previous one.
     */
    public void setSource(String source) {
        if (source != null) {
            this.source = source;
        }
    }

    @Override
    public String toString() {
        return "TraceContext{traceId='" + traceId + "', source='" + source + "'}";
    }
}
