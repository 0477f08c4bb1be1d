// Stand-in for the barcode scanner's CaptureManager: the capture activity, and whether the frame image is saved.
package com.journeyapps.barcodescanner;

public class CaptureManager {
    public static int cameraPermissionReqCode = 250;
    public final android.app.Activity activity;
    public boolean returnBarcodeImagePath;

    public CaptureManager(android.app.Activity activity) {
        this.activity = activity;
    }

    public void closeAndFinish() {
        activity.finish();
    }

    public static class BarcodeResultCallback {
        public final CaptureManager outer;

        public BarcodeResultCallback(CaptureManager outer) {
            this.outer = outer;
        }
    }
}
