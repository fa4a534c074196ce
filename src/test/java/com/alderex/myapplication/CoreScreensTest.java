/*
 * Drives the registration, Home, contact, refund-info and how-to-buy screens through ShopTestBase,
 * which launches screens, types into fields, clicks, and runs queued background loads to
 * completion. Each test seeds rows with sql, account and image, walks from the launcher to the
 * screen under test with next, and then checks toasts, started intents and their Email extra,
 * stored rows and view state. The Register tests use fill to make every field valid, so that a
 * single field can then be broken. The slide test moves the main looper's clock by hand and reads
 * where the animations place a slide with x.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Register, Home, and the contact, refund and how-to-buy screens. */
public class CoreScreensTest extends ShopTestBase {

    /**
     * Differs from EMAIL, so a registration collides with the seeded account only in the
     * duplicate-email check.
     */
    private static final String NEW_EMAIL = "baru@contoh.id";

    @Test
    public void aNewAccountRegistersFromLoginLandsOnLoginAndSignsIn() throws Exception {
        // tbMitra gets the partner row directly and account() is not called, so tbKonsumen starts
        // empty and the new row is the only one with this email.
        sql("insert into tbMitra(IdMitra) values(?)", MITRA);
        Register register = openRegister();

        fill(register, NEW_EMAIL);
        click(register, R.id.btnDaftar);

        assertEquals("Pendaftaran Telah Berhasil, Silakan Berbelanja", ShadowToast.getTextOfLatestToast());
        // rows() returns every column as text, so the whole stored row can be compared with a map
        // of strings.
        Map<String, String> row = rows("select * from tbKonsumen where Email=?", NEW_EMAIL).get(0);
        // Pwd is checked by decoding it back to the password and is then removed from the map, so
        // the rest of the row can be matched column by column.
        assertEquals(PASSWORD, new String(Base64.decode(row.remove("Pwd"), Base64.DEFAULT), StandardCharsets.UTF_8));
        // Map.equals ignores order, so the insertion order here does not matter; an extra or
        // missing column in the row still fails the match.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Email", NEW_EMAIL);
        expected.put("IdMitra", MITRA);
        expected.put("NamaOutlet", "Toko Baru");
        expected.put("AlamatOutlet", "Jl. Asia Afrika 5");
        expected.put("TeleponOutlet", "0227654");
        expected.put("NamaKonsumen", "Sari");
        expected.put("TeleponKonsumen", "0819876");
        expected.put("NamaBank", "-");
        // The bank columns, JatuhTempo and Enable have no field in fill, so these are the values
        // Register writes by itself.
        expected.put("PemilikRekening", "-");
        expected.put("NoRekening", "-");
        expected.put("Status", "TOKO");
        expected.put("JatuhTempo", "0");
        expected.put("Enable", "1");
        expected.put("Kota", "Bandung");
        assertEquals(expected, row);

        // A successful registration starts Login and not Home; signing in with the new credentials
        // shows that the stored Pwd is accepted.
        Activity login = next(register);
        assertTrue(login instanceof Login);
        type(login, R.id.tbEmail, NEW_EMAIL);
        type(login, R.id.tbPassword, PASSWORD);
        click(login, R.id.btnLogin);
        Home home = next(login);
        assertEquals("Login Berhasil", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_EMAIL, home.getIntent().getStringExtra("Email"));
    }

    @Test
    public void registerRefusals() throws Exception {
        account(EMAIL, PASSWORD, true);
        Register register = openRegister();

        // fields and messages are parallel arrays: messages[i] is the toast expected when only
        // fields[i] is blank.
        int[] fields = {R.id.etNamaToko, R.id.etAlamatToko, R.id.etNamaKonsumen, R.id.etTeleponToko,
                R.id.etTeleponKonsumen, R.id.etEmailDaftar, R.id.etPwdDaftar, R.id.etUlangPwdDaftar,
                R.id.etIDMitra, R.id.etKota};
        String[] messages = {"Nama Toko Belum Di isi", "Alamat Toko Belum Di isi", "Nama Konsumen Belum Di isi",
                "Telepon Toko Belum Di isi", "Telepon Konsumen Belum Di isi", "Email Belum Di isi",
                "Password Belum Di isi", "Ulangi Password Belum Di isi", "ID Konsumen Belum Di isi",
                "Kota Belum Di isi"};
        for (int i = 0; i < fields.length; i++) {
            // Refilled on every pass because the previous pass left one field blank.
            fill(register, NEW_EMAIL);
            type(register, fields[i], "");
            assertRefused(register, messages[i]);
        }

        fill(register, NEW_EMAIL);
        // Every field is valid except the confirmation, which differs from the password.
        type(register, R.id.etUlangPwdDaftar, "rahasia2");
        assertRefused(register, "Password Harus Sama");

        // The address has no dot after the @, and only the email is invalid.
        fill(register, "baru@contoh");
        assertRefused(register, "Email Invalid");

        fill(register, NEW_EMAIL);
        // M999 was never inserted into tbMitra, where only MITRA exists.
        type(register, R.id.etIDMitra, "M999");
        assertRefused(register, "ID Mitra Salah");

        // EMAIL was seeded by account() at the start of the test, so this is a duplicate.
        fill(register, EMAIL);
        assertRefused(register, "Email telah digunakan");

        // Only the seeded account exists, so none of the refusals above wrote a row.
        assertEquals(1, rows("select Email from tbKonsumen").size());

        // Stopping the server makes the next attempt fail to connect, so this check must come
        // last.
        server.stop();
        fill(register, NEW_EMAIL);
        assertRefused(register, "Koneksi Terputus");
    }

