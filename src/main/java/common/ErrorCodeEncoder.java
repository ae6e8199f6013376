package common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton encoder whose only descriptor maps errorCode to protobuf tag 1.
 */
final class ErrorCodeEncoder implements ObjectEncoder {
    static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private ErrorCodeEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
