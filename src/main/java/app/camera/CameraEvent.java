package app.camera;

/** Something that happened to a camera, queued for its state callback. */
public interface CameraEvent {
}