    @Test
    public void homeShowsTheSlidesOfKodeOneAndFlipsThem() throws Exception {
        account(EMAIL, PASSWORD, true);
        // The Kode '0' row holds different images, so a match below proves that Home reads Kode
        // '1'.
        sql("insert into tbSlide(Kode,Slide1,Slide2,Slide3) values('0',?,?,?)", image(10), image(20), image(30));
        String[] slides = {image(1), image(2), image(3)};
        // The cast passes the array as the varargs array itself, filling the three placeholders,
        // rather than as one parameter.
        sql("insert into tbSlide(Kode,Slide1,Slide2,Slide3) values('1',?,?,?)", (Object[]) slides);

        Home home = signIn(EMAIL, PASSWORD);

        // The progress bar is hidden once the slide load has finished.
        assertEquals(View.GONE, home.findViewById(R.id.progressBar69).getVisibility());
        int[] views = {R.id.slide1, R.id.slide2, R.id.slide3};
        for (int i = 0; i < 3; i++) {
            // The shown bitmap is a separate object, so the stored Base64 PNG is decoded again and
            // compared pixel by pixel with sameAs.
            Bitmap shown = ((BitmapDrawable) ((ImageView) home.findViewById(views[i])).getDrawable()).getBitmap();
            byte[] png = Base64.decode(slides[i], Base64.DEFAULT);
            assertTrue("slide " + (i + 1), BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(shown));
        }

        // While the window is shown, the flipper fades to the next slide every 10 seconds. (A
        // device's window manager tells the window it is shown; Robolectric never does.)
        ViewFlipper flipper = home.findViewById(R.id.backViewFlipper);
        assertTrue(flipper.isFlipping());
        assertTrue(flipper.getInAnimation() instanceof AlphaAnimation);
        home.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // 9900 ms is 100 ms short of the interval, so the first slide is still shown; the next 100
        // ms reaches 10 seconds and the flipper moves to child 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertEquals(0, flipper.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, flipper.getDisplayedChild());

        // A finger moving right shows the next slide coming in from the left.
        swipe(home, 100, 300);
        // The swipe moves from child 1 to child 2.
        assertEquals(2, flipper.getDisplayedChild());
        // Sampled at 0 ms, the incoming slide starts one width (100 px) to the left; by 500 ms the
        // outgoing slide sits one width to the right.
        assertEquals(-100f, x(flipper.getInAnimation(), 0), 0.01f);
        assertEquals(100f, x(flipper.getOutAnimation(), 500), 0.01f);

        // A finger moving left shows the previous slide coming in from the right.
        swipe(home, 300, 100);
        // Moving left goes back from child 2 to child 1, and the offsets below are mirrored.
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(100f, x(flipper.getInAnimation(), 0), 0.01f);
        assertEquals(-100f, x(flipper.getOutAnimation(), 500), 0.01f);
    }

    @Test
    public void homeButtonsOpenTheirScreensWithTheEmail() throws Exception {
        account(EMAIL, PASSWORD, true);
        Home home = signIn(EMAIL, PASSWORD);

        // Each assertOpens clicks from the same Home, and next takes the started intent each time,
        // so every check sees only its own screen.
        assertOpens(home, R.id.KategoriButton, Kategori.class);
        assertOpens(home, R.id.MerekButton, Merk.class);
        assertOpens(home, R.id.CartButton, Keranjang.class);
        assertOpens(home, R.id.ProfileButton, Akun.class);
    }

