/*
 * Drives the camera code through ContinuationHandler, whose case number picks what it does with a
 * target and an argument, and through the camera coroutines, the registry and the result types.
 * Each test builds plain targets, calls run and checks either the target's state or the returned
 * value.
 */
package app.camera;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureResult;
import android.util.Size;
import android.view.Surface;
import capture.GraphSession;
import capture.SessionTracker;
import collections.BaseCollection;
import com.google.mlkit.vision.barcode.common.Barcode;
import config.CameraHandle;
import config.DeferredSurface;
import config.OutputConfig;
import events.EventQueue;
import futures.Completer;
import graphs.CameraGraph;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pipe.*;
import scanner.ScannerSession;
import usecase.CameraUseCase;
import zoom.ZoomLevel;

/**
 * Robolectric supplies Android classes such as Surface, Size and the CaptureResult keys.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    static Object run(int caseId, Object target, Object arg) {
        // A fresh handler for each call, so cases share no state beyond their targets.
        return new ContinuationHandler(caseId, target).invoke(arg);
    }

    @Test
    public void registryRoutesErrorsToTheDeviceHolder() {
        CameraRegistry registry = new CameraRegistry();
        List<DeviceError> seen = new ArrayList<>();
        // Only camera 1 has a holder, and errors reach it when their id matches it as a CameraId.
        registry.devices.put(new CameraId("1"), new CameraDeviceHolder(seen::add));
        registry.onCameraError(4, "1", true);
        // An error for an unknown camera is dropped and reaches no holder.
        registry.onCameraError(5, "2", false);
        assertEquals(1, seen.size());
        assertEquals(4, seen.get(0).errorCode);
        assertTrue(seen.get(0).willAttemptRetry);
    }

    @Test
    public void coroutinesHandOnTheUpdateInAScope() throws Exception {
        List<Object> seen = new ArrayList<>();
        StatusUpdate update = new StatusUpdate("open");
        // runBlocking drives each coroutine to the end on this thread, so seen fills in call
        // order.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CameraSessionCoroutine(seen::add, update, null));
        CameraStatusMonitor monitor = new CameraStatusMonitor(null);
        monitor.listeners.add((CameraEventListener) e -> seen.add("a:" + e));
        monitor.listeners.add((CameraEventListener) e -> seen.add("b:" + e));
        // Listeners are told in the order they were added.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotifyListenersCoroutine(monitor, update, null));
        // The resolver records the id it is asked for and answers with "cam" plus that id.
        CameraResolver resolver = id -> seen.add(id) ? "cam" + id : null;
        assertEquals("cam7", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ResolveCameraCoroutine(resolver, "7", null)));
        assertEquals(Arrays.asList("open", "a:open", "b:open", "7"), seen);

        IllegalStateException boom = new IllegalStateException();
        // A failed Kotlin Result; each invokeSuspend must rethrow this same exception before doing
        // any work.
        Object failed = ResultKt.createFailure(boom);
        assertSame(boom, assertThrows(IllegalStateException.class, () -> new CameraSessionCoroutine(seen::add, update, null).invokeSuspend(failed)));
        assertSame(boom, assertThrows(IllegalStateException.class, () -> new NotifyListenersCoroutine(monitor, update, null).invokeSuspend(failed)));
        assertSame(boom, assertThrows(IllegalStateException.class, () -> new ResolveCameraCoroutine(resolver, "8", null).invokeSuspend(failed)));
        // Still 4, because none of the failed runs reached a callback, a listener or the resolver.
        assertEquals(4, seen.size());
    }

    @Test
    public void resultsAndEventsCompareByValue() {
        assertEquals(new CameraErrorEvent(new CameraError(3)), new CameraErrorEvent(new CameraError(3)));
        assertEquals(new CameraErrorEvent(new CameraError(3)).hashCode(), new CameraErrorEvent(new CameraError(3)).hashCode());
        assertNotEquals(new CameraErrorEvent(new CameraError(3)), new CameraErrorEvent(new CameraError(4)));
        assertEquals(new CameraErrorResult(new CameraError(3)), new CameraErrorResult(new CameraError(3)));
        assertEquals(new CameraErrorResult(new CameraError(3)).hashCode(), new CameraErrorResult(new CameraError(3)).hashCode());
        // An event and a result with equal contents still differ, because they are different
        // types.
        assertNotEquals(new CameraErrorResult(null), new CameraErrorEvent(null));
        // With a null error, the two hash codes sum to zero.
        assertEquals(0, new CameraErrorEvent(null).hashCode() + new CameraErrorResult(null).hashCode());
        assertEquals("Error(lastCameraError=CameraError(code=3))", new CameraErrorResult(new CameraError(3)).toString());
        assertEquals("Error(lastCameraError=null)", new CameraErrorEvent(null).toString());
        ActiveCamera camera = new ActiveCamera(new CameraId("0"));
        assertEquals(new CameraSuccessResult(camera), new CameraSuccessResult(camera));
        // A success result has the same hash as its camera.
        assertEquals(camera.hashCode(), new CameraSuccessResult(camera).hashCode());
        assertEquals("Success(activeCamera=ActiveCamera(cameraId=0))", new CameraSuccessResult(camera).toString());
    }

    @Test
    public void signalQueueAndMetadataCases() {
        CompletableDeferred signal = CompletableDeferredKt.CompletableDeferred((Job) null);
        // Case 0 completes the deferred with Unit, even when handed an exception.
        assertSame(Unit.INSTANCE, run(0, signal, new RuntimeException()));
        assertSame(Unit.INSTANCE, signal.getCompleted());
        CompletionHolder holder = new CompletionHolder();
        // Case 1 completes the holder's completion with Unit.
        run(1, holder, null);
        assertSame(Unit.INSTANCE, holder.completion.getCompleted());

        EventQueue queue = new EventQueue(1);
        ActiveCamera camera = new ActiveCamera(new CameraId("0"));
        // Case 2 turns the camera into an ActiveCameraEvent in the queue's channel; the second
        // call with the same camera adds no second event.
        run(2, new CameraStateCallback(queue), camera);
        run(2, new CameraStateCallback(queue), camera);
        assertEquals(1, queue.channel.size());
        assertSame(camera, ((ActiveCameraEvent) queue.channel.poll()).activeCamera);

        RequestProcessor processor = new RequestProcessor();
        processor.requestQueue.add("first");
        // Cases 3 and 4 append the argument after whatever is already queued.
        run(3, processor, "second");
        queue.pending.add("x");
        run(4, queue, "y");
        assertEquals(Arrays.asList("first", "second", "x", "y"), new ArrayList<Object>() {{ addAll(processor.requestQueue); addAll(queue.pending); }});

        Map<CaptureResult.Key, List> wanted = new LinkedHashMap<>();
        FrameMetadata frame = new FrameMetadata(Map.of(CaptureResult.CONTROL_AF_STATE, 2, CaptureResult.CONTROL_AE_STATE, 1));
        // Case 5 matches a frame against the wanted values for each key: an empty map matches, AF
        // state 2 is in [4, 2], and AE state 1 is not in [3], so the last check fails.
        assertEquals(true, run(5, wanted, frame));
        wanted.put(CaptureResult.CONTROL_AF_STATE, List.of(4, 2));
        assertEquals(true, run(5, wanted, frame));
        wanted.put(CaptureResult.CONTROL_AE_STATE, List.of(3));
        assertEquals(false, run(5, wanted, frame));
    }

    @Test
    public void rotationCaseRebuildsTheAnalysisConfig() {
        // 640x480 at rotation 0, for a kind 2 use case.
        Map options = new HashMap(Map.of(OutputConfig.TARGET_ROTATION, 0, OutputConfig.TARGET_RESOLUTION, new Size(640, 480)));
        CameraUseCase useCase = new CameraUseCase(2, new OutputConfig(options));
        int[] updates = {0};
        useCase.updateListeners.add(() -> updates[0]++);
        ScannerSession session = new ScannerSession();
        session.analysisUseCase = useCase;
        OutputConfig before = useCase.currentConfig;
        // Case 6 with a rotation that is already in force changes nothing and notifies no one.
        run(6, session, 0);
        assertSame(before, useCase.currentConfig);
        assertEquals(0, updates[0]);

        // Rotation 1 rebuilds the config: the target and app rotations become 1, the resolution
        // swaps to 480x640, and listeners get one update.
        run(6, session, 1);
        OutputConfig current = useCase.currentConfig;
        assertEquals(1, current.getTargetRotation(-1));
        assertEquals(1, current.retrieveOption(OutputConfig.APP_TARGET_ROTATION, null));
        assertEquals(new Size(480, 640), current.retrieveOption(OutputConfig.TARGET_RESOLUTION, null));
        assertEquals(1, updates[0]);

        config.ConfigOption fps = new config.ConfigOption("fps");
        // Once a camera is attached, its config is merged beneath the use case's own options, so
        // fps 30 comes through while the camera's rotation 2 loses to 3.
        useCase.cameraConfig = new OutputConfig(Map.of(fps, 30, OutputConfig.TARGET_ROTATION, 2));
        useCase.camera = new CameraHandle("back");
        run(6, session, 3);
        current = useCase.currentConfig;
        assertEquals(3, current.getTargetRotation(-1));
        assertEquals(30, current.retrieveOption(fps, null));
        // Going from rotation 1 to 3 leaves the swapped resolution unchanged.
        assertEquals(new Size(480, 640), current.retrieveOption(OutputConfig.TARGET_RESOLUTION, null));
        // The camera's fps appears only in the merged config, never in the use case's own options.
        assertNull(useCase.useCaseConfig.retrieveOption(fps, null));
        assertEquals(2, updates[0]);

        session.analysisUseCase = new CameraUseCase(0, new OutputConfig(new HashMap()));
        // For a kind 0 use case, case 6 sets the rotation but records no app rotation.
        run(6, session, 2);
        assertEquals(2, session.analysisUseCase.currentConfig.getTargetRotation(-1));
        assertFalse(session.analysisUseCase.currentConfig.options.containsKey(OutputConfig.APP_TARGET_ROTATION));
    }

    @Test
    public void sinkCasesSendValueZoomAndBarcodes() {
        List<Object> sent = new ArrayList<>();
        scanner.ResultSink sink = sent::add;
        // Case 7 sends the argument unchanged.
        run(7, sink, 5);
        // Case 8 sends linearZoom when it is known, and otherwise (ratio - min) / (max - min)
        // clamped to 0 to 1, with 0 for an empty range: (2 - 1) / (4 - 1) = 0.667, then 0.25, then
        // 1.0 for 8, 0.0 for 0.5, and 0.0 for the range 2 to 2.
        for (ZoomLevel zoom : List.of(new ZoomLevel(2f, 1f, 4f, null), new ZoomLevel(2f, 1f, 4f, 0.25f), new ZoomLevel(8f, 1f, 4f, null), new ZoomLevel(0.5f, 1f, 4f, null), new ZoomLevel(3f, 2f, 2f, null))) {
            run(8, sink, zoom);
        }
        // Case 9 sends a single list of barcode maps, in input order.
        run(9, sink, List.of(new Barcode(256, "a"), new Barcode(1, "b")));
        assertEquals(5, sent.get(0));
        assertEquals(0.667, (Double) sent.get(1), 0.001);
        assertEquals(Arrays.asList(0.25, 1.0, 0.0, 0.0), sent.subList(2, 6));
        assertEquals(List.of(Map.of("format", 256, "rawValue", "a"), Map.of("format", 1, "rawValue", "b")), sent.get(6));
    }

    @Test
    public void holderCompleterGraphSurfaceAndFormatCases() throws Exception {
        // Case 10 returns the holder's result.
        assertEquals("r", run(10, new usecase.ResultHolder("r"), null));
        Completer ok = new Completer(), failed = new Completer(), cancelled = new Completer();
        // Case 11 settles a Completer according to the argument: null sets the value null, a
        // CancellationException cancels it, and any other throwable fails it.
        run(11, ok, null);
        run(11, failed, new IOException());
        run(11, cancelled, new CancellationException());
        assertTrue(ok.future.isDone() && ok.future.get() == null);
        assertTrue(failed.future.isCompletedExceptionally() && !failed.future.isCancelled());
        assertTrue(cancelled.future.isCancelled());

        SessionTracker tracker = new SessionTracker();
        tracker.pendingOperation = "op";
        // Case 13 clears the pending operation.
        run(13, tracker, new RuntimeException());
        assertNull(tracker.pendingOperation);

        GraphFactory factory = new GraphFactory();
        GraphSession session = new GraphSession(factory);
        GraphConfig config = new GraphConfig(new CameraId("0"));
        // Case 14 builds a graph named CameraGraph-N from the counter; N is read after the call,
        // so the counter still holds the number just used.
        CameraGraph graph = (CameraGraph) run(14, session, config);
        int n = atomic.AtomicCounter.UPDATER.get(GraphId.COUNTER);
        assertEquals("CameraGraph-" + n, graph.id.name);
        assertSame(config, graph.config);
        assertEquals("CameraGraph-" + (n + 1), ((CameraGraph) run(14, session, config)).id.name);
        factory.closed = true;
        // Once the factory is closed, building a graph throws.
        assertThrows(IllegalStateException.class, () -> run(14, session, config));

        List<DeferredSurface> surfaces = List.of(new DeferredSurface(new Surface(new SurfaceTexture(0))), new DeferredSurface(new Surface(new SurfaceTexture(1))));
        // Case 15 closes every deferred surface in the list.
        run(15, surfaces, null);
        assertTrue(surfaces.get(0).closed && surfaces.get(1).closed);

        BaseCollection collection = new BaseCollection() {
            // The collection contains itself, and toString prints it as (this Collection) instead
            // of recursing.
            public Iterator iterator() { return Arrays.asList(1, this, null).iterator(); }
            public int size() { return 3; }
        };
        assertEquals("[1, (this Collection), null]", collection.toString());
    }
}
