package app.camera;

/** Outcome of opening a camera: CameraSuccessResult or CameraErrorResult. */
public interface CameraResult {
}
