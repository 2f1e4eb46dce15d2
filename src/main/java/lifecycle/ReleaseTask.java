/*
 * Runs a ReleaseTarget's release as a two-argument suspend lambda. invoke builds a fresh instance
 * for each call and drives it straight to the end, since the body never suspends.
 */
package lifecycle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body that releases its target. */
public final class ReleaseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReleaseTarget target;

    public ReleaseTask(ReleaseTarget target, Continuation continuation) {
        // Arity 2 matches Function2.
        super(2, continuation);
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // create copies the task with the new continuation, so one instance can be invoked many
        // times without sharing coroutine state.
        return ((ReleaseTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ReleaseTask(target, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before anything is released.
        ResultKt.throwOnFailure(result);
        target.release();
        return Unit.INSTANCE;
    }
}
