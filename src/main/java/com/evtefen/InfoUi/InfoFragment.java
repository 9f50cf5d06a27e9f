package com.evtefen.InfoUi;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtefen.HomeUi.LoginActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.bean.UserInfobean;
import com.evtefen.util.MessageWrap;

import driver.com.baselibrary.baselibrary.base.BaseFragment;
import driver.com.baselibrary.baselibrary.weight.topmessage.BarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages tab: system and order notifications, each opening InfoListActivity with "type" 1 or 2.
 * The unread counts come from MyUserInfo and are redrawn on the "login" and "loginOut" messages;
 * each redraw posts "noread" so MainActivity shows or hides the dot on this tab.
 */
public class InfoFragment extends BaseFragment {
    TextView systemCount;
    TextView orderCount;

    @Override
    protected int getLayout() {
        return R.layout.info_fragment;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy, as in MineFragment.
        EventBus.getDefault().register(this);
        View topView = view.findViewById(R.id.topView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
        layoutParams.height = BarUtil.getStatusBarHeight(getActivity());
        topView.setLayoutParams(layoutParams);
        systemCount = view.findViewById(R.id.systemCount);
        orderCount = view.findViewById(R.id.orderCount);
        setCounts(MyUserInfo.getInstace().getUserInfobean());
    }

    @Override
    protected void initListener() {
        view.findViewById(R.id.systemRL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(1);
            }
        });
        view.findViewById(R.id.orderRL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openList(2);
            }
        });
    }

    private void openList(int type) {
        if (MyUserInfo.getInstace().getUserInfobean() == null) {
            startActivity(LoginActivity.class);
            return;
        }
        Intent intent = new Intent(context, InfoListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * A null bean (logged out) shows no counts.
     */
    private void setCounts(UserInfobean bean) {
        int system = bean == null ? 0 : bean.getSystem_message_count();
        int order = bean == null ? 0 : bean.getOrder_message_count();
        showCount(systemCount, system);
        showCount(orderCount, order);
        EventBus.getDefault().post(MessageWrap.getInstance1("noread", system + order > 0 ? "1" : "0"));
    }

    private void showCount(TextView textView, int count) {
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        textView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        // "login" follows every userinfo reply, so the counts follow the server's. "loginOut" may
        // arrive before MainActivity clears the user, so it does not read MyUserInfo.
        if (message.message.equals("login")) {
            setCounts(MyUserInfo.getInstace().getUserInfobean());
        } else if (message.message.equals("loginOut")) {
            setCounts(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
