/*
 * Collects free-text feedback. The counter shows the length as "n/100", and the text watcher trims
 * anything typed past mMaxNum characters. On ok, non-empty text is posted to Api.feedback. On
 * success the screen shows a confirmation, clears the field and closes one second later.
 */
package com.evtefen.MineUi;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtefen.Api;
import com.evtefen.R;
import com.lzy.okgo.model.Response;

import driver.com.baselibrary.baselibrary.base.BaseMVPActivity;
import driver.com.baselibrary.baselibrary.callback.HttpRequest;
import driver.com.baselibrary.baselibrary.callback.JsonCallback;
import driver.com.baselibrary.baselibrary.callback.YsdResponse;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseMVPActivity {

    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.number)
    TextView numberTV;
    @BindView(R.id.content)
    EditText content;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        titleTV.setText("意见反馈");
    }

    /**
     * num is added to the text length in the counter; it is never changed here, so the counter
     * equals the length of the text.
     */
    private int num = 0;
    /**
     * The "/100" in the counter label is literal text, so changing mMaxNum does not change the
     * label.
     */
    public int mMaxNum = 100;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        content.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the full text after each change, for the length check in afterTextChanged.
                this.wordNum = s;
                //s:变化后的所有字符
                //start:开始的位置，从0计数
                //before：变化前的字符数
                //count:变化后的字符数
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s:变化前的所有字符
                //start:开始的位置，从0计数
                //count:变化前的字符数
                //after:变化后的字符数

            }

            @Override
            public void afterTextChanged(Editable s) {
                //s:变化后的所有字符
                numberTV.setText((num + s.length()) + "/100");

                selectionStart = content.getSelectionStart();
                selectionEnd = content.getSelectionEnd();
                // When the text is longer than mMaxNum, the code deletes from the character before
                // the cursor up to the end of the selection. A 101st character typed at the end,
                // with the cursor at 101, is removed by delete(100, 101).
                if (wordNum.length() > mMaxNum) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    content.setText(s);
                    content.setSelection(tempSelection);
                }
            }
        });

    }

    @OnClick({R.id.backImg, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.ok:
                // Empty text is rejected before any request is sent.
                if (TextUtils.isEmpty(content.getText().toString())) {
                    showError("请输入意见反馈");
                    return;
                }

                Map<String, String> httpParams = new HashMap<>();
                httpParams.put("content", content.getText().toString());
                HttpRequest.postRequest(Api.feedback, httpParams, new JsonCallback<YsdResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(Response<YsdResponse<Void>> response) {
                        super.onSuccess(response);
                        showSuccess("提交成功");
                        // Clearing the field fires the text watcher, so the counter goes back to
                        // "0/100".
                        content.setText("");
                        // The Handler is created on the main thread, and finish runs there 1000 ms
                        // later, which leaves time for the success message to be seen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);

                    }
                });
                break;
        }
    }

}
