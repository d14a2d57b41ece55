/*
 * Collects a claimant's name, phone and email, plus a photo of a business licence, for the shop
 * whose id comes in the "shopid" extra, then queues SubmitChaimTask. The photo comes from the
 * gallery or the camera through startActivityForResult. onActivityResult recycles the previous
 * bitmap, decodes the new one downsampled into licenseBitmap and shows it. On submit, the licence
 * is checked before the text fields, and getLicenseBytes turns the bitmap into JPEG bytes. Views
 * are bound in addContentLayout; onCreate only reads the shop id.
 */
package com.pellevel.honeycomb.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pellevel.honeycomb.R;
import com.pellevel.honeycomb.activity.BaseActionBarActivity;
import com.pellevel.honeycomb.utils.ScreenUtils;
import com.pellevel.honeycomb.utils.TaskQueue;
import com.pellevel.honeycomb.utils.TextFormatUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 商铺认领：填写认领人信息并上传营业执照
 *
 */
public class ShopChaimActivity extends BaseActionBarActivity {

    private EditText nameInput;
    private EditText phoneInput;
    private EditText emailInput;

    // 本商铺ID,提交认领时候需要
    private long shopId;
    private ImageView licenseImage;
    // 选择相册还是相机
    private final int galleryRequestCode = 1;
    private final int cameraRequestCode = 2;
    private final String mimeType = "image/*";
    /**
     * Indices follow the dialog list: 0 opens the gallery, 1 the camera, and 2 (取消) reaches the
     * default case and starts nothing.
     */
    private String[] pickOptions = {"从相册", "从相机", "取消"};

    /**
     * Holds the chosen licence; recycleLicenseBitmap frees it before each replacement.
     */
    private Bitmap licenseBitmap = null;
    int choice = 0;
    private Intent intent;

