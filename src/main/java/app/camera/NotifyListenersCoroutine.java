/*
 * Coroutine body that fans one status update out to every listener registered on a
 * CameraStatusMonitor. invoke creates a fresh copy bound to the continuation, runs the body with
 * Unit and returns Unit; create copies the monitor and update, so each run delivers the same
 * value.
 */
package app.camera;

import app.autofill.ResultChecks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Iterator;

public final class NotifyListenersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CameraStatusMonitor monitor;
    public final pipe.StatusUpdate update;

    public NotifyListenersCoroutine(CameraStatusMonitor monitor, pipe.StatusUpdate update, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.monitor = monitor;
        this.update = update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyListenersCoroutine notifyListenersCoroutine = (NotifyListenersCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyListenersCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotifyListenersCoroutine(this.monitor, this.update, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Listeners are called one by one in the order the monitor's collection iterates; an
        // exception from one listener stops delivery to the rest.
        Iterator iterator = this.monitor.listeners.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            ((CameraEventListener) iterator.next()).onCameraEvent(this.update.value);
        }
        return Unit.INSTANCE;
    }
}
