package app.api.model;

/**
 * Serializer for SignOutResponse. Unlike the pin and session responses, statusCode here is flagged
 * optional and may be null.
 */
public final class SignOutResponseSerializer implements xf.g_2 {
    public static final SignOutResponseSerializer INSTANCE = new SignOutResponseSerializer();
    private static final vf.c_2 descriptor;

    static {
        xf.n_2 generatedDescriptor = new xf.n_2("tv.zallador.lib.SignOutResponse", INSTANCE, 3);
        generatedDescriptor.k("success", false);
        generatedDescriptor.k("statusCode", true);
        generatedDescriptor.k("error", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(o7.a_2 encoder, Object value) {
        SignOutResponse response = (SignOutResponse) value;
        vf.c_2 descriptor2 = descriptor;
        o7.a_2 output = encoder.d(descriptor2);
        boolean success = response.success;
        String error = response.error;
        Integer statusCode = response.statusCode;
        output.f(descriptor2, 0, success);
        // optional elements are written only when set or when defaults are encoded
        if (output.u(descriptor2) || statusCode != null) {
            // statusCode goes through the int serializer as a nullable Integer rather than as a
            // primitive.
            output.m(descriptor2, 1, xf.h_2.a, statusCode);
        }
        if (output.u(descriptor2) || error != null) {
            output.m(descriptor2, 2, xf.q_2.a, error);
        }
        output.r(descriptor2);
    }

    @Override
    public final tf.a_2[] c() {
        // Both statusCode and error get wrapped serializers, matching the two optional elements.
        return new tf.a_2[]{xf.c_2.a, a.a_2.F(xf.h_2.a), a.a_2.F(xf.q_2.a)};
    }

    @Override
    public final Object b(c5.i decoder) {
        vf.c_2 descriptor2 = descriptor;
        c5.i input = decoder.g(descriptor2);
        int reading = 1;
        boolean success = false;
        // bit mask of the elements that were read
        int seen = 0;
        Integer statusCode = null;
        String error = null;
        while (reading != 0) {
            int index = input.r(descriptor2);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                success = input.q(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                // A missing statusCode stays null instead of defaulting to 0.
                statusCode = (Integer) input.x(descriptor2, 1, xf.h_2.a, statusCode);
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
        return new SignOutResponse(seen, success, statusCode, error);
    }

    @Override
    public final vf.c_2 d() {
        return descriptor;
    }
}
