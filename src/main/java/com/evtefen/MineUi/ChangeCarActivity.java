/*
 * Lets a driver submit a vehicle change for review: the plate, type, length, load, a new-energy
 * flag, a driving-licence photo and a 45° vehicle photo. Type and length come back from picker
 * screens, and photos come from an image-selection popup, all through onActivityResult, which
 * keeps them in fields. A tap on ok reads those fields and sends a multipart request to
 * Api.changeCar. The length picker needs a type first, and choosing a new type clears any chosen
 * length. On success the screen opens a result screen under request 999; when that screen returns
 * OK, this one returns OK to its caller and closes.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtefen.Api;
import com.evtefen.InfoUi.JoinSuccessActivity;
import com.evtefen.InfoUi.SelectCarLengthActivity;
import com.evtefen.R;
import com.evtefen.bean.CarLengthBean;
import com.evtefen.bean.CarTypebean;
import com.evtefen.widget.SelectImgPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.io.File;

/**
 * 提交审核页面
 */
public class ChangeCarActivity extends BaseMVPActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.carNum)
    EditText carNum;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.carLength)
    TextView carLength;
    @BindView(R.id.zaizhongTV)
    EditText zaizhongTV;
    @BindView(R.id.is_new_energy)
    CheckBox isNewEnergy;
    @BindView(R.id.driving_icense_image)
    ImageView drivingIcenseImage;
    @BindView(R.id.carimage)
    ImageView carimage;
    @BindView(R.id.carLengthName)
    TextView carLengthName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_have_car_join2;
    }

    @Override
    protected void initView() {
        titleTV.setText("提交审核");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Hides the layout's c1 and c2 views so they are not shown on this screen.
        findViewById(R.id.c1).setVisibility(View.GONE);
        findViewById(R.id.c2).setVisibility(View.GONE);
    }

    @OnClick({R.id.backImg, R.id.carLengthRl, R.id.carTypeRL, R.id.carimage, R.id.driving_icense_image, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ok:
                // The checks run top to bottom and return at the first one that fails, so each tap
                // shows only one error. For example, an empty plate with no type chosen shows only
                // the plate message.
                if (TextUtils.isEmpty(carNum.getText().toString())) {
                    showError("请输入车牌号");
                    return;
                }

                if (carTypebean == null) {
                    showError("请选择车辆类型");
                    return;
                }

                if (carLengthBean == null) {
                    showError("请选择车辆长度");
                    return;
                }

                if (TextUtils.isEmpty(zaizhongTV.getText().toString())) {
                    showError("请输入载重");
                    return;
                }

                // Both photo paths stay null until a pick returns OK, and nothing resets them, so
                // a photo picked earlier still counts.
                if (drivingIcenseImageURL == null) {
                    showError("请上传行驶证照片");
                    return;
                }
                if (carimageURL == null) {
                    showError("请上传车辆45°照片");
                    return;
                }
                // Type and length are sent as the ids of their beans, plate and load as the text
                // typed, and the new-energy flag as "1" or "0".
                HttpParams httpParams = new HttpParams();
                httpParams.put("model_id", carTypebean.getId());
                httpParams.put("code", carNum.getText().toString());
                httpParams.put("length_id", carLengthBean.getId());
                httpParams.put("bearing", zaizhongTV.getText().toString());
                httpParams.put("is_new_energy", isNewEnergy.isChecked() ? "1" : "0");

                // The vehicle photo goes under the key "image" and the licence photo under
                // "driving_icense_image", both as files opened from the stored local paths.
                httpParams.put("image", new File(carimageURL));
                httpParams.put("driving_icense_image", new File(drivingIcenseImageURL));

                HttpRequest.postRequestPhoto(Api.changeCar, httpParams, new JsonCallback<YsdResponse<String>>(this, true) {
                    @Override
                    public void onSuccess(Response<YsdResponse<String>> response) {
                        super.onSuccess(response);
                        Intent intent = new Intent(context, JoinSuccessActivity.class);
                        intent.putExtra("str", "稍后工作人员将会审批您的申请信息");
                        // The screen is started for a result under 999 so that onActivityResult
                        // can close this screen as well once it returns OK.
                        startActivityForResult(intent, 999);
                    }
                });

                break;

            case R.id.carTypeRL:
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), carTypeREQUEST);
                break;
            case R.id.driving_icense_image:
                new XPopup.Builder(this).asCustom(new SelectImgPopWindow(this, driving_icense_imageREQUEST)).show();
                break;
            case R.id.carimage:
                new XPopup.Builder(this).asCustom(new SelectImgPopWindow(this, carimageREQUEST)).show();
                break;
            case R.id.carLengthRl:
                // The length picker receives the chosen type as its "carType" extra, so a type
                // must be chosen before it can open.
                if (carTypebean == null) {
                    showError("请先选择车型");
                    return;
                }
                Intent intent = new Intent(this, SelectCarLengthActivity.class);
                intent.putExtra("carType", carTypebean);
                if (carLengthBean != null) {
                    // The "ids" extra is added only when a length is already chosen.
                    intent.putExtra("ids", carLengthBean.getId());//保存当前选中的id
                }
                startActivityForResult(intent, carLengthREQUEST);
                break;
        }
    }

    /**
     * onActivityResult tells results apart by these codes, so 103 to 106 and 999 must all stay
     * distinct.
     */
    final int driving_icense_imageREQUEST = 103;
    final int carimageREQUEST = 106;
    String drivingIcenseImageURL;
    String carimageURL;

    final int carTypeREQUEST = 104;
    final int carLengthREQUEST = 105;
    CarTypebean carTypebean;
    CarLengthBean carLengthBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that is not RESULT_OK, such as a cancelled picker, is ignored, and the earlier
        // choices are kept.
        if (RESULT_OK == resultCode) {
            if (requestCode == 999) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == carTypeREQUEST) {
                carTypebean = (CarTypebean) data.getSerializableExtra("carType");
                carType.setText(carTypebean.getName());

                // A new type makes the old length invalid. The length text and carLengthBean are
                // cleared so that ok asks for a new pick, and the label shows the type's
                // getLength_type_name.
                carLength.setText("");
                carLengthName.setText(carTypebean.getLength_type_name());
                carLengthBean = null;
            } else if (requestCode == carLengthREQUEST) {
                carLengthBean = (CarLengthBean) data.getSerializableExtra("carLength");
                carLength.setText(carLengthBean.getName());

            } else if (requestCode == driving_icense_imageREQUEST) {
                // Only the first selected item is used. A cropped path, when there is one, is used
                // instead of the original path.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (media.isCut()) {
                    drivingIcenseImageURL = media.getCutPath();
                } else {
                    drivingIcenseImageURL = media.getPath();
                }
                // Glide loads the chosen local file into the preview image.
                Glide.with(context).load(new File(drivingIcenseImageURL)).into(drivingIcenseImage);
            } else if (requestCode == carimageREQUEST) {
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (media.isCut()) {
                    carimageURL = media.getCutPath();
                } else {
                    carimageURL = media.getPath();
                }
                Glide.with(context).load(new File(carimageURL)).into(carimage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picture selector's cache directory when the screen is destroyed, after which
        // the stored photo paths are not used again.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
