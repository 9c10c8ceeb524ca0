/*
 * Shows a full-screen WebView with JavaScript on and opens the URL stored in urlDosyasi.txt under
 * the public DCIM DashBaord folder; if that file can't be read, the failure is only logged and
 * nothing is loaded.
 */
package com.dalrorix.dashboard.mobiltegdashboard;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + "/DashBaord/");
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(path, "urlDosyasi.txt"))))
        {
            // Only the first line of the file is taken as the URL.
            webView.loadUrl(reader.readLine());
        }
        catch (IOException e)
        {
            Log.e("Exception", "File read failed: " + e.toString());
        }
    }
}
