package common;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

/**
 * Singleton encoder whose descriptors map the box fields to protobuf tags: width to 1, height to
 * 2, startX to 3, startY to 4.
 */
final class BoundingBoxEncoder implements ObjectEncoder {
    static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    static {
        FieldDescriptor.Builder widthBuilder = FieldDescriptor.builder("width");
        AtProtobuf widthTag = new AtProtobuf();
        widthTag.tag(1);
        widthBuilder.withProperty(widthTag.build()).build();
        FieldDescriptor.Builder heightBuilder = FieldDescriptor.builder("height");
        AtProtobuf heightTag = new AtProtobuf();
        heightTag.tag(2);
        heightBuilder.withProperty(heightTag.build()).build();
        FieldDescriptor.Builder startXBuilder = FieldDescriptor.builder("startX");
        AtProtobuf startXTag = new AtProtobuf();
        startXTag.tag(3);
        startXBuilder.withProperty(startXTag.build()).build();
        FieldDescriptor.Builder startYBuilder = FieldDescriptor.builder("startY");
        AtProtobuf startYTag = new AtProtobuf();
        startYTag.tag(4);
        startYBuilder.withProperty(startYTag.build()).build();
    }

    private BoundingBoxEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.a_2.a(obj);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
