/*
 * Coroutine body that resolves a camera id through a CameraResolver.
 */
package app.camera;

import app.autofill.ResultChecks;

import kotlin.Unit;

public final class ResolveCameraCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CameraResolver resolver;
    public final String cameraId;

    public ResolveCameraCoroutine(CameraResolver resolver, String cameraId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.resolver = resolver;
        this.cameraId = cameraId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other camera coroutines, invoke returns the body's result instead of Unit, so
        // the caller receives whatever resolveCamera returned.
        return ((ResolveCameraCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResolveCameraCoroutine(this.resolver, this.cameraId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is checked before the resolver is asked; the id is the one captured at
        // construction and carried into each copy by create.
        ResultChecks.throwOnFailure(obj);
        return this.resolver.resolveCamera(this.cameraId);
    }
}
