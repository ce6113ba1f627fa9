package com.mitario.cloudshow.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;


import java.io.File;
import java.util.List;

/**
 * Takes a picture with the camera or picks one from the gallery, optionally crops it, and leaves
 * the local file path in imgPath. The activity forwards onActivityResult to onResultImage (no
 * crop) or onResultCropImage (crop). Files go to the app's own picture directory and reach other
 * apps through the FileProvider "packageName.fileprovider" (res/xml/cram_file_paths.xml).
 */
public class CramUtils {

    private static final int REQUEST_CAMERA = 0x1101;
    private static final int REQUEST_ALBUM = 0x1102;
    private static final int REQUEST_CROP = 0x1103;

    /**
     * The camera's output file; static so that it survives the activity being recreated while the
     * camera is open.
     */
    private static String cameraPath;
    private static String cropPath;
    private static int fileCount;

    public String imgPath;

    private Activity activity;

    public CramUtils(Activity activity) {
        this.activity = activity;
    }

    public void camera() {
        File file = newImageFile();
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void album() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * true when a camera or gallery result has left its image in imgPath.
     */
    public boolean onResultImage(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        if (requestCode == REQUEST_CAMERA) {
            if (cameraPath != null && new File(cameraPath).length() > 0) {
                imgPath = cameraPath;
                return true;
            }
        } else if (requestCode == REQUEST_ALBUM) {
            if (data != null && data.getData() != null) {
                File file = copyToFile(data.getData());
                if (file != null) {
                    imgPath = file.getAbsolutePath();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * After a camera or gallery result this starts the crop and returns false; the crop's own
     * result returns true with the cropped file in imgPath. Where no app can crop, the picture is
     * used as taken and true is returned at once.
     */
    public boolean onResultCropImage(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && cropPath != null && new File(cropPath).length() > 0) {
                imgPath = cropPath;
                return true;
            }
            return false;
        }
        if (onResultImage(requestCode, resultCode, data)) {
            return !crop(new File(imgPath));
        }
        return false;
    }

    private boolean crop(File source) {
        Uri input = getUri(source);
        File output = newImageFile();
        Uri outputUri = getUri(output);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list == null || list.isEmpty()) {
            return false;
        }
        // The output uri travels in an extra, which carries no grant of its own.
        for (ResolveInfo info : list) {
            String packageName = info.activityInfo.packageName;
            activity.grantUriPermission(packageName, input, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cropPath = output.getAbsolutePath();
        activity.startActivityForResult(intent, REQUEST_CROP);
        return true;
    }

    private File copyToFile(Uri uri) {
        File file = newImageFile();
        return com.elvatra.framework.utils.XFileUtil.copy(activity, uri, file) ? file : null;
    }

    private File newImageFile() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The counter keeps a crop's output apart from its source when both are made in one millisecond.
        return new File(dir, System.currentTimeMillis() + "_" + (fileCount++) + ".jpg");
    }

    private Uri getUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
