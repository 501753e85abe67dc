package app.api.model;

/**
 * Serializer for PinResponse. success and statusCode are required, while pin, retryInterval,
 * retryDuration and error are flagged optional.
 */
public final class PinResponseSerializer implements xf.g_2 {
    public static final PinResponseSerializer INSTANCE = new PinResponseSerializer();
    private static final vf.c_2 descriptor;

    static {
        // The count 6 must match the six names below. Their order gives indices 0 to 5.
        xf.n_2 generatedDescriptor = new xf.n_2("tv.zallador.lib.PinResponse", INSTANCE, 6);
        generatedDescriptor.k("success", false);
        generatedDescriptor.k("statusCode", false);
        generatedDescriptor.k("pin", true);
        generatedDescriptor.k("retryInterval", true);
        generatedDescriptor.k("retryDuration", true);
        generatedDescriptor.k("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(o7.a_2 encoder, Object value) {
        PinResponse response = (PinResponse) value;
        vf.c_2 descriptor2 = descriptor;
        o7.a_2 output = encoder.d(descriptor2);
        boolean success = response.success;
        String error = response.error;
        Integer retryDuration = response.retryDuration;
        Integer retryInterval = response.retryInterval;
        String pin = response.pin;
        output.f(descriptor2, 0, success);
        output.i(1, response.statusCode, descriptor2);
        // optional elements are written only when set or when defaults are encoded
        if (output.u(descriptor2) || pin != null) {
            output.m(descriptor2, 2, xf.q_2.a, pin);
        }
        if (output.u(descriptor2) || retryInterval != null) {
            output.m(descriptor2, 3, xf.h_2.a, retryInterval);
        }
        if (output.u(descriptor2) || retryDuration != null) {
            output.m(descriptor2, 4, xf.h_2.a, retryDuration);
        }
        if (output.u(descriptor2) || error != null) {
            output.m(descriptor2, 5, xf.q_2.a, error);
        }
        output.r(descriptor2);
    }

    @Override
    public final tf.a_2[] c() {
        xf.h_2 intSerializer = xf.h_2.a;
        xf.q_2 stringSerializer = xf.q_2.a;
        // Entries follow index order: boolean, int, then optional string, int, int and string.
        return new tf.a_2[]{xf.c_2.a, intSerializer, a.a_2.F(stringSerializer), a.a_2.F(intSerializer), a.a_2.F(intSerializer), a.a_2.F(stringSerializer)};
    }

    @Override
    public final Object b(c5.i decoder) {
        vf.c_2 descriptor2 = descriptor;
        c5.i input = decoder.g(descriptor2);
        // bit mask of the elements that were read
        int seen = 0;
        boolean success = false;
        int statusCode = 0;
        String pin = null;
        Integer retryInterval = null;
        Integer retryDuration = null;
        String error = null;
        int reading = 1;
        while (reading != 0) {
            int index = input.r(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                success = input.q(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                statusCode = input.t(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                pin = (String) input.x(descriptor2, 2, xf.q_2.a, pin);
                seen |= 4;
            } else if (index == 3) {
                // retryInterval (3) and retryDuration (4) are both integers, so exchanging their
                // indices would still compile and would swap the two values.
                retryInterval = (Integer) input.x(descriptor2, 3, xf.h_2.a, retryInterval);
                seen |= 8;
            } else if (index == 4) {
                retryDuration = (Integer) input.x(descriptor2, 4, xf.h_2.a, retryDuration);
                seen |= 16;
            } else if (index != 5) {
                // Any index outside 0 to 5 throws with that index.
                throw new tf.d_2(index);
            } else {
                error = (String) input.x(descriptor2, 5, xf.q_2.a, error);
                seen |= 32;
            }
        }
        input.D(descriptor2);
        return new PinResponse(seen, success, statusCode, pin, retryInterval, retryDuration, error);
    }

    @Override
    public final vf.c_2 d() {
        return descriptor;
    }
}
