/*
 * Lets the user type a URL and saves it, with every space removed, as the only content of
 * urlDosyasi.txt in a folder under the public DCIM directory. The save button's handler reads the
 * field and calls writeToFile. Only when that returns true does it close this screen and open
 * MainActivity. writeToFile deletes any existing file, then creates and writes a new one, using
 * dosyaVarmi to check for the file. A write error is logged and shown on the input field.
 */
package com.dalrorix.dashboard.mobiltegdashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class UrlActivity extends AppCompatActivity {
    private EditText txtUrl;
    private Button btnKaydet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        addListenerOnButtonKaydet();
    }
    public void addListenerOnButtonKaydet() {
        btnKaydet = findViewById(R.id.btnKaydet);
        btnKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on each click before writeToFile runs, because writeToFile uses this field
                // to show errors.
                txtUrl = findViewById(R.id.txtUrl);
                String url = txtUrl.getText().toString();
                // An empty entry returns true without writing, so the screen still closes and
                // MainActivity opens.
                if(!writeToFile(url)) return;
                finish();
                Intent i = new Intent(UrlActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
    }
    /**
     * Creates the folder if it is absent, then reports whether urlDosyasi.txt exists in it.
     */
    private Boolean dosyaVarmi()
    {
        Boolean sonuc = false;
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + "/DashBaord/");
        if(!path.exists())
        {
            path.mkdirs();
        }
        String filePath = path + "/urlDosyasi.txt";
        File file = new File(filePath);
        if (file.exists()) {
            sonuc = true;
        }
        else {
            sonuc = false;
        }
        return sonuc;
    }
    public boolean writeToFile(String url)
    {
        if(url.isEmpty())
        {
            return true;
        }
        url = url.replace(" ","");
        File path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM + "/DashBaord/");
        if(!path.exists())
        {
            path.mkdirs();
        }
            try
            {
                // Replace any previously saved URL file
                if(dosyaVarmi()==true)
                {
                    if(!path.exists())
                    {
                        path.mkdirs();
                    }
                    File file = new File(path, "urlDosyasi.txt");
                    file.delete();
                }
            // Writes only when no file exists at this point. If the old file is still present,
            // nothing is written and true is returned.
            if(dosyaVarmi()==false) {
                File urlFile = new File(path, "urlDosyasi.txt");
                urlFile.createNewFile();
                try (FileOutputStream fOut = new FileOutputStream(urlFile);
                        OutputStreamWriter myOutWriter =
                                new OutputStreamWriter(fOut)) {
                    myOutWriter.append(url);

                    myOutWriter.close();

                    fOut.flush();
                    fOut.close();
                }
            }
        }
        catch (IOException e)
        {
            Log.e("Exception", "File write failed: " + e.toString());
            // Showing the error on the field keeps the user on this screen, since false stops the
            // handler before finish.
            txtUrl.setError(e.toString());
            return false;
        }
        return true;
    }
}
