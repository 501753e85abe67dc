/*
 * Zero-argument callback that binds a Channel to a one-argument block: each invoke passes the same
 * stored channel to the block and returns Unit, discarding the block's own result.
 */
package app.actions;

import app.api.model.Channel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BoundAction implements Function0 {
    public final Function1 block;
    public final Channel scope;

    public BoundAction(Function1 function1, Channel channel) {
        this.block = function1;
        this.scope = channel;
    }

    @Override
    public final Object invoke() {
        this.block.invoke(this.scope);
        return Unit.INSTANCE;
    }
}
