/*
 * Robolectric tests of the round trip between UrlActivity, which writes a URL to urlDosyasi.txt
 * and starts MainActivity, and MainActivity, which loads it; save types into txtUrl and clicks
 * btnKaydet, and loadedUrl launches MainActivity and reads its WebView's last loaded URL.
 */
package com.dalrorix.dashboard.mobiltegdashboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {
    private static final String URL = "http://example.com/panel";

    private UrlActivity save(String url) {
        UrlActivity activity = Robolectric.setupActivity(UrlActivity.class);
        ((EditText) activity.findViewById(R.id.txtUrl)).setText(url);
        activity.findViewById(R.id.btnKaydet).performClick();
        return activity;
    }

    private String loadedUrl(Intent intent) {
        // MainActivity sets the WebView as its whole content view, so it is child 0 of the content
        // frame.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void kaydetSavesUrlWithoutSpacesAndOpensMainActivity() throws Exception {
        // The embedded space must be stripped, leaving exactly URL in the file.
        UrlActivity activity = save("http://example.com/ panel");
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + "/DashBaord/"), "urlDosyasi.txt");
        assertEquals(URL, new String(Files.readAllBytes(file.toPath())));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Blank input must leave the previously saved file unchanged.
        save("");
        assertEquals(URL, new String(Files.readAllBytes(file.toPath())));
        file.delete();
        // A dangling symlink into a missing directory makes the write fail, and the activity must
        // then stay open.
        Files.createSymbolicLink(file.toPath(), new File("/gone/x").toPath());
        assertFalse(save(URL).isFinishing());
    }

    @Test
    public void mainActivityShowsSavedUrl() {
        // Before anything is saved, MainActivity loads no URL.
        assertNull(loadedUrl(null));
        assertEquals(URL, loadedUrl(shadowOf(save(URL)).getNextStartedActivity()));
    }
}
