/*
 * Blocks screenshots and screen recording in release builds. onCreate sets FLAG_SECURE on the
 * window unless the app is debuggable. The "anti_recording" channel's "setSurfaceSecure" call
 * posts a walk of the content view tree that marks each SurfaceView secure. It replies true at
 * once, before that walk runs.
 */
package com.alnovo.shortdrama;

import app.dispatch.ChannelReply;
import app.dispatch.DispatchTask;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import callbacks.CallbackTask;
import engine.EngineHost;
import io.flutter.embedding.android.FlutterActivity;

import util.Equality;

import channel.ChannelCall;
import channel.ChannelResult;
import channel.NamedChannel;

public final class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(EngineHost flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new NamedChannel(flutterEngine.executor.messenger, "anti_recording").setHandler(new CallbackTask(13, this));
    }

    // Entry point used by the channel handler to reach the call handler below.
    public static void handleChannelCall(MainActivity mainActivity, ChannelCall call, ChannelReply reply) {
        onMethodCall(mainActivity, call, reply);
    }

    private static final void onMethodCall(MainActivity mainActivity, ChannelCall call, ChannelResult result) {
        if (Equality.areEqual(call.method, "setSurfaceSecure")) {
            if (!mainActivity.isDebuggable()) {
                mainActivity.setSurfaceViewsSecure();
            }
            // The reply is true even in debuggable builds, where nothing was secured.
            result.success(Boolean.TRUE);
        } else {
            result.notImplemented();
        }
    }

    private final boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private final void setSurfaceViewsSecure() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Null means no content view is set yet, so nothing is secured, but the caller still gets
        // true.
        if (viewGroup == null) {
            return;
        }
        // Posting defers the walk to the view's UI queue, so it sees views added before the task
        // runs.
        viewGroup.post(new DispatchTask(14, this, viewGroup));
    }

    // Entry point used by the posted task to reach the traversal below.
    public static void runSecureTraversal(MainActivity mainActivity, ViewGroup viewGroup) {
        secureViewTree(mainActivity, viewGroup);
    }

    private static final void secureViewTree(MainActivity mainActivity, ViewGroup viewGroup) {
        mainActivity.traverseAndSecure(viewGroup);
    }

    // Marks every SurfaceView in the view tree as secure.
    private final void traverseAndSecure(View view) {
        if (view instanceof SurfaceView) {
            ((SurfaceView) view).setSecure(true);
        }
        // This check is separate from the SurfaceView check, so a view matching both is secured
        // and also searched. Recursion depth equals tree depth.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = group.getChildAt(i);
                traverseAndSecure(child);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Debuggable builds skip the flag, so screenshots still work during development.
        if (isDebuggable()) {
            return;
        }
        // Passing FLAG_SECURE as both value and mask sets only that bit and leaves the other
        // window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

}
