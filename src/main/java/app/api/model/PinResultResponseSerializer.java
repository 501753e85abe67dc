package app.api.model;

/**
 * Serializer for PinResultResponse, with the same three elements as ValidateSessionResponse:
 * success, statusCode and error.
 */
public final class PinResultResponseSerializer implements xf.g_2 {
    public static final PinResultResponseSerializer INSTANCE = new PinResultResponseSerializer();
    private static final vf.c_2 descriptor;

    static {
        // The count 3 must match the names below. Their order gives indices 0 to 2.
        xf.n_2 generatedDescriptor = new xf.n_2("tv.zallador.lib.PinResultResponse", INSTANCE, 3);
        generatedDescriptor.k("success", false);
        generatedDescriptor.k("statusCode", false);
        generatedDescriptor.k("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(o7.a_2 encoder, Object value) {
        PinResultResponse response = (PinResultResponse) value;
        vf.c_2 descriptor2 = descriptor;
        o7.a_2 output = encoder.d(descriptor2);
        boolean success = response.success;
        String error = response.error;
        output.f(descriptor2, 0, success);
        output.i(1, response.statusCode, descriptor2);
        // optional elements are written only when set or when defaults are encoded
        if (output.u(descriptor2) || error != null) {
            output.m(descriptor2, 2, xf.q_2.a, error);
        }
        output.r(descriptor2);
    }

    @Override
    public final tf.a_2[] c() {
        return new tf.a_2[]{xf.c_2.a, xf.h_2.a, a.a_2.F(xf.q_2.a)};
    }

    @Override
    public final Object b(c5.i decoder) {
        vf.c_2 descriptor2 = descriptor;
        c5.i input = decoder.g(descriptor2);
        int reading = 1;
        // bit mask of the elements that were read
        int seen = 0;
        boolean success = false;
        int statusCode = 0;
        String error = null;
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
            } else if (index != 2) {
                // Any index outside 0 to 2 throws with that index.
                throw new tf.d_2(index);
            } else {
                error = (String) input.x(descriptor2, 2, xf.q_2.a, error);
                seen |= 4;
            }
        }
        input.D(descriptor2);
        // The constructor takes mask, statusCode, error, success, which is not element order.
        // Reading only success and statusCode gives mask 3.
        return new PinResultResponse(seen, statusCode, error, success);
    }

    @Override
    public final vf.c_2 d() {
        return descriptor;
    }
}
