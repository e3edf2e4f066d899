/*
 * Offers a bottom-anchored choice between camera and album, then turns the captured or picked
 * image into File objects for a TackFileListener. Tapping an option only reports the choice
 * through CameraListener and closes the dialog; the actual launch happens in
 * onAllPermissionsGranted or openCameraIntent. Each launch goes through mActivity or the top
 * activity with its own request code, and that activity must pass the result back into setResult.
 * The fields imageUri and mTempPhotoPath carry state from launch to result, and cropping reuses
 * them as a second round trip before the file is delivered.
 */
package com.dt.fifth.modules.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.dt.fifth.R;
import com.dt.fifth.base.common.dialog.BaseDialogFragment;
import com.dt.fifth.base.common.utils.ActivityUtils;
import com.dt.fifth.base.common.utils.FileUtils;
import com.dt.fifth.base.common.utils.JMPermissions;
import com.dt.fifth.base.common.utils.UriUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoDialog extends BaseDialogFragment implements JMPermissions.OnRequestPermissionsListener {
    /**
     * Path from FileUtils where camera output (below Q) or crop output is written; it is replaced
     * by each camera launch and each crop.
     */
    private String mTempPhotoPath;
    private TackFileListener mTackFileListener;
    private CameraListener cameraListener;
    /**
     * Request codes let setResult tell the four launches apart; miFrameCode marks the Matisse
     * multi-select.
     */
    private final int miCameraRequestCode = 101;
    private final int miAlbumRequestCode = 102;
    private final int miCropRequestCode = 103;
    private final int miFrameCode = 104;
    /**
     * Token that onAllPermissionsGranted treats as the album request; any other token opens the
     * camera.
     */
    private static final int PERMISSION_PHONE = 1;
    /**
     * Target of the camera capture, and later the source handed to the crop screen.
     */
    private Uri imageUri;
    /**
     * When true, camera shots and single album picks go through the square crop before delivery;
     * Matisse selections are never cropped.
     */
    private boolean isOpenCrop = true;
    private boolean isMoreChoose;
    /**
     * Upper bound for the Matisse picker only; the single-pick intent returns one image.
     */
    private int maxSelectable = 9;

    public PhotoDialog(FragmentActivity activity) {
        super(activity);
    }

    public void setTackFileListener(TackFileListener tackFileListener) {
        mTackFileListener = tackFileListener;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setMaxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public void setOpenCrop(boolean openCrop) {
        isOpenCrop = openCrop;
    }

    public void setMoreChoose(boolean moreChoose) {
        isMoreChoose = moreChoose;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        setOnClick(R.id.cancel, v -> dismiss());
        setOnClick(R.id.album, v -> {
            albumClick();
        });
        setOnClick(R.id.camera, v -> {
            CameraClick();
        });

    }

    /**
     * Sends 2 for album; dismissing does not launch anything by itself.
     */
    private void albumClick() {
        if (cameraListener != null) {
            cameraListener.selectCamera(2);
        }
        dismiss();

    }

    /**
     * Sends 1 for camera, mirroring albumClick.
     */
    private void CameraClick() {
        if (cameraListener != null) {
            cameraListener.selectCamera(1);
        }
        dismiss();

    }

    @Override
    public void setWindowStyle(Window window) {
        // Pins the window to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {
    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_photo;
    }

    @Override
    public int bindTheme() {
        return R.style.photoDialogStyle;
    }

    /**
     * obj is the token given when permissions were requested and must be a non-null Integer, or
     * the cast or unboxing throws. With token 1 and isMoreChoose set, Matisse returns up to
     * maxSelectable images under 104. With token 1 otherwise, a single ACTION_PICK on external
     * images returns under 102. Any other token starts the camera.
     */
    @Override
    public void onAllPermissionsGranted(Object obj) {
        switch ((Integer) obj) {
            case PERMISSION_PHONE:
                if (isMoreChoose) {
                    // Launched from the top activity rather than mActivity, so that activity
                    // receives the result and must forward it to setResult.
                    Matisse.from(ActivityUtils.getTopActivity())
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(maxSelectable)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showPreview(false)
                            .forResult(miFrameCode);
                } else {
                    Intent openAlbumIntent = new Intent( Intent.ACTION_PICK, null);
                    openAlbumIntent.setDataAndType( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
                    mActivity.startActivityForResult( openAlbumIntent, miAlbumRequestCode );
                }

                break;
            default:
                openCameraIntent();
                break;
        }
    }

    private void initTempPhotoPath() {
        mTempPhotoPath = FileUtils.getTempPhotoPath();
    }

    /**
     * 调用相机
     */
    public void openCameraIntent() {
        initTempPhotoPath();
        Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        // Q and up writes into a new MediaStore row. N to P shares the temp file through
        // FileProvider, using the package name plus ".fileprovider" as authority, because file
        // Uris cannot be passed to other apps from N on. Below N a plain file Uri is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUri = createImageUri();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile( mActivity, mActivity.getPackageName() + ".fileprovider", new File( mTempPhotoPath ) );
                intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
            } else {
                imageUri = Uri.fromFile( new File( mTempPhotoPath ) );
            }
        }
        // The camera writes the full image to imageUri instead of returning a thumbnail, so
        // setResult reads it from there.
        intent.putExtra( MediaStore.EXTRA_OUTPUT, imageUri );
        mActivity.startActivityForResult( intent, miCameraRequestCode );
    }

    /**
     * 创建要存储的媒体的uri
     */
    private Uri createImageUri() {
        // A blank row is inserted here; its Uri is what the camera writes to, and setResult
        // deletes the row if the capture is cancelled.
        Uri uri = null;
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals( Environment.MEDIA_MOUNTED )) {
            uri = mActivity.getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues() );
        } else {
            uri = mActivity.getContentResolver().insert( MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues() );
        }
        return uri;
    }

    /**
     * 调用系统裁剪图片
     */
    private void startPhotoZoom(Uri uri, int size) {
        // Points crop output at a new temp file and records the source in imageUri; setResult then
        // reads the cropped file from mTempPhotoPath. With size 150 the result is a 150 by 150
        // JPEG at a 1:1 aspect.
        initTempPhotoPath();
        imageUri = uri;
        Intent intent = new Intent( "com.android.camera.action.CROP" );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        }
        intent.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( new File( mTempPhotoPath ) ) );
        intent.setDataAndType( uri, "image/*" );
        intent.putExtra( "crop", "true" );          //发送裁剪信号
        intent.putExtra( "aspectX", 1 );            //X方向上的比例
        intent.putExtra( "aspectY", 1 );            //Y方向上的比例
        intent.putExtra( "outputX", size );         //裁剪区的宽
        intent.putExtra( "outputY", size );         //裁剪区的高
        intent.putExtra( "scale", true );           //是否保留比例
        intent.putExtra( "scaleUpIfNeeded", true );
        intent.putExtra( "outputFormat", Bitmap.CompressFormat.JPEG.toString() );   //设置输出的格式
        // With return-data false the crop screen leaves the bitmap out of the result Intent, so
        // the crop branch never reads data.
        intent.putExtra( "return-data", false );
        mActivity.startActivityForResult( intent, miCropRequestCode );
    }

    /**
     * Non-OK results are dropped, except that from Q on a cancelled camera capture removes its
     * empty MediaStore entry. Only the crop branch checks mTackFileListener for null, so the
     * other branches need it set. imageUri and mTempPhotoPath must still hold their values when
     * the result arrives.
     */
    public void setResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case miCameraRequestCode:
                    if (isOpenCrop) {
                        startPhotoZoom( imageUri, 150 );
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Q the capture sits behind a content Uri and is converted to a
                            // File through UriUtils; below Q the camera wrote straight to
                            // mTempPhotoPath.
                            mTackFileListener.tackFile( UriUtils.uriToFile( imageUri, mActivity ) );
                        } else {
                            mTackFileListener.tackFile( new File( mTempPhotoPath ) );
                        }
                    }
                    break;
                case miAlbumRequestCode:
                    if (isOpenCrop) {
                        startPhotoZoom( data.getData(), 150 );
                    } else {
                        // A pick that returns no Uri delivers nothing.
                        if (data.getData() != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                mTackFileListener.tackFile( UriUtils.uriToFile( data.getData(), mActivity ) );
                            } else {
                                mTackFileListener.tackFile( UriUtils.uri2File( data.getData() ) );
                            }

                        }
                    }
                    break;
                case miCropRequestCode:
                    if (mTackFileListener != null) {
                        mTackFileListener.tackFile( new File( mTempPhotoPath ) );
                    }
                    break;
                case miFrameCode:
                    // Each selected Uri gets its own tackFile call, in list order, so three picks
                    // give three calls.
                    List<Uri> photoUris = Matisse.obtainResult( data );
                    for (int i = 0; i < photoUris.size(); i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            mTackFileListener.tackFile( UriUtils.uriToFile( photoUris.get( i ), mActivity ) );
                        } else {
                            mTackFileListener.tackFile( UriUtils.uri2File( photoUris.get( i ) ) );
                        }

                    }
                    break;
            }
        } else if (requestCode == miCameraRequestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && imageUri != null) {
            mActivity.getContentResolver().delete( imageUri, null, null );
        }
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> alwaysDenyPermissions) {

    }

    /**
     * type is 1 for camera and 2 for album, as sent by CameraClick and albumClick.
     */
    public interface CameraListener {
        void selectCamera(int type);
    }

    /**
     * Receives each resulting image file; a Matisse selection calls it once per image.
     */
    public interface TackFileListener {
        void tackFile(File file);
    }
}
