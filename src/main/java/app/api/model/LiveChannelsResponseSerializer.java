package app.api.model;

import java.util.List;

/**
 * Serializer for LiveChannelsResponse. Unlike the other responses it has no statusCode, so
 * channels is index 1 and error is index 2.
 */
public final class LiveChannelsResponseSerializer implements xf.g_2 {
    public static final LiveChannelsResponseSerializer INSTANCE = new LiveChannelsResponseSerializer();
    private static final vf.c_2 descriptor;

    static {
        xf.n_2 generatedDescriptor = new xf.n_2("tv.zallador.lib.LiveChannelsResponse", INSTANCE, 3);
        generatedDescriptor.k("success", false);
        generatedDescriptor.k("channels", true);
        generatedDescriptor.k("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(o7.a_2 encoder, Object value) {
        LiveChannelsResponse response = (LiveChannelsResponse) value;
        vf.c_2 descriptor2 = descriptor;
        o7.a_2 output = encoder.d(descriptor2);
        // Entry 1 of the shared child-serializer array handles the channel list. The decoder and
        // c() read the same entry, so all three agree.
        je.d_2[] childSerializers = LiveChannelsResponse.$childSerializers;
        boolean success = response.success;
        String error = response.error;
        List channels = response.channels;
        output.f(descriptor2, 0, success);
        // optional elements are written only when set or when defaults are encoded
        if (output.u(descriptor2) || channels != null) {
            output.m(descriptor2, 1, (tf.a_2) childSerializers[1].getValue(), channels);
        }
        if (output.u(descriptor2) || error != null) {
            output.m(descriptor2, 2, xf.q_2.a, error);
        }
        output.r(descriptor2);
    }

    @Override
    public final tf.a_2[] c() {
        // channels and error both get wrapped serializers, matching the two elements flagged true.
        return new tf.a_2[]{xf.c_2.a, a.a_2.F((tf.a_2) LiveChannelsResponse.$childSerializers[1].getValue()), a.a_2.F(xf.q_2.a)};
    }

    @Override
    public final Object b(c5.i decoder) {
        vf.c_2 descriptor2 = descriptor;
        c5.i input = decoder.g(descriptor2);
        je.d_2[] childSerializers = LiveChannelsResponse.$childSerializers;
        List channels = null;
        int reading = 1;
        String error = null;
        // bit mask of the elements that were read
        int seen = 0;
        boolean success = false;
        while (reading != 0) {
            int index = input.r(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                success = input.q(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                channels = (List) input.x(descriptor2, 1, (tf.a_2) childSerializers[1].getValue(), channels);
                seen |= 2;
            } else if (index != 2) {
                // Any index other than 0, 1 or 2 throws with that index.
                throw new tf.d_2(index);
            } else {
                error = (String) input.x(descriptor2, 2, xf.q_2.a, error);
                seen |= 4;
            }
        }
        input.D(descriptor2);
        // Reading only success and error gives mask 5 and leaves channels null.
        return new LiveChannelsResponse(seen, success, channels, error);
    }

    @Override
    public final vf.c_2 d() {
        return descriptor;
    }
}
