/*
 * Drives TaskRunnable through its numbered cases: each test builds the target object a case
 * expects, hands both to TaskRunnable, runs it synchronously on the test thread, then checks the
 * target's fields or side effects. The case number selects the behaviour, so a target must suit
 * its case; a list entry of the wrong type surfaces as a ClassCastException, as the case 6 check
 * shows. Robolectric supplies the Application, the main looper and the shadows for connectivity,
 * telephony and receivers that the network and audio cases rely on. A few tests call the other
 * constructors instead of passing a case number.
 */
package app.camera;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.*;
import android.os.*;
import android.telephony.TelephonyManager;
import android.view.Surface;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Shared by the receiver and network tests, which register receivers on it and program the
     * shadows of its system services.
     */
    private final Application ctx = RuntimeEnvironment.getApplication();

    /**
     * Runs the case on the calling thread, so every effect is finished when this returns; each
     * assert right after a call relies on that.
     */
    private static void run(int caseId, Object target) {
        new TaskRunnable(caseId, target).run();
    }

    @Test
    public void cancelsScopesStopsExecutorsAndBlocksOnRelease() {
        // A null parent makes each job a root, so its cancellation can only come from the case
        // that holds the scope.
        CompletableJob a = JobKt.Job((Job) null), b = JobKt.Job((Job) null);
        run(0, new CameraStatusMonitor(CoroutineScopeKt.CoroutineScope(a)));
        run(1, new CameraBackend(CoroutineScopeKt.CoroutineScope(b)));
        // Cases 0 and 1 cancel the job behind the scope handed to the monitor and to the backend.
        assertTrue(a.isCancelled() && b.isCancelled());
        ExecutorService[] e = new ExecutorService[3];
        for (int i = 0; i < 3; i++) {
            e[i] = Executors.newSingleThreadExecutor();
            // Each worker sleeps a minute and exits quietly on interrupt, so the executors can
            // only be terminated right after the cases return if the cases interrupt their workers
            // and wait for them to end.
            e[i].execute(() -> { try { Thread.sleep(60000); } catch (InterruptedException ignored) { } });
        }
        // Case 2 takes a list of executors, case 3 a single one.
        run(2, new ArrayList<>(List.of(e[0], e[1])));
        run(3, e[2]);
        assertTrue(e[0].isTerminated() && e[1].isTerminated() && e[2].isTerminated());
        Thread[] done = new Thread[1];
        lifecycle.ReleaseTarget rt = new lifecycle.ReleaseTarget();
        // Records which thread runs the release action; case 4 must run it before returning, on
        // the caller's own thread.
        rt.actions.add(() -> done[0] = Thread.currentThread());
        run(4, rt);
        assertSame(Thread.currentThread(), done[0]);
    }

    @Test
    public void restoresPageStateOnceAndRefusesCallbacks() {
        // Case 5 moves the saved Bundle into the child host's state registry and then drops
        // savedState.
        fragments.Page pg = new fragments.Page();
        pg.savedState = new Bundle();
        pg.savedState.putInt("k", 7);
        run(5, pg);
        Bundle st = pg.childHost.stateRegistry.state;
        assertEquals(7, st.getInt("k"));
        // Changing the restored value and running case 5 again shows the restore happens once: the
        // 8 survives the second run.
        st.putInt("k", 8);
        run(5, pg);
        assertEquals(8, st.getInt("k"));
        assertNull(pg.savedState);
        fragments.PageRegistry pr = new fragments.PageRegistry();
        // On an empty callback list case 6 does nothing; once a plain Object is in the list, the
        // case casts it and throws ClassCastException.
        run(6, pr);
        pr.callbacks.add(new Object());
        assertThrows(ClassCastException.class, () -> run(6, pr));
    }

    @Test
    public void raisesPriorityDispatchesFrameOnceAndProcessesQueue() {
        List<Object> log = new ArrayList<>();
        // The runnable logs the thread priority it runs under, which must be -3, the first entry
        // of the expected log.
        run(7, (Runnable) () -> log.add(android.os.Process.getThreadPriority(android.os.Process.myTid())));
        // The dispatcher hands its queued frame to log::add, so the frame object itself lands in
        // the log.
        usecase.FrameDispatcher fd = new usecase.FrameDispatcher(log::add);
        usecase.QueuedFrame qf = fd.queuedFrame = new usecase.QueuedFrame();
        fd.pendingTask = () -> { };
        // Two runs of case 8 deliver qf once: the first clears pendingTask, and the log below
        // holds qf a single time.
        run(8, fd);
        run(8, fd);
        assertNull(fd.pendingTask);
        usecase.RequestQueue rq = new usecase.RequestQueue();
        rq.requests.add((Runnable) () -> log.add("r1"));
        rq.requests.add((Runnable) () -> log.add("r2"));
        // Case 9 runs the queued requests in insertion order, giving the r1, r2 tail of the
        // expected log.
        run(9, rq);
        assertEquals(List.of(-3, qf, "r1", "r2"), log);
    }

    @Test
    public void noisyReceiverPausesOnlyWhileEnabledAndUnregisters() {
        player.PlayerCore player = new player.PlayerCore();
        // The receiver gets a main-looper handler; idle() after each onReceive drains whatever it
        // posted before the player is checked.
        audio.NoisyReceiver nr = new audio.NoisyReceiver(new audio.NoisyListener(player), new Handler(Looper.getMainLooper()));
        audio.ReceiverRegistration reg = new audio.ReceiverRegistration(ctx, nr);
        ctx.registerReceiver(nr, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_NOT_EXPORTED);
        Intent noisy = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // While reg.enabled is false the noisy broadcast leaves playWhenReady true.
        nr.onReceive(ctx, noisy);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.playWhenReady);
        reg.enabled = true;
        nr.onReceive(ctx, noisy);
        shadowOf(Looper.getMainLooper()).idle();
        // Once enabled, the same broadcast stops playback with change reason 3.
        assertTrue(!player.playWhenReady && player.playWhenReadyChangeReason == 3);
        // Case 10 unregisters the receiver registered above, leaving the shadow context with none.
        run(10, reg);
        assertTrue(shadowOf(ctx).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void shutsThreadsDownAndTouchesDelegate() throws Exception {
        render.RenderThread t1 = new render.RenderThread(), t2 = new render.RenderThread();
        t1.start();
        t2.start();
        // Cases 12 and 27 ask the render threads to finish; each join waits at most five seconds,
        // so a thread that ignores the request fails the isAlive check instead of hanging the
        // test.
        run(12, t1);
        // Case 27 reaches t2 through the video renderer that wraps it.
        run(27, new video.VideoRenderer(t2));
        t1.join(5000);
        t2.join(5000);
        assertFalse(t1.isAlive() || t2.isAlive());
        // This constructor takes an observer and a null second argument; run touches the
        // observer's delegate, so a null delegate throws NullPointerException.
        new TaskRunnable(new config.SessionObserver(new Object()), null).run();
        assertThrows(NullPointerException.class, () -> new TaskRunnable(new config.SessionObserver(null), null).run());
    }

    @Test
    public void networkTypeChangeResetsBandwidthEstimate() {
        // The country ISO is set in lower case; the estimator stores it upper-cased as DE.
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        List<String> out = new ArrayList<>();
        // Logs each reported sample as elapsed ms/bytes/bitrate so whole strings can be compared.
        bandwidth.BandwidthEstimator.SampleListener sl = (ms, bytes, rate) -> out.add(ms + "/" + bytes + "/" + rate);
        bandwidth.BandwidthEstimator e = new bandwidth.BandwidthEstimator(ctx, false);
        e.listeners.add(sl);
        // Seeds a pending 40-byte sample begun 250 ms ago, nonzero totals, a 5000 estimate for
        // network type 2 and a partly filled percentile window, all of which case 14 must report
        // or clear.
        e.initialBitrateEstimates.put(2, 5000L);
        e.sampleBytesTransferred = 40;
        e.totalBytesTransferred = e.totalElapsedTimeMs = e.streamCount = 1;
        // Robolectric's clock does not advance on its own here, so now still equals the sample
        // start time the reset writes.
        long now = SystemClock.elapsedRealtime();
        e.sampleStartTimeMs = now - 250;
        bandwidth.PercentileWindow w = e.percentileWindow;
        w.samples.add(1);
        w.currentSortOrder = w.nextSampleIndex = w.totalWeight = 2;
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        // Sets the active network that both the type source and the watcher read.
        java.util.function.BiConsumer<Integer, Integer> net = (t, sub) -> shadowOf(cm).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, t, sub, true, NetworkInfo.State.CONNECTED));
        media.NetworkTypeWatcher.TypeSource src = new media.NetworkTypeWatcher.TypeSource(ctx);
        net.accept(ConnectivityManager.TYPE_WIFI, 0);
        media.NetworkTypeWatcher nw = new media.NetworkTypeWatcher(new bandwidth.MeterHandle(e), src);
        // On the switch to Wi-Fi, case 14 reports the pending sample as 250/40/5000, takes country
        // DE, type 2 and its 5000 initial estimate, restarts the sample at now, zeroes the byte
        // and time totals and empties the window with sort order back at -1.
        run(14, nw);
        assertEquals(List.of("250/40/5000", "DE", 2, 5000L, now, 0L, 0, -1, 0, 0), List.of(out.get(0), e.countryCode, e.networkType, e.bitrateEstimate, e.sampleStartTimeMs,
                e.sampleBytesTransferred + e.totalBytesTransferred + e.totalElapsedTimeMs, w.samples.size(), w.currentSortOrder, w.nextSampleIndex, w.totalWeight));
        net.accept(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        // Moving to an EDGE mobile network leaves this estimator's type at 2.
        run(14, nw);
        assertEquals(2, e.networkType);
        // A second estimator with no context and the true flag; with no sample pending, the switch
        // to Bluetooth gives type 8, adds no listener entry and leaves the country null.
        bandwidth.BandwidthEstimator f = new bandwidth.BandwidthEstimator(null, true);
        f.listeners.add(sl);
        nw = new media.NetworkTypeWatcher(new bandwidth.MeterHandle(f), src);
        net.accept(ConnectivityManager.TYPE_BLUETOOTH, 0);
        run(14, nw);
        assertEquals(List.of(8, 1), List.of(f.networkType, out.size()));
        assertNull(f.countryCode);
        Locale locale = Locale.getDefault();
        // With no context the country comes from the default locale, so France is set for this run
        // and the old locale is put back in finally whatever happens.
        Locale.setDefault(Locale.FRANCE);
        try {
            net.accept(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
            // The LTE switch sets country FR and reports an empty sample, 0/0/1000000.
            run(14, nw);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(List.of("FR", "0/0/1000000"), List.of(f.countryCode, out.get(1)));
    }

    @Test
    public void postsNewAudioSessionId() throws Exception {
        // The session id is delivered on this thread's looper, not the test thread, so it is
        // awaited with a five-second poll instead of read at once.
        HandlerThread th = new HandlerThread("audio");
        th.start();
        media.AudioSessionState st = new media.AudioSessionState(new media.HandlerWrapper(new Handler(th.getLooper())));
        BlockingQueue<Integer> got = new LinkedBlockingQueue<>();
        st.listeners.add(got::add);
        run(15, new player.AudioSessionOwner(ctx, st));
        // The listener must receive the same id that case 15 stored in sessionId.
        assertEquals(st.sessionId, got.poll(5, SECONDS));
    }

    @Test
    public void sendsAnalyticsEventsAndTicks() {
        player.PlayerCore player = new player.PlayerCore();
        List<String> ev = new ArrayList<>();
        player.analytics.listeners.listeners.add((flag, code, time) -> ev.add(flag + ":" + code + ":" + (time != null)));
        // This overload, given the player and 0, sends one analytics event with flag 1034, code 6
        // and a non-null time.
        new TaskRunnable(player, 0).run();
        assertEquals(List.of("1034:6:true"), ev);
        // Case 18 adds event 1028/14 with a time and case 19 adds -1/9 with a null time, in that
        // order.
        run(18, player.analytics);
        run(19, player.analytics.listeners);
        assertEquals(List.of("1034:6:true", "1028:14:true", "-1:9:false"), ev);
        timer.Ticker tk = new timer.Ticker();
        // Case 17 advances the ticker exactly once.
        run(17, tk);
        assertEquals(1, tk.ticks);
    }

    @Test
    public void stallScanCloseCancelCompleteAndSurface() {
        sink.PositionTracker pt = new sink.PositionTracker(new sink.AudioSink());
        pt.stallTime = 299_999;
        // A stall time of 300_000 is the threshold for case 20: 299_999 leaves the output
        // unstalled, while 300_000 marks it stalled and resets stallTime to 0.
        run(20, pt);
        assertFalse(pt.owner.output.stalled);
        pt.stallTime = 300_000;
        run(20, pt);
        assertTrue(pt.owner.output.stalled && pt.stallTime == 0);
        scanner.ScannerSession ss = new scanner.ScannerSession();
        ss.scanInProgress = true;
        run(21, ss);
        assertFalse(ss.scanInProgress);
        IOException io = new IOException();
        // Case 22 lets the IOException from close escape unchanged; assertSame checks the very
        // same instance comes back, not a wrapper.
        assertSame(io, assertThrows(IOException.class, () -> run(22, new resources.ClosableResource(() -> { throw io; }))));
        resources.ResourceTask rt = new resources.ResourceTask();
        // The step fails the test if it runs, so case 23 must drop queued steps without running
        // them.
        rt.steps.add(() -> fail());
        run(23, rt);
        assertTrue(rt.steps.isEmpty());
        usecase.SurfaceRequestHandler sr = new usecase.SurfaceRequestHandler();
        // Case 24 completes the handler's result future.
        run(24, sr);
        assertTrue(sr.result.isDone());
        config.DeferredSurface ds = new config.DeferredSurface(new Surface(new SurfaceTexture(0)));
        // Case 25 marks the deferred surface closed and releases the underlying Surface, which
        // then reports invalid.
        run(25, ds);
        assertTrue(ds.closed);
        assertFalse(ds.surface.isValid());
    }

    @Test
    public void releasesTrackedResourcesAndWakesLatchWaiters() throws Exception {
        plugin.PluginHost ph = new plugin.PluginHost();
        RequestProcessor rp = new RequestProcessor();
        // Before resources is assigned, cases 26 and 29 must cope with a null map.
        run(26, ph);
        run(29, rp);
        resources.TrackedResource a = new resources.TrackedResource(), b = new resources.TrackedResource();
        ph.resources = new resources.ResourceMap();
        ph.resources.put("a", a);
        rp.resources = new resources.ResourceMap();
        rp.resources.put("b", b);
        run(26, ph);
        run(29, rp);
        // Once the maps hold entries, the same cases release every tracked resource.
        assertTrue(a.released && b.released);
        sync.Latch lt = new sync.Latch();
        Thread wt = new Thread(() -> { try { lt.await(); } catch (InterruptedException ignored) { } });
        wt.start();
        // Lets the waiter reach await first, so the test covers waking a thread that is already
        // blocked.
        Thread.sleep(50);
        run(28, lt);
        // A waiter still blocked after five seconds shows case 28 did not open the latch.
        wt.join(5000);
        assertFalse(wt.isAlive());
    }
}
