/*
 * Shows and edits the stored user profile: onResume reads the picture, name, age, interest and
 * country from preferenceStore into the round image and text views, and each row tap opens its own
 * selection screen through AdManager.showRandomFullscreenAd. Tapping the picture asks for storage
 * permissions on API 23 and up, after which onRequestPermissionsResult calls openImageChooser to
 * offer camera and gallery apps, and onActivityResult stores the chosen image as Base64 JPEG text
 * under userProfileKey. onCreate may first show a rate dialog, driven by a counter kept in shared
 * preferences. The static instance is set in onCreate and cleared in onDestroy, and
 * EnterNameActivity reads it to tell whether it was opened from here.
 */
package com.example.livevideoaudiocall.lvc_activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.ads.AdConfig;
import app.ads.AdManager;
import app.ads.BackPressFlow;
import app.startup.BaseDialogDismissListener;
import app.startup.EditProfileBackListener;
import app.startup.RateAppListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.calling.livevideocall.randomvideocall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditUserProfileActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Passed to startActivityForResult and matched in onActivityResult; results with any other code
    * are ignored there.
    */
   private static final int CHOOSE_IMAGE_REQUEST = 2121;
   /**
    * Non-null from onCreate until onDestroy; EnterNameActivity checks it to relabel its button.
    */
   public static EditUserProfileActivity instance;

   /**
    * Content uri inserted for the camera app to write into; onActivityResult falls back to it when
    * the result carries no data uri, and it keeps the value from the latest openImageChooser call.
    */
   public Uri photoUri;
   public CircleImageView profileImage;
   /**
    * Copies of the stored profile values, reloaded on every onResume; savedImage holds Base64 JPEG
    * text, empty when no picture is stored.
    */
   public String savedImage = "";
   public String savedName = "";
   public Integer savedAge = 18;
   public String savedInterest = "";
   public String savedCountry = "";
   public TextView titleView;

   public TextView nameView;
   public TextView ageView;
   public TextView interestView;
   public TextView countryView;

   /**
    * Returns a list holding exactly one ACTION_PICK intent for images on external media, so it is
    * never empty.
    */
   public static List createPickIntents() {
      ArrayList pickIntentList = new ArrayList();
      Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      pickIntent.setType("image/*");
      pickIntentList.add(new Intent(pickIntent));
      return pickIntentList;
   }

   /**
    * Builds a chooser that offers every camera app as its own entry, each told to write into
    * photoUri, plus the gallery pick, and starts it for CHOOSE_IMAGE_REQUEST.
    */
   public void openImageChooser(Activity activity) {
      ArrayList allIntents = new ArrayList();
      PackageManager packageManager = activity.getPackageManager();
      // Becomes true only when the manifest declares CAMERA and it is not granted; an undeclared
      // camera permission lets camera apps be offered without asking.
      boolean requestCameraPermission = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         String packageName = activity.getPackageName();
         boolean hasCameraPermission = false;

         try {
            // requestedPermissions lists the permissions declared in the manifest, not the granted
            // ones; if the lookup throws, the trace is printed and hasCameraPermission stays
            // false.
            String[] requestedPermissions = activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requestedPermissions != null && requestedPermissions.length > 0) {
               String[] permissions = requestedPermissions;
               int count = requestedPermissions.length;
               int index = 0;

               // Linear search that stops at the first case-insensitive match.
               while(true) {
                  if (index >= count) {
                     break;
                  }

                  if (permissions[index].equalsIgnoreCase("android.permission.CAMERA")) {
                     hasCameraPermission = true;
                     break;
                  }

                  ++index;
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         }

         // Camera intents are left out while a declared camera permission is not granted yet
         if (hasCameraPermission && activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission = true;
         }
      }

      if (!requestCameraPermission) {
         ArrayList cameraIntents = new ArrayList();
         ContentValues values = new ContentValues();
         values.put("title", "Profile");
         values.put("description", "Photo taken on " + System.currentTimeMillis());
         // The empty image entry is inserted before any camera runs so there is a target to write
         // to; if insert returns null, no output extra is attached below.
         photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
         Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
         List listCam = packageManager.queryIntentActivities(captureIntent, 0);
         Iterator iterator = listCam.iterator();

         while(iterator.hasNext()) {
            ResolveInfo res = (ResolveInfo)iterator.next();
            Intent intent = new Intent(captureIntent);
            // The explicit component makes each intent open exactly one camera activity, so each
            // appears as a separate chooser entry.
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            if (photoUri != null) {
               // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full photo
               // to photoUri.
               intent.putExtra("output", photoUri);
            }

            cameraIntents.add(intent);
         }

         allIntents.addAll(cameraIntents);
      }

      List pickImagesList = createPickIntents();
      if (pickImagesList.size() == 0) {
         pickImagesList = createPickIntents();
      }

      allIntents.addAll(pickImagesList);
      Intent mainIntent;
      // The gallery pick is appended last, so it becomes the chooser's main intent; with two
      // camera apps, for example, the list of three leaves two in EXTRA_INITIAL_INTENTS.
      if (allIntents.isEmpty()) {
         mainIntent = new Intent();
      } else {
         mainIntent = (Intent)allIntents.get(allIntents.size() - 1);
         allIntents.remove(allIntents.size() - 1);
      }

      Intent chooserIntent = Intent.createChooser(mainIntent, "Choose");
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[])allIntents.toArray(new Parcelable[allIntents.size()]));
      activity.startActivityForResult(chooserIntent, CHOOSE_IMAGE_REQUEST);
   }

   /**
    * Acts only on RESULT_OK for CHOOSE_IMAGE_REQUEST: a gallery pick returns its uri in data,
    * while a camera capture written to EXTRA_OUTPUT may return none, so photoUri is used instead.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode != RESULT_OK) {
         ;
      } else if (requestCode == CHOOSE_IMAGE_REQUEST) {
         Uri capturedImageUri = null;
         if (data != null) {
            capturedImageUri = data.getData();
         }

         if (capturedImageUri == null) {
            capturedImageUri = photoUri;
         }

         // Without a uri from the result or photoUri there is nothing to store
         if (capturedImageUri == null) {
            return;
         }

         // try-with-resources closes the stream; on IOException the trace is printed and nothing
         // is stored.
         try (InputStream input = this.getContentResolver().openInputStream(capturedImageUri)) {
            // The picked image is stored as a Base64 encoded JPEG; one that does not decode is not stored
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            if (bitmap == null) {
               return;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 keeps the image at full JPEG quality; the whole encoded string goes into
            // preferences and is decoded again in onResume.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
            preferenceStore.putString(userProfileKey, encoded);
            // Shows the new picture right away, loading it from the uri rather than the stored
            // string.
            Glide.with(this).asDrawable().load(capturedImageUri).dontAnimate().into(profileImage);
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }

   public void onBackPressed() {
      // Back handling is delegated to BackPressFlow, so the default finish is not called here.
      BackPressFlow.handleBackPress(this);
   }

   /**
    * Dispatches by view id: the picture goes through a permission request first, and each row
    * hands its target intent to AdManager.showRandomFullscreenAd.
    */
   public void onClick(View v) {
      Intent nameIntent;
      switch(v.getId()) {
      case R.id.circle_iv_edit_profile:
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 21 is matched in onRequestPermissionsResult; below API 23 permissions
            // are granted at install, so the chooser opens directly.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 21);
         } else {
            this.openImageChooser(this);
         }
         break;
      case R.id.edit_age_ll:
         AdManager.showRandomFullscreenAd(this, new Intent(this, SelectYourAgeActivity.class));
         break;
      case R.id.edit_country_ll:
         AdManager.showRandomFullscreenAd(this, new Intent(this, SelectYourCountryActivity.class));
         break;
      case R.id.edit_interest_ll:
         AdManager.showRandomFullscreenAd(this, new Intent(this, SelectInterestedInActivity.class));
         break;
      case R.id.edit_name_ll:
         nameIntent = new Intent(this, EnterNameActivity.class);
         // The "FROM" extra set to "PROFILE" is what EnterNameActivity checks in its onCreate.
         nameIntent.putExtra("FROM", "PROFILE");
         AdManager.showRandomFullscreenAd(this, nameIntent);
      }

   }

   /**
    * Sets up the optional rate dialog, the banner ad and the view references that onResume fills.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_edit_user_profile);
      instance = this;
      AdConfig config = AdManager.config;
      if (config != null && config.showRate > 0) {
         int showRate = config.showRate;
         boolean showRateAlert = false;
         if (showRate > 0) {
            int prevRateAlert = this.getSharedPreferences("my_pref_av", MODE_PRIVATE).getInt("RateAlertPosition", 0);
            // With showRate 3 and a stored counter of 2, rateAlertPosition is 3, so the counter
            // resets to 0 and the dialog is due; from 1 it becomes 2 and is saved; a value above
            // showRate resets to 0.
            int rateAlertPosition = prevRateAlert + 1;
            AdManager.logDebug("OnlyAdsCallMethod", "showPriorityBaseRateDialog: getShow_rate " + AdManager.config.showRate + " ->> " + rateAlertPosition + "  RATE CLICK " + this.getSharedPreferences("my_pref_av", MODE_PRIVATE).getInt("RATE_APP", 0));
            // The rate dialog is due once the counter reaches the configured rate
            if (rateAlertPosition == AdManager.config.showRate) {
               AdManager.saveIntPref(this, "RateAlertPosition", 0);
               showRateAlert = true;
            } else {
               if (rateAlertPosition <= AdManager.config.showRate) {
                  AdManager.saveIntPref(this, "RateAlertPosition", rateAlertPosition);
               } else {
                  AdManager.saveIntPref(this, "RateAlertPosition", 0);
               }
            }
         }

         // A nonzero RATE_APP value skips the dialog; the dialog cannot be cancelled by back or an
         // outside touch, only through its rate and close listeners.
         if (showRateAlert && this.getSharedPreferences("my_pref_av", MODE_PRIVATE).getInt("RATE_APP", 0) == 0) {
            final Dialog rateDialog = new Dialog(this, R.style.DialogTheme);
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.setContentView(R.layout.av_rateapp_dialog);
            rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            rateDialog.setCanceledOnTouchOutside(false);
            rateDialog.setCancelable(false);
            ImageView mClose = rateDialog.findViewById(R.id.iv_close);
            TextView mRate = rateDialog.findViewById(R.id.tv_rate_us);
            mRate.setOnClickListener(new RateAppListener(this, rateDialog));
            mClose.setOnClickListener(new BaseDialogDismissListener(this, rateDialog));
            rateDialog.show();
         } else {
            AdManager.logDebug("OnlyAdsCallMethod", "showRateDialog: One Time Rate Done");
         }
      } else {
         AdManager.logDebug("OnlyAdsCallMethod", "showRateDialog: Show_rate not Match");
      }

      AdManager.showAllBannerAd(this, false);

      // These references must be set here because onResume writes into them on every return to the
      // screen.
      titleView = findViewById(R.id.tv_activity_title);

      ImageView backIV = findViewById(R.id.iv_back);
      profileImage = findViewById(R.id.circle_iv_edit_profile);
      LinearLayout nameLayout = findViewById(R.id.edit_name_ll);
      LinearLayout ageLayout = findViewById(R.id.edit_age_ll);
      LinearLayout intLayout = findViewById(R.id.edit_interest_ll);
      LinearLayout countryLayout = findViewById(R.id.edit_country_ll);

      nameView = findViewById(R.id.tv_name);
      ageView = findViewById(R.id.tv_age);
      interestView = findViewById(R.id.tv_interest);
      countryView = findViewById(R.id.tv_country);

   }

   /**
    * Clearing instance lets EnterNameActivity see that this screen no longer exists.
    */
   public void onDestroy() {
      super.onDestroy();
      instance = null;
   }

   /**
    * For code 21 the chooser opens only when both storage permissions are now granted; a denial
    * leaves the screen unchanged.
    */
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      switch(requestCode) {
      case 21:
         if (this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            this.openImageChooser(this);
         }
      default:
      }
   }

   /**
    * Reloads every field from preferenceStore each time the screen returns, so values chosen on
    * the selection screens show up here.
    */
   public void onResume() {
      super.onResume();
      titleView.setText("Edit Profile");
      savedImage = preferenceStore.getString(userProfileKey);
      savedName = preferenceStore.getString(userNameKey);
      savedAge = preferenceStore.getInt(userAgeKey);
      savedInterest = preferenceStore.getString(interestedTypeKey);
      savedCountry = preferenceStore.getString(userCountryKey);

      if (!savedImage.equalsIgnoreCase("")) {
         try {
            // A string that fails to decode throws inside the try, which prints the trace and
            // leaves the current image in place.
            byte[] decodedString = Base64.decode(savedImage, Base64.DEFAULT);
            Bitmap image = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // Disk caching is off because the bitmap comes from the stored string, not from a uri.
            Glide.with(this).asDrawable().load(image).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).dontAnimate().into(profileImage);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      if (savedName != null) {
         nameView.setText(savedName);
      }

      // Null checks keep a missing stored value from overwriting the text view.
      if (savedAge != null) {
         ageView.setText(String.valueOf(savedAge));
      }

      if (savedInterest != null) {
         interestView.setText(savedInterest);
      }

      if (savedCountry != null) {
         countryView.setText(savedCountry);
      }

      // The back button's listener is set again on each resume.
      findViewById(R.id.iv_back).setOnClickListener(new EditProfileBackListener(this));

   }
}
