package app.api.model;

/**
 * Serializer for Channel under the serial name LiveChannel. All six elements are required, and
 * none is null-guarded.
 */
public final class LiveChannelSerializer implements xf.g_2 {
    public static final LiveChannelSerializer INSTANCE = new LiveChannelSerializer();
    private static final vf.c_2 descriptor;

    static {
        // The count 6 must match the six names below. Their order gives indices 0 to 5.
        xf.n_2 generatedDescriptor = new xf.n_2("tv.zallador.lib.LiveChannel", INSTANCE, 6);
        generatedDescriptor.k("title", false);
        generatedDescriptor.k("streamFormat", false);
        generatedDescriptor.k("logo", false);
        generatedDescriptor.k("stream", false);
        generatedDescriptor.k("live", false);
        generatedDescriptor.k("seekRestriction", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(o7.a_2 encoder, Object value) {
        Channel channel = (Channel) value;
        vf.c_2 descriptor2 = descriptor;
        o7.a_2 output = encoder.d(descriptor2);
        // Every element is written unconditionally, in index order.
        output.q(descriptor2, 0, channel.title);
        output.q(descriptor2, 1, channel.streamFormat);
        output.q(descriptor2, 2, channel.logo);
        output.q(descriptor2, 3, channel.stream);
        output.f(descriptor2, 4, channel.live);
        output.f(descriptor2, 5, channel.seekRestriction);
        output.r(descriptor2);
    }

    @Override
    public final tf.a_2[] c() {
        xf.q_2 stringSerializer = xf.q_2.a;
        xf.c_2 booleanSerializer = xf.c_2.a;
        // Four string entries, then two boolean entries, in index order.
        return new tf.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object b(c5.i decoder) {
        vf.c_2 descriptor2 = descriptor;
        c5.i input = decoder.g(descriptor2);
        // bit mask of the elements that were read
        int seen = 0;
        boolean live = false;
        boolean seekRestriction = false;
        String title = null;
        String streamFormat = null;
        String logo = null;
        String stream = null;
        int reading = 1;
        while (reading != 0) {
            int index = input.r(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                title = input.B(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                streamFormat = input.B(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                logo = input.B(descriptor2, 2);
                seen |= 4;
            } else if (index == 3) {
                stream = input.B(descriptor2, 3);
                seen |= 8;
            } else if (index == 4) {
                live = input.q(descriptor2, 4);
                seen |= 16;
            } else if (index != 5) {
                // Any index outside 0 to 5 throws with that index.
                throw new tf.d_2(index);
            } else {
                seekRestriction = input.q(descriptor2, 5);
                seen |= 32;
            }
        }
        input.D(descriptor2);
        return new Channel(seen, title, streamFormat, logo, stream, live, seekRestriction);
    }

    @Override
    public final vf.c_2 d() {
        return descriptor;
    }
}
