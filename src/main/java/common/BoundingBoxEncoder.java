/*
 * Singleton ObjectEncoder for a bounding box. Its static block builds one FieldDescriptor per
 * property (width, height, startX and startY), carrying protobuf tags 1 to 4 in that order.
 */
package common;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class BoundingBoxEncoder implements ObjectEncoder {
    /**
     * The constructor is private, so this field holds the only instance.
     */
    static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    static {
        // A field's tag number is what identifies it in the encoded bytes, so renumbering an
        // existing field changes the wire format.
        FieldDescriptor.Builder widthBuilder = FieldDescriptor.builder("width");
        ProtobufTagBuilder widthTag = new ProtobufTagBuilder();
        widthTag.tag(1);
        widthBuilder.withProperty(widthTag.build()).build();
        FieldDescriptor.Builder heightBuilder = FieldDescriptor.builder("height");
        ProtobufTagBuilder heightTag = new ProtobufTagBuilder();
        heightTag.tag(2);
        heightBuilder.withProperty(heightTag.build()).build();
        FieldDescriptor.Builder startXBuilder = FieldDescriptor.builder("startX");
        ProtobufTagBuilder startXTag = new ProtobufTagBuilder();
        startXTag.tag(3);
        startXBuilder.withProperty(startXTag.build()).build();
        FieldDescriptor.Builder startYBuilder = FieldDescriptor.builder("startY");
        ProtobufTagBuilder startYTag = new ProtobufTagBuilder();
        startYTag.tag(4);
        startYBuilder.withProperty(startYTag.build()).build();
    }

    private BoundingBoxEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        // The context must be an ObjectEncoderContext; any other type fails here with
        // ClassCastException.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
