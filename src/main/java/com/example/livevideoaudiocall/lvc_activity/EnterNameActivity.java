/*
 * Lets the user type a name: onCreate fills the field with the stored name from preferenceStore,
 * puts the cursor at its end, and hands the keyboard action and button taps to
 * EnterNameEditorActionListener and EnterNameClickListener. The title joins two strings colored by
 * colorText and rendered through Html.fromHtml.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.AdManager;

import app.startup.EnterNameClickListener;
import app.startup.EnterNameEditorActionListener;

import com.calling.livevideocall.randomvideocall.R;

public class EnterNameActivity extends BaseActivity {

   public EditText nameInput;
   public Button nextButton;
   /**
    * Set to this screen in onCreate.
    */
   public static EnterNameActivity instance;
   public String name;
   public TextView titleView;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_enter_name);
      instance = this;

      AdManager.showAllBannerAd(this, false);

      // Logs only when started with FROM set to PROFILE, as the profile editor's name row does.
      if (this.getIntent() != null && this.getIntent().getStringExtra("FROM") != null && this.getIntent().getStringExtra("FROM").equals("PROFILE")) {
         Log.e("YourNameActivity", "onCreate: ");
      }

      titleView = findViewById(R.id.tv_main_text);

      nameInput = findViewById(R.id.edt_name);
      nextButton = findViewById(R.id.next_btn);
      String welcome = colorText("Welcome", "#13111D");
      String excla = colorText("!", "#00D80A");
      titleView.setText(Html.fromHtml(welcome + " " + excla));

      name = preferenceStore.getString(userNameKey);
      if (name != null && name.length() != 0) {
         nameInput.setText(name);
         // Placing the cursor after the last character lets typing continue the stored name.
         nameInput.setSelection(name.length());
      }

      // Opened from the profile editor, the button finishes the edit
      if (EditUserProfileActivity.instance != null) {
         nextButton.setText("DONE");
      }

      nameInput.setOnEditorActionListener(new EnterNameEditorActionListener(this));
      nextButton.setOnClickListener(new EnterNameClickListener(this));

   }
}
