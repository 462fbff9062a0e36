/*
 * Starts MainActivity under Robolectric and checks the Capacitor bridge: the page loads from the
 * local origin, index.html gets the bridge script injected, and a call to an unknown plugin gets
 * an error reply.
 */
package com.pribelia.landlordtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWebAppWithPluginBridge() throws Exception {
        var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
        var webView = shadowOf(bridge.getWebView());
        assertEquals("https://localhost", webView.getLastLoadedUrl());
        // Reads the bundled page through the local server, so the test sees it after script
        // injection and not as the raw asset.
        var page = bridge.getLocalServer().getJavaScriptInjectedStream(bridge.getContext().getAssets().open("public/index.html"));
        assertTrue(new String(page.readAllBytes()).contains("androidBridge.postMessage"));
        ((MessageHandler) webView.getJavascriptInterface("androidBridge"))
            .postMessage("{\"callbackId\":\"1\",\"pluginId\":\"Missing\"}");
        // Draining the main looper runs work the message handler queued, so the evaluated
        // JavaScript can then be checked.
        shadowOf(bridge.getActivity().getMainLooper()).idle();
        assertTrue(webView.getLastEvaluatedJavascript().contains("unable to find plugin : Missing"));
    }
}
