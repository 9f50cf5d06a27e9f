/*
 * Runs a certified driver's whole car change. The car tab of MainActivity opens MyCarActivity with
 * the server's car. ChangeCarActivity takes a new plate, type, length, load and two photos. The
 * submitted change stays pending on the server until approveCarChange applies it. Photo picking
 * uses JoinTest's helpers and the picture that writePicture puts in place in setUp. The
 * MainActivity controller is kept in a field so tearDown can pause, stop and destroy it after the
 * test.
 */
package com.evtefen.MineUi;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.HomeUi.MainActivity;
import com.evtefen.InfoUi.JoinSuccessActivity;
import com.evtefen.InfoUi.SelectCarLengthActivity;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.State;

import static com.evtefen.InfoUi.JoinTest.pickFrom;
import static com.evtefen.InfoUi.JoinTest.pickPhoto;
import static com.evtefen.InfoUi.JoinTest.writePicture;
import static com.evtefen.TestSupport.back;
import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.next;
import static com.evtefen.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The certified driver's car and its change, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest {
    static final String MOBILE = "13800138000";
    State state;
    /**
     * Each test must assign it, because tearDown shuts it down unconditionally.
     */
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        // Runs before any screen starts, so the picture the photo pickers choose is already
        // present.
        writePicture();
        TestSupport.login(state, MOBILE);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void showsTheCarAndChangesItUnderReview() {
        main = TestSupport.startMain();
        MainActivity m = main.get();
        assertEquals("我的车辆", ((TextView) m.findViewById(R.id.tab2TV)).getText().toString());
        click(m.findViewById(R.id.tab2));
        MyCarActivity car = next(m, MyCarActivity.class);
        // The car loads asynchronously; the other fields are read only after the plate appears.
        waitFor(() -> car.carNum.getText().toString().equals("沪A12345"));
        assertEquals("厢式货车", car.carType.getText().toString());
        assertEquals("4.2米", car.carlLength.getText().toString());
        assertEquals("1.5吨", car.carBearing.getText().toString());
        assertEquals(View.VISIBLE, car.yrz.getVisibility());

        click(car.findViewById(R.id.ok));
        ChangeCarActivity change = next(car, ChangeCarActivity.class);
        change.carNum.setText("沪B54321");
        // Index 1 is picked in both lists; the server then records the length as 2.7米, and after
        // approval the type shows as 中面包车.
        pickFrom(change, R.id.carTypeRL, SelectCarTypeActivity.class, 1);
        pickFrom(change, R.id.carLengthRl, SelectCarLengthActivity.class, 1);
        change.zaizhongTV.setText("2");
        pickPhoto(change, R.id.driving_icense_image, R.id.toPhoto);
        pickPhoto(change, R.id.carimage, R.id.camera);
        click(change.findViewById(R.id.ok));
        JoinSuccessActivity done = next(change, JoinSuccessActivity.class);
        assertEquals("稍后工作人员将会审批您的申请信息", ((TextView) done.findViewById(R.id.text)).getText().toString());
        // The pending change is kept apart: carChange holds the new plate and length, while car
        // keeps the old plate until approval.
        JSONObject pending = state.driver(MOBILE).carChange;
        assertEquals("沪B54321", pending.getString("code"));
        assertEquals("2.7米", pending.getString("length"));
        assertEquals("沪A12345", state.driver(MOBILE).car.getString("code"));
        // The success screen's ok, then results passed back through change to car, unwind the
        // stack until the car screen itself is finishing.
        click(done.findViewById(R.id.ok));
        back(change, done);
        back(car, change);
        assertTrue(car.isFinishing());

        // After approval, a newly opened car screen shows the new plate and type, so approval
        // replaced the stored car.
        state.approveCarChange(MOBILE);
        click(m.findViewById(R.id.tab2));
        MyCarActivity after = next(m, MyCarActivity.class);
        waitFor(() -> after.carNum.getText().toString().equals("沪B54321"));
        assertEquals("中面包车", after.carType.getText().toString());
    }
}
