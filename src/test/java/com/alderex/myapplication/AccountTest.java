/*
 * Robolectric tests for the account screens. Each test starts from akun(), which inserts a test
 * account, signs in and opens Akun from Home. Screens are reached by clicking a button and taking
 * the activity it started, so each step depends on the previous screen having launched the next
 * one. Checks read the visible text, the latest toast and, through KONSUMEN, the stored tbKonsumen
 * row, so a pass means a change was both shown and saved. The helpers for clicking, typing,
 * signing in and querying come from ShopTestBase.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The account screens: Akun, stored information, password, information, shipping address, logout. */
public class AccountTest extends ShopTestBase {

    /**
     * Reads the columns the tests compare, for the one account keyed by EMAIL.
     */
    private static final String KONSUMEN = "select NamaKonsumen,NamaOutlet,TeleponKonsumen,TeleponOutlet,NamaBank,PemilikRekening,NoRekening,AlamatOutlet,Pwd from tbKonsumen where Email=?";

    @Test
    public void akunShowsTheOutletAndOpensItsScreensWithTheEmail() throws Exception {
        Akun akun = akun();

        // "Toko Maju" is the outlet name from the account row that akun() sets up.
        assertEquals("Toko Maju", text(akun, R.id.akunnamatoko));
        assertOpens(akun, R.id.imgbtnSeluruhOrder, Order.class);
        assertOpens(akun, R.id.imgbtnPenyimpananInformasi, PeyimpananInformasi.class);
        assertOpens(akun, R.id.imgbtnAlamatPengiriman, AlamatPengiriman.class);
        assertOpens(akun, R.id.imgbtnInfoRefund, InfoRefund.class);
        assertOpens(akun, R.id.imgbtnHubungi, HubunginKami.class);
    }

