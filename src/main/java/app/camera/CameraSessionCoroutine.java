/*
 * Coroutine body that hands one status update's value to a camera state listener. invoke builds a
 * fresh copy bound to the given continuation through create, runs its body once with Unit and
 * returns Unit whatever the body returned; create carries the listener and update into each copy.
 */
package app.camera;

import app.autofill.ResultChecks;

import kotlin.Unit;

public final class CameraSessionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CameraStateListener listener;
    public final pipe.StatusUpdate update;

    public CameraSessionCoroutine(CameraStateListener listener, pipe.StatusUpdate update, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
        this.update = update;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraSessionCoroutine cameraSessionCoroutine = (CameraSessionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cameraSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CameraSessionCoroutine(this.listener, this.update, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through throwOnFailure first, and the update is delivered only
        // after that returns.
        ResultChecks.throwOnFailure(obj);
        pipe.StatusUpdate update = this.update;
        this.listener.handleCameraEvent(update.value);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
