/*
 * Singleton ObjectEncoder for an image result record. Its static block builds FieldDescriptors for
 * errorCode, hasResult, isColdCall, imageInfo and recognizerOptions, carrying protobuf tags 1
 * through 5 in that order.
 */
package common;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class ImageResultEncoder implements ObjectEncoder {
    /**
     * The private constructor leaves this field as the only instance.
     */
    static final ImageResultEncoder INSTANCE = new ImageResultEncoder();

    static {
        // Tag numbers must stay unique within this message, because two fields sharing one could
        // not be told apart once encoded.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder hasResultBuilder = FieldDescriptor.builder("hasResult");
        ProtobufTagBuilder hasResultTag = new ProtobufTagBuilder();
        hasResultTag.tag(2);
        hasResultBuilder.withProperty(hasResultTag.build()).build();
        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        ProtobufTagBuilder isColdCallTag = new ProtobufTagBuilder();
        isColdCallTag.tag(3);
        isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        ProtobufTagBuilder imageInfoTag = new ProtobufTagBuilder();
        imageInfoTag.tag(4);
        imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        FieldDescriptor.Builder recognizerOptionsBuilder = FieldDescriptor.builder("recognizerOptions");
        ProtobufTagBuilder recognizerOptionsTag = new ProtobufTagBuilder();
        recognizerOptionsTag.tag(5);
        // A field added after this one would take the next free tag, 6.
        recognizerOptionsBuilder.withProperty(recognizerOptionsTag.build()).build();
    }

    private ImageResultEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        // A context of any other type fails this cast with ClassCastException.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
