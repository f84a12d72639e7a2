package app.proto;

import c.c.c.p;

/**
 * Marker type shared by Record and its Builder.
 */
public interface RecordOrBuilder extends p {
}