    @Test
    public void logoutAsksNoStaysAndYesReturnsToASignedOutLogin() throws Exception {
        Akun akun = akun();

        // The exit button only opens a confirmation dialog; the answer decides what happens next.
        click(akun, R.id.imgbtnExit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Anda ingin Logout ?", shadowOf(dialog).getMessage().toString());
        answer(NO);
        // Answering NO must dismiss the dialog, keep Akun open and start nothing.
        assertFalse(dialog.isShowing());
        assertFalse(akun.isFinishing());
        assertNull(shadowOf(akun).getNextStartedActivity());

        click(akun, R.id.imgbtnExit);
        answer(YES);
        // YES must finish Akun as well as start Login, as LogoutYesListener does.
        assertTrue(akun.isFinishing());
        Activity login = next(akun);
        assertTrue(login instanceof Login);
        // It does not sign straight back in with what the first sign-in saved.
        assertEquals("", text(login, R.id.tbEmail));
        assertEquals("", text(login, R.id.tbPassword));
        // Login reports the empty email instead of signing in, and the next check confirms it
        // started no further screen.
        assertEquals("Email Masih Kosong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedInformationShowsTheConsumerRow() throws Exception {
        PeyimpananInformasi info = open(akun(), R.id.imgbtnPenyimpananInformasi);

        // Each text view must show the matching column of the account row that akun() inserted.
        assertEquals("Budi", text(info, R.id.txtNamainfo));
        assertEquals("Toko Maju", text(info, R.id.txtNamaTokoInfo));
        assertEquals("0812345", text(info, R.id.txtTeleponInfo));
        assertEquals("0211234", text(info, R.id.txtTeleponTokoInfo));
        assertEquals(EMAIL, text(info, R.id.txtEmailInfo));
        assertEquals(MITRA, text(info, R.id.txtIdSalesInfo));
    }

    @Test
    public void changingThePasswordSavesItAndTheNewOneSignsIn() throws Exception {
        // The nested open calls walk from Akun to PeyimpananInformasi to UbahPassword.
        UbahPassword ubah = open(open(akun(), R.id.imgbtnPenyimpananInformasi), R.id.UbahPass);

        type(ubah, R.id.etPassLama, PASSWORD);
        type(ubah, R.id.etPassBaru, "baru12345");
        type(ubah, R.id.etUlangPassBaru, "baru12345");
        click(ubah, R.id.btnSimpanPass);

        // The expected toast keeps its trailing space, because assertEquals compares the text
        // exactly.
        assertEquals("Password Telah Di Ubah ", ShadowToast.getTextOfLatestToast());
        // Pwd is stored Base64-encoded, so it is decoded before being compared with the new
        // password.
        assertEquals("baru12345", decoded(konsumen().get("Pwd")));
        // Signing in with the new password shows that the login path reads the updated Pwd.
        Home home = signIn(EMAIL, "baru12345");
        assertEquals("Login Berhasil", ShadowToast.getTextOfLatestToast());
        assertEquals(EMAIL, home.getIntent().getStringExtra("Email"));
    }

    @Test
    public void editingInformationFillsSavesAndShowsIt() throws Exception {
        UbahInformasi ubah = open(open(akun(), R.id.imgbtnPenyimpananInformasi), R.id.UbahInfo);

        // The form must be prefilled in column order: name, outlet, two phone numbers, bank,
        // holder and account number; "Budi" appears twice, as name and as holder.
        assertEquals(Arrays.asList("Budi", "Toko Maju", "0812345", "0211234", "BCA", "Budi", "123456"), fields(ubah));
        type(ubah, R.id.etUbahNamaLenkap, "Siti");
        type(ubah, R.id.etUbahNamaToko, "Toko Jaya");
        type(ubah, R.id.etUbahTelepon, "0899");
        type(ubah, R.id.etUbahTeleponToko, "0222");
        type(ubah, R.id.etUbahNamaBank, "BNI");
        type(ubah, R.id.etUbahPemilikRekening, "Siti A");
        type(ubah, R.id.etUbahNomorRekening, "654321");
        click(ubah, R.id.btnSimpanInfo);

        assertEquals("Data Sudah Di Ubah", ShadowToast.getTextOfLatestToast());
        Map<String, String> row = konsumen();
        assertEquals(Arrays.asList("Siti", "Toko Jaya", "0899", "0222", "BNI", "Siti A", "654321"),
                Arrays.asList(row.get("NamaKonsumen"), row.get("NamaOutlet"), row.get("TeleponKonsumen"), row.get("TeleponOutlet"),
                        row.get("NamaBank"), row.get("PemilikRekening"), row.get("NoRekening")));
        // After saving, UbahInformasi opens PeyimpananInformasi again with the same email, and
        // that screen shows the new values.
        PeyimpananInformasi shown = next(ubah);
        assertEquals(EMAIL, shown.getIntent().getStringExtra("Email"));
        assertEquals("Siti", text(shown, R.id.txtNamainfo));
        assertEquals("Toko Jaya", text(shown, R.id.txtNamaTokoInfo));
        assertEquals("0899", text(shown, R.id.txtTeleponInfo));
        assertEquals("0222", text(shown, R.id.txtTeleponTokoInfo));
    }

    @Test
    public void changingTheShippingAddressSavesItAndShowsIt() throws Exception {
        AlamatPengiriman alamat = open(akun(), R.id.imgbtnAlamatPengiriman);
        assertEquals("Jl. Merdeka 1", text(alamat, R.id.txtAlamatPengiriman));

        UbahAlamat ubah = open(alamat, R.id.btnUbahAlamat);
        // UbahAlamat starts with the same AlamatOutlet text that AlamatPengiriman showed.
        assertEquals("Jl. Merdeka 1", text(ubah, R.id.etUbahAlamat));
        type(ubah, R.id.etUbahAlamat, "Jl. Sudirman 5");
        click(ubah, R.id.btnSimpanAlamat);

        assertEquals("Data Sudah Di Ubah", ShadowToast.getTextOfLatestToast());
        // The new address is checked in tbKonsumen as well as on the reopened screen.
        assertEquals("Jl. Sudirman 5", konsumen().get("AlamatOutlet"));
        AlamatPengiriman shown = next(ubah);
        assertEquals("Jl. Sudirman 5", text(shown, R.id.txtAlamatPengiriman));
    }

    @Test
    public void refusedPasswordChangesAndEditsSaveNothing() throws Exception {
        Akun akun = akun();
        // A snapshot of the whole row, compared at the end to show that no refused attempt saved
        // anything.
        Map<String, String> before = konsumen();

        UbahPassword password = open(open(akun, R.id.imgbtnPenyimpananInformasi), R.id.UbahPass);
        // Each case breaks one rule while the other fields stay valid, so the toast must name that
        // rule.
        assertPasswordRefused(password, "", "baru12345", "baru12345", "Password Lama Belum Di isi");
        assertPasswordRefused(password, PASSWORD, "", "baru12345", "Password Baru Belum Di isi");
        assertPasswordRefused(password, PASSWORD, "baru12345", "", "Ulangin Password Baru Belum Di isi");
        assertPasswordRefused(password, "salah", "baru12345", "baru12345", "Password Lama Salah");
        assertPasswordRefused(password, PASSWORD, "baru12345", "lain12345", "Password Baru Tidak Sama ");

        UbahInformasi informasi = open(open(akun, R.id.imgbtnPenyimpananInformasi), R.id.UbahInfo);
        int[] fields = {R.id.etUbahNamaLenkap, R.id.etUbahNamaToko, R.id.etUbahTelepon, R.id.etUbahTeleponToko,
                R.id.etUbahNamaBank, R.id.etUbahPemilikRekening, R.id.etUbahNomorRekening};
        String[] messages = {"Nama Konsumen Belum Di Isi", "Nama Toko Belum Di Isi", "Telepon Konsumen Belum Di Isi",
                "Telepon Toko Belum Di Isi", "Nama Bank Belum Di Isi", "Pemilik Rekening Belum Di Isi", "Nomor Rekening Belum Di Isi"};
        // One field is blanked per pass, and the restore at the end of the pass keeps exactly one
        // empty field each time.
        for (int i = 0; i < fields.length; i++) {
            String kept = text(informasi, fields[i]);
            type(informasi, fields[i], "");
            click(informasi, R.id.btnSimpanInfo);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // A refused save must stay on the form instead of opening the information screen.
            assertNull(shadowOf(informasi).getNextStartedActivity());
            type(informasi, fields[i], kept);
        }

        UbahAlamat alamat = open(open(akun, R.id.imgbtnAlamatPengiriman), R.id.btnUbahAlamat);
        type(alamat, R.id.etUbahAlamat, "");
        click(alamat, R.id.btnSimpanAlamat);
        assertEquals("Alamat Belum Di isi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(alamat).getNextStartedActivity());

        // Map equality covers every selected column, including Pwd, so even a partial save fails
        // here.
        assertEquals(before, konsumen());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private void assertPasswordRefused(UbahPassword screen, String old, String fresh, String repeat, String message) {
        // All three fields are retyped on every call, so no value carries over from the previous
        // case.
        type(screen, R.id.etPassLama, old);
        type(screen, R.id.etPassBaru, fresh);
        type(screen, R.id.etUlangPassBaru, repeat);
        click(screen, R.id.btnSimpanPass);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Signs in as an account the test inserts and opens Akun from Home's profile button. */
    private Akun akun() throws Exception {
        account(EMAIL, PASSWORD, true);
        // signIn returns Home, whose ProfileButton opens Akun.
        return open(signIn(EMAIL, PASSWORD), R.id.ProfileButton);
    }

    /** Clicks a button and opens the screen it started. */
    private <T extends Activity> T open(Activity from, int button) throws Exception {
        click(from, button);
        // T is inferred from the variable being assigned, so a screen of another type fails with a
        // ClassCastException at that assignment.
        return next(from);
    }

    /**
     * Queries again on every call, so it sees what the screen saved; more or fewer than one row
     * for EMAIL fails the test.
     */
    private Map<String, String> konsumen() throws Exception {
        List<Map<String, String>> rows = rows(KONSUMEN, EMAIL);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /**
     * The order matches the columns compared in the save check and in the prefilled list.
     */
    private static List<String> fields(UbahInformasi screen) {
        return Arrays.asList(text(screen, R.id.etUbahNamaLenkap), text(screen, R.id.etUbahNamaToko), text(screen, R.id.etUbahTelepon),
                text(screen, R.id.etUbahTeleponToko), text(screen, R.id.etUbahNamaBank), text(screen, R.id.etUbahPemilikRekening),
                text(screen, R.id.etUbahNomorRekening));
    }

    /**
     * Reverses Base64.DEFAULT encoding and reads the resulting bytes as UTF-8.
     */
    private static String decoded(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
