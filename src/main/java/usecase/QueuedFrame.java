package usecase;

/** A frame waiting in a FrameDispatcher. */
public class QueuedFrame {
}
