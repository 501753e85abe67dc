package app.compose.layout;

import app.compose.layout.e0_2;
import app.compose.layout.i;
import app.compose.layout.l0_2;
import app.compose.layout.m0_2;
import app.compose.layout.o0_2;
import app.compose.layout.p0_2;
import app.compose.layout.p_2;
import app.compose.layout.q_2;
import app.compose.layout.w0_2;
import app.compose.layout.x0_2;
import app.compose.layout.y_2;
import app.compose.layout.z_2;

import k0.r1_2;
import k0.s2_2;
import k0.s_2;
import k0.t1_2;

import s0.e;

public abstract class ComposeSurface {
    public static final s2_2 LocalScheme;

    static {
        oc.b_2.c0(new d8.c_2(8));
        LocalScheme = new s2_2(new d8.c_2(9));
    }

    public static final void Surface(final p_2 colors, final e0_2 scheme,
                                     final o0_2 styles, final w0_2 tokens,
                                     final e content, final s_2 composer, final int changed) {
        composer.Y(904511636);
        int dirty;
        // Each parameter owns a slot in changed, tested with masks 6, 0x30, 0x180, 0xC00 and
        // 0x6000. An empty slot is filled from composer: colors gives 4 or 2, scheme 32 or 16, and
        // so on up to content, which gives 16384 or 8192.
        if ((changed & 6) == 0x0) {
            dirty = (composer.f(colors) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= composer.f(scheme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= composer.f(styles) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= composer.f(tokens) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0x0) {
            // content is tested with composer.h; the other four parameters use composer.f.
            dirty |= composer.h(content) ? 16384 : 8192;
        }
        // 0x2492 is the sum of the five lower values (2, 16, 128, 1024, 8192). The body runs
        // unless every slot holds its lower value and bit 0 is clear.
        if (composer.O(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            composer.T();
            if ((changed & 0x1) != 0x0 && !composer.y()) {
                composer.R();
            }
            composer.q();
            final m0_2 localValue = l0_2.a();
            final long colorValue = colors.a;
            final boolean colorChanged = composer.e(colorValue);
            Object remembered = composer.L();
            // Rebuilt only when composer.e reports a change or nothing is stored. It pairs
            // colorValue with f1.o_2.b(colorValue, 0.4f).
            if (colorChanged || remembered == k0.m_2.a) {
                remembered = new f0.c_2(colorValue, f1.o_2.b(colorValue, 0.4f));
                composer.h0(remembered);
            }
            final f0.c_2 colorPair = (f0.c_2) remembered;
            k0.t_2.b(new r1_2[] { q_2.a.a(colors), ComposeSurface.LocalScheme.a(scheme), s.p0_2.a.a(localValue), p0_2.a.a(styles), f0.d_2.a.a(colorPair), x0_2.a.a(tokens) }, s0.k_2.c(-1750539308, new i(1, tokens, content), composer), composer, 56);
        }
        else {
            composer.R();
        }
        final t1_2 scope = composer.r();
        // With no scope, the method returns without setting d. Otherwise d captures the same
        // arguments and the original changed.
        if (scope == null) {
            return;
        }
        scope.d = new z_2(colors, scheme, styles, tokens, content, changed, 0);
    }

    public static final void Scaffold(final p_2 colors, o0_2 styles, w0_2 tokens, final e content, final s_2 composer, final int changed) {
        composer.Y(-449719819);
        // 0x90 always sets the styles and tokens slots to their lower values. The gate below
        // therefore depends only on bit 0x1, bit 0x2 and bit 0x400.
        final int dirty = (composer.f(colors) ? 4 : 2) | changed | 0x90;
        o0_2 usedStyles;
        w0_2 usedTokens;
        if (composer.O(dirty & 0x1, (dirty & 0x493) != 0x492)) {
            composer.T();
            // The caller's styles and tokens are kept only when bit 0 of changed is set and
            // composer.y() is false. Otherwise both are read from p0_2.a and x0_2.a.
            if ((changed & 0x1) != 0x0 && !composer.y()) {
                composer.R();
            }
            else {
                styles = (o0_2) composer.j(p0_2.a);
                tokens = (w0_2) composer.j(x0_2.a);
            }
            // Keeps only the colors bits (0xE) and marks content with 0x6000; for example, dirty
            // 0x96 passes 0x6006.
            final int masked = dirty & ~0x3F0;
            usedStyles = styles;
            usedTokens = tokens;
            composer.q();
            Surface(colors, (e0_2) composer.j(ComposeSurface.LocalScheme), usedStyles, usedTokens, content, composer, masked & 0xE | 0x6000);
        }
        else {
            composer.R();
            usedTokens = tokens;
            usedStyles = styles;
        }
        final t1_2 scope = composer.r();
        if (scope == null) {
            return;
        }
        scope.d = new y_2(colors, usedStyles, usedTokens, content, changed);
    }
}
