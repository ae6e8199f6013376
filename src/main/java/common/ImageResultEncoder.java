package common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton encoder whose descriptors map field names to protobuf tags: errorCode to 1, hasResult
 * to 2, isColdCall to 3, imageInfo to 4, recognizerOptions to 5.
 */
final class ImageResultEncoder implements ObjectEncoder {
    static final ImageResultEncoder INSTANCE = new ImageResultEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder hasResultBuilder = FieldDescriptor.builder("hasResult");
        AtProtobuf hasResultTag = new AtProtobuf();
        hasResultTag.tag(2);
        hasResultBuilder.withProperty(hasResultTag.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        AtProtobuf isColdCallTag = new AtProtobuf();
        isColdCallTag.tag(3);
        isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(4);
        imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldDescriptor.Builder recognizerOptionsBuilder = FieldDescriptor.builder("recognizerOptions");
        AtProtobuf recognizerOptionsTag = new AtProtobuf();
        recognizerOptionsTag.tag(5);
        recognizerOptionsBuilder.withProperty(recognizerOptionsTag.build()).build();
    }

    private ImageResultEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
