/*
 * Walks Home, Merk and each brand button for the twelve brand screens from Lenovo to Vivo. The
 * categories are read from each screen's tab ids, so a brand is seeded only with categories it has
 * tabs for. Each category gets a product whose small image is cached in advance (-C), an enabled
 * product whose image must be fetched (-F), and a disabled one (-D). The image width tells the two
 * image paths apart. Further tests check that a fetched image is cached and reused once GambarList
 * is cleared, that empty lists hide the progress bar, and that a product with no image still lists
 * and opening Toshiba leaves the session count as it was.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * The brand screens Lenovo to Vivo, opened as a customer opens them: Home, Merk,
 * the brand's button. A screen lists its brand's enabled products; each tab, named
 * txt&lt;Cat&gt;Produk&lt;Brand&gt;, lists those of its category.
 */
public class BrandsTwoTest extends ShopTestBase {

    /**
     * Case must match the generated names imgbtn<Brand>, Produk<Brand> and lvProduk<Brand>, and
     * the tab id pattern.
     */
    private static final String[] BRANDS = {"Lenovo", "Lg", "Nokia", "Oppo", "Panasonic", "Samsung",
            "Sandisk", "Sharp", "Smartfren", "Sony", "Toshiba", "Vivo"};

    /** The list image the test caches itself for the -C products; GambarList pictures are 48 wide. */
    private static final int CACHED_WIDTH = 7;

    @Test
    public void everyScreenListsItsBrandAndEveryTabItsCategory() throws Exception {
        // Seeds the account whose email each brand screen must receive as its Email extra.
        account(EMAIL, PASSWORD, true);
        // Per brand and category: -C has its list image cached already, -F is fetched, -D is disabled.
        for (String brand : BRANDS) {
            // categories(brand) comes from the screen's tab ids, so each brand is seeded only with
            // the categories it shows.
            for (String category : categories(brand)) {
                String id = brand.toUpperCase(Locale.ROOT) + "-" + category;
                add(id + "-C", category, brand, true);
                // A 7×5 JPEG written under the -C id. It must still be shown at width 7, proving
                // the cached file was used and not replaced by a 48-wide fetch.
                ImageIO.write(new BufferedImage(CACHED_WIDTH, 5, BufferedImage.TYPE_INT_RGB), "jpg", cached(id + "-C"));
                add(id + "-F", category, brand, true);
                add(id + "-D", category, brand, false);
            }
        }
        // One Merk instance serves every brand, because open() goes back to it each time.
        Merk merk = openMerk();

        for (String brand : BRANDS) {
            // Clears the -F images before each brand opens, so every screen has to fetch them
            // itself.
            uncache("-F");
            Activity screen = open(merk, brand);
            assertListed(screen, brand, null);
            assertBottomBar(screen);

            // Tabs are matched by id, for example txtLaptopProdukLenovo. Those without a click
            // listener are skipped below.
            List<TextView> tabs = tabs(screen, "txt[A-Za-z]+Produk" + brand);
            for (TextView tab : tabs) {
                if (!tab.hasOnClickListeners()) {
                    continue;
                }
                String category = category(tab, brand);
                // Every tab is disabled first, so the check below shows the click enabled all the
                // others again.
                for (TextView other : tabs) {
                    other.setEnabled(false);
                }
                // Cleared before every tab click as well, so assertListed's width check of 48
                // proves the click fetched those images again.
                uncache("-F");
                tab.performClick();
                // Lets the reload finish before the tab states and rows are read.
                settle();
                for (TextView other : tabs) {
                    // Exactly the clicked tab must stay disabled.
                    assertEquals(brand + ": " + other.getText() + " enabled after " + tab.getText(), other != tab, other.isEnabled());
                }
                assertListed(screen, brand, category);
            }
        }
    }

    @Test
    public void aFetchedImageIsCachedAndUsedDisabledProductsAndEmptyListsShowNothing() throws Exception {
        account(EMAIL, PASSWORD, true);
        // One enabled and one disabled smartphone, so only OPPO-A may be listed.
        add("OPPO-A", "SMARTPHONE", "Oppo", true);
        add("OPPO-OFF", "SMARTPHONE", "Oppo", false);
        Merk merk = openMerk();

        Activity oppo = open(merk, "Oppo");
        ListView list = (ListView) view(oppo, "lvProdukOppo");
        assertEquals(Collections.singletonList("OPPO-A"), rowIds(list));
        // OPPO-A had no cached file, so its 48-wide image came from a fetch.
        assertEquals(48, rowImage(list, 0).getWidth());
        Bitmap saved = BitmapFactory.decodeFile(cached("OPPO-A").getPath());
        assertNotNull("the fetched image is cached as OPPO-A.jpg", saved);
        assertEquals(48, saved.getWidth());
        // The disabled product is never listed, so no image file is written for it.
        assertFalse(cached("OPPO-OFF").exists());

        // From now on the cached file is used: with GambarList gone the product is still listed.
        sql("update tbProduct set GambarList=null where IdProduct=?", "OPPO-A");
        // Clicking the tab reloads the list, which now has to rely on the cached file.
        click(oppo, id("txtSmartphoneProdukOppo"));
        assertEquals(Collections.singletonList("OPPO-A"), rowIds(list));
        assertEquals(48, rowImage(list, 0).getWidth());

        // No TINTA products exist for Oppo, so the list empties.
        click(oppo, id("txtTintaProdukOppo"));
        assertEquals(Collections.emptyList(), rowIds(list));
        // Oppo's progress bar must be hidden after an empty result.
        assertEquals(View.GONE, view(oppo, "progressBar60").getVisibility());

        // Vivo has no products at all, and its list must be empty with the progress bar hidden.
        Activity vivo = open(merk, "Vivo");
        assertEquals(Collections.emptyList(), rowIds((ListView) view(vivo, "lvProdukVivo")));
        assertEquals(View.GONE, view(vivo, "progressBar68").getVisibility());
    }

