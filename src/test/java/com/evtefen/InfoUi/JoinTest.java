/*
 * Walks a driver through registration from MainActivity's tab2: the two-step form with a car, the
 * single form without one, and each form's validation messages. It then checks the fields the
 * State records for the driver. Each test starts from a fresh State and rewrites the picture file
 * the photo popups select. main is kept so tearDown can destroy MainActivity when a test started
 * it. pickPhoto, pickFrom and writePicture are public statics, so other tests can drive the same
 * popups and pickers. After an application, the same entries lead to JoinSuccessActivity or a
 * status view instead of the forms.
 */
package com.evtefen.InfoUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evtefen.HomeUi.MainActivity;
import com.evtefen.MineUi.SelectCarTypeActivity;
import com.evtefen.MineUi.SelectCityActivity;
import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import server.Driver;
import server.State;

import static com.evtefen.TestSupport.text;
import static com.evtefen.TestSupport.back;
import static com.evtefen.TestSupport.click;
import static com.evtefen.TestSupport.clickRow;
import static com.evtefen.TestSupport.next;
import static com.evtefen.TestSupport.open;
import static com.evtefen.TestSupport.topMessage;
import static com.evtefen.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver join with a car and without one, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {
    static final String NEW = "13900139000";
    /** An 8x8 red PNG: the picture the PictureSelector stand-in picks from the pictures folder. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4o6SEFTEMLQkAvM5EAT6yk8sAAAAASUVORK5CYII=");
    State state;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
        writePicture();
    }

    @After
    public void tearDown() {
        // Only tests that went through joinFromMineTab started MainActivity;
        // eachMissingFieldGivesItsMessage opens the forms directly and leaves main null.
        if (main != null) main.pause().stop().destroy();
    }

    public static void writePicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the folder exists, since Files.write fails when the parent directory
        // is missing.
        dir.mkdirs();
        Files.write(new File(dir, "photo.png").toPath(), PNG);
    }

    /** Picks a picture through the screen's camera/album popup. */
    public static void pickPhoto(Activity a, int image, int button) {
        // Clicking the image opens the popup, and button is the popup entry to use; the tests pass
        // both R.id.camera and R.id.toPhoto.
        click(a.findViewById(image));
        click(a.findViewById(button));
    }

    /** Picks in a list screen started for result, and hands the pick back. */
    public static void pickFrom(Activity caller, int row, Class<? extends Activity> picker, int position) {
        click(caller.findViewById(row));
        Activity list = next(caller, picker);
        clickRow(list.findViewById(R.id.recyclerView), position);
        back(caller, list);
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the form's button and reads the message it gives. */
    static String ok(Activity a) {
        click(a.findViewById(R.id.ok));
        return topMessage(a);
    }

    private JoinInTypeActivity joinFromMineTab() {
        // Logs in as NEW; tab2 of MainActivity must then start JoinInTypeActivity, the choice
        // between joining with a car and without one.
        TestSupport.login(state, NEW);
        main = TestSupport.startMain();
        MainActivity m = main.get();
        click(m.findViewById(R.id.tab2));
        return next(m, JoinInTypeActivity.class);
    }

    /** Step one filled in up to its photos, the county picked in three steps. */
    private static void fillStepOne(HaveCarJoin1Activity j1) {
        set(j1, R.id.name, "李四");
        set(j1, R.id.idcardNum, "320102199202023456");
        // Waits for the screen's areaList, so the area picker is opened with data to list.
        waitFor(() -> j1.areaList != null);
        click(j1.findViewById(R.id.cityNameRL));
        ViewGroup content = j1.findViewById(android.R.id.content);
        // The picker is the last child added to the activity's content view, and its one
        // RecyclerView is reused for each level.
        RecyclerView cities = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.recyclerView);
        // Rows 1, 1 and 0 pick province, city and county in turn, giving 江苏省-苏州市-虎丘区 and county
        // code 320505 in the stored application.
        clickRow(cities, 1);
        clickRow(cities, 1);
        clickRow(cities, 0);
    }

    @Test
    public void joinsWithACarAndIsUnderReview() {
        JoinInTypeActivity type = joinFromMineTab();
        click(type.findViewById(R.id.havecar));
        HaveCarJoin1Activity j1 = next(type, HaveCarJoin1Activity.class);
        fillStepOne(j1);
        assertEquals("江苏省-苏州市-虎丘区", text(j1, R.id.cityName));
        pickPhoto(j1, R.id.driverPhoneImg, R.id.toPhoto);
        pickPhoto(j1, R.id.IdcarPhoto, R.id.camera);
        click(j1.findViewById(R.id.ok));

        HaveCarJoin2Activity j2 = next(j1, HaveCarJoin2Activity.class);
        set(j2, R.id.carNum, "苏E12345");
        pickFrom(j2, R.id.carTypeRL, SelectCarTypeActivity.class, 2);
        assertEquals("厢式货车", text(j2, R.id.carType));
        pickFrom(j2, R.id.carLengthRl, SelectCarLengthActivity.class, 1);
        set(j2, R.id.zaizhongTV, "2.5");
        // Toggles the new energy option once, which the stored car records as is_new_energy 1.
        j2.findViewById(R.id.is_new_energy).performClick();
        pickPhoto(j2, R.id.driving_icense_image, R.id.toPhoto);
        pickPhoto(j2, R.id.carimage, R.id.camera);
        click(j2.findViewById(R.id.ok));

        JoinSuccessActivity done = next(j2, JoinSuccessActivity.class);
        assertEquals("稍后工作人员将会审批您的申请信息", text(done, R.id.text));
        // The application is stored on the driver with authStatus 1, the county code from the area
        // picker, the 18-digit ID number, and 6.8米 from row 1 of the length picker.
        Driver d = state.driver(NEW);
        JSONObject car = d.application.getJSONObject("car");
        assertEquals(1, d.authStatus);
        assertEquals("320505", d.application.getString("county_code"));
        assertEquals("320102199202023456", d.idCardCode);
        assertEquals("6.8米", car.getString("length"));
        assertEquals(1, car.getIntValue("is_new_energy"));
        // The success screen's ok finishes it, and going back through both forms leaves step one
        // finishing, so the whole flow closes.
        click(done.findViewById(R.id.ok));
        back(j2, done);
        back(j1, j2);
        assertTrue(j1.isFinishing());
        // Once the driver has applied, the car entry skips the forms and goes straight to the
        // success screen.
        click(type.findViewById(R.id.havecar));
        assertEquals("稍后工作人员将会审批您的申请信息", text(next(type, JoinSuccessActivity.class), R.id.text));

        MainActivity m = main.get();
        // Pausing and resuming MainActivity brings auth_status 1 into MyUserInfo, which startOrder
        // checks before refusing with the review message.
        main.pause().resume();
        waitFor(() -> MyUserInfo.getInstace().getUserInfobean().getAuth_status() == 1);
        click(m.findViewById(R.id.startOrder));
        assertEquals("您的认证信息正在审核中...", topMessage(m));
        // With an application pending, tab2 opens JoinSuccessActivity rather than
        // JoinInTypeActivity.
        click(m.findViewById(R.id.tab2));
        assertEquals("工作人员将在三个工作日内联系您", text(next(m, JoinSuccessActivity.class), R.id.text));
    }

    @Test
    public void joinsWithoutACar() {
        JoinInTypeActivity type = joinFromMineTab();
        click(type.findViewById(R.id.nocar));
        NoCarJoinActivity form = next(type, NoCarJoinActivity.class);
        // The form fills in the phone number from the logged-in account.
        assertEquals(NEW, text(form, R.id.phone));
        set(form, R.id.name, "王五");
        pickFrom(form, R.id.cityNameRL, SelectCityActivity.class, 3);
        assertEquals("南京市", text(form, R.id.cityName));
        click(form.findViewById(R.id.ok));
        assertEquals("工作人员将在三个工作日内联系您", text(next(form, JoinSuccessActivity.class), R.id.text));
        // Row 3 of the city picker is 南京市, stored as city_code 320100, and the no-car application
        // sets rentStatus 2.
        assertEquals(2, state.driver(NEW).rentStatus);
        assertEquals("320100", state.driver(NEW).rentApplication.getString("city_code"));
        // applied: the form shows the application's state
        click(type.findViewById(R.id.nocar));
        NoCarJoinActivity again = next(type, NoCarJoinActivity.class);
        assertEquals("申请状态：待审核", text(again, R.id.statusTV));
        // A second visit shows the pending status and hides ok, so no second application is sent
        // from this form.
        assertEquals(View.GONE, again.findViewById(R.id.ok).getVisibility());
    }

    @Test
    public void rejectedDriverJoinsAgainAndRentStatusZeroGetsTheNotice() {
        // Gives NEW a rejected certification with a reason and rentStatus 0 before logging in.
        state.tokenFor(NEW);
        state.driver(NEW).authStatus = 1;
        state.rejectCertification(NEW, "照片不清晰");
        state.setRentStatus(NEW, 0);
        JoinInTypeActivity type = joinFromMineTab();
        click(type.findViewById(R.id.havecar));
        // A rejected driver gets step one of the car form again instead of the success screen.
        next(type, HaveCarJoin1Activity.class);
        click(type.findViewById(R.id.nocar));
        // With rentStatus 0, the no-car entry shows the notice rather than the form.
        assertEquals("工作人员将在三个工作日内联系您", text(next(type, JoinSuccessActivity.class), R.id.text));
        main.pause().resume();
        click(main.get().findViewById(R.id.startOrder));
        assertEquals("认证失败，请重新认证", topMessage(main.get()));
    }

    @Test
    public void eachMissingFieldGivesItsMessage() {
        TestSupport.login(state, NEW);
        // Opening step one directly with an empty Intent tests validation without going through
        // the mine tab.
        HaveCarJoin1Activity j1 = open(HaveCarJoin1Activity.class, new Intent());
        assertEquals("请输入姓名", ok(j1));
        fillStepOne(j1);
        set(j1, R.id.idcardNum, "3201021992020234");
        assertEquals("请输入身份证号码", ok(j1));
        set(j1, R.id.idcardNum, "320102920202345");
        assertEquals("请上传驾驶证照片", ok(j1));
        pickPhoto(j1, R.id.driverPhoneImg, R.id.camera);
        assertEquals("请上传身份证照片", ok(j1));

        HaveCarJoin2Activity j2 = open(HaveCarJoin2Activity.class, new Intent());
        // A length can't be picked before a type, and no picker is started.
        click(j2.findViewById(R.id.carLengthRl));
        assertEquals("请先选择车型", topMessage(j2));
        assertNull(shadowOf(j2).getNextStartedActivity());
        set(j2, R.id.carNum, "苏E12345");
        assertEquals("请选择车辆类型", ok(j2));
        pickFrom(j2, R.id.carTypeRL, SelectCarTypeActivity.class, 1);
        pickFrom(j2, R.id.carLengthRl, SelectCarLengthActivity.class, 1);
        // the picker marks the length picked, among that type's lengths only
        click(j2.findViewById(R.id.carLengthRl));
        SelectCarLengthActivity lengths = next(j2, SelectCarLengthActivity.class);
        waitFor(() -> lengths.list.size() == 2);
        assertTrue(lengths.list.get(1).isCheck() && !lengths.list.get(0).isCheck());
        // a new type drops the length
        pickFrom(j2, R.id.carTypeRL, SelectCarTypeActivity.class, 0);
        assertEquals("", text(j2, R.id.carLength));
        assertEquals("请选择车辆长度", ok(j2));
        pickFrom(j2, R.id.carLengthRl, SelectCarLengthActivity.class, 0);
        // The remaining checks follow in order: weight, driving licence photo, car photo.
        assertEquals("请输入载重", ok(j2));
        set(j2, R.id.zaizhongTV, "1");
        assertEquals("请上传行驶证照片", ok(j2));
        pickPhoto(j2, R.id.driving_icense_image, R.id.camera);
        assertEquals("请上传车辆45°照片", ok(j2));
    }
}
