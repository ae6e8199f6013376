/*
 * Singleton ObjectEncoder for face mesh options; its static block builds FieldDescriptors for
 * isFaceMeshEnabled with protobuf tag 1 and useCase with tag 2.
 */
package common;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class FaceMeshOptionsEncoder implements ObjectEncoder {
    static final FaceMeshOptionsEncoder INSTANCE = new FaceMeshOptionsEncoder();

    static {
        // Each descriptor pairs a field name with its tag, and the tag identifies the field on the
        // wire, so the two must stay matched.
        FieldDescriptor.Builder isFaceMeshEnabledBuilder = FieldDescriptor.builder("isFaceMeshEnabled");
        ProtobufTagBuilder isFaceMeshEnabledTag = new ProtobufTagBuilder();
        isFaceMeshEnabledTag.tag(1);
        isFaceMeshEnabledBuilder.withProperty(isFaceMeshEnabledTag.build()).build();
        FieldDescriptor.Builder useCaseBuilder = FieldDescriptor.builder("useCase");
        ProtobufTagBuilder useCaseTag = new ProtobufTagBuilder();
        useCaseTag.tag(2);
        useCaseBuilder.withProperty(useCaseTag.build()).build();
    }

    private FaceMeshOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        // This cast fails with ClassCastException for a context of another type.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
