package app.proto;

import c.c.c.p;

/**
 * Marker type shared by TextMessage and its Builder.
 */
public interface TextMessageOrBuilder extends p {
}
