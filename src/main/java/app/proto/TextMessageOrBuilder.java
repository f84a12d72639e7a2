package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Marker type shared by TextMessage and its Builder.
 */
public interface TextMessageOrBuilder extends MessageLiteOrBuilder {
}
