package com.alderex.myapplication;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import sqlserver.TdsServer;

/**
 * Runs the app as its manifest starts it, against a fresh SQL Server stand-in for each test.
 * AsyncTasks are queued and run by {@link #settle()}, so a test sees each screen once its loads are
 * done. Their background work runs on the main thread: the app updates some views from
 * doInBackground, which a device's hardware-drawn views let pass and Robolectric's software-drawn
 * ones refuse off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected static final String EMAIL = "toko@contoh.id";
    protected static final String PASSWORD = "rahasia1";
    protected static final String MITRA = "M001";

    protected TdsServer server;
    private final List<Runnable> background = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = TdsServer.start(0);
        System.setProperty("db.server", "127.0.0.1:" + server.getPort());
        ShadowPausedAsyncTask.overrideExecutor(background::add);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs queued background work and main-thread messages until neither has any left. */
    protected void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!background.isEmpty()) {
            background.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // ---- the database -------------------------------------------------------------------------

    protected int sql(String text, Object... params) throws Exception {
        try (Connection connection = new DbConnector().getConnection();
             PreparedStatement statement = connection.prepareStatement(text)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            return statement.executeUpdate();
        }
    }

    /** The rows of a query, each column's value as text. */
    protected List<Map<String, String>> rows(String text, Object... params) throws Exception {
        List<Map<String, String>> rows = new ArrayList<>();
        try (Connection connection = new DbConnector().getConnection();
             PreparedStatement statement = connection.prepareStatement(text)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            ResultSet result = statement.executeQuery();
            ResultSetMetaData meta = result.getMetaData();
            while (result.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int c = 1; c <= meta.getColumnCount(); c++) {
                    row.put(meta.getColumnName(c), result.getString(c));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** An account as RegisterTask writes it: Pwd is the Base64 of the password. */
    protected void account(String email, String password, boolean enabled) throws Exception {
        if (rows("select IdMitra from tbMitra where IdMitra=?", MITRA).isEmpty()) {
            sql("insert into tbMitra(IdMitra) values(?)", MITRA);
        }
        sql("insert into tbKonsumen(IdMitra,Email,Pwd,NamaOutlet,AlamatOutlet,TeleponOutlet,NamaKonsumen,TeleponKonsumen,NamaBank,PemilikRekening,NoRekening,Status,JatuhTempo,Enable,Kota)"
                        + " values(?,?,?,'Toko Maju','Jl. Merdeka 1','0211234','Budi','0812345','BCA','Budi','123456','TOKO',7,?,'Bandung')",
                MITRA, email, Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), enabled);
    }

    /** A product with a list image, outlet price 1,500,000 and user price 1,750,000. */
    protected void product(String id, String name, String kategori, String merek, boolean enabled) throws Exception {
        sql("insert into tbProduct(IdProduct,NamaProduct,KategoriProduct,MerekProduct,TypeProduct,IdSatuan,NamaSatuan,IdWarna,NamaWarna,HargaUser,HargaOutlet,Enable,GambarList)"
                        + " values(?,?,?,?,'T1','PCS','Pieces','W1','Hitam',1750000,1500000,?,?)",
                id, name, kategori, merek, enabled, image(id.hashCode()));
    }

    /** Base64 of a small PNG, some kilobytes long, as the app stores its images. */
    protected static String image(int seed) throws Exception {
        BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(seed);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                picture.setRGB(x, y, random.nextInt());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    // ---- the screens --------------------------------------------------------------------------

    /** Starts the activity that the manifest names as the launcher, as a device would. */
    protected Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(main);
    }

    protected Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen that {@code from} started last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return (T) start(intent);
    }

    /** Clicks a view of the screen by its id and lets the work it starts finish. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Signs in from the launcher screen and returns Home. */
    protected Home signIn(String email, String password) throws Exception {
        Activity login = launch();
        type(login, R.id.tbEmail, email);
        type(login, R.id.tbPassword, password);
        click(login, R.id.btnLogin);
        return next(login);
    }

    /** Taps row {@code position} of a list, as a finger would on the row the adapter shows. */
    protected void tapRow(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        settle();
    }

    /** Presses a button of the dialog shown last. */
    protected void answer(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog is shown", dialog);
        dialog.getButton(which).performClick();
        settle();
    }

    protected static final int YES = DialogInterface.BUTTON_POSITIVE;
    protected static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
