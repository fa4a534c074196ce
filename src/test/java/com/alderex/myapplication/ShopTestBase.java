package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import sqlserver.TdsServer;

/**
 * Runs the app as its manifest starts it, against a fresh SQL Server stand-in for each test.
 * AsyncTasks are queued and run by {@link #settle()}, so a test sees each screen once its loads are
 * done. Their background work runs on a worker thread, as on a device, so a view touched from
 * doInBackground fails the test.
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
            runOnWorker(background.remove(0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the queued background work only, as a worker thread would before its result posts. */
    protected void runBackgroundWork() {
        while (!background.isEmpty()) {
            runOnWorker(background.remove(0));
        }
    }

    private static void runOnWorker(Runnable work) {
        Thread worker = new Thread(work);
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Presses a tab that reloads the list on show: while its load runs the list keeps its rows, and
     * the load's connection is closed when it ends.
     */
    protected void assertReloadsInPlace(View tab, ListView list) throws Exception {
        int sessions = sessions(-1);
        tab.performClick();
        runBackgroundWork();
        assertEquals("rows changed under the list", list.getCount(), list.getAdapter().getCount());
        settle();
        assertEquals("connections left open", sessions, sessions(sessions));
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

    /** The database sessions open besides the one that asks, given a second to come to {@code settled}. */
    protected int sessions(int settled) throws Exception {
        for (int wait = 0; ; wait++) {
            int open = Integer.parseInt(rows("select count(*) from INFORMATION_SCHEMA.SESSIONS").get(0).values().iterator().next()) - 1;
            if (open == settled || wait == 50) {
                return open;
            }
            Thread.sleep(20);
        }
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
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        settle();
    }

    /** Presses a button of the dialog shown last. */
    protected void answer(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog is shown", dialog);
        dialog.getButton(which).performClick();
        settle();
    }

    /** Clicks {@code button} and checks that it starts {@code screen} with the Email. */
    protected void assertOpens(Activity from, int button, Class<? extends Activity> screen) throws Exception {
        click(from, button);
        Activity opened = next(from);
        assertEquals(screen, opened.getClass());
        assertEquals(EMAIL, opened.getIntent().getStringExtra("Email"));
    }

    /** Each button of the bottom bar opens its screen with the Email; a menu screen has none for itself. */
    protected void assertBottomBar(Activity screen) {
        Map<Integer, Class<?>> bar = new LinkedHashMap<>();
        bar.put(R.id.HomeButton, Home.class);
        bar.put(R.id.KategoriButton, Kategori.class);
        bar.put(R.id.MerekButton, Merk.class);
        bar.put(R.id.CartButton, Keranjang.class);
        bar.put(R.id.ProfileButton, Akun.class);
        for (Map.Entry<Integer, Class<?>> button : bar.entrySet()) {
            View view = screen.findViewById(button.getKey());
            if (view == null && button.getValue() == screen.getClass()) {
                continue;
            }
            String where = screen.getClass().getSimpleName() + " " + screen.getResources().getResourceEntryName(button.getKey());
            assertNotNull(where + " is missing", view);
            click(screen, button.getKey());
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertNotNull(where + " opens nothing", started);
            assertEquals(where, button.getValue().getName(), started.getComponent().getClassName());
            assertEquals(where, EMAIL, started.getStringExtra("Email"));
        }
    }

    /** Signs in and opens Merk from Home's brand button. */
    protected Merk openMerk() throws Exception {
        Home home = signIn(EMAIL, PASSWORD);
        click(home, R.id.MerekButton);
        Activity merk = next(home);
        assertTrue(merk instanceof Merk);
        return (Merk) merk;
    }

    protected static final int YES = DialogInterface.BUTTON_POSITIVE;
    protected static final int NO = DialogInterface.BUTTON_NEGATIVE;

    // ---- views and lists ----------------------------------------------------------------------

    /** The text of a TextView on a screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView in a view, such as a list's row. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The R.id of a view by its exact name. */
    protected static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no view id " + name, e);
        }
    }

    /** The id name of a view, as its layout gives it. */
    protected static String idName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }

    /** A view and every view below it, in layout order. */
    protected static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** The first view of {@code type} on a screen; fails if it has none. */
    protected static <T extends View> T find(Activity screen, Class<T> type) {
        for (View view : views(screen.getWindow().getDecorView())) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + screen.getClass().getSimpleName());
    }

    /** The TextViews of a screen whose id name matches {@code pattern}, in layout order. */
    protected static List<TextView> tabs(Activity screen, String pattern) {
        List<TextView> tabs = new ArrayList<>();
        for (View view : views(screen.getWindow().getDecorView())) {
            if (view instanceof TextView && view.getId() != View.NO_ID && idName(view).matches(pattern)) {
                tabs.add((TextView) view);
            }
        }
        return tabs;
    }

    /** What group 1 of {@code pattern} reads from the R.id names it matches, "All" left out. */
    protected static List<String> tabNames(String pattern) {
        List<String> names = new ArrayList<>();
        Pattern tab = Pattern.compile(pattern);
        for (Field field : R.id.class.getFields()) {
            Matcher matcher = tab.matcher(field.getName());
            if (matcher.matches() && !matcher.group(1).equals("All")) {
                names.add(matcher.group(1));
            }
        }
        return names;
    }

    /** The category of a brand screen's tab txt&lt;Cat&gt;Produk&lt;Brand&gt;, as products hold it; null for All. */
    protected static String category(TextView tab, String brand) {
        String name = idName(tab);
        String category = name.substring(3, name.length() - ("Produk" + brand).length());
        assertEquals(name + " reads as its category", category, tab.getText().toString());
        return category.equals("All") ? null : category.toUpperCase(Locale.ROOT);
    }

    /** The row view of a list at {@code position}, as the adapter makes it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The product ids the rows of a list show, in list order. */
    protected static List<String> rowIds(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(text(row(list, i), R.id.txtIdProductPosisi));
        }
        return ids;
    }

    /** The position of product {@code id}'s row in a list; fails if no row shows it. */
    protected static int positionOf(ListView list, String id) {
        int position = rowIds(list).indexOf(id);
        if (position < 0) {
            throw new AssertionError(id + " is not listed");
        }
        return position;
    }

    /** The image a product row shows, null for none. */
    protected static Bitmap rowImage(ListView list, int position) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) row(list, position).findViewById(R.id.imgProdukPosisi)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    /** Taps a product row and checks that it starts DetailProduct for its product, outlet price and the Email. */
    protected void assertRowOpensDetail(Activity screen, ListView list, int position, String where) {
        String id = text(row(list, position), R.id.txtIdProductPosisi);
        tapRow(list, position);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertNotNull(where + ": a row opens DetailProduct", detail);
        assertEquals(where, DetailProduct.class.getName(), detail.getComponent().getClassName());
        assertEquals(where, id, detail.getStringExtra("IDPro"));
        assertEquals(where, "1.500.000", detail.getStringExtra("Harga"));
        assertEquals(where, EMAIL, detail.getStringExtra("Email"));
    }

    // ---- the image cache ----------------------------------------------------------------------

    /** The folder where the app caches the products' list images. */
    protected static File imageCache() {
        return new File(Environment.getExternalStorageDirectory() + "/Android/Data/com.waw.app");
    }

    /** A product's cached list image, &lt;IdProduct&gt;.jpg; the folder is made if it is missing. */
    protected static File cached(String product) {
        imageCache().mkdirs();
        return new File(imageCache(), product + ".jpg");
    }

    /** Deletes the cached images of the products whose id ends with {@code suffix}, so the next load fetches them again. */
    protected static void uncache(String suffix) {
        File[] files = imageCache().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].getName().endsWith(suffix + ".jpg")) {
                assertTrue(files[i].delete());
            }
        }
    }
}
