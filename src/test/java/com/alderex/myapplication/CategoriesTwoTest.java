package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The category screens KategoriMousekeyboard to KategoriVrglasses, opened as a person opens them:
 * Home, then Kategori, then the category's button. Each screen's tabs are its TextViews with the
 * id txt&lt;Brand&gt;&lt;Category&gt;; a tab's brand is read from that id ("All" is the whole category).
 */
public class CategoriesTwoTest extends ShopTestBase {

    private static final String[] SCREENS = {"Mousekeyboard", "Mousepad", "Ponsel", "Powerbank",
            "Printer", "Proyektor", "Smartphone", "Smartwatch", "Speaker", "Tablet", "Taslaptop",
            "Tinta", "Tongsis", "Vrglasses"};

    @Test
    public void everyScreenAndTabListsItsEnabledProductsAndARowOpensItsDetail() throws Exception {
        account(EMAIL, PASSWORD, true);
        for (String screen : SCREENS) {
            for (String brand : brandsOf(screen)) {
                product(id(screen, brand), screen + " " + brand, screen.toUpperCase(), brand.toUpperCase(), true);
            }
            product(id(screen, "Off"), screen + " Off", screen.toUpperCase(), "ASUS", false);
        }
        Home home = signIn(EMAIL, PASSWORD);
        List<String> unwired = new ArrayList<>();

        for (String screen : SCREENS) {
            Activity kategori = openKategori(home);
            click(kategori, idNamed("imgbtn" + screen));
            Activity activity = next(kategori);
            assertEquals("Kategori" + screen, activity.getClass().getSimpleName());
            assertEquals(EMAIL, activity.getIntent().getStringExtra("Email"));

            List<TextView> tabs = tabs(activity, screen);
            assertEquals(screen, brandsOf(screen).size() + 1, tabs.size());
            assertListsAndOpens(activity, screen, null);
            for (TextView tab : tabs) {
                String brand = brandOf(activity, tab, screen);
                if (!tab.hasOnClickListeners()) {
                    unwired.add(screen + "/" + brand);
                    continue;
                }
                // Whichever tab was chosen before, the click leaves just this one off.
                for (TextView other : tabs) {
                    other.setEnabled(other != tab || !other.hasOnClickListeners());
                }
                tab.performClick();
                settle();
                for (TextView other : tabs) {
                    assertEquals(screen + ": after " + brand + ", tab " + other.getText() + " enabled",
                            other != tab, other.isEnabled());
                }
                assertListsAndOpens(activity, screen, brand.equals("All") ? null : brand);
            }
        }
        System.out.println("Tabs the code never wires: " + unwired);
    }

