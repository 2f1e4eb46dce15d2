/*
 * One Runnable class stands in for many small tasks: caseId picks the branch in run, and target is
 * the object it acts on, cast to that branch's type. Two extra constructors fix the case for a
 * session observer and a player core. Any throwable from a branch, including checked ones such as
 * InterruptedException from awaitTermination, leaves run as it is through rethrow rather than
 * being wrapped.
 */
package app.camera;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.autofill.CountryCodes;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public final class TaskRunnable implements Runnable {
    /**
     * Cases 0 to 28 have their own branches; any other value runs the default branch, which treats
     * target as a RequestProcessor.
     */
    public final int caseId;
    public final Object target;

    public TaskRunnable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.caseId) {
                // Cases 0 and 1 cancel the coroutine scope owned by the monitor or the backend.
                case 0:
                    coroutines.ScopeUtils.cancel(((CameraStatusMonitor) this.target).scope);
                    return;
                case 1:
                    coroutines.ScopeUtils.cancel(((CameraBackend) this.target).scope);
                    return;
                // Shuts down all executors before waiting on any, so they wind down together; the
                // waits then run in turn for up to one second each, so three stuck executors can
                // hold this thread about three seconds.
                case 2: {
                    ArrayList arrayList = (ArrayList) this.target;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((ExecutorService) it.next()).shutdownNow();
                    }
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        ((ExecutorService) it2.next()).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    return;
                }
                case 3: {
                    ExecutorService executorService = (ExecutorService) this.target;
                    executorService.shutdownNow();
                    executorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                }
                // Runs the release task with runBlocking, blocking the calling thread until it
                // finishes.
                case 4: {
                    lifecycle.ReleaseTask releaseTask = new lifecycle.ReleaseTask((lifecycle.ReleaseTarget) this.target, null);
                    coroutines.ScopeUtils.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, releaseTask);
                    return;
                }
                // Restores the child state from the saved state, then clears it so the same state
                // is not restored twice.
                case 5: {
                    fragments.Page page = (fragments.Page) this.target;
                    page.childHost.stateRegistry.restore(page.savedState);
                    page.savedState = null;
                    return;
                }
                case 6: {
                    Iterator iterator = ((fragments.PageRegistry) this.target).callbacks.iterator();
                    if (iterator.hasNext()) {
                        iterator.next().getClass();
                        throw new ClassCastException();
                    }
                    return;
                }
                // Raises the thread's priority to -3 before running the wrapped task; on Android a
                // lower value means higher priority, and the change stays on the thread after the
                // task ends.
                case 7:
                    android.os.Process.setThreadPriority(-3);
                    ((Runnable) this.target).run();
                    return;
                // Under the dispatcher lock, clears the pending task and dispatches the queued
                // frame, if any, so at most one frame goes out per run.
                case 8: {
                    usecase.FrameDispatcher frameDispatcher = (usecase.FrameDispatcher) this.target;
                    synchronized (frameDispatcher.lock) {
                        frameDispatcher.pendingTask = null;
                        usecase.QueuedFrame frame = frameDispatcher.queuedFrame;
                        if (frame != null) {
                            frameDispatcher.queuedFrame = null;
                            frameDispatcher.dispatch(frame);
                        }
                    }
                    return;
                }
                case 9:
                    ((usecase.RequestQueue) this.target).process();
                    return;
                case 10: {
                    audio.ReceiverRegistration registration = (audio.ReceiverRegistration) this.target;
                    registration.context.unregisterReceiver(registration.receiver);
                    return;
                }
                // Acts only while the receiver's state is enabled; otherwise the run does nothing.
                case 11: {
                    audio.NoisyReceiver noisyReceiver = (audio.NoisyReceiver) this.target;
                    if (noisyReceiver.state.enabled) {
                        noisyReceiver.listener.player.updatePlayWhenReady(3, false);
                    }
                    return;
                }
                case 12:
                    ((render.RenderThread) this.target).shutdown();
                    return;
                case 13:
                    ((config.SessionObserver) this.target).delegate.getClass();
                    return;
                case 14: {
                    // Resets the bandwidth estimate when the network type changes.
                    media.NetworkTypeWatcher watcher = (media.NetworkTypeWatcher) this.target;
                    bandwidth.MeterHandle handle = (bandwidth.MeterHandle) watcher.listenerRef.get();
                    if (handle != null) {
                        int newType = watcher.typeSource.getNetworkType();
                        bandwidth.BandwidthEstimator estimator = handle.estimator;
                        synchronized (estimator) {
                            int previousType = estimator.networkType;
                            // Updates only when the old type is 0 or resetting on change is
                            // enabled, and the type actually changed or no country is known yet.
                            // Example: old type 2, new type 3 and reset disabled leaves everything
                            // as is.
                            if ((previousType == 0 || estimator.resetOnNetworkTypeChange) && (previousType != newType || estimator.countryCode == null)) {
                                estimator.networkType = newType;
                                // Types 0, 1 and 8 only record the new type; every other type gets
                                // a country code if missing, a new initial estimate and cleared
                                // sample state.
                                if (newType != 1 && newType != 0 && newType != 8) {
                                    if (estimator.countryCode == null) {
                                        Context context = estimator.context;
                                        String countryCode;
                                        TelephonyManager systemService;
                                        String networkCountryIso;
                                        // The country comes from the telephony network ISO when a
                                        // context, the service and a non-empty value are all
                                        // available, otherwise from the default locale's country.
                                        if (context != null
                                                && (systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = systemService.getNetworkCountryIso())) {
                                            countryCode = CountryCodes.normalize(networkCountryIso);
                                        } else {
                                            countryCode = CountryCodes.normalize(Locale.getDefault().getCountry());
                                        }
                                        estimator.countryCode = countryCode;
                                    }
                                    estimator.bitrateEstimate = estimator.initialBitrateEstimate(newType);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // The sample just ended is reported with its elapsed time only
                                    // when streams are active, and 0 ms otherwise, before all
                                    // counters restart from now.
                                    estimator.notifyBandwidthSample(estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0, estimator.sampleBytesTransferred, estimator.bitrateEstimate);
                                    estimator.sampleStartTimeMs = elapsedRealtime;
                                    estimator.sampleBytesTransferred = 0L;
                                    estimator.totalBytesTransferred = 0L;
                                    estimator.totalElapsedTimeMs = 0L;
                                    // Clearing the percentile window drops every old sample, so
                                    // later percentiles use only samples taken after the change.
                                    bandwidth.PercentileWindow percentiles = estimator.percentileWindow;
                                    percentiles.samples.clear();
                                    percentiles.currentSortOrder = -1;
                                    percentiles.nextSampleIndex = 0;
                                    percentiles.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
                // AudioManager.ERROR is mapped to 0 before the id is stored; the update is posted
                // only if the handler's looper thread is still alive, so a stopped thread gets no
                // post.
                case 15: {
                    player.AudioSessionOwner owner = (player.AudioSessionOwner) this.target;
                    int audioSessionId = audio.AudioManagers.get(owner.context).generateAudioSessionId();
                    Integer sessionId = audioSessionId == AudioManager.ERROR ? 0 : audioSessionId;
                    media.AudioSessionState sessionState = owner.audioState;
                    sessionState.sessionId = sessionId;
                    media.SessionIdTask sessionTask = new media.SessionIdTask(sessionState, sessionId, 0);
                    media.HandlerWrapper wrapper = sessionState.handler;
                    if (wrapper.handler.getLooper().getThread().isAlive()) {
                        wrapper.post(sessionTask);
                    }
                    return;
                }
                case 16: {
                    analytics.AnalyticsDispatcher dispatcher = ((player.PlayerCore) this.target).analytics;
                    dispatcher.send(dispatcher.currentEventTime(), 1034, new analytics.EventAction(6));
                    return;
                }
                case 17:
                    ((timer.Ticker) this.target).tick();
                    return;
                // Sends the event and then flushes the listener set, so the event just queued is
                // delivered in this run.
                case 18: {
                    analytics.AnalyticsDispatcher dispatcher = (analytics.AnalyticsDispatcher) this.target;
                    dispatcher.send(dispatcher.currentEventTime(), 1028, new analytics.EventAction(14));
                    dispatcher.listeners.flush();
                    return;
                }
                case 19: {
                    ((media.ListenerSet) this.target).sendEvent(-1, new analytics.ListenerAction(9));
                    return;
                }
                // Once stallTime reaches 300000 the output is marked stalled and the counter
                // restarts from 0; below that the run does nothing.
                case 20: {
                    sink.PositionTracker tracker = (sink.PositionTracker) this.target;
                    if (tracker.stallTime >= 300000L) {
                        tracker.owner.output.stalled = true;
                        tracker.stallTime = 0L;
                    }
                    return;
                }
                case 21:
                    ((scanner.ScannerSession) this.target).scanInProgress = false;
                    return;
                case 22:
                    ((resources.ClosableResource) this.target).close();
                    return;
                // cancelled is set before advance, so the advance step already sees the
                // cancellation.
                case 23: {
                    resources.ResourceTask resourceTask = (resources.ResourceTask) this.target;
                    resourceTask.cancelled = true;
                    resourceTask.advance();
                    return;
                }
                case 24:
                    ((usecase.SurfaceRequestHandler) this.target).complete();
                    return;
                case 25:
                    ((config.DeferredSurface) this.target).close();
                    return;
                // Releases every tracked resource; a null map is skipped.
                case 26: {
                    AbstractMap map = ((plugin.PluginHost) this.target).resources;
                    if (map != null) {
                        Iterator iterator = map.values().iterator();
                        while (iterator.hasNext()) {
                            ((resources.TrackedResource) iterator.next()).release();
                        }
                    }
                    return;
                }
                case 27:
                    ((video.VideoRenderer) this.target).release();
                    return;
                // released is set before signal, so a woken waiter sees it.
                case 28: {
                    sync.Latch latch = (sync.Latch) this.target;
                    latch.released = true;
                    latch.signal();
                    return;
                }
                // Same release loop as case 26, applied to a request processor's resources.
                default: {
                    AbstractMap map = ((RequestProcessor) this.target).resources;
                    if (map != null) {
                        Iterator iterator = map.values().iterator();
                        while (iterator.hasNext()) {
                            ((resources.TrackedResource) iterator.next()).release();
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword here only marks the path as
            // ending.
            throw rethrow(thrown);
        }
    }

    /**
     * Always builds case 13 with the observer as target; the set is not stored.
     */
    public TaskRunnable(config.SessionObserver observer, Set set) {
        this.caseId = 13;
        this.target = observer;
    }

    /**
     * Always builds case 16 with the player core as target; the int is not stored.
     */
    public TaskRunnable(player.PlayerCore playerCore, int i) {
        this.caseId = 16;
        this.target = playerCore;
    }

    // Rethrows checked exceptions from run() without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as it is.
        throw (T) thrown;
    }
}
