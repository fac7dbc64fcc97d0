package com.dranenor.sharedsuite;

import java.util.List;

/**
 * One hop of a trace route: its TTL and the replies to the pings sent with it. TraceRouteHop is
 * its value form; listeners and reports take this type.
 */
public abstract class VideoStageParams {

    public abstract List<VideoStageResult> getPings();

    public abstract long getTtl();
}