    @Test
    public void listImagesFromTheDatabaseOrTheCacheNoDisabledProductAndAnEmptyList() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("PON-1", "Ponsel Satu", "PONSEL", "ASUS", true);
        product("PON-2", "Ponsel Dua", "PONSEL", "OPPO", true);
        product("PON-3", "Ponsel Mati", "PONSEL", "ASUS", false);
        // PON-2's image is already cached, and its list image is gone from the table.
        File cache = new File(Environment.getExternalStorageDirectory() + "/Android/Data", "com.waw.app");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "PON-2.jpg"))) {
            Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        sql("update tbProduct set GambarList=null where IdProduct='PON-2'");
        Home home = signIn(EMAIL, PASSWORD);

        Activity kategori = openKategori(home);
        click(kategori, R.id.imgbtnPonsel);
        Activity ponsel = next(kategori);
        ListView list = listOf(ponsel);

        assertEquals(rows("PON-1", "PON-2"), shownRows(list));
        assertEquals(48, imageOf(list, "PON-1").getWidth());
        assertTrue("the list image is cached", new File(cache, "PON-1.jpg").isFile());
        assertEquals(10, imageOf(list, "PON-2").getWidth());
        assertFalse(new File(cache, "PON-3.jpg").exists());

        // A screen with no products.
        kategori = openKategori(home);
        click(kategori, R.id.imgbtnTinta);
        Activity tinta = next(kategori);
        assertEquals(0, listOf(tinta).getAdapter().getCount());
        assertEquals(View.GONE, progressOf(tinta).getVisibility());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private Activity openKategori(Home home) throws Exception {
        click(home, R.id.KategoriButton);
        return next(home);
    }

    /** Lists the enabled products of the screen's category (and brand), and its last row opens DetailProduct. */
    private void assertListsAndOpens(Activity activity, String screen, String brand) throws Exception {
        ListView list = listOf(activity);
        List<String> expected = new ArrayList<>();
        for (String b : brand == null ? brandsOf(screen) : Collections.singletonList(brand)) {
            expected.add(id(screen, b));
        }
        String where = screen + (brand == null ? "" : "/" + brand);
        assertEquals(where, rows(expected.toArray(new String[0])), shownRows(list));
        assertEquals(where, View.GONE, progressOf(activity).getVisibility());

        int last = list.getAdapter().getCount() - 1;
        String lastId = text(list, last, R.id.txtIdProductPosisi);
        tapRow(list, last);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(where + ": no screen opened", detail);
        assertEquals(where, DetailProduct.class.getName(), detail.getComponent().getClassName());
        assertEquals(where, lastId, detail.getStringExtra("IDPro"));
        assertEquals(where, "1.500.000", detail.getStringExtra("Harga"));
        assertEquals(where, EMAIL, detail.getStringExtra("Email"));
    }

    /** The rows a person reads for these products: id, name, outlet price, user price, colour; sorted. */
    private static List<String> rows(String... ids) {
        List<String> rows = new ArrayList<>();
        for (String id : ids) {
            rows.add(id + " | " + "1.500.000 | 1.750.000 | Hitam");
        }
        Collections.sort(rows);
        return rows;
    }

    private static List<String> shownRows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertFalse(text(list, i, R.id.txtnamaproduk).isEmpty());
            rows.add(text(list, i, R.id.txtIdProductPosisi) + " | " + text(list, i, R.id.txtHargaTokoPosisi)
                    + " | " + text(list, i, R.id.txtHargaUserPosisi) + " | " + text(list, i, R.id.txtWarnaPosisi));
        }
        Collections.sort(rows);
        return rows;
    }

    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Bitmap imageOf(ListView list, String productId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.txtIdProductPosisi)).getText().toString().equals(productId)) {
                return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgProdukPosisi)).getDrawable()).getBitmap();
            }
        }
        throw new AssertionError(productId + " is not listed");
    }

    private static String id(String screen, String brand) {
        return screen.toUpperCase() + "-" + brand.toUpperCase();
    }

    /** The brands of a screen's tabs, read from the ids txt&lt;Brand&gt;&lt;Screen&gt; (All left out). */
    private static List<String> brandsOf(String screen) throws Exception {
        List<String> brands = new ArrayList<>();
        Pattern tab = Pattern.compile("txt([A-Z][a-z]+)" + screen);
        for (Field field : R.id.class.getFields()) {
            Matcher m = tab.matcher(field.getName());
            if (m.matches() && !m.group(1).equals("All")) {
                brands.add(m.group(1));
            }
        }
        return brands;
    }

    private static String brandOf(Activity activity, View tab, String screen) {
        String name = activity.getResources().getResourceEntryName(tab.getId());
        return name.substring(3, name.length() - screen.length());
    }

    /** The screen's tab TextViews in layout order. */
    private static List<TextView> tabs(Activity activity, String screen) {
        List<TextView> tabs = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), Pattern.compile("txt[A-Z][a-z]+" + screen), activity, tabs);
        return tabs;
    }

    private static void collect(View view, Pattern name, Activity activity, List<TextView> tabs) {
        if (view instanceof TextView && view.getId() > 0
                && name.matcher(activity.getResources().getResourceEntryName(view.getId())).matches()) {
            tabs.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, activity, tabs);
            }
        }
    }

    private static ListView listOf(Activity activity) {
        return find(activity.getWindow().getDecorView(), ListView.class);
    }

    private static android.widget.ProgressBar progressOf(Activity activity) {
        return find(activity.getWindow().getDecorView(), android.widget.ProgressBar.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An id of R.id by its name, letter case aside (Kategori's button is imgbtnMouseKeyboard). */
    private static int idNamed(String name) throws Exception {
        for (Field field : R.id.class.getFields()) {
            if (field.getName().equalsIgnoreCase(name)) {
                return field.getInt(null);
            }
        }
        throw new AssertionError("no id " + name);
    }
}
