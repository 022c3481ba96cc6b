package zl.com.baoanapp.acitivity;

import android.webkit.WebView;

import org.junit.Test;

import java.io.InputStream;
import java.util.Scanner;

import zl.com.baoanapp.AppCase;
import zl.com.baoanapp.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the privacy agreement (opened by nothing) shows the bundled page. */
public class PrivacyAgreeActivityTest extends AppCase {

    @Test
    public void showsTheBundledPage() throws Exception {
        PrivacyAgreeActivity screen = start(PrivacyAgreeActivity.class);
        // The page comes from the app's assets through the android_asset URL, not from the
        // network.
        assertEquals("file:///android_asset/web.html", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("web.html")) {
            // The "\\A" delimiter makes the whole stream one token, so the full page is searched.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<title>隐私政策</title>"));
        }
    }
}
