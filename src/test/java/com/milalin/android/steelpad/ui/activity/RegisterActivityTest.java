/*
 * Walks the three registration steps against the test server's account routes. Each step is built
 * by Robolectric from the intent the previous step started, so the extras are carried just as they
 * are at run time. The verification code is read back from the message AccountRoutes recorded as
 * sent to the phone. The other tests open a single step directly with the extras it expects and
 * check its refusals, which come as dialogs answered with tap or as toasts.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.milalin.android.steelpad.ServerTestBase;
import com.milalin.android.steelpad.utils.PreferenceUtils;

import host.AccountRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.milalin.android.steelpad.ui.activity.AccountScreens.started;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.tap;
import static com.milalin.android.steelpad.ui.activity.AccountScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends ServerTestBase {

    @Test
    public void threeStepsRegisterAndTheNewAccountLogsIn() throws Exception {
        PhoneRegisterActivityOne one = Robolectric.buildActivity(PhoneRegisterActivityOne.class).setup().get();
        one.edPhonenumber.setText("13600136000");
        click(one.tvNext);
        Intent toTwo = started(RegisterActivityTwo.class);
        assertEquals("13600136000", toTwo.getStringExtra("phonenumber"));
        // Removing every non-digit from the recorded message leaves only the code.
        String code = AccountRoutes.lastMessageTo("13600136000").replaceAll("\\D", "");

        RegisterActivityTwo two = Robolectric.buildActivity(RegisterActivityTwo.class, toTwo).setup().get();
        two.edAuthcode.setText(code);
        click(two.btNext);
        Intent toThree = started(RegisterActivityThree.class);

        RegisterActivityThree three = Robolectric.buildActivity(RegisterActivityThree.class, toThree).setup().get();
        three.edname.setText("赵六");
        three.edpassword.setText("abc123");
        click(three.tvLogin);
        // Success shows a toast and hands over to LoginActivity instead of logging in on this
        // screen.
        Intent toLogin = started(LoginActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // LoginActivity logs in by itself with what it was passed; the stored user id stays empty
        // until that finishes, and the new account is numbered 10002.
        runUntil(() -> !PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", "").isEmpty());
        assertEquals("10002", PreferenceUtils.getString(app, "com.milalin.android.steelpad.userid", ""));
        // The phone number is shown in the name field, grouped 3-4-4 with spaces.
        assertEquals("136 0013 6000", login.edName.getText().toString());
        assertEquals("abc123", login.edPassword.getText().toString());
    }

    @Test
    public void aRegisteredPhoneIsOfferedTheLogin() throws Exception {
        PhoneRegisterActivityOne one = Robolectric.buildActivity(PhoneRegisterActivityOne.class).setup().get();
        one.edPhonenumber.setText("13800138000");
        click(one.tvNext);
        // A phone number the server already knows is offered the login instead of step two.
        tap("手机号已被注册，是否直接登录", DialogAction.POSITIVE);

        started(LoginActivity.class);
    }

    @Test
    public void theCodeStepRefusesEarlyResendsShortCodesAndWrongCodes() throws Exception {
        Intent intent = new Intent(app, RegisterActivityTwo.class).putExtra("phonenumber", "13600136000");
        RegisterActivityTwo two = Robolectric.buildActivity(RegisterActivityTwo.class, intent).setup().get();
        // Clicking for a code right after the step opens is refused with a dialog.
        click(two.btAuthcode);
        tap("短时间内不能重复获取！", DialogAction.POSITIVE);

        // A 2-character code is refused with a dialog, while the wrong four-digit code below is
        // refused with a toast only after the runUntil wait.
        two.edAuthcode.setText("12");
        click(two.btNext);
        tap("请输入正确的验证码！", DialogAction.POSITIVE);

        two.edAuthcode.setText("0000");
        click(two.btNext);
        runUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Draining the main looper first makes sure no queued start of step three is still waiting
        // when the test asserts that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void theLastStepChecksPasswordAndName() throws Exception {
        Intent intent = new Intent(app, RegisterActivityThree.class)
                .putExtra("phonenumber", "13600136000").putExtra("validateCode", "1234");
        RegisterActivityThree three = Robolectric.buildActivity(RegisterActivityThree.class, intent).setup().get();
        three.edname.setText("赵六");
        // A 3-character password fails the 6 to 20 rule before the name is even judged.
        three.edpassword.setText("abc");
        click(three.tvLogin);
        tap("请输入6～20位数字或字母组成的密码", DialogAction.POSITIVE);

        // With a valid password, a name containing a digit fails the name rule.
        three.edname.setText("赵六1");
        three.edpassword.setText("abc123");
        click(three.tvLogin);
        tap("您输入1-20位的汉字或字母组成的姓名", DialogAction.POSITIVE);
    }
}
