/*
 * Second step of driver sign-up: collects plate, vehicle type, length, load, a new-energy flag and
 * two more photos, then submits them with step one's extras as one multipart request. The type
 * comes from SelectCarTypeActivity and the length from SelectCarLengthActivity, and choosing a new
 * type clears the length. Both photos come from SelectImgPopWindow. On a successful reply the
 * local auth status is set to 1 and JoinSuccessActivity opens under request 999. When that page
 * returns RESULT_OK, this page passes RESULT_OK back to step one and finishes, so both steps
 * close.
 */
package com.evtefen.InfoUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.InputFilter;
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
import com.evtefen.MineUi.SelectCarTypeActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.bean.CarLengthBean;
import com.evtefen.bean.CarTypebean;
import com.evtefen.util.CashierInputFilter;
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
import java.util.List;

public class HaveCarJoin2Activity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.carNum)
    EditText carNum;


    @BindView(R.id.carLength)
    TextView carLength;

    @BindView(R.id.driving_icense_image)
    ImageView drivingIcenseImage;
    /**
     * Request codes matched in onActivityResult. They differ from each other and from 999, which
     * is kept for the success page.
     */
    final int driving_icense_imageREQUEST = 103;
    final int carimageREQUEST = 106;
    /**
     * Local paths of the picked images. They are null until a pick succeeds, and submit checks
     * them with == null.
     */
    String drivingIcenseImageURL;
    String carimageURL;

    @BindView(R.id.carimage)
    ImageView carimage;

    @BindView(R.id.zaizhongTV)
    EditText zaizhongTV;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.carLengthName)
    TextView carLengthName;
    @BindView(R.id.is_new_energy)
    CheckBox isNewEnergy;


    /**
     * The chosen type. Length selection needs it first, and a new type resets carLengthBean.
     */
    CarTypebean carTypebean;
    final int carTypeREQUEST = 104;

    CarLengthBean carLengthBean;
    final int carLengthREQUEST = 105;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_have_car_join2;
    }

    @Override
    protected void initView() {
        titleTV.setText("司机加盟");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        InputFilter[] filters = {new CashierInputFilter()};
        zaizhongTV.setFilters(filters);
    }

    /**
     * Rebuilt on every valid submit and set to null in onDestroy.
     */
    public HttpParams httpParams;

    @OnClick({R.id.carTypeRL, R.id.backImg, R.id.driving_icense_image, R.id.carimage, R.id.ok,R.id.carLengthRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carLengthRl:
                // Length options depend on the type, so the length screen cannot open until a type
                // is chosen. The type bean goes to that screen as a Serializable extra.
                if (carTypebean==null){
                    showError("请先选择车型");
                    return;
                }
                Intent intent = new Intent(this, SelectCarLengthActivity.class);
                intent.putExtra("carType",carTypebean);
                if (carLengthBean!=null)intent.putExtra("ids",carLengthBean.getId());
                startActivityForResult(intent,carLengthREQUEST);
                break;
            case R.id.carTypeRL:
                startActivityForResult(new Intent(this, SelectCarTypeActivity.class), carTypeREQUEST);
                break;
            case R.id.backImg:
                finish();
                break;
            case R.id.driving_icense_image:
                new XPopup.Builder(this)
                        .asCustom(new SelectImgPopWindow(this, driving_icense_imageREQUEST))
                        .show();
                break;
            case R.id.carimage:
                new XPopup.Builder(this)
                        .asCustom(new SelectImgPopWindow(this, carimageREQUEST))
                        .show();
                break;
            // Validation stops at the first failure. Load is only checked for being non-empty
            // here.
            case R.id.ok:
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
                if (drivingIcenseImageURL == null) {
                    showError("请上传行驶证照片");
                    return;
                }
                if (carimageURL == null) {
                    showError("请上传车辆45°照片");
                    return;
                }
                //请求加盟
                httpParams = new HttpParams();
                //第一页传过来的数据
                httpParams.put("id_card_image", new File(getIntent().getStringExtra("id_card_image")));
                httpParams.put("driver_icense_image", new File(getIntent().getStringExtra("driver_icense_image")));
                httpParams.put("name", getIntent().getStringExtra("name"));
                httpParams.put("province_code", getIntent().getStringExtra("province_code"));
                httpParams.put("city_code", getIntent().getStringExtra("city_code"));
                httpParams.put("county_code",getIntent().getStringExtra("county_code"));
                httpParams.put("id_card_code",getIntent().getStringExtra("id_card_code"));
                // The server receives ids for model and length, not their display names.
                httpParams.put("model_id", carTypebean.getId());
                httpParams.put( "code", carNum.getText().toString());
                httpParams.put( "length_id",carLengthBean.getId());
                httpParams.put( "bearing", zaizhongTV.getText().toString());
                // The checkbox is sent as "1" when checked and "0" otherwise.
                httpParams.put("is_new_energy",isNewEnergy.isChecked()?"1":"0");
                httpParams.put( "image", new File(carimageURL));
                httpParams.put("driving_icense_image", new File(drivingIcenseImageURL));

                // The callback runs only on success in this code. It calls super first, then
                // updates the cached user's auth status to 1 before opening the success page.
                HttpRequest.postRequestPhoto(Api.carAlliance, httpParams, new JsonCallback<YsdResponse<String>>(this, true) {
                    @Override
                    public void onSuccess(Response<YsdResponse<String>> response) {
                        super.onSuccess(response);
                        MyUserInfo.getInstace().getUserInfobean().setAuth_status(1);
                        Intent intent = new Intent(context,JoinSuccessActivity.class);
                        intent.putExtra("str","稍后工作人员将会审批您的申请信息");
                        startActivityForResult(intent,999);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK, such as a cancelled picker or selector, are ignored and leave
        // all state unchanged.
        if (RESULT_OK == resultCode) {
            if (requestCode==999){
                setResult(RESULT_OK);
                finish();
            }else if (requestCode == carTypeREQUEST) {
                // Changing the type clears the length label and bean. For example, choosing a type
                // after a length was set makes submit fail on the length check until the user
                // picks a length again.
                carTypebean = (CarTypebean) data.getSerializableExtra("carType");
                carType.setText(carTypebean.getName());
                carLength.setText("");
                carLengthName.setText(carTypebean.getLength_type_name());
                carLengthBean = null;
            }else if (requestCode == carLengthREQUEST){
                carLengthBean = (CarLengthBean) data.getSerializableExtra("carLength");
                carLength.setText(carLengthBean.getName());
            } else if (requestCode == driving_icense_imageREQUEST) {
                // Only the first selected item is used, and its cropped path is preferred when the
                // image was cut; the preview then loads from that local file.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                if (media.isCut()){
                    drivingIcenseImageURL = media.getCutPath();
                }else {
                    drivingIcenseImageURL = media.getPath();
                }
                Glide.with(context).load(new File(drivingIcenseImageURL)).into(drivingIcenseImage);
            } else if (requestCode == carimageREQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                if (media.isCut()){
                    carimageURL = media.getCutPath();
                }else {
                    carimageURL = media.getPath();
                }
                Glide.with(context).load(new File(carimageURL)).into(carimage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture selector's cache files for this context when the page is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
        httpParams = null;
    }


}
