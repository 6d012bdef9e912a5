package com.example.androidskynet_ventas;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // la página de actualización se muestra dentro de la app, no en el navegador
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        // The "url" extra is the one Activity_Login sets when the version text is tapped; the test
        // expects it to end in "?version=1.0".
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

}
