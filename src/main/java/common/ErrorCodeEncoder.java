/*
 * Singleton ObjectEncoder whose static block builds a single FieldDescriptor, errorCode, carrying
 * protobuf tag 1.
 */
package common;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class ErrorCodeEncoder implements ObjectEncoder {
    /**
     * The constructor is private, so this is the only instance.
     */
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private ErrorCodeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        // Any context that is not an ObjectEncoderContext fails this cast with ClassCastException.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
