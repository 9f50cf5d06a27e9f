/*
 * First step of driver sign-up: collects name, ID number, a three-level city and two photo paths,
 * then hands them to HaveCarJoin2Activity as intent extras. The city list comes asynchronously
 * from GetAllCityPresenter into getAllCity, and the popup reports the choice back through
 * cityResult. Photo picks come back through onActivityResult under their request codes. The page
 * finishes itself only when step two returns RESULT_OK under request 999, so backing out of step
 * two returns here with the entered values kept.
 */
package com.evtefen.InfoUi;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtefen.R;
import com.evtefen.bean.AreaBean;
import com.evtefen.contract.GetAllCityContract;
import com.evtefen.presenter.GetAllCityPresenter;
import com.evtefen.widget.CameraPopWindow;
import com.evtefen.widget.CityNamePopWindow;
import com.evtefen.widget.SelectImgPopWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.XPopup;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;

import java.io.File;
import java.util.List;

public class HaveCarJoin1Activity extends BaseMVPActivity<GetAllCityPresenter> implements GetAllCityContract.View,CityNamePopWindow.CityResult {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idcardNum)
    EditText idcardNum;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.driverPhoneImg)
    ImageView driverPhoneImg;
    /**
     * Local file paths of the chosen images. They stay null until a pick succeeds, and the ok
     * checks rely on that to require both photos.
     */
    String driverIcenseUrl;
    String idcardUrl;
    /**
     * Request codes matched in onActivityResult; 101 is handed to SelectImgPopWindow so that
     * picker's result comes back under it.
     */
    public static final int driverPhoneREQUEST = 101;
    public static final int  idcardREQUEST = 102;
    @BindView(R.id.IdcarPhoto)
    ImageView IdcarPhoto;
    /**
     * Set only by getAllCity. While it is null or empty, tapping the city row does nothing, which
     * covers the time before the presenter replies.
     */
    List<AreaBean> areaList;
    /**
     * The three codes are written together in cityResult as decimal strings of the popup's long
     * codes. Only province_code is checked before moving on.
     */
    String province_code;
    String city_code;
    String county_code;

    @Override
    protected void initListener() {

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_have_car_join1;
    }

    @Override
    protected void initView() {
        titleTV.setText("司机加盟");
        // The presenter is created and attached here because initData calls getallCity on it.
        mPresenter = new GetAllCityPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        mPresenter.getallCity();
    }

    @OnClick({R.id.cityNameRL, R.id.backImg, R.id.driverPhoneImg, R.id.IdcarPhoto, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cityNameRL:
                if (areaList==null || areaList.size()==0){
                    return;
                }
                CityNamePopWindow popWindow = new CityNamePopWindow(this,areaList);
                // Registering this activity as the result listener routes the user's choice into
                // cityResult, which fills the label and the three codes.
                popWindow.setCityResult(this);
                new XPopup.Builder(this)
                        .asCustom(popWindow)
                        .show();
                break;
            case R.id.backImg:
                finish();
                break;
            case R.id.driverPhoneImg:
                new XPopup.Builder(this)
                        .asCustom(new SelectImgPopWindow(this,driverPhoneREQUEST))
                        .show();
                break;
            case R.id.IdcarPhoto:
                new XPopup.Builder(this)
                        .asCustom(new CameraPopWindow(this))
                        .show();
                break;
            // Checks run in order and stop at the first failure, so only one error shows per tap.
            case R.id.ok:
                if (TextUtils.isEmpty(name.getText().toString())) {
                    showError("请输入姓名");
                    return;
                }
                // Only the length is checked. Exactly 15 or 18 characters passes; anything else
                // fails, including empty.
                if (idcardNum.getText().toString().length() != 15 && idcardNum.getText().toString().length() != 18) {
                    showError("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(cityName.getText().toString())) {
                    showError("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(driverIcenseUrl)){
                    showError("请上传驾驶证照片");
                    return;
                }
                if (TextUtils.isEmpty(idcardUrl)){
                    showError("请上传身份证照片");
                    return;
                }
                // The label alone is not enough, because the request needs the codes that
                // cityResult stores beside it.
                if (TextUtils.isEmpty(province_code)){
                    showError("请选择城市");
                    return;
                }

                Intent intent = new Intent(this, HaveCarJoin2Activity.class);
                intent.putExtra("id_card_image",idcardUrl);
                intent.putExtra("driver_icense_image",driverIcenseUrl);
                intent.putExtra("name",name.getText().toString());
                intent.putExtra("province_code",province_code);
                intent.putExtra("city_code",city_code);
                intent.putExtra("county_code",county_code);
                intent.putExtra("id_card_code",idcardNum.getText().toString());
                // Request 999 ties into onActivityResult: a RESULT_OK reply from step two finishes
                // this page as well.
                startActivityForResult(intent,999);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the stored path and preview unchanged.
        if (requestCode == driverPhoneREQUEST && resultCode == RESULT_OK) {
            // Only the first selected item is used, and its cropped path is preferred when the
            // image was cut.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            if (media.isCut()){
                driverIcenseUrl = media.getCutPath();
            }else {
                driverIcenseUrl = media.getPath();
            }
            Glide.with(context).load(new File(driverIcenseUrl)).into(driverPhoneImg);
        }else if (requestCode == idcardREQUEST && resultCode == RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            if (media.isCut()){
                idcardUrl = media.getCutPath();
            }else {
                idcardUrl = media.getPath();
            }
            Glide.with(context).load(new File(idcardUrl)).into(IdcarPhoto);
        }else if (resultCode ==RESULT_OK && requestCode==999){
            finish();
        }
    }

    @Override
    public void getAllCity(List<AreaBean> areaList) {
        this.areaList = areaList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureFileUtils.deleteCacheDirFile(this);
    }
    @Override
    public void cityResult(long provinceCode, String areaOne, long cityCode, String areaTwo, long countyCode, String areaThree) {
        // Codes are sent as decimal strings, so a province code of 110000 becomes "110000". The
        // label joins the three names with hyphens.
        province_code = String.valueOf(provinceCode);
        city_code = String.valueOf(cityCode);
        county_code = String.valueOf(countyCode);
        cityName.setText(areaOne+"-"+areaTwo+"-"+areaThree);
    }
}
