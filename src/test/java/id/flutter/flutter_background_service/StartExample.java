/*
 * Toggles the wakelock on and then off, printing each toggle reply and the following isEnabled
 * status, by reusing WakelockTest.send so the same channel names and codec apply.
 */
package id.flutter.flutter_background_service;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StatusMessage;
import unnamed.ToggleMessage;

/** The start: launches MainActivity and, as the Dart side, talks to the wakelock plugin. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (boolean enable : new boolean[] {true, false}) {
            System.out.println("toggle(" + enable + ") -> "
                    + WakelockTest.send(activity, "toggle", List.of(new ToggleMessage(enable))));
            // The isEnabled reply is a one-element list holding the StatusMessage.
            StatusMessage status = (StatusMessage) WakelockTest.send(activity, "isEnabled", null).get(0);
            System.out.println("isEnabled -> " + status.enabled);
        }
    }
}
