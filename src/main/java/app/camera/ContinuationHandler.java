/*
 * One Function1 class stands in for many small callbacks: caseId, fixed at construction, picks the
 * behaviour, and target is the object that behaviour acts on, cast to the type that case expects.
 * invoke receives the callback argument and returns either Unit or a case-specific value, such as
 * a Boolean match result, a stored result or a new camera graph. A target of the wrong type for
 * its case fails with ClassCastException on the first invoke, not at construction.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CaptureResult;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.util.Size;
import android.view.autofill.AutofillManager;

import com.talderia.app.autofill.AutofillPickerActivity;
import com.google.mlkit.vision.barcode.common.Barcode;

import app.autofill.AutofillHelper;
import app.autofill.FloatChecks;
import app.autofill.Rotations;
import app.autofill2.AutofillRecord;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

@SuppressWarnings("ALL")
public final class ContinuationHandler implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch of invoke; values 0 to 15 have their own cases and any other value falls
     * to the default collection-printing branch.
     */
    public final int caseId;
    public final Object target;

    public ContinuationHandler(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared result flag: case 5 returns it as the match outcome and case 6 uses it to decide
        // whether to notify the use case; it starts true and is only ever cleared.
        boolean flag = true;
        switch (this.caseId) {
            // Completes the deferred with Unit; the argument is ignored.
            case 0: {
                ((kotlinx.coroutines.CompletableDeferred) this.target).complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((CompletionHolder) this.target).completion.complete(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Forwards the newly active camera into the callback's event queue with trySend, which
            // does not suspend.
            case 2: {
                ActiveCamera activeCamera = (ActiveCamera) obj;
                Intrinsics.checkNotNullParameter(activeCamera, "activeCamera");
                CameraStateCallback callback = (CameraStateCallback) this.target;
                callback.eventQueue.channel.trySend(new ActiveCameraEvent(activeCamera));
                return Unit.INSTANCE;
            }
            // Cases 3 and 4 append the argument to the tail of a queue, keeping arrival order.
            case 3:
                ((RequestProcessor) this.target).requestQueue.addLast(obj);
                return Unit.INSTANCE;
            case 4:
                ((events.EventQueue) this.target).pending.addLast(obj);
                return Unit.INSTANCE;
            // Frame filter: returns true only when, for every key in the target map, the frame's
            // value for that key is in that key's list of accepted values. The loop stops at the
            // first miss, and an empty map accepts every frame.
            case 5: {
                FrameMetadata metadata = (FrameMetadata) obj;
                Intrinsics.checkNotNullParameter(metadata, "frameMetadata");
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.target).entrySet()) {
                    CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
                    if (!collections.Lists.contains((List) entry.getValue(), metadata.get(key))) {
                        flag = false;
                        break;
                    }
                }
                return Boolean.valueOf(flag);
            }
            // Returns without touching the config when the current target rotation is already set
            // to the requested value, with -1 treated as not set. Otherwise the config is rebuilt
            // from useCaseConfig, the rotation is written when it differs, and the use case is
            // notified.
            case 6: {
                // Applies a new target rotation; a 90 degree turn also swaps the target resolution.
                int i = ((Integer) obj).intValue();
                usecase.CameraUseCase useCase = ((scanner.ScannerSession) this.target).analysisUseCase;
                if (useCase != null) {
                    int current = useCase.currentConfig.getTargetRotation(-1);
                    if (current != -1 && current == i) {
                        flag = false;
                    } else {
                        config.ConfigBuilder builder = useCase.configBuilder(useCase.useCaseConfig);
                        config.OutputConfig outputConfig = builder.build();
                        int previous = outputConfig.getTargetRotation(-1);
                        if (previous == -1 || previous != i) {
                            usecase.OptionsBuilder optionsBuilder = (usecase.OptionsBuilder) builder;
                            // Every builder kind writes TARGET_ROTATION; only kinds other than 0
                            // and 1 also write APP_TARGET_ROTATION.
                            switch (optionsBuilder.kind) {
                                case 0: {
                                    optionsBuilder.options.insert(config.OutputConfig.TARGET_ROTATION, i);
                                    break;
                                }
                                case 1: {
                                    optionsBuilder.options.insert(config.OutputConfig.TARGET_ROTATION, i);
                                    break;
                                }
                                default: {
                                    optionsBuilder.options.insert(config.OutputConfig.TARGET_ROTATION, i);
                                    optionsBuilder.options.insert(config.OutputConfig.APP_TARGET_ROTATION, i);
                                    break;
                                }
                            }
                        }
                        // Swap check on degrees, run only when the old and new rotations are both
                        // set and differ: going from 0 to 90 gives |90 - 0| % 180 = 90, so a
                        // 1920x1080 target resolution becomes 1080x1920, while 0 to 180 gives 0
                        // and the size is kept.
                        if (previous != -1 && i != -1 && previous != i) {
                            if (Math.abs(Rotations.toDegrees(i) - Rotations.toDegrees(previous)) % 180 == 90) {
                                Size size = (Size) outputConfig.retrieveOption(config.OutputConfig.TARGET_RESOLUTION, null);
                                if (size != null) {
                                    usecase.OptionsBuilder resolutionBuilder = (usecase.OptionsBuilder) builder;
                                    Size swapped = new Size(size.getHeight(), size.getWidth());
                                    switch (resolutionBuilder.kind) {
                                        case 0: {
                                            resolutionBuilder.options.insert(config.OutputConfig.TARGET_RESOLUTION, swapped);
                                            break;
                                        }
                                        case 1: {
                                            resolutionBuilder.options.insert(config.OutputConfig.TARGET_RESOLUTION, swapped);
                                            break;
                                        }
                                        default: {
                                            resolutionBuilder.options.insert(config.OutputConfig.TARGET_RESOLUTION, swapped);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // useCaseConfig is rebuilt after all inserts; with no attached camera,
                        // currentConfig is that config itself, otherwise it is merged with the
                        // camera's info and the extended and camera configs.
                        useCase.useCaseConfig = builder.build();
                        config.CameraHandle state = useCase.attachedCamera();
                        if (state == null) {
                            useCase.currentConfig = useCase.useCaseConfig;
                        } else {
                            useCase.currentConfig = useCase.mergeConfigs(state.cameraInfo(), useCase.extendedConfig, useCase.cameraConfig);
                        }
                    }
                    // The flag is still true whenever the config was rebuilt, even if the rotation
                    // write was skipped because the built config already held the new value.
                    if (flag) {
                        useCase.notifyUpdated();
                    }
                }
                return Unit.INSTANCE;
            }
            // Sends the argument as an Integer; checkNotNull throws if it is null.
            case 7: {
                Integer value = (Integer) obj;
                Intrinsics.checkNotNull(value);
                ((scanner.ResultSink) this.target).send(value);
                return Unit.INSTANCE;
            }
            case 8: {
                // Uses the linear zoom when present, otherwise derives it from the ratio, clamped to [0, 1].
                zoom.ZoomLevel zoomLevel = (zoom.ZoomLevel) obj;
                Float linearZoom = zoomLevel.linearZoom;
                float floatValue;
                if (linearZoom != null) {
                    floatValue = linearZoom;
                } else {
                    float minRatio = zoomLevel.minRatio;
                    float maxRatio = zoomLevel.maxRatio;
                    // Worked example: minRatio 1, maxRatio 4, ratio 2 gives (1 - 0.5) / (1 - 0.25)
                    // = 0.667. Equal min and max, a ratio near zero or a ratio near minRatio all
                    // give 0, and a ratio near maxRatio gives 1, so the division never runs when
                    // min equals max.
                    if (!FloatChecks.isNearlyZero(minRatio - maxRatio)) {
                        float ratio = zoomLevel.ratio;
                        if (!FloatChecks.isNearlyZero(ratio)) {
                            if (!FloatChecks.isNearlyZero(ratio - maxRatio)) {
                                if (FloatChecks.isNearlyZero(ratio - minRatio)) {
                                    floatValue = 0.0F;
                                } else {
                                    float inverseMin = 1.0F / minRatio;
                                    floatValue = (inverseMin - 1.0F / ratio) / (inverseMin - 1.0F / maxRatio);
                                    if (floatValue < 0.0F) {
                                        floatValue = 0.0F;
                                    } else if (floatValue > 1.0F) {
                                        floatValue = 1.0F;
                                    }
                                }
                            } else {
                                floatValue = 1.0F;
                            }
                        } else {
                            floatValue = 0.0F;
                        }
                    } else {
                        floatValue = 0.0F;
                    }
                }
                ((scanner.ResultSink) this.target).send((double) floatValue);
                return Unit.INSTANCE;
            }
            // Converts each barcode into a map with BarcodeMapper, keeping list order, and sends
            // the whole list in one call; a null list or null element throws.
            case 9: {
                List barcodes = (List) obj;
                Intrinsics.checkNotNull(barcodes);
                ArrayList result = new ArrayList(collections.IterableUtils.sizeOrDefault(barcodes));
                for (Barcode barcode : (Iterable<Barcode>) barcodes) {
                    Intrinsics.checkNotNull(barcode);
                    result.add(scanner.BarcodeMapper.toMap(barcode));
                }
                ((scanner.ResultSink) this.target).send(result);
                return Unit.INSTANCE;
            }
            // Returns the holder's stored result and ignores the argument.
            case 10:
                return ((usecase.ResultHolder) this.target).result;
            // Settles the completer from a completion cause: null means normal completion with a
            // null value, a CancellationException cancels it, and any other throwable fails it.
            case 11: {
                Throwable th = (Throwable) obj;
                futures.Completer completer = (futures.Completer) this.target;
                if (th != null) {
                    if (th instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(th);
                    }
                } else {
                    completer.set(null);
                }
                return Unit.INSTANCE;
            }
            // Turns the picked record into an autofill reply. When buildAutofillDataset returns
            // null the activity finishes without setting a result; otherwise the dataset is
            // wrapped in a FillResponse, placed in the reply intent under
            // EXTRA_AUTHENTICATION_RESULT and returned with RESULT_OK before finishing.
            case 12: {
                AutofillRecord record = (AutofillRecord) obj;
                Intrinsics.checkNotNullParameter(record, "record");
                AutofillPickerActivity activity = (AutofillPickerActivity) this.target;
                String pkg = activity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(pkg, "getPackageName(...)");
                Dataset dataset = AutofillHelper.buildAutofillDataset(pkg, record, (List) activity.usernameIds, (List) activity.passwordIds);
                if (dataset == null) {
                    activity.finish();
                } else {
                    FillResponse response = new FillResponse.Builder().addDataset(dataset).build();
                    Intrinsics.checkNotNullExpressionValue(response, "build(...)");
                    Intent replyIntent = new Intent();
                    replyIntent.putExtra(AutofillManager.EXTRA_AUTHENTICATION_RESULT, response);
                    activity.setResult(Activity.RESULT_OK, replyIntent);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            // Clears the tracker's pending operation; the argument is ignored.
            case 13: {
                ((capture.SessionTracker) this.target).pendingOperation = null;
                return Unit.INSTANCE;
            }
            // Creates a camera graph under the factory lock, so the closed check and the creation
            // cannot interleave with other code holding that lock; a closed factory throws
            // IllegalStateException. The name uses the shared counter after it is incremented, so
            // a counter at 4 yields CameraGraph-5.
            case 14: {
                capture.GraphSession session = (capture.GraphSession) this.target;
                pipe.GraphConfig config = (pipe.GraphConfig) obj;
                Intrinsics.checkNotNullParameter(config, "config");
                pipe.GraphFactory factory = session.graphFactory;
                graphs.CameraGraph graph;
                synchronized (factory.lock) {
                    if (factory.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    String name = "CameraGraph-" + atomic.AtomicCounter.UPDATER.incrementAndGet(pipe.GraphId.COUNTER);
                    graph = factory.createGraph(config, new pipe.GraphId(name));
                }
                return graph;
            }
            // Closes every surface in the target list in order; the argument is ignored.
            case 15: {
                for (config.DeferredSurface surface : (List<config.DeferredSurface>) this.target) {
                    surface.close();
                }
                return Unit.INSTANCE;
            }
            // Element printer for a collection's string form: an element that is the collection
            // itself prints as a placeholder instead of recursing.
            default:
                return obj == this.target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
