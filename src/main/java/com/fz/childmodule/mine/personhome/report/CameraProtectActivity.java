package com.fz.childmodule.mine.personhome.report;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes one photo with the system camera and returns its file path as the "image_path" extra.
 * The path is kept across the activity being re-created while the camera is in front; without a
 * camera app, or when the user cancels, the result is RESULT_CANCELED.
 */
public class CameraProtectActivity extends AppCompatActivity {

    public static final int REQUEST_CAMERA = 1;
    public static final String KEY_IMAGE_PATH = "image_path";

    public String imagePath;

    public static Intent createIntent(Context context) {
        return new Intent(context, CameraProtectActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(KEY_IMAGE_PATH);
            return;
        }
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "camera");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_IMAGE_PATH, imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && new File(imagePath).exists()) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, imagePath));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
