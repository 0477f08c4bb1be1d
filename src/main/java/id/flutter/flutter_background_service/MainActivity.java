package id.flutter.flutter_background_service;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

/** The app's only activity: its engine carries every plugin's channels. */
public class MainActivity extends FlutterFragmentActivity {

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        PluginRegistrant.registerWith(flutterEngine, this);
    }
}
