/*
 * Holds a use case's own options next to the config in force and any attached camera.
 * configBuilder and mergeConfigs produce new configs, and notifyUpdated tells listeners once a new
 * config is in place. ContinuationHandler case 6 drives this flow when the rotation changes.
 */
package usecase;

import config.CameraHandle;
import config.ConfigBuilder;
import config.MutableOptions;
import config.OutputConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** A camera use case: its own config, the config in force, and the camera it is attached to, if any. */
public class CameraUseCase {
    public final int kind;
    public OutputConfig useCaseConfig;
    public OutputConfig currentConfig;
    /**
     * The extended and camera configs start empty, so a merge done before they are set gives just
     * the use case's own options.
     */
    public OutputConfig extendedConfig = new OutputConfig(new LinkedHashMap());
    public OutputConfig cameraConfig = new OutputConfig(new LinkedHashMap());
    public CameraHandle camera;
    public final List<Runnable> updateListeners = new ArrayList<>();

    public CameraUseCase(int kind, OutputConfig config) {
        this.kind = kind;
        // Both fields start as the same object; the config in force is replaced later while
        // useCaseConfig keeps only the use case's own options.
        useCaseConfig = currentConfig = config;
    }

    public ConfigBuilder configBuilder(OutputConfig config) {
        // kind goes to the builder so it knows which use case it builds for.
        return new OptionsBuilder(kind, new MutableOptions(config.options));
    }

    public CameraHandle attachedCamera() {
        // Null while no camera is attached.
        return camera;
    }

    // The camera's defaults, overridden by the extended config, overridden by this use case's own
    // options.
    public OutputConfig mergeConfigs(Object cameraInfo, OutputConfig extendedConfig, OutputConfig cameraConfig) {
        // For example, camera {fps: 30, rotation: 2} merged under own options {rotation: 3} gives
        // {fps: 30, rotation: 3}.
        LinkedHashMap merged = new LinkedHashMap(cameraConfig.options);
        merged.putAll(extendedConfig.options);
        merged.putAll(useCaseConfig.options);
        return new OutputConfig(merged);
    }

    public void notifyUpdated() {
        // Listeners run on the caller's thread, in the order they were added.
        for (Runnable listener : updateListeners) {
            listener.run();
        }
    }
}
