package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Merk and the brand screens Acer to Huawei: each lists its brand's enabled products, its tabs filter them by category. */
public class BrandsOneTest extends ShopTestBase {

    static final String[] BRANDS = {"Acer", "Advan", "Apple", "Asus", "Brother", "Canon", "Dell", "Epson",
            "Evercoss", "Himax", "Hp", "Huawei"};
    static final String[] CATEGORIES = {"ANTIGORES", "CASING", "CHARGER", "COOLER", "EARPHONE", "FLASHDISK",
            "HEADSET", "KOMPUTER", "LAPTOP", "MICROSD", "MODEM", "MONITOR", "MOUSEKEYBOARD", "MOUSEPAD", "POWERBANK",
            "PRINTER", "PROYEKTOR", "SMARTPHONE", "SMARTWATCH", "SPEAKER", "TABLET", "TASLAPTOP", "TINTA", "TONGSIS"};

    @Test
    public void everyBrandScreenAndTabListsJustItsEnabledProductsAndOpensTheirDetail() throws Exception {
        account(EMAIL, PASSWORD, true);
        // Per brand and category: <id>-1 has no cached image, <id>-2 has one, <id>-0 is disabled.
        for (String brand : BRANDS) {
            for (String category : CATEGORIES) {
                String id = brand.toUpperCase(Locale.ROOT) + "-" + category;
                product(id + "-0", brand + " " + category + " 0", category, brand.toUpperCase(Locale.ROOT), false);
                product(id + "-1", brand + " " + category + " 1", category, brand.toUpperCase(Locale.ROOT), true);
                product(id + "-2", brand + " " + category + " 2", category, brand.toUpperCase(Locale.ROOT), true);
                Files.write(cached(id + "-2").toPath(), java.util.Base64.getDecoder().decode(image(id.hashCode())));
            }
        }
        Activity merk = openMerk();
        assertBottomBar(merk);

        for (String brand : BRANDS) {
            click(merk, id(merk, "imgbtn" + brand));
            Activity screen = next(merk);
            assertEquals("Produk" + brand, screen.getClass().getSimpleName());
            assertEquals(EMAIL, screen.getIntent().getStringExtra("Email"));
            assertListed(screen, brand, null);
            assertBottomBar(screen);

            for (TextView tab : tabs(screen, brand)) {
                if (!tab.hasOnClickListeners()) {
                    continue;
                }
                String category = category(screen, tab, brand);
                // Whichever tab was chosen before, the click enables it again.
                for (TextView other : tabs(screen, brand)) {
                    other.setEnabled(false);
                }
                uncache();
                tab.performClick();
                settle();
                for (TextView other : tabs(screen, brand)) {
                    assertEquals(name(screen, other) + " after " + name(screen, tab), other != tab, other.isEnabled());
                }
                assertListed(screen, brand, category);
            }
        }
    }

    @Test
    public void imagesAreFetchedOnceAndCachedDisabledProductsAndEmptyTabsListNothing() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("ACER-LAPTOP-1", "Acer Laptop 1", "LAPTOP", "ACER", true);
        product("ACER-LAPTOP-2", "Acer Laptop 2", "LAPTOP", "ACER", true);
        product("ACER-LAPTOP-0", "Acer Laptop 0", "LAPTOP", "ACER", false);
        BufferedImage small = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(small, "jpg", cached("ACER-LAPTOP-2"));
        long cachedSize = cached("ACER-LAPTOP-2").length();

        Activity merk = openMerk();
        click(merk, R.id.imgbtnAcer);
        ProdukAcer screen = next(merk);

        ListView list = screen.findViewById(R.id.lvProdukAcer);
        assertEquals(List.of("ACER-LAPTOP-1", "ACER-LAPTOP-2"), ids(list));
        // The first one's image came from tbProduct.GambarList and is now cached as <IdProduct>.jpg.
        assertEquals(48, rowImage(list, 0).getWidth());
        Bitmap fetched = BitmapFactory.decodeFile(cached("ACER-LAPTOP-1").getPath());
        assertNotNull("ACER-LAPTOP-1.jpg is cached", fetched);
        assertEquals(48, fetched.getWidth());
        // The second one's cached image is shown as it is, and left as it was.
        assertEquals(30, rowImage(list, 1).getWidth());
        assertEquals(cachedSize, cached("ACER-LAPTOP-2").length());
        assertFalse(cached("ACER-LAPTOP-0").exists());

        click(screen, R.id.txtTintaProdukAcer);
        assertEquals(List.of(), ids(list));
        assertEquals(View.GONE, progress(screen).getVisibility());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Activity openMerk() throws Exception {
        Home home = signIn(EMAIL, PASSWORD);
        click(home, R.id.MerekButton);
        Activity merk = next(home);
        assertTrue(merk instanceof Merk);
        return merk;
    }

