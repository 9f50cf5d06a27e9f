/*
 * Shows and edits the current user's profile, read from the shared MyUserInfo user bean. initView
 * fills in the name, masked phone and avatar, and, depending on auth_status, the ID card, bank and
 * verification rows. Each row click opens another screen with startActivityForResult under its own
 * request code (999 name, 888 phone, 777 avatar, 904 bank), and onActivityResult updates the
 * matching view on RESULT_OK. A picked avatar path is stored in PhotoUrl and uploaded by
 * editPhoto, which redraws the head image when the upload succeeds.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtefen.Api;
import com.evtefen.InfoUi.JoinInTypeActivity;
import com.evtefen.InfoUi.JoinSuccessActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.bean.UserInfobean;
import com.evtefen.util.GlideUtil;
import com.evtefen.util.HideDataUtil;
import com.evtefen.util.PictureSelectorUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseMVPActivity{
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.idcard)
    TextView idcard;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bankId)
    TextView bankId;
    @BindView(R.id.isAuthentication)
    TextView isAuthentication;
    @BindView(R.id.idcardRl)
    RelativeLayout idcardRl;
    @BindView(R.id.bankRl)
    RelativeLayout bankRl;
    String PhotoUrl;
    /**
     * Taken once when the activity is created; some lines in initView fetch the bean from
     * MyUserInfo again instead of using this reference.
     */
    UserInfobean userInfo = MyUserInfo.getInstace().getUserInfobean();
    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        titleTV.setText("个人资料");
        name.setText(userInfo.getName());
        // Keeps the first three characters and everything from index 7 on, and puts four asterisks
        // in place of indexes 3 to 6. For example, an 11-character mobile "abcdefghijk" becomes
        // "abc****hijk". The mobile needs at least 7 characters for substring to succeed.
        String s = userInfo.getMobile().substring(0,3)+"****"+userInfo.getMobile().substring(7,userInfo.getMobile().length());
        phone.setText(s);
        if(TextUtils.isEmpty(MyUserInfo.getInstace().getUserInfobean().getProfile())){
            GlideUtil.LoadImg(context,R.mipmap.mine_head,head);
        }else {
            GlideUtil.circleCrop(context,MyUserInfo.getInstace().getUserInfobean().getProfile(),head);
        }
        // Status 3 (passed) shows the ID card and bank rows and puts the user's name in the
        // verification row; for any other status these rows keep the visibility set in the layout.
        if (userInfo.getAuth_status() ==3){
            idcardRl.setVisibility(View.VISIBLE);
            bankRl.setVisibility(View.VISIBLE);
            bankId.setText(userInfo.getHas_bank()==1?"已绑定":"未绑定");
            // If masking fails, the error is only logged and the ID card text stays as it is in
            // the layout.
            try {
                idcard.setText(HideDataUtil.hideCardNo(userInfo.getId_card_code()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            isAuthentication.setText(userInfo.getName());
        }

        // This runs after the status-3 block, so status 1 or 2 sets the verification text here,
        // and status 0 leaves the layout's text in place.
        if(MyUserInfo.getInstace().getUserInfobean().getAuth_status() ==1){
            isAuthentication.setText("认证中");
        }else if(MyUserInfo.getInstace().getUserInfobean().getAuth_status() ==2){
            isAuthentication.setText("认证失败,重新认证");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.idcardRl, R.id.backImg, R.id.bankRl,R.id.headRl,R.id.nameRl,R.id.phoneRL,R.id.AuthenticationRL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.AuthenticationRL:
                //判断用户审核状态，页面跳转
                if (userInfo.getAuth_status()==1){ //1 待审核  2 未通过  3 通过
                    Intent intent = new Intent(context,JoinSuccessActivity.class);
                    intent.putExtra("str","稍后工作人员将会审批您的申请信息");
                    startActivity(intent);

                }else if (userInfo.getAuth_status()==2 || userInfo.getAuth_status()==0 ){
                    startActivity(new Intent(context, JoinInTypeActivity.class));
                }else if (userInfo.getAuth_status()==3 ){

                }

                break;
            case R.id.phoneRL:
                startActivityForResult(new Intent(this,EditPhoneActivity.class), 888);
                break;
            case R.id.headRl:
                PictureSelectorUtil.selectHeadImg(this,777);
                break;
            case R.id.nameRl:
                // A verified user cannot change the name; other users get the edit screen, with
                // the currently shown name passed under the "name" extra.
                if (userInfo.getAuth_status()==3 ){
                    showWarning("实名认证后不能更改姓名");
                }else {
                    Intent intent =new Intent(this,EditUserInfoActivity.class);
                    intent.putExtra("name",name.getText().toString());
                    startActivityForResult(intent,999);
                }
                break;
            case R.id.bankRl:
                Intent intentb =new Intent(this,BindBankCardActivity.class);
                startActivityForResult(intentb,904);
                break;
            case R.id.backImg:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches are tried in order and each needs RESULT_OK; any other result leaves the
        // screen unchanged.
        if ((requestCode == 999) && (RESULT_OK ==resultCode)){
            // The new name also goes into the shared bean, so later reads of MyUserInfo see it.
            MyUserInfo.getInstace().getUserInfobean().setName(data.getStringExtra("name"));
            name.setText(data.getStringExtra("name"));
        }else  if ((requestCode == 888) && (RESULT_OK ==resultCode)){
            phone.setText(data.getStringExtra("phone"));
        }else if (resultCode == RESULT_OK && requestCode == 777) { //选择头像
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data); // 图片选择结果回调
            // Only the first selected item is used.
            LocalMedia localMedia = list.get(0);
            if (localMedia.isCompressed()) {// 如果压缩启用
                PhotoUrl = localMedia.getCompressPath();
            } else {  // 没有压缩就取原图地址
                PhotoUrl = localMedia.getPath();
            }
            editPhoto();
        }else if ((requestCode == 904) && (RESULT_OK ==resultCode)){
            bankRl.setVisibility(View.VISIBLE);
            // has_bank is read from the bean again, so the text shows the bound wording only if
            // that bean's value is 1.
            bankId.setText(userInfo.getHas_bank()==1?"已绑定":"未绑定");
        }
    }

    private void editPhoto() {
        // A selection without a path sends nothing and only shows a message.
        if (TextUtils.isEmpty(PhotoUrl)) {
            showSuccess( "图片地址为空");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("portrait", new File(PhotoUrl));
        HttpRequest.postRequestPhoto(Api.changePortrait,params, new JsonCallback<YsdResponse<String>>(this,true){
            @Override
            public void onSuccess(Response<YsdResponse<String>> response) {
                super.onSuccess(response);
                showSuccess(response.body().message);
                // Loads the local file rather than a server URL; PhotoUrl is read when the
                // response arrives, not when the request was sent.
                Glide.with(context).load(new File(PhotoUrl)).into(head);

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and deletes the files in the picture selector library's cache
        // directory.
        PictureFileUtils.deleteCacheDirFile(this); //清空图片缓存
    }
}