    /**
     * Returns a new bitmap whose width and height are multiplied by the ratios, for example
     * 800x600 with 0.5 and 0.5 gives 400x300. The source is recycled only when recycle is true.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight, boolean recycle) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratioWidth, ratioHeight);// 长和宽放大缩小的比例
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        if (recycle && origin != null && !origin.isRecycled()) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Decodes in two passes: the first reads only the size, and the second decodes with a sample
     * size taken from the height. ratioWidth and ratioHeight are target sizes in pixels, not
     * factors; any exception gives null.
     */
    public static Bitmap decodeSampledBitmap(String path, int heightLimit, float ratioWidth, float ratioHeight) {
        Bitmap result = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            // Calculate inSampleSize
            float heightRatio = (float) options.outHeight / heightLimit;
            // The sample size is the whole-number ratio to heightLimit, at least 1. A 1600px-high
            // image with limit 200 gives 8; one shorter than 200 gives 0, which is raised to 1.
            int inSampleSize = (int) heightRatio > 0 ? (int) heightRatio : 1;
            options.inSampleSize = inSampleSize;
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            result = BitmapFactory.decodeFile(path, options);
            // Only a sampled image is resized. Dividing each target by the current size gives the
            // factors scaleBitmap needs; for example, 200x150 toward 300x300 uses 1.5 and 2.0. An
            // unsampled image keeps its decoded size.
            if (inSampleSize != 1) {
                result = scaleBitmap(result, ratioWidth / result.getWidth(), ratioHeight / result.getHeight(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    // 从图片的uri获取图片的路径
    public String getPathFromUri(Uri uri) {
        // Stays an empty string when the query or the cursor read fails.
        String path = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);

            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualimagecursor.moveToFirst();
            path = actualimagecursor.getString(actual_image_column_index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Wires the title bar, the right button and the add-licence row, and binds the input fields;
     * the fields are null until this runs.
     */
    @Override
    protected void addContentLayout(int id) {
        super.addContentLayout(id);
        super.setTitleBarImage(R.string.renling_title_str, -1);
        setSpinnerColor(R.string.sc_rightbtn_str, 1);
        setRightButtonListener(this, 1);
        ((LinearLayout) findViewById(R.id.action_add_license)).setOnClickListener(this);
        nameInput = (EditText) findViewById(R.id.input_full_name);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        emailInput = (EditText) findViewById(R.id.input_email);
        licenseImage = (ImageView) findViewById(R.id.image_license_pick);

    }

    public void submitLicense(long shopId, String fullName, String phone, String email, byte[] licensePhoto) {
        TaskQueue.getInstance().enqueue(true, new SubmitChaimTask(this, shopId, fullName, phone, email, licensePhoto));
    }

    /**
     * Nulling the field after recycling keeps a recycled bitmap from being used again and makes
     * getLicenseBytes return null.
     */
    public void recycleLicenseBitmap() {
        if (licenseBitmap != null && !licenseBitmap.isRecycled()) {
            licenseBitmap.recycle();
            licenseBitmap = null;
        }
    }

    /**
     * Camera capture writes to a fixed file path, and onActivityResult decodes that same path, so
     * the two must match.
     */
    public void showPickDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("上传营业执照").setItems(pickOptions, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // -1 and -2 are dialog button codes; a tapped list row is reported by its
                    // index instead.
                    case -2:
                    case -1:
                        dialog.dismiss();
                        break;
                    default:
                        // 选择图片
                        Intent photoPickIntent = null;
                        if (which == 0) {
                            photoPickIntent = new Intent(Intent.ACTION_PICK, null);
                            photoPickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimeType);
                            startActivityForResult(photoPickIntent, galleryRequestCode);
                        } else if (which == 1) {
                            // 拍摄图片
                            Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File("/sdcard/camera.jpg")));
                            startActivityForResult(photoCaptureIntent, cameraRequestCode);
                        }
                        break;
                }
            }
        }).show();
    }

    /**
     * Compresses the bitmap to JPEG at quality 60 on every call, so each caller gets a new array;
     * without a bitmap it returns null.
     */
    public byte[] getLicenseBytes() {
        byte[] buffer = null;
        if (licenseBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            licenseBitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            buffer = baos.toByteArray();
        }

        return buffer;
    }

    /**
     * Checks run in order and stop at the first failure, with one toast each: empty name, phone or
     * email (shown centred), then name format, phone format, and an @ in the email.
     */
    public boolean validateInput() {
        boolean isValid = false;
        if (nameInput.length() == 0) {
            Toast toast = Toast.makeText(this, R.string.renling_5_null_str, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (phoneInput.length() == 0) {
            Toast toast = Toast.makeText(this, R.string.renling_6_null_str, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (emailInput.length() == 0) {
            Toast toast = Toast.makeText(this, R.string.renling_7_null_str, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (!TextFormatUtils.isNameValid(nameInput.getText().toString())) {
            Toast.makeText(this, "姓名格式错误，请重新输入", Toast.LENGTH_LONG).show();
        } else if (!TextFormatUtils.isPhoneNumber(phoneInput.getText().toString())) {
            Toast.makeText(this, "手机号格式错误，请重新输入", Toast.LENGTH_LONG).show();
        } else if (!TextFormatUtils.containsAt(emailInput.getText().toString())) {
            Toast.makeText(this, "邮箱格式错误，请重新输入", Toast.LENGTH_LONG).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
            Uri u = data.getData();
            try {
                // The previous bitmap is recycled before the replacement is decoded.
                recycleLicenseBitmap();
                Context context = getApplicationContext();
                // Gallery images are resized to 242.7dp by 150dp and camera images to 100dp by
                // 100dp; both use a 200px height limit to choose the sample size.
                licenseBitmap = decodeSampledBitmap(getPathFromUri(u), 200, ScreenUtils.dipToPx(context, 242.70001F),
                        ScreenUtils.dipToPx(context, 150.0F));

                licenseImage.setImageBitmap(licenseBitmap);
                licenseImage.setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.action_chaim)).setText("已上传营业执照，点击修改");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {
            recycleLicenseBitmap();
            Context context = getApplicationContext();
            // 使用压缩后的bitmap，避免内存错误
            licenseBitmap = decodeSampledBitmap("/sdcard/camera.jpg", 200, ScreenUtils.dipToPx(context, 100.0F),
                    ScreenUtils.dipToPx(context, 100.0F));
            licenseImage.setImageBitmap(licenseBitmap);
            licenseImage.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.action_chaim)).setText("已上传营业执照，点击修改");

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Toast toast;
        switch (v.getId()) {
            case R.id.action_add_license:
                showPickDialog();
                break;
            case R.id.actionbar_right_firstbtn:
                // The licence is checked before the text fields, so a missing photo is reported
                // even when the fields are also empty.
                if (getLicenseBytes() == null || getLicenseBytes().length == 0) {
                    toast = Toast.makeText(this, "请添加营业执照", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else if (validateInput()) {
                    submitLicense(shopId, nameInput.getText().toString(), phoneInput.getText().toString(), emailInput
                            .getText().toString(), getLicenseBytes());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Without the extra, shopId stays -1.
        shopId = intent.getLongExtra("shopid", -1);

    }
}
