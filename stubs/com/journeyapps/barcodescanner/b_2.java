// Stand-in for the barcode scanner's CaptureManager: a is the capture activity, d whether the frame is saved.
package com.journeyapps.barcodescanner;

public class b_2 {
    public static int n = 250;
    public final android.app.Activity a;
    public boolean d;

    public b_2(android.app.Activity activity) {
        a = activity;
    }

    public void a() {
        a.finish();
    }

    public static class a {
        public final b_2 outer;

        public a(b_2 outer) {
            this.outer = outer;
        }
    }
}
