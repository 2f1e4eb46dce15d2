/*
 * Mutable state for one scanning session; analysisUseCase is null until a use case is bound.
 */
package scanner;

import usecase.CameraUseCase;

/** One barcode scanning session: its analysis use case, if bound, and whether a scan runs. */
public class ScannerSession {
    public CameraUseCase analysisUseCase;
    public boolean scanInProgress;
}
