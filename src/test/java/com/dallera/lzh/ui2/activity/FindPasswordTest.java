/*
 * Resets a password through FindPwActivity. It first signs in with the phone, asks for a code,
 * reads that code from the backend's record of sent codes, and submits it with a new password.
 */
package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;

import com.dallera.backend.Backend;
import com.dallera.backend.OrderEndpoints;
import com.dallera.lzh.binding.BaseLoginBinding;
import com.dallera.lzh.ScreenTests;
import com.talrelin.fastandroiddev3.text.TextEncoder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find password: a code sent to the phone resets its password on the backend. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {
    @BeforeClass
    public static void backend() throws Exception {
        Backend.startForApp();
    }

    @Test
    public void theCodeSentResetsThePassword() throws Exception {
        String phone = "13800005004";
        ScreenTests.signIn(phone);
        FindPwActivity activity = Robolectric.buildActivity(FindPwActivity.class).setup().get();
        BaseLoginBinding binding = (BaseLoginBinding) activity.binding;
        // On this screen etCaptcha takes the phone number and etPhone takes the code.
        binding.etCaptcha.setText(phone);
        binding.tvSendCode.performClick();
        ScreenTests.until(() -> Backend.store().codesSent.containsKey(phone), "no code sent");
        binding.etPhone.setText(Backend.store().codesSent.get(phone));
        binding.etPassword.setText("secret1");
        // tvLabel submits the reset, and the activity finishes once the reset succeeds.
        binding.tvLabel.performClick();
        ScreenTests.until(activity::isFinishing, "not reset");
        // The backend keeps the password in TextEncoder's encoded form, so the expected value is
        // encoded the same way.
        assertEquals(TextEncoder.encode("secret1"), OrderEndpoints.password(phone));
    }
}
