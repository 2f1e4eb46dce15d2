package app.camera;

import app.autofill.ResultChecks;

import lang.Unit;

/**
 * One-shot coroutine body that passes the update's value to the listener's handleCameraEvent.
 */
public final class CameraSessionCoroutine extends coroutinesimpl.SuspendLambda implements functions.Function2 {
    public final CameraStateListener listener;
    public final pipe.StatusUpdate update;

    public CameraSessionCoroutine(CameraStateListener listener, pipe.StatusUpdate update, continuations.Continuation continuation) {
        this.listener = listener;
        this.update = update;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CameraSessionCoroutine cameraSessionCoroutine = (CameraSessionCoroutine) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cameraSessionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new CameraSessionCoroutine(this.listener, this.update, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure runs on the resume value before the listener is called.
        ResultChecks.throwOnFailure(obj);
        pipe.StatusUpdate update = this.update;
        this.listener.handleCameraEvent(update.value);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
