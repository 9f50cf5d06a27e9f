/*
 * Covers the driver's profile screen reached from the Mine tab: portrait upload, name change,
 * phone change through a verification code, SetNewPhoneActivity's refusals, and the name lock for
 * a certified driver. openProfile logs in, opens the Mine tab and builds UserInfoActivity from the
 * intent that tab started. Screens started for a result are built by hand, and their results are
 * handed back with Mine.result. Each edit is then checked in three places: the profile screen, the
 * MyUserInfo singleton and the server State.
 */
package com.evtefen.MineUi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.evtefen.MyUserInfo;
import com.evtefen.R;
import com.evtefen.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    State state;

    @Before
    public void setUp() throws Exception {
        state = TestSupport.server();
    }

    private UserInfoActivity openProfile(String mobile) {
        TestSupport.login(state, mobile);
        MineFragment mine = Mine.open(true);
        Mine.click(mine, R.id.userRL);
        return Mine.next(Mine.main, UserInfoActivity.class);
    }

    @Test
    public void aPickedPortraitIsUploadedAndShown() throws Exception {
        // The portrait file is placed in the public Pictures directory before the profile opens,
        // so it exists when the head tap picks a picture.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // REPLACE_EXISTING keeps Files.copy from throwing when head.png already exists.
        try (InputStream in = getClass().getResourceAsStream("/files/icon.png")) {
            Files.copy(in, new File(pictures, "head.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        UserInfoActivity profile = openProfile("13800138000");
        // The current drawable is captured only after the first portrait has loaded, so the last
        // wait ends only when a different drawable object is set.
        TestSupport.waitFor(() -> profile.head.getDrawable() != null);
        Drawable before = profile.head.getDrawable();

        Mine.click(profile.findViewById(R.id.headRl));
        TestSupport.waitFor(() -> "头像修改成功".equals(TestSupport.topMessage(profile)));
        // The uploaded portrait is stored on the server under a path starting with files/.
        assertTrue(state.driver("13800138000").profile.startsWith("files/"));
        TestSupport.waitFor(() -> profile.head.getDrawable() != before);
    }

    @Test
    public void theNameIsChangedInEditUserInfo() {
        // A different driver is used here because 13800138000 is certified and cannot change the
        // name, as the last test shows.
        UserInfoActivity profile = openProfile("13900000002");
        Mine.click(profile.findViewById(R.id.nameRl));
        Intent forResult = Mine.started(profile, EditUserInfoActivity.class);
        // The intent from started also serves as the request intent when the result is handed
        // back.
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, forResult).setup().get();
        edit.content.setText("李四");
        Mine.click(edit.rightTv);
        // The edit screen finishes after the name is saved; only then are its result code and
        // intent passed to the profile.
        TestSupport.waitFor(edit::isFinishing);
        Mine.result(profile, forResult, edit);

        assertEquals("李四", profile.name.getText().toString());
        assertEquals("李四", MyUserInfo.getInstace().getUserInfobean().getName());
        assertEquals("李四", state.driver("13900000002").name);
    }

    @Test
    public void thePhoneIsChangedWithACodeSentToTheNewNumber() {
        UserInfoActivity profile = openProfile("13800138000");
        Mine.click(profile.findViewById(R.id.phoneRL));
        Intent toEdit = Mine.started(profile, EditPhoneActivity.class);
        // The edit screen opens showing the current number.
        EditPhoneActivity edit = Robolectric.buildActivity(EditPhoneActivity.class, toEdit).setup().get();
        assertEquals("13800138000", edit.phone.getText().toString());
        Mine.click(edit.findViewById(R.id.ok));
        Intent toSet = Mine.started(edit, SetNewPhoneActivity.class);
        SetNewPhoneActivity set = Robolectric.buildActivity(SetNewPhoneActivity.class, toSet).setup().get();

        set.phone.setText("13911112222");
        Mine.click(set.getcode);
        // lastCode returns the code the server issued for the new number, so the test can type it
        // in.
        TestSupport.waitFor(() -> state.lastCode("13911112222") != null);
        set.code.setText(state.lastCode("13911112222"));
        Mine.click(set.findViewById(R.id.ok));
        TestSupport.waitFor(set::isFinishing);
        // Results flow back in reverse: SetNewPhoneActivity's result makes EditPhoneActivity
        // finish, and its result then updates the profile.
        Mine.result(edit, toSet, set);
        assertTrue(edit.isFinishing());
        Mine.result(profile, toEdit, edit);

        assertEquals("13911112222", profile.phone.getText().toString());
        assertEquals("13911112222", MyUserInfo.getInstace().getUserInfobean().getMobile());
        // The server's driver is now found under the new number.
        assertEquals("13911112222", state.driver("13911112222").mobile);
    }

    @Test
    public void aMalformedNumberOrAMissingOrWrongCodeIsRefused() {
        TestSupport.login(state, "13800138000");
        SetNewPhoneActivity set = Robolectric.buildActivity(SetNewPhoneActivity.class).setup().get();
        // Ten digits, one short of eleven, so the code request is refused with a message and the
        // button stays enabled.
        set.phone.setText("1391111222");
        Mine.click(set.getcode);
        assertEquals("请输入正确的手机号", TestSupport.topMessage(set));
        assertTrue(set.getcode.isEnabled());

        // With a valid number but no code, ok is refused at once, with no wait.
        set.phone.setText("13911112222");
        Mine.click(set.findViewById(R.id.ok));
        assertEquals("请输入验证码", TestSupport.topMessage(set));

        // A code the server never issued; the refusal comes from the server, hence the wait, and
        // neither the screen nor the stored mobile changes.
        set.code.setText("000000");
        Mine.click(set.findViewById(R.id.ok));
        TestSupport.waitFor(() -> "验证码错误".equals(TestSupport.topMessage(set)));
        assertFalse(set.isFinishing());
        assertEquals("13800138000", state.driver("13800138000").mobile);
    }

    @Test
    public void aCertifiedDriverCannotChangeTheName() {
        UserInfoActivity profile = openProfile("13800138000");
        Mine.click(profile.findViewById(R.id.nameRl));
        assertEquals("实名认证后不能更改姓名", TestSupport.topMessage(profile));
        // Besides the message, no activity is started.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }
}
