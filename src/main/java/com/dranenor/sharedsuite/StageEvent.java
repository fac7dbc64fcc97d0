package com.dranenor.sharedsuite;

/** Something that happened inside a running stage (a connection added or dropped, a stop). */
public abstract class StageEvent {
    public enum Kind {
        ConnectionAdded,
        ConnectionDropped,
        EarlyStop
    }

    public abstract Kind getKind();

    public abstract int getStage();
}
