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
import android.widget.TextView;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The brand screens Lenovo to Vivo (part brands-2), opened as a customer opens them: Home, Merk,
 * the brand's button. A screen lists its brand's enabled products; each tab, named
 * txt&lt;Cat&gt;Produk&lt;Brand&gt;, lists those of its category.
 */
public class BrandsTwoTest extends ShopTestBase {

    private static final String[] BRANDS = {"Lenovo", "Lg", "Nokia", "Oppo", "Panasonic", "Samsung",
            "Sandisk", "Sharp", "Smartfren", "Sony", "Toshiba", "Vivo"};

    /** The list image the test caches itself for the -C products; GambarList pictures are 48 wide. */
    private static final int CACHED_WIDTH = 7;

    @Test
    public void everyScreenListsItsBrandAndEveryTabItsCategory() throws Exception {
        account(EMAIL, PASSWORD, true);
        // Per brand and category: -C has its list image cached already, -F is fetched, -D is disabled.
        for (String brand : BRANDS) {
            for (String category : categories(brand)) {
                String id = brand.toUpperCase(Locale.ROOT) + "-" + category;
                add(id + "-C", category, brand, true);
                ImageIO.write(new BufferedImage(CACHED_WIDTH, 5, BufferedImage.TYPE_INT_RGB), "jpg", cached(id + "-C"));
                add(id + "-F", category, brand, true);
                add(id + "-D", category, brand, false);
            }
        }
        Merk merk = merk();

        for (String brand : BRANDS) {
            uncacheFetched();
            Activity screen = open(merk, brand);
            assertListed(screen, brand, null);
            assertBottomBar(screen);

            List<TextView> tabs = tabs(screen, brand);
            for (TextView tab : tabs) {
                if (!tab.hasOnClickListeners()) {
                    continue;
                }
                String category = category(tab, brand);
                for (TextView other : tabs) {
                    other.setEnabled(false);
                }
                uncacheFetched();
                tab.performClick();
                settle();
                for (TextView other : tabs) {
                    assertEquals(brand + ": " + other.getText() + " enabled after " + tab.getText(), other != tab, other.isEnabled());
                }
                assertListed(screen, brand, category);
            }
        }
    }

    @Test
    public void aFetchedImageIsCachedAndUsedDisabledProductsAndEmptyListsShowNothing() throws Exception {
        account(EMAIL, PASSWORD, true);
        add("OPPO-A", "SMARTPHONE", "Oppo", true);
        add("OPPO-OFF", "SMARTPHONE", "Oppo", false);
        Merk merk = merk();

        Activity oppo = open(merk, "Oppo");
        ListView list = (ListView) view(oppo, "lvProdukOppo");
        assertEquals(Collections.singletonList("OPPO-A"), ids(list));
        assertEquals(48, rowImage(list, 0).getWidth());
        Bitmap saved = BitmapFactory.decodeFile(cached("OPPO-A").getPath());
        assertNotNull("the fetched image is cached as OPPO-A.jpg", saved);
        assertEquals(48, saved.getWidth());
        assertFalse(cached("OPPO-OFF").exists());

        // From now on the cached file is used: with GambarList gone the product is still listed.
        sql("update tbProduct set GambarList=null where IdProduct=?", "OPPO-A");
        click(oppo, id("txtSmartphoneProdukOppo"));
        assertEquals(Collections.singletonList("OPPO-A"), ids(list));
        assertEquals(48, rowImage(list, 0).getWidth());

        click(oppo, id("txtTintaProdukOppo"));
        assertEquals(Collections.emptyList(), ids(list));
        assertEquals(View.GONE, view(oppo, "progressBar60").getVisibility());

        Activity vivo = open(merk, "Vivo");
        assertEquals(Collections.emptyList(), ids((ListView) view(vivo, "lvProdukVivo")));
        assertEquals(View.GONE, view(vivo, "progressBar68").getVisibility());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private Merk merk() throws Exception {
        Home home = signIn(EMAIL, PASSWORD);
        click(home, R.id.MerekButton);
        return next(home);
    }

    /** Presses the brand's button on Merk and opens the screen it starts. */
    private Activity open(Merk merk, String brand) throws Exception {
        click(merk, id("imgbtn" + brand));
        Activity screen = next(merk);
        assertEquals("Produk" + brand, screen.getClass().getSimpleName());
        assertEquals(EMAIL, screen.getIntent().getStringExtra("Email"));
        return screen;
    }

    /** Inserts a product named after its id, e.g. "LG-CCTV-C" as "Lg CCTV C". */
    private void add(String id, String category, String brand, boolean enabled) throws Exception {
        product(id, name(id), category, brand.toUpperCase(Locale.ROOT), enabled);
    }

    private static String name(String id) {
        String[] parts = id.split("-", 2);
        return parts[0].charAt(0) + parts[0].substring(1).toLowerCase(Locale.ROOT) + " " + parts[1].replace('-', ' ');
    }

    /**
     * The list shows the brand's enabled products of the category (all for null), each with its
     * image, prices and colour, and its last row opens DetailProduct for that product.
     */
    private void assertListed(Activity screen, String brand, String category) {
        String where = screen.getClass().getSimpleName() + (category == null ? "" : " " + category);
        List<String> expected = new ArrayList<>();
        for (String each : categories(brand)) {
            if (category == null || category.equals(each)) {
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-C");
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-F");
            }
        }
        Collections.sort(expected);
        ListView list = (ListView) view(screen, "lvProduk" + brand);
        List<String> ids = ids(list);
        Collections.sort(ids);
        assertEquals(where, expected, ids);

        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            String id = text(row, R.id.txtIdProductPosisi);
            assertEquals(where, name(id), text(row, R.id.txtnamaproduk));
            assertEquals(where, "1.500.000", text(row, R.id.txtHargaTokoPosisi));
            assertEquals(where, "1.750.000", text(row, R.id.txtHargaUserPosisi));
            assertEquals(where, "Hitam", text(row, R.id.txtWarnaPosisi));
            assertEquals(where + " " + id + " image", id.endsWith("-C") ? CACHED_WIDTH : 48, rowImage(list, i).getWidth());
        }

        int last = list.getAdapter().getCount() - 1;
        String id = text(row(list, last), R.id.txtIdProductPosisi);
        tapRow(list, last);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertNotNull(where + ": a row opens DetailProduct", detail);
        assertEquals(where, DetailProduct.class.getName(), detail.getComponent().getClassName());
        assertEquals(where, id, detail.getStringExtra("IDPro"));
        assertEquals(where, "1.500.000", detail.getStringExtra("Harga"));
        assertEquals(where, EMAIL, detail.getStringExtra("Email"));
    }