    @Test
    public void toshibaListsAProductWithNoImageAndItsAllTabReloadsInPlace() throws Exception {
        account(EMAIL, PASSWORD, true);
        add("TOSHIBA-A", "MONITOR", "Toshiba", true);
        // TOSHIBA-A has neither a GambarList nor a cached file, yet it must still be listed.
        sql("update tbProduct set GambarList=null where IdProduct=?", "TOSHIBA-A");
        add("TOSHIBA-B", "MONITOR", "Toshiba", true);
        Merk merk = openMerk();
        // Session count taken before the screen opens. It is compared with the count after loading
        // to catch connections left open.
        int sessions = sessions(-1);

        Activity toshiba = open(merk, "Toshiba");
        assertEquals("connections left open", sessions, sessions(sessions));
        ListView list = (ListView) view(toshiba, "lvProdukToshiba");
        List<String> ids = rowIds(list);
        Collections.sort(ids);
        assertEquals(Arrays.asList("TOSHIBA-A", "TOSHIBA-B"), ids);
        // The All tab must reload the same list view, and both products must still be there
        // afterwards.
        assertReloadsInPlace(view(toshiba, "txtAllProdukToshiba"), list);
        ids = rowIds(list);
        Collections.sort(ids);
        assertEquals(Arrays.asList("TOSHIBA-A", "TOSHIBA-B"), ids);
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Presses the brand's button on Merk and opens the screen it starts. */
    private Activity open(Merk merk, String brand) throws Exception {
        click(merk, id("imgbtn" + brand));
        Activity screen = next(merk);
        // The class name must be Produk<Brand>, and the Email extra must carry the signed-in
        // account.
        assertEquals("Produk" + brand, screen.getClass().getSimpleName());
        assertEquals(EMAIL, screen.getIntent().getStringExtra("Email"));
        return screen;
    }

    /** Inserts a product named after its id, e.g. "LG-CCTV-C" as "Lg CCTV C". */
    private void add(String id, String category, String brand, boolean enabled) throws Exception {
        // The brand column gets the upper-case form, for example "Lg" becomes "LG". The name is
        // built from the id.
        product(id, name(id), category, brand.toUpperCase(Locale.ROOT), enabled);
    }

    /**
     * Splits at the first hyphen only: "LG-CCTV-C" gives LG and CCTV-C, then "Lg CCTV C". An id
     * with no hyphen would throw, because parts[1] would not exist.
     */
    private static String name(String id) {
        String[] parts = id.split("-", 2);
        return parts[0].charAt(0) + parts[0].substring(1).toLowerCase(Locale.ROOT) + " " + parts[1].replace('-', ' ');
    }

    /**
     * The list shows the brand's enabled products of the category (all for null), each with its
     * image, prices and colour, and its last row opens DetailProduct for that product.
     */
    private void assertListed(Activity screen, String brand, String category) {
        // Prefix for failure messages, for example "ProdukLg CCTV".
        String where = screen.getClass().getSimpleName() + (category == null ? "" : " " + category);
        List<String> expected = new ArrayList<>();
        // -D is never expected; only -C and -F of the matching categories are.
        for (String each : categories(brand)) {
            if (category == null || category.equals(each)) {
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-C");
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-F");
            }
        }
        // Both lists are sorted, so row order is not part of the check.
        Collections.sort(expected);
        ListView list = (ListView) view(screen, "lvProduk" + brand);
        List<String> ids = rowIds(list);
        Collections.sort(ids);
        assertEquals(where, expected, ids);

        // Checks every row, not just the last. Each row needs its name, prices and colour, and an
        // image width of 7 for a cached -C product or 48 for a fetched -F product.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            String id = text(row, R.id.txtIdProductPosisi);
            assertEquals(where, name(id), text(row, R.id.txtnamaproduk));
            assertEquals(where, "1.500.000", text(row, R.id.txtHargaTokoPosisi));
            assertEquals(where, "1.750.000", text(row, R.id.txtHargaUserPosisi));
            assertEquals(where, "Hitam", text(row, R.id.txtWarnaPosisi));
            assertEquals(where + " " + id + " image", id.endsWith("-C") ? CACHED_WIDTH : 48, rowImage(list, i).getWidth());
        }

        // The last row must open DetailProduct for its own product.
        assertRowOpensDetail(screen, list, list.getAdapter().getCount() - 1, where);
    }

    /** The categories of a brand's tabs, from their ids txt<Cat>Produk<Brand>, "All" left out. */
    private static List<String> categories(String brand) {
        List<String> categories = new ArrayList<>();
        // The captured group is the category part of the id, upper-cased to match the product
        // column, for example Smartphone becomes SMARTPHONE.
        for (String category : tabNames("txt(\\w+)Produk" + brand)) {
            categories.add(category.toUpperCase(Locale.ROOT));
        }
        return categories;
    }

    private static View view(Activity activity, String id) {
        // Resolves a view by its resource id name through ShopTestBase's id().
        return activity.findViewById(id(id));
    }
}
