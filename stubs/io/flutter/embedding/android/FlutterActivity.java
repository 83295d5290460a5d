// Stand-in for Flutter's FlutterActivity: the Flutter engine is not rebuilt here. The activity shows a
// SurfaceView where the engine would draw and hands a plain engine host to configureFlutterEngine.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;

import engine.EngineHost;

public class FlutterActivity extends Activity {
    public EngineHost engine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content here is a bare SurfaceView, whereas Flutter's FlutterActivity shows a
        // FlutterView wrapping the engine's surface.
        setContentView(new SurfaceView(this));
        engine = new EngineHost();
        configureFlutterEngine(engine);
    }

    /** Where the real engine registers its plugins. */
    public void configureFlutterEngine(EngineHost engine) {
    }
}
