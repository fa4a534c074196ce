/*
 * Checks the Login launcher: its views, the automatic sign-in when the screen starts, a manual
 * sign-in that reaches Home, and the toast for each refusal.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends ShopTestBase {

    @Test
    public void theLauncherIsLoginWithItsFieldsAndButtons() throws Exception {
        // launch() settles, so the automatic sign-in has already run and shown its toast.
        Activity login = launch();

        assertTrue(login instanceof Login);
        assertTrue(login.findViewById(R.id.tbEmail) instanceof EditText);
        assertTrue(login.findViewById(R.id.tbPassword) instanceof EditText);
        assertTrue(login.findViewById(R.id.btnLogin) instanceof Button);
        assertTrue(login.findViewById(R.id.btnRegister) instanceof Button);
        assertTrue(login.findViewById(R.id.txtLupaPassword) instanceof TextView);
        // Nothing saved yet: the automatic sign-in finds no email.
        assertEquals("Email Masih Kosong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInOpensHomeAndTheNextStartSignsInByItself() throws Exception {
        account(EMAIL, PASSWORD, true);

        Home home = signIn(EMAIL, PASSWORD);

        assertEquals("Login Berhasil", ShadowToast.getTextOfLatestToast());
        assertEquals(EMAIL, home.getIntent().getStringExtra("Email"));

        // After a successful sign-in, a new launch fills the email by itself and starts Home with
        // no click, which next() then opens.
        Activity again = launch();
        assertEquals(EMAIL, ((EditText) again.findViewById(R.id.tbEmail)).getText().toString());
        Home second = next(again);
        assertEquals(EMAIL, second.getIntent().getStringExtra("Email"));
    }

    @Test
    public void refusals() throws Exception {
        account(EMAIL, PASSWORD, true);
        // A disabled account with a different email, for the not-yet-verified refusal.
        account("baru@contoh.id", PASSWORD, false);

        assertRefused("", PASSWORD, "Email Masih Kosong");
        assertRefused(EMAIL, "", "Password Masih Kosong");
        assertRefused("siapa@contoh.id", PASSWORD, "Anda Belum Registrasi");
        assertRefused(EMAIL, "salah", "Password Salah");
        assertRefused("baru@contoh.id", PASSWORD, "Belum Di verifikasi");
        // The server is stopped last, because the connection failure cannot be undone within the
        // test.
        server.stop();
        assertRefused(EMAIL, PASSWORD, "Koneksi Terputus");
    }

    private void assertRefused(String email, String password, String message) throws Exception {
        Activity login = launch();
        // Discards anything the launch itself started, so the check below sees only what the click
        // started.
        shadowOf(login).getNextStartedActivity();
        type(login, R.id.tbEmail, email);
        type(login, R.id.tbPassword, password);
        click(login, R.id.btnLogin);

        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The button must be usable again after each refusal.
        assertTrue("the Login button is enabled again", login.findViewById(R.id.btnLogin).isEnabled());
        assertNotNull(login);
    }
}