    /** Each button of the bottom bar opens its screen with the Email. */
    private void assertBottomBar(Activity screen) {
        String[][] bar = {{"HomeButton", "Home"}, {"KategoriButton", "Kategori"}, {"MerekButton", "Merk"},
                {"CartButton", "Keranjang"}, {"ProfileButton", "Akun"}};
        for (String[] button : bar) {
            click(screen, id(button[0]));
            Intent opened = shadowOf(screen).getNextStartedActivity();
            String where = screen.getClass().getSimpleName() + " " + button[0];
            assertNotNull(where, opened);
            assertEquals(where, "com.alderex.myapplication." + button[1], opened.getComponent().getClassName());
            assertEquals(where, EMAIL, opened.getStringExtra("Email"));
        }
    }

    /** The categories of a brand's tabs, from their ids txt<Cat>Produk<Brand>, "All" left out. */
    private static List<String> categories(String brand) {
        List<String> categories = new ArrayList<>();
        Pattern tab = Pattern.compile("txt(\\w+)Produk" + brand);
        for (Field field : R.id.class.getFields()) {
            Matcher m = tab.matcher(field.getName());
            if (m.matches() && !m.group(1).equals("All")) {
                categories.add(m.group(1).toUpperCase(Locale.ROOT));
            }
        }
        return categories;
    }

    /** The tabs txt<Cat>Produk<Brand> of a screen, in layout order. */
    private static List<TextView> tabs(Activity screen, String brand) {
        List<TextView> tabs = new ArrayList<>();
        collectTabs(screen.getWindow().getDecorView(), "Produk" + brand, tabs);
        return tabs;
    }

    private static void collectTabs(View view, String suffix, List<TextView> tabs) {
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (name.startsWith("txt") && name.endsWith(suffix)) {
                tabs.add((TextView) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTabs(((ViewGroup) view).getChildAt(i), suffix, tabs);
            }
        }
    }

    /** The tab's category from its id txt<Cat>Produk<Brand> (its label reads the same); null for All. */
    private static String category(TextView tab, String brand) {
        String name = tab.getResources().getResourceEntryName(tab.getId());
        String category = name.substring(3, name.length() - ("Produk" + brand).length());
        assertEquals(name + " label", category, tab.getText().toString());
        return category.equals("All") ? null : category.toUpperCase(Locale.ROOT);
    }

    /** Where the app caches a product's list image. */
    private static File cached(String id) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/Android/Data", "com.waw.app");
        folder.mkdirs();
        return new File(folder, id + ".jpg");
    }

    /** Drops the images the app cached for the -F products, so that the next load fetches them again. */
    private static void uncacheFetched() {
        for (File file : cached("-").getParentFile().listFiles()) {
            if (file.getName().endsWith("-F.jpg")) {
                assertTrue(file.delete());
            }
        }
    }

    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ids.add(text(row(list, i), R.id.txtIdProductPosisi));
        }
        return ids;
    }

    private static Bitmap rowImage(ListView list, int position) {
        ImageView image = row(list, position).findViewById(R.id.imgProdukPosisi);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("no view id " + name, e);
        }
    }

    private static View view(Activity activity, String id) {
        return activity.findViewById(id(id));
    }
}
