/*
 * Singleton ObjectEncoder for language identification options. Its static block builds
 * FieldDescriptors for identifyLanguageConfidenceThreshold,
 * identifyAllLanguagesConfidenceThreshold and confidenceThreshold, with protobuf tags 1, 2 and 3.
 */
package common;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class LanguageIdOptionsEncoder implements ObjectEncoder {
    /**
     * This is the sole instance, since the constructor is private.
     */
    static final LanguageIdOptionsEncoder INSTANCE = new LanguageIdOptionsEncoder();

    static {
        // The descriptor carries the full identifyLanguageConfidenceThreshold string even though
        // the local variables use a shortened form; only the string and the tag go into the
        // descriptor.
        FieldDescriptor.Builder identifyLanguageBuilder = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
        ProtobufTagBuilder identifyLanguageTag = new ProtobufTagBuilder();
        identifyLanguageTag.tag(1);
        identifyLanguageBuilder.withProperty(identifyLanguageTag.build()).build();
        FieldDescriptor.Builder identifyAllLanguagesBuilder = FieldDescriptor.builder("identifyAllLanguagesConfidenceThreshold");
        ProtobufTagBuilder identifyAllLanguagesTag = new ProtobufTagBuilder();
        identifyAllLanguagesTag.tag(2);
        identifyAllLanguagesBuilder.withProperty(identifyAllLanguagesTag.build()).build();
        FieldDescriptor.Builder confidenceThresholdBuilder = FieldDescriptor.builder("confidenceThreshold");
        ProtobufTagBuilder confidenceThresholdTag = new ProtobufTagBuilder();
        confidenceThresholdTag.tag(3);
        confidenceThresholdBuilder.withProperty(confidenceThresholdTag.build()).build();
    }

    private LanguageIdOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        // This cast throws ClassCastException for a context that is not an ObjectEncoderContext.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
