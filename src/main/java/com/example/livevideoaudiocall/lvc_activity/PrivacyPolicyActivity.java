/*
 * Shows the privacy policy: a two-coloured title rendered from markup, and a WebView that loads
 * the bundled privacy.html asset. The back button is handled by PrivacyPolicyBackListener.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import app.startup.PrivacyPolicyBackListener;

import com.calling.livevideocall.randomvideocall.R;

public class PrivacyPolicyActivity extends BaseActivity {

    public TextView tv_main_text;
    public WebView wb_privacy_policy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        tv_main_text = findViewById(R.id.tv_main_text);
        wb_privacy_policy = findViewById(R.id.webView);

        String str1 = colorText("Privacy", "#7280FF");
        String str2 = colorText("Policy", "#ffffff");
        tv_main_text.setText(Html.fromHtml(str1 + " " + str2));

        wb_privacy_policy.loadUrl("file:///android_asset/privacy.html");

        findViewById(R.id.iv_back).setOnClickListener(new PrivacyPolicyBackListener(PrivacyPolicyActivity.this));
    }
}
