package common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton encoder whose descriptors map subjectSegmenterOptions to protobuf tag 1 and errorCode
 * to tag 2.
 */
final class SegmenterOptionsEncoder implements ObjectEncoder {
    static final SegmenterOptionsEncoder INSTANCE = new SegmenterOptionsEncoder();

    static {
        FieldDescriptor.Builder subjectSegmenterOptionsBuilder = FieldDescriptor.builder("subjectSegmenterOptions");
        AtProtobuf subjectSegmenterOptionsTag = new AtProtobuf();
        subjectSegmenterOptionsTag.tag(1);
        subjectSegmenterOptionsBuilder.withProperty(subjectSegmenterOptionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private SegmenterOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
