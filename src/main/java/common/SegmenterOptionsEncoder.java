/*
 * Singleton ObjectEncoder whose static block builds FieldDescriptors for subjectSegmenterOptions
 * with protobuf tag 1 and errorCode with tag 2.
 */
package common;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class SegmenterOptionsEncoder implements ObjectEncoder {
    /**
     * The private constructor makes this the only instance.
     */
    static final SegmenterOptionsEncoder INSTANCE = new SegmenterOptionsEncoder();

    static {
        FieldDescriptor.Builder subjectSegmenterOptionsBuilder = FieldDescriptor.builder("subjectSegmenterOptions");
        ProtobufTagBuilder subjectSegmenterOptionsTag = new ProtobufTagBuilder();
        subjectSegmenterOptionsTag.tag(1);
        subjectSegmenterOptionsBuilder.withProperty(subjectSegmenterOptionsTag.build()).build();
        // errorCode takes tag 2 in this encoder, because each encoder numbers its fields on its
        // own.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
        errorCodeTag.tag(2);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private SegmenterOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        // Fails with ClassCastException if the context is not an ObjectEncoderContext.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
