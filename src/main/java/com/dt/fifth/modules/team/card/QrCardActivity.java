/*
 * Shows a team card: the name and avatar URL come from intent extras, and the code extra is
 * prefixed with "dtteamcode:" and drawn as a 266 by 266 QR bitmap. initView reads the extras and
 * must run before processLogic, which renders qrCode into qr_img. The activity has no presenter.
 */
package com.dt.fifth.modules.team.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dt.fifth.R;
import com.dt.fifth.base.common.BaseActivity;
import com.dt.fifth.base.common.BasePresenter;
import com.dt.fifth.base.common.BaseView;
import com.dt.fifth.base.common.enums.StatusBarMode;
import com.dt.fifth.network.AppApiManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Hashtable;

import javax.inject.Inject;

public class QrCardActivity extends BaseActivity<BaseView> {
    @Inject
    public AppApiManager mApi;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.icon)
    RoundedImageView mImg;
    @BindView(R.id.qr_img)
    ImageView qr_img;
    /**
     * Avatar URL from the "photo" extra; when it is empty, the avatar keeps its layout image.
     */
    private String photo;
    /**
     * Prefixed text that is encoded into the QR image.
     */
    private String qrCode;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_qr_card;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.qr_card));
        mTitleBar.setTitleBarBackGround(ContextCompat.getColor(this, R.color.main_color_fff4f4f4));
        Intent intent = getIntent();
        photo = intent.getStringExtra("photo");
        String namestr = intent.getStringExtra("name");
        name.setText(namestr);
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(this).load(photo).placeholder(R.mipmap.touxiang).into(mImg);
        }
        qrCode = intent.getStringExtra("qrCode");
        // The prefix becomes part of the encoded text, so the extra "ABC" is encoded as
        // "dtteamcode:ABC".
        qrCode = "dtteamcode:" + qrCode;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        createQRcodeImage(qrCode);
    }

    @Override
    protected void setListener() {
    }

    /**
     * 创建二维码位图
     */
    public void createQRcodeImage(String erweima) {
        try {
            // Null or empty input returns early and leaves qr_img without a bitmap.
            if (erweima == null || "".equals(erweima) || erweima.length() < 1) {
                return;
            }
            //配置参数
            Hashtable<EncodeHintType, Object> hsts = new Hashtable<EncodeHintType, Object>();
            // UTF-8 so that non-ASCII characters in the code are encoded as UTF-8 bytes.
            hsts.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维码
            int width = 266;//设定二维码行像素点个数
            int height = 266;
            // Throws WriterException when QR cannot hold the text; the exception is caught below
            // and the image is left unset.
            BitMatrix bm = new QRCodeWriter().encode(erweima,
                    BarcodeFormat.QR_CODE, width, height, hsts);
            //二维矩阵转为一维矩阵
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // BitMatrix.get takes x then y, so j is the column and i the row; pixel x=3,
                    // y=2 lands at index 2*266+3 = 535.
                    if (bm.get(j, i)) {
                        // Opaque black for set modules, opaque white otherwise.
                        pixels[i * width + j] = 0xff000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片（需要位图（RGB））
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            //载入图片数据到画布
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            //将图片显示在imageview
            qr_img.setImageBitmap(bitmap);

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Nullable
    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // No presenter: this screen makes no requests.
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

}
