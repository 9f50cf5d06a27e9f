/*
 * Lets the user edit the four extra fees on a cost record (handling, parking, bridge/toll, other),
 * attach receipt images to each, and submit the changes. The record arrives as a CostBean in the
 * launching Intent. initView builds the views and adapters, and initData fills them from the bean.
 * initData reads the bean that initView sets, so initView must run first. Each fee field shares
 * feeWatcher, which keeps editSum and the totals current. Picked images are uploaded in
 * onActivityResult, and their URLs are added to the list shown by that fee's grid. On a successful
 * submit, editCost returns RESULT_OK and closes the screen.
 */
package com.evtefen.HomeUi;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtefen.Api;
import com.evtefen.R;
import com.evtefen.adapter.SelectImgAdapter;
import com.evtefen.bean.CostBean;
import com.evtefen.util.CashierInputFilter;
import com.evtefen.util.GsonUtils;
import com.evtefen.util.PhotoUploadHelper;
import com.evtefen.util.PictureSelectorUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Each fee has one list, one adapter and one request code, wired the same way. The adapters hold
 * the lists themselves, so every change to a list must be followed by notifyDataSetChanged on its
 * adapter.
 */
public class EditCostActivity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.handling_fee)
    EditText handlingFee;
    @BindView(R.id.handling_feeRV)
    RecyclerView handlingFeeRV;
    @BindView(R.id.parking_fee)
    EditText parkingFee;
    @BindView(R.id.parking_feeRV)
    RecyclerView parkingFeeRV;
    @BindView(R.id.passage_bridge_fee)
    EditText passageBridgeFee;
    @BindView(R.id.passage_bridge_fee_imagesRV)
    RecyclerView passageBridgeFeeImagesRV;
    @BindView(R.id.other_fee)
    EditText otherFee;
    @BindView(R.id.other_feeRV)
    RecyclerView otherFeeRV;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.editMoney)
    TextView editMoney;
    @BindView(R.id.total_amount)
    TextView totalAmount;

    /**
     * Grid adapters for the four image lists; each is built over the matching list field below and
     * shows it as-is.
     */
    SelectImgAdapter handAdapter, parkAdapter, bridgeAdapter, otherAdapter;
    /**
     * Request codes for the picture selector, used by onActivityResult to decide which list
     * receives the uploaded images.
     */
    final int HAND_REQUEST = 11, PARK_REQUEST = 12, BRIDGE_REQUEST = 13, OTHER_REQUEST = 14;

    // Each list ends with the "toImg" placeholder (the add-picture tile) while it holds fewer than 9 images
    List<String> handlingFeeList = new ArrayList<>();
    List<String> parkingFeeList = new ArrayList<>();
    List<String> passageBridgeFeeList = new ArrayList<>();
    List<String> otherFeeList = new ArrayList<>();
    /**
     * Record being edited, read from the "data" extra; initView and initData both assume it is
     * present.
     */
    CostBean bean;
    Activity activity;
    /**
     * amout is the record's base amount from the bean, and sum is amout plus editSum, as shown in
     * totalAmount.
     */
    double amout = 0, sum = 0;
    /**
     * Running total of the four fee fields, kept current by feeWatcher.
     */
    double editSum = 0;
    /**
     * Order id from the "oid" extra, passed to the photo uploader so uploads are tied to this
     * order.
     */
    String oid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_cost;
    }

    @Override
    protected void initView() {
        activity = this;
        oid = getIntent().getStringExtra("oid");
        titleTV.setText("修改费用");
        // A missing "data" extra makes bean null, and the next line then throws.
        bean = (CostBean) getIntent().getSerializableExtra("data");
        money.setText(bean.getAmount() + "元");
        // getAmount must be a parseable number or Double.parseDouble throws NumberFormatException
        // here.
        amout = Double.parseDouble(bean.getAmount());
        handlingFeeRV.setLayoutManager(new GridLayoutManager(this, 3));
        parkingFeeRV.setLayoutManager(new GridLayoutManager(this, 3));
        passageBridgeFeeImagesRV.setLayoutManager(new GridLayoutManager(this, 3));
        otherFeeRV.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapters are given the list objects themselves, so later additions and removals show
        // up once notifyDataSetChanged is called.
        handAdapter = new SelectImgAdapter(this, R.layout.select_img_item, handlingFeeList);
        parkAdapter = new SelectImgAdapter(this, R.layout.select_img_item, parkingFeeList);
        bridgeAdapter = new SelectImgAdapter(this, R.layout.select_img_item, passageBridgeFeeList);
        otherAdapter = new SelectImgAdapter(this, R.layout.select_img_item, otherFeeList);

        handlingFeeRV.setAdapter(handAdapter);
        parkingFeeRV.setAdapter(parkAdapter);
        passageBridgeFeeImagesRV.setAdapter(bridgeAdapter);
        otherFeeRV.setAdapter(otherAdapter);

        // One watcher serves all four fields; it works because only one field changes at a time,
        // so the shared bs value belongs to the field being edited.
        parkingFee.addTextChangedListener(feeWatcher);
        passageBridgeFee.addTextChangedListener(feeWatcher);
        otherFee.addTextChangedListener(feeWatcher);
        handlingFee.addTextChangedListener(feeWatcher);
        // The same filter instance replaces any existing filters on all four fee fields.
        CashierInputFilter filter = new CashierInputFilter();
        InputFilter[] filters = {filter};
        handlingFee.setFilters(filters);
        otherFee.setFilters(filters);
        passageBridgeFee.setFilters(filters);
        parkingFee.setFilters(filters);

    }

    @Override
    protected void initData() {
        double parking, handling, passageBridge, other;
        // Images are copied in before the placeholder is appended further down, so "toImg" ends up
        // last in each list.
        if (bean.getParking_fee_images().size() > 0) {
            parkingFeeList.addAll(bean.getParking_fee_images());
        }
        if (bean.getHandling_fee_images().size() > 0) {
            handlingFeeList.addAll(bean.getHandling_fee_images());
        }
        if (bean.getPassage_bridge_fee_images().size() > 0) {
            passageBridgeFeeList.addAll(bean.getPassage_bridge_fee_images());
        }
        if (bean.getOther_fee_images().size() > 0) {
            otherFeeList.addAll(bean.getOther_fee_images());
        }
        // Each fee string must parse as a number; a zero fee leaves its field empty, and editCost
        // then skips that fee on submit.
        parking = Double.parseDouble(bean.getParking_fee());
        handling = Double.parseDouble(bean.getHandling_fee());
        passageBridge = Double.parseDouble(bean.getPassage_bridge_fee());
        other = Double.parseDouble(bean.getOther_fee());
        if (parking > 0) {
            parkingFee.setText(bean.getParking_fee());
        }
        if (handling > 0) {
            handlingFee.setText(bean.getHandling_fee());
        }
        if (passageBridge > 0) {
            passageBridgeFee.setText(bean.getPassage_bridge_fee());
        }
        if (other > 0) {
            otherFee.setText(bean.getOther_fee());
        }
        // Each setText above goes through feeWatcher, which writes totalAmount. When all four fees
        // are zero, none of them runs, so the total is filled in here.
        if (parking == 0 && handling == 0 && passageBridge == 0 && other == 0) {
            totalAmount.setText(bean.getAmount());
        }

        // Recomputed from the bean so it matches what the watcher added up from the setText calls.
        // For example, parking 10 and bridge 5.5 give 15.5, shown as "15.50元".
        editSum = parking + handling + passageBridge + other;
        editMoney.setText(String.format("%.2f", editSum) + "元");

        // A list that already holds 9 images gets no placeholder, which stops more images from
        // being added.
        if (handlingFeeList.size() < 9) {
            handlingFeeList.add("toImg");
        }
        if (parkingFeeList.size() < 9) {
            parkingFeeList.add("toImg");
        }
        if (passageBridgeFeeList.size() < 9) {
            passageBridgeFeeList.add("toImg");
        }
        if (otherFeeList.size() < 9) {
            otherFeeList.add("toImg");
        }
    }

    @Override
    protected void initListener() {
        // Tapping the placeholder opens the picker, and tapping delete removes one image; the
        // other three listeners below follow the same rules for their own lists.
        handAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img) {
                    // The picker limit keeps the total at 9 images. For example, 3 images plus the
                    // placeholder give size 4, and 10 - 4 = 6 more. A full list has no placeholder
                    // and size 9, so 9 - 9 = 0.
                    int num = 0;
                    if (handlingFeeList.contains("toImg")) {
                        num = 10 - handlingFeeList.size();
                    } else {
                        num = 9 - handlingFeeList.size();
                    }
                    PictureSelectorUtil.selectImgNoCrop(activity, HAND_REQUEST, num);
                } else if (view.getId() == R.id.delete) {
                    // position indexes the same list the adapter shows. After a delete from a full
                    // list of 9, the placeholder is missing, so it is added back.
                    handlingFeeList.remove(position);
                    if (!handlingFeeList.contains("toImg")) {
                        handlingFeeList.add("toImg");
                    }
                    handAdapter.notifyDataSetChanged();
                }
            }
        });

        parkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img) {
                    int num = 0;
                    if (parkingFeeList.contains("toImg")) {
                        num = 10 - parkingFeeList.size();
                    } else {
                        num = 9 - parkingFeeList.size();
                    }
                    PictureSelectorUtil.selectImgNoCrop(activity, PARK_REQUEST, num);
                } else if (view.getId() == R.id.delete) {
                    parkingFeeList.remove(position);
                    if (!parkingFeeList.contains("toImg")) {
                        parkingFeeList.add("toImg");
                    }
                    parkAdapter.notifyDataSetChanged();
                }
            }
        });

        bridgeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img) {
                    int num = 0;
                    if (passageBridgeFeeList.contains("toImg")) {
                        num = 10 - passageBridgeFeeList.size();
                    } else {
                        num = 9 - passageBridgeFeeList.size();
                    }
                    PictureSelectorUtil.selectImgNoCrop(activity, BRIDGE_REQUEST, num);
                } else if (view.getId() == R.id.delete) {
                    passageBridgeFeeList.remove(position);
                    if (!passageBridgeFeeList.contains("toImg")) {
                        passageBridgeFeeList.add("toImg");
                    }
                    bridgeAdapter.notifyDataSetChanged();
                }
            }
        });

        otherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img) {
                    int num = 0;
                    if (otherFeeList.contains("toImg")) {
                        num = 10 - otherFeeList.size();
                    } else {
                        num = 9 - otherFeeList.size();
                    }
                    PictureSelectorUtil.selectImgNoCrop(activity, OTHER_REQUEST, num);
                } else if (view.getId() == R.id.delete) {
                    otherFeeList.remove(position);
                    if (!otherFeeList.contains("toImg")) {
                        otherFeeList.add("toImg");
                    }
                    otherAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.backImg, R.id.ok})
    public void onViewClicked(View view) {
        // The back and OK views are wired to this method by EditCostActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ok:
                editCost();
                break;
        }
    }

    private void editCost() {
        // New on each tap, so a fee refused on an earlier tap is not sent again.
        HttpParams params = new HttpParams();
        // A filled-in fee needs at least one receipt. A size of 1 means the list holds only the
        // placeholder, since a full list of 9 has none.
        if (!TextUtils.isEmpty(parkingFee.getText().toString())) {
            if (parkingFeeList.size() == 1) {
                showError("未上传单据凭证");
                return;
            }
            params.put("parking_fee", parkingFee.getText().toString());
            // The placeholder is taken out so the JSON holds only image URLs, and it is put back
            // afterwards so the grid keeps its add tile.
            if (parkingFeeList.contains("toImg")) {
                parkingFeeList.remove("toImg");
            }
            params.put("parking_fee_images", GsonUtils.toJson(parkingFeeList));
            if (parkingFeeList.size() < 9) {
                parkingFeeList.add("toImg");
            }
        }
        // The same receipt check and placeholder handling apply to handling, bridge and other
        // fees; any failure returns before the request is sent.
        if (!TextUtils.isEmpty(handlingFee.getText().toString())) {
            params.put("handling_fee", handlingFee.getText().toString());
            if (handlingFeeList.size() == 1) {
                showError("未上传单据凭证");
                return;
            }
            if (handlingFeeList.contains("toImg")) {
                handlingFeeList.remove("toImg");
            }
            params.put("handling_fee_images", GsonUtils.toJson(handlingFeeList));
            if (handlingFeeList.size() < 9) {
                handlingFeeList.add("toImg");
            }
        }
        if (!TextUtils.isEmpty(passageBridgeFee.getText().toString())) {
            params.put("passage_bridge_fee", passageBridgeFee.getText().toString());
            if (passageBridgeFeeList.size() == 1) {
                showError("未上传单据凭证");
                return;
            }
            if (passageBridgeFeeList.contains("toImg")) {
                passageBridgeFeeList.remove("toImg");
            }
            params.put("passage_bridge_fee_images", GsonUtils.toJson(passageBridgeFeeList));
            if (passageBridgeFeeList.size() < 9) {
                passageBridgeFeeList.add("toImg");
            }
        }
        if (!TextUtils.isEmpty(otherFee.getText().toString())) {
            params.put("other_fee", otherFee.getText().toString());
            if (otherFeeList.size() == 1) {
                showError("未上传单据凭证");
                return;
            }
            if (otherFeeList.contains("toImg")) {
                otherFeeList.remove("toImg");
            }
            params.put("other_fee_images", GsonUtils.toJson(otherFeeList));
            if (otherFeeList.size() < 9) {
                otherFeeList.add("toImg");
            }
        }
        // The record id comes from the same "oid" extra that initView stores in oid.
        params.put("id", getIntent().getStringExtra("oid"));

        // This check runs after the loop over the four fees, so submitting with every field empty
        // only shows this error and sends nothing.
        if (TextUtils.isEmpty(otherFee.getText().toString())
                && TextUtils.isEmpty(passageBridgeFee.getText().toString())
                && TextUtils.isEmpty(handlingFee.getText().toString())
                && TextUtils.isEmpty(parkingFee.getText().toString())) {
            showError("请输入需要修改的项目");
            return;
        }


        // Only the success path is handled here; the JsonCallback built with this activity and
        // true handles the rest.
        HttpRequest.postRequestPhoto(Api.modifyFee, params, new JsonCallback<YsdResponse<Void>>(this, true) {
            @Override
            public void onSuccess(Response<YsdResponse<Void>> response) {
                super.onSuccess(response);
                // RESULT_OK with an empty Intent tells the launching activity that the fees
                // changed.
                setResult(RESULT_OK, new Intent());
                finish();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so the lists are left as
        // they were.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == HAND_REQUEST) {
                // The placeholder is removed first so the uploaded URLs are appended after the
                // existing images, and it is re-added after them if the list stays under 9.
                handlingFeeList.remove("toImg");
                List<String> photoUpload = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // Only compressed items are uploaded, using their compressed path; any picked
                    // item that is not compressed is dropped.
                    if (media.isCompressed()) {
                        photoUpload.add(media.getCompressPath());
                    }
                }

                // The upload is asynchronous, so the list and grid change only when
                // onUploadSuccess runs.
                PhotoUploadHelper.getInstance(oid).uploadImage(photoUpload, this).setListener(new PhotoUploadHelper.Listener() {
                    @Override
                    public void onUploadSuccess(List<String> uploadUrlList) {
                        handlingFeeList.addAll(uploadUrlList);
                        if (handlingFeeList.size() < 9) {
                            handlingFeeList.add("toImg");
                        }
                        handAdapter.notifyDataSetChanged();
                    }
                });
            } else if (requestCode == PARK_REQUEST) {
                // Parking images follow the same steps as handling images, with their own list and
                // adapter.
                parkingFeeList.remove("toImg");
                List<String> photoUpload = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    if (media.isCompressed()) {
                        photoUpload.add(media.getCompressPath());
                    }
                }
                PhotoUploadHelper.getInstance(oid).uploadImage(photoUpload, this).setListener(new PhotoUploadHelper.Listener() {
                    @Override
                    public void onUploadSuccess(List<String> uploadUrlList) {
                        parkingFeeList.addAll(uploadUrlList);
                        if (parkingFeeList.size() < 9) {
                            parkingFeeList.add("toImg");
                        }
                        parkAdapter.notifyDataSetChanged();
                    }
                });
            } else if (requestCode == BRIDGE_REQUEST) {
                // Bridge images follow the same steps, with their own list and adapter.
                passageBridgeFeeList.remove("toImg");
                List<String> photoUpload = new ArrayList<>();

                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    if (media.isCompressed()) {
                        photoUpload.add(media.getCompressPath());
                    }
                }

                PhotoUploadHelper.getInstance(oid).uploadImage(photoUpload, this).setListener(new PhotoUploadHelper.Listener() {
                    @Override
                    public void onUploadSuccess(List<String> uploadUrlList) {
                        passageBridgeFeeList.addAll(uploadUrlList);
                        if (passageBridgeFeeList.size() < 9) {
                            passageBridgeFeeList.add("toImg");
                        }
                        bridgeAdapter.notifyDataSetChanged();
                    }

                });

            } else if (requestCode == OTHER_REQUEST) {
                // Other-fee images follow the same steps, with their own list and adapter.
                otherFeeList.remove("toImg");
                List<String> photoUpload = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    if (media.isCompressed()) {
                        photoUpload.add(media.getCompressPath());
                    }
                }
                PhotoUploadHelper.getInstance(oid).uploadImage(photoUpload, this).setListener(new PhotoUploadHelper.Listener() {
                    @Override
                    public void onUploadSuccess(List<String> uploadUrlList) {
                        otherFeeList.addAll(uploadUrlList);
                        if (otherFeeList.size() < 9) {
                            otherFeeList.add("toImg");
                        }
                        otherAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    // Value of the edited field before the change, subtracted from editSum once the new value is known
    double bs = 0;
    /**
     * Keeps editSum in step with the fields by removing each field's old value and adding its new
     * one. For example, with editSum 15 and a field changed from "10" to "12", bs is 10, editSum
     * drops to 5, then becomes 17.
     */
    private TextWatcher feeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Android calls this before the edit, with the old text, so bs holds the value about
            // to be replaced; empty or unparseable text counts as 0.
            try {
                bs = Double.parseDouble(s.toString());
            } catch (Exception e) {
                bs = 0;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String money = s.toString();
                // A cleared field counts as 0, so deleting "10" takes 10 off editSum.
                if (money.equals("")) {
                    money = "0";
                }
                double mon = Double.parseDouble(money);
                // The clamp stops editSum from going below zero when bs is more than the running
                // total.
                editSum = editSum - bs;
                if (editSum<0){
                    editSum = 0;
                }
                editSum = editSum + mon;
                editMoney.setText(String.format("%.2f", editSum) + "元");
                // For example, amount 100 and editSum 20.5 show 120.50, with no "元" suffix on this
                // label.
                sum = amout + editSum;
                totalAmount.setText(String.format("%.2f", sum));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    };
}
