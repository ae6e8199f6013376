package common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton encoder whose descriptors map field names to protobuf tags:
 * identifyLanguageConfidenceThreshold to 1, identifyAllLanguagesConfidenceThreshold to 2,
 * confidenceThreshold to 3.
 */
final class LanguageIdOptionsEncoder implements ObjectEncoder {
    static final LanguageIdOptionsEncoder INSTANCE = new LanguageIdOptionsEncoder();

    static {
        FieldDescriptor.Builder identifyLanguageBuilder = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
        AtProtobuf identifyLanguageTag = new AtProtobuf();
        identifyLanguageTag.tag(1);
        identifyLanguageBuilder.withProperty(identifyLanguageTag.build()).build();
        FieldDescriptor.Builder identifyAllLanguagesBuilder = FieldDescriptor.builder("identifyAllLanguagesConfidenceThreshold");
        AtProtobuf identifyAllLanguagesTag = new AtProtobuf();
        identifyAllLanguagesTag.tag(2);
        identifyAllLanguagesBuilder.withProperty(identifyAllLanguagesTag.build()).build();
        FieldDescriptor.Builder confidenceThresholdBuilder = FieldDescriptor.builder("confidenceThreshold");
        AtProtobuf confidenceThresholdTag = new AtProtobuf();
        confidenceThresholdTag.tag(3);
        confidenceThresholdBuilder.withProperty(confidenceThresholdTag.build()).build();
    }

    private LanguageIdOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