    @Test
    public void backOnceOnHomeWarnsAndTwiceWithinTheWindowLeaves() throws Exception {
        account(EMAIL, PASSWORD, true);
        Home home = signIn(EMAIL, PASSWORD);

        // Called directly, because no key event is needed to reach the handler.
        home.onBackPressed();
        assertEquals("Klik sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // After 1.5 seconds the first press no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Sent after the 1.5 seconds have passed, so it counts as a new first press and only warns
        // again.
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // This press comes right after the previous one, inside the window, so Home finishes.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Leaving starts the device's home screen through ACTION_MAIN with CATEGORY_HOME.
        Intent left = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, left.getAction());
        assertTrue(left.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void contactUsOpensFromLoginsForgotPasswordAndFromAkun() throws Exception {
        account(EMAIL, PASSWORD, true);
        Activity login = launch();
        // No one is signed in on this path, so only the screen and its title are checked, not an
        // Email extra.
        click(login, R.id.txtLupaPassword);
        Activity contact = next(login);
        assertTrue(contact instanceof HubunginKami);
        assertEquals("Hubungi Kami", contact.getTitle().toString());

        // akun() launches again and signs in, independently of the Login screen used above.
        Akun akun = akun();
        click(akun, R.id.imgbtnHubungi);
        contact = next(akun);
        assertTrue(contact instanceof HubunginKami);
        assertEquals(EMAIL, contact.getIntent().getStringExtra("Email"));
    }

    @Test
    public void refundInfoShowsTheTextOfTbInfoRefund() throws Exception {
        account(EMAIL, PASSWORD, true);
        String info = "Barang rusak dapat dikembalikan dalam 7 hari.";
        // The single row in tbInfoRefund is the text that InfoRefund must show unchanged.
        sql("insert into tbInfoRefund(InfoRefund) values(?)", info);

        Akun akun = akun();
        click(akun, R.id.imgbtnInfoRefund);
        Activity refund = next(akun);

        assertTrue(refund instanceof InfoRefund);
        assertEquals(EMAIL, refund.getIntent().getStringExtra("Email"));
        assertEquals(info, text(refund, R.id.txtinforefund));
    }

    @Test
    public void akunsHowToBuyButtonOpensCaraPembelian() throws Exception {
        account(EMAIL, PASSWORD, true);

        Akun akun = akun();
        click(akun, R.id.imgbtnCaraPembelian);
        Activity howToBuy = next(akun);

        assertTrue(howToBuy instanceof CaraPembelian);
        assertEquals("Cara Pembelian", howToBuy.getTitle().toString());
        assertEquals(EMAIL, howToBuy.getIntent().getStringExtra("Email"));
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Register openRegister() throws Exception {
        // No sign-in has happened yet, so the launched Login stays open and the next started
        // screen is Register.
        Activity login = launch();
        click(login, R.id.btnRegister);
        return next(login);
    }

    /** Fills every field of Register validly, with the given e-mail. */
    private void fill(Activity register, String email) {
        // These values match the expected row in
        // aNewAccountRegistersFromLoginLandsOnLoginAndSignsIn.
        type(register, R.id.etNamaToko, "Toko Baru");
        type(register, R.id.etAlamatToko, "Jl. Asia Afrika 5");
        type(register, R.id.etNamaKonsumen, "Sari");
        type(register, R.id.etTeleponToko, "0227654");
        type(register, R.id.etTeleponKonsumen, "0819876");
        type(register, R.id.etEmailDaftar, email);
        type(register, R.id.etPwdDaftar, PASSWORD);
        type(register, R.id.etUlangPwdDaftar, PASSWORD);
        type(register, R.id.etIDMitra, MITRA);
        type(register, R.id.etKota, "Bandung");
    }

    private void assertRefused(Activity register, String message) {
        // The click settles, so the validation and any database check have finished before the
        // toast is read.
        click(register, R.id.btnDaftar);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The refusal message is also the failure text, which names the case that started a
        // screen.
        assertNull(message, shadowOf(register).getNextStartedActivity());
        // The button must be usable again after every refusal, including the connection failure.
        assertTrue("Daftar is enabled again after " + message, register.findViewById(R.id.btnDaftar).isEnabled());
    }

    /**
     * Reaches Akun through Home's profile button after a fresh sign-in.
     */
    private Akun akun() throws Exception {
        Home home = signIn(EMAIL, PASSWORD);
        click(home, R.id.ProfileButton);
        return next(home);
    }

    /** A finger moving across the screen from x {@code from} to x {@code to}. */
    private void swipe(Activity activity, float from, float to) {
        // Both events share one down time, and the up comes 100 ms later at the same y of 400, so
        // the gesture is horizontal only; from 100 to 300 is a 200 px move to the right.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 400, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, 400, 0));
        // Runs the handlers the gesture posted, so the flipper has changed child before the test
        // reads it.
        settle();
    }

    /** Where an animation puts a slide 100 px wide at {@code time} ms, as x offset. */
    private static float x(Animation animation, long time) {
        // Gives the slide and its parent a size of 100 by 100, so relative translations resolve to
        // pixels; a start time of 0 makes time the elapsed milliseconds.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        animation.getTransformation(time, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // Reads the x translation from the 3x3 transformation matrix at that moment.
        return values[Matrix.MTRANS_X];
    }
}
