package app.api.model;

/**
 * Serializer for CheckLinkingResponse. success and statusCode are required, and the six elements
 * flagged true (indices 2 to 7) may be absent.
 */
public final class CheckLinkingResponseSerializer implements xf.g_2 {
    public static final CheckLinkingResponseSerializer INSTANCE = new CheckLinkingResponseSerializer();
    private static final vf.c_2 descriptor;

    static {
        // The count 8 must match the eight names below. Their order gives the indices 0 to 7 that
        // every method here uses.
        xf.n_2 generatedDescriptor = new xf.n_2("tv.zallador.lib.CheckLinkingResponse", INSTANCE, 8);
        generatedDescriptor.k("success", false);
        generatedDescriptor.k("statusCode", false);
        generatedDescriptor.k("username", true);
        generatedDescriptor.k("expired", true);
        generatedDescriptor.k("expiration", true);
        generatedDescriptor.k("sysmsg", true);
        generatedDescriptor.k("error", true);
        generatedDescriptor.k("enKey", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(o7.a_2 encoder, Object value) {
        CheckLinkingResponse response = (CheckLinkingResponse) value;
        vf.c_2 descriptor2 = descriptor;
        o7.a_2 output = encoder.d(descriptor2);
        boolean success = response.success;
        String enKey = response.enKey;
        String error = response.error;
        String sysmsg = response.sysmsg;
        String expiration = response.expiration;
        Integer expired = response.expired;
        String username = response.username;
        output.f(descriptor2, 0, success);
        output.i(1, response.statusCode, descriptor2);
        // optional elements are written only when set or when defaults are encoded
        if (output.u(descriptor2) || username != null) {
            output.m(descriptor2, 2, xf.q_2.a, username);
        }
        if (output.u(descriptor2) || expired != null) {
            output.m(descriptor2, 3, xf.h_2.a, expired);
        }
        if (output.u(descriptor2) || expiration != null) {
            output.m(descriptor2, 4, xf.q_2.a, expiration);
        }
        if (output.u(descriptor2) || sysmsg != null) {
            output.m(descriptor2, 5, xf.q_2.a, sysmsg);
        }
        if (output.u(descriptor2) || error != null) {
            output.m(descriptor2, 6, xf.q_2.a, error);
        }
        if (output.u(descriptor2) || enKey != null) {
            output.m(descriptor2, 7, xf.q_2.a, enKey);
        }
        output.r(descriptor2);
    }

    @Override
    public final tf.a_2[] c() {
        xf.h_2 intSerializer = xf.h_2.a;
        xf.q_2 stringSerializer = xf.q_2.a;
        // There is one entry per index, in the same order. expired is the only optional int, and
        // the other optional elements are strings.
        return new tf.a_2[]{xf.c_2.a, intSerializer, a.a_2.F(stringSerializer), a.a_2.F(intSerializer), a.a_2.F(stringSerializer), a.a_2.F(stringSerializer), a.a_2.F(stringSerializer), a.a_2.F(stringSerializer)};
    }

    @Override
    public final Object b(c5.i decoder) {
        vf.c_2 descriptor2 = descriptor;
        c5.i input = decoder.g(descriptor2);
        // bit mask of the elements that were read
        int seen = 0;
        boolean success = false;
        int statusCode = 0;
        String username = null;
        Integer expired = null;
        String expiration = null;
        String sysmsg = null;
        String error = null;
        String enKey = null;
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
                username = (String) input.x(descriptor2, 2, xf.q_2.a, username);
                seen |= 4;
            } else if (index == 3) {
                expired = (Integer) input.x(descriptor2, 3, xf.h_2.a, expired);
                seen |= 8;
            } else if (index == 4) {
                // expiration, sysmsg, error and enKey share the string type, so swapping their
                // indices would still compile and would assign the values to the wrong fields.
                expiration = (String) input.x(descriptor2, 4, xf.q_2.a, expiration);
                seen |= 16;
            } else if (index == 5) {
                sysmsg = (String) input.x(descriptor2, 5, xf.q_2.a, sysmsg);
                seen |= 32;
            } else if (index == 6) {
                error = (String) input.x(descriptor2, 6, xf.q_2.a, error);
                seen |= 64;
            } else if (index != 7) {
                // Any index outside 0 to 7 throws with that index.
                throw new tf.d_2(index);
            } else {
                enKey = (String) input.x(descriptor2, 7, xf.q_2.a, enKey);
                seen |= 128;
            }
        }
        input.D(descriptor2);
        return new CheckLinkingResponse(seen, success, statusCode, username, expired, expiration, sysmsg, error, enKey);
    }

    @Override
    public final vf.c_2 d() {
        return descriptor;
    }
}
