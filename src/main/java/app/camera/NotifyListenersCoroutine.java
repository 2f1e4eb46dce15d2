package app.camera;

import app.autofill.ResultChecks;

import intrinsics.Intrinsics;
import lang.Unit;

import java.util.Iterator;

/**
 * Coroutine body that hands one status update's value to every listener of the monitor.
 */
public final class NotifyListenersCoroutine extends coroutinesimpl.SuspendLambda implements functions.Function2 {
    public final CameraStatusMonitor monitor;
    public final pipe.StatusUpdate update;

    public NotifyListenersCoroutine(CameraStatusMonitor monitor, pipe.StatusUpdate update, continuations.Continuation continuation) {
        this.monitor = monitor;
        this.update = update;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyListenersCoroutine notifyListenersCoroutine = (NotifyListenersCoroutine) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyListenersCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new NotifyListenersCoroutine(this.monitor, this.update, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // Listeners are called in the collection's iteration order. An exception from one stops
        // the remaining listeners from being notified.
        Iterator iterator = this.monitor.listeners.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            ((CameraEventListener) iterator.next()).onCameraEvent(this.update.value);
        }
        return Unit.INSTANCE;
    }
}