    /** The screen's list holds the enabled products of its brand (and the tab's category), and a row opens its detail. */
    private void assertListed(Activity screen, String brand, String category) throws Exception {
        String where = screen.getClass().getSimpleName() + (category == null ? "" : " " + category);
        List<String> expected = new ArrayList<>();
        for (String each : CATEGORIES) {
            if (category == null || category.equals(each)) {
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-1");
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-2");
            }
        }
        Collections.sort(expected);
        ListView list = screen.findViewById(id(screen, "lvProduk" + brand));
        List<String> ids = ids(list);
        Collections.sort(ids);
        assertEquals(where, expected, ids);
        assertEquals(where, View.GONE, progress(screen).getVisibility());
        for (int i = 0; i < list.getCount(); i++) {
            assertEquals(where + " row image", 48, rowImage(list, i).getWidth());
        }
        for (String product : ids) {
            assertTrue(where + ": " + product + ".jpg is cached", cached(product).exists());
        }

        int last = list.getCount() - 1;
        View row = list.getAdapter().getView(last, null, list);
        String product = text(row, R.id.txtIdProductPosisi);
        assertEquals(where, brand + " " + product.split("-")[1] + " " + product.split("-")[2], text(row, R.id.txtnamaproduk));
        assertEquals(where, "1.500.000", text(row, R.id.txtHargaTokoPosisi));
        assertEquals(where, "1.750.000", text(row, R.id.txtHargaUserPosisi));
        assertEquals(where, "Hitam", text(row, R.id.txtWarnaPosisi));
        tapRow(list, last);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertNotNull(where + ": a row opens DetailProduct", detail);
        assertEquals(where, DetailProduct.class.getName(), detail.getComponent().getClassName());
        assertEquals(where, product, detail.getStringExtra("IDPro"));
        assertEquals(where, "1.500.000", detail.getStringExtra("Harga"));
        assertEquals(where, EMAIL, detail.getStringExtra("Email"));
    }

    /** Each button of the bottom bar (Merk has no Merek button) opens its screen with the Email. */
    private void assertBottomBar(Activity screen) {
        String[][] bar = {{"HomeButton", "Home"}, {"KategoriButton", "Kategori"}, {"MerekButton", "Merk"},
                {"CartButton", "Keranjang"}, {"ProfileButton", "Akun"}};
        for (String[] button : bar) {
            View view = screen.findViewById(id(screen, button[0]));
            if (view == null) {
                continue;
            }
            view.performClick();
            settle();
            Intent opened = shadowOf(screen).getNextStartedActivity();
            String where = screen.getClass().getSimpleName() + " " + button[0];
            assertNotNull(where, opened);
            assertEquals(where, getClass().getPackage().getName() + "." + button[1], opened.getComponent().getClassName());
            assertEquals(where, EMAIL, opened.getStringExtra("Email"));
        }
    }

    /** The category tabs txt<Cat>Produk<Brand> of a screen, "All" among them, in their order. */
    private static List<TextView> tabs(Activity screen, String brand) {
        List<TextView> tabs = new ArrayList<>();
        for (View view : allViews(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView && view.getId() != View.NO_ID
                    && name(screen, view).matches("txt[A-Za-z]+Produk" + brand)) {
                tabs.add((TextView) view);
            }
        }
        return tabs;
    }

    /** A tab's category as the products hold it, from its id; null for "All". */
    private static String category(Activity screen, TextView tab, String brand) {
        String name = name(screen, tab);
        String category = name.substring(3, name.length() - ("Produk" + brand).length()).toUpperCase(Locale.ROOT);
        assertEquals(name + " reads as its category", category, tab.getText().toString().toUpperCase(Locale.ROOT).replace(" ", ""));
        return category.equals("ALL") ? null : category;
    }

    private static ProgressBar progress(Activity screen) {
        for (View view : allViews(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof ProgressBar) {
                return (ProgressBar) view;
            }
        }
        throw new AssertionError("no progress bar");
    }

    private static List<View> allViews(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                allViews(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(text(list.getAdapter().getView(i, null, list), R.id.txtIdProductPosisi));
        }
        return ids;
    }

    private static Bitmap rowImage(ListView list, int position) {
        ImageView image = list.getAdapter().getView(position, null, list).findViewById(R.id.imgProdukPosisi);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int id(Activity screen, String name) {
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        assertTrue("no view id " + name, id != 0);
        return id;
    }

    private static String name(Activity screen, View view) {
        return screen.getResources().getResourceEntryName(view.getId());
    }

    /** Where the app caches a product's list image. */
    private static File cached(String product) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/Android/Data", "com.waw.app");
        folder.mkdirs();
        return new File(folder, product + ".jpg");
    }

    /** Drops the cached images of the <id>-1 products, so that each load fetches those again. */
    private static void uncache() {
        for (File file : cached("x").getParentFile().listFiles()) {
            if (file.getName().endsWith("-1.jpg")) {
                file.delete();
            }
        }
    }
}
