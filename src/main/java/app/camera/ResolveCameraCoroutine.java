package app.camera;

import app.autofill.ResultChecks;

import lang.Unit;

/**
 * Coroutine body that resolves the camera for cameraId through the resolver.
 */
public final class ResolveCameraCoroutine extends coroutinesimpl.SuspendLambda implements functions.Function2 {
    public final CameraResolver resolver;
    public final String cameraId;

    public ResolveCameraCoroutine(CameraResolver resolver, String cameraId, continuations.Continuation continuation) {
        this.resolver = resolver;
        this.cameraId = cameraId;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveCameraCoroutine) create((coroutines.CoroutineScope) obj, (continuations.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        return new ResolveCameraCoroutine(this.resolver, this.cameraId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure runs on the resume value before resolving.
        ResultChecks.throwOnFailure(obj);
        return this.resolver.resolveCamera(this.cameraId);
    }
}
