/*
 * Drives the Merk screen and the twelve brand screens from Acer to Huawei under Robolectric,
 * against a product table seeded through ShopTestBase. The first test seeds three products per
 * brand and category: one disabled, one enabled with no image file on disk, and one enabled whose
 * image file is already written. It then presses each brand button, checks the full listing with
 * assertListed, and clicks every clickable tab to check that only that tab is disabled afterwards
 * and the list narrows to its category. The second test checks image caching, disabled products
 * and an empty tab on the Acer screen alone.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Merk and the brand screens Acer to Huawei: each lists its brand's enabled products, its tabs filter them by category. */
public class BrandsOneTest extends ShopTestBase {

    /**
     * Each name is spliced into resource and class names, as in imgbtnAcer, ProdukAcer and
     * lvProdukAcer, so its case must match them exactly.
     */
    static final String[] BRANDS = {"Acer", "Advan", "Apple", "Asus", "Brother", "Canon", "Dell", "Epson",
            "Evercoss", "Himax", "Hp", "Huawei"};
    /**
     * Every brand gets products in all of these categories, and assertListed with a null category
     * expects all of them. A tab whose category is missing here would expect an empty list.
     */
    static final String[] CATEGORIES = {"ANTIGORES", "CASING", "CHARGER", "COOLER", "EARPHONE", "FLASHDISK",
            "HEADSET", "KOMPUTER", "LAPTOP", "MICROSD", "MODEM", "MONITOR", "MOUSEKEYBOARD", "MOUSEPAD", "POWERBANK",
            "PRINTER", "PROYEKTOR", "SMARTPHONE", "SMARTWATCH", "SPEAKER", "TABLET", "TASLAPTOP", "TINTA", "TONGSIS"};

    @Test
    public void everyBrandScreenAndTabListsJustItsEnabledProductsAndOpensTheirDetail() throws Exception {
        // Seeds the account whose email each brand screen must receive as its Email extra.
        account(EMAIL, PASSWORD, true);
        // Per brand and category: <id>-1 has no cached image, <id>-2 has one, <id>-0 is disabled.
        for (String brand : BRANDS) {
            for (String category : CATEGORIES) {
                // For example, "Asus" and "LAPTOP" give "ASUS-LAPTOP", which seeds ASUS-LAPTOP-0,
                // -1 and -2, named "Asus LAPTOP 0" to "Asus LAPTOP 2". assertListed rebuilds these
                // names from the ids.
                String id = brand.toUpperCase(Locale.ROOT) + "-" + category;
                product(id + "-0", brand + " " + category + " 0", category, brand.toUpperCase(Locale.ROOT), false);
                product(id + "-1", brand + " " + category + " 1", category, brand.toUpperCase(Locale.ROOT), true);
                product(id + "-2", brand + " " + category + " 2", category, brand.toUpperCase(Locale.ROOT), true);
                // Writes the decoded bytes of image(...) as the -2 product's cached file before
                // any screen opens. The seed differs per id because it is the id's hashCode.
                Files.write(cached(id + "-2").toPath(), java.util.Base64.getDecoder().decode(image(id.hashCode())));
            }
        }
        Activity merk = openMerk();
        // Merk itself must show the bottom bar before any brand screen is opened from it.
        assertBottomBar(merk);

        for (String brand : BRANDS) {
            // With "Hp", this presses imgbtnHp and expects ProdukHp to open with the same email.
            click(merk, id("imgbtn" + brand));
            Activity screen = next(merk);
            assertEquals("Produk" + brand, screen.getClass().getSimpleName());
            assertEquals(EMAIL, screen.getIntent().getStringExtra("Email"));
            // A null category means every category of CATEGORIES is expected.
            assertListed(screen, brand, null);
            assertBottomBar(screen);

            // Tabs are found by id pattern, for example txtLaptopProdukAcer. Tabs without a click
            // listener are skipped below.
            List<TextView> tabs = tabs(screen, "txt[A-Za-z]+Produk" + brand);
            for (TextView tab : tabs) {
                if (!tab.hasOnClickListeners()) {
                    continue;
                }
                // Gives the tab's category in the form CATEGORIES uses, so assertListed can filter
                // the expected ids by it.
                String category = category(tab, brand);
                // Whichever tab was chosen before, the click enables it again.
                for (TextView other : tabs) {
                    other.setEnabled(false);
                }
                // Runs before every click so that each tab has to fetch the -1 images again.
                // assertListed then requires a cached file for every listed product, and a file
                // left from an earlier pass cannot hide a fetch that did not happen.
                uncache("-1");
                tab.performClick();
                // Lets the load started by the click finish before anything is asserted.
                settle();
                for (TextView other : tabs) {
                    // The clicked tab must end disabled and every other tab enabled. The message
                    // names both tabs by id.
                    assertEquals(idName(other) + " after " + idName(tab), other != tab, other.isEnabled());
                }
                assertListed(screen, brand, category);
            }
        }
    }

    /**
     * Uses one brand and one category, so each row's image can be told apart by its width.
     */
    @Test
    public void imagesAreFetchedOnceAndCachedDisabledProductsAndEmptyTabsListNothing() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("ACER-LAPTOP-1", "Acer Laptop 1", "LAPTOP", "ACER", true);
        product("ACER-LAPTOP-2", "Acer Laptop 2", "LAPTOP", "ACER", true);
        product("ACER-LAPTOP-0", "Acer Laptop 0", "LAPTOP", "ACER", false);
        // A 30-pixel-wide JPEG is used so it cannot be mistaken for a fetched image, which the
        // test expects to be 48 wide.
        BufferedImage small = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(small, "jpg", cached("ACER-LAPTOP-2"));
        // The file size is recorded to prove later that showing the image did not rewrite the
        // file.
        long cachedSize = cached("ACER-LAPTOP-2").length();

        Activity merk = openMerk();
        click(merk, R.id.imgbtnAcer);
        ProdukAcer screen = next(merk);

        ListView list = screen.findViewById(R.id.lvProdukAcer);
        // Row order is checked exactly here, -1 before -2. The disabled -0 product must be absent.
        assertEquals(List.of("ACER-LAPTOP-1", "ACER-LAPTOP-2"), rowIds(list));
        // The first one's image came from tbProduct.GambarList and is now cached as <IdProduct>.jpg.
        assertEquals(48, rowImage(list, 0).getWidth());
        Bitmap fetched = BitmapFactory.decodeFile(cached("ACER-LAPTOP-1").getPath());
        // After a fetch, the product's image must have been written to disk under its id.
        assertNotNull("ACER-LAPTOP-1.jpg is cached", fetched);
        assertEquals(48, fetched.getWidth());
        // The second one's cached image is shown as it is, and left as it was.
        assertEquals(30, rowImage(list, 1).getWidth());
        assertEquals(cachedSize, cached("ACER-LAPTOP-2").length());
        // A disabled product is never listed, so it never gets an image file.
        assertFalse(cached("ACER-LAPTOP-0").exists());

        // Acer has no TINTA products in this test, so the tab must show an empty list with the
        // progress bar gone.
        click(screen, R.id.txtTintaProdukAcer);
        assertEquals(List.of(), rowIds(list));
        assertEquals(View.GONE, find(screen, ProgressBar.class).getVisibility());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The screen's list holds the enabled products of its brand (and the tab's category), and a row opens its detail. */
    private void assertListed(Activity screen, String brand, String category) throws Exception {
        // Prefix for every failure message, for example "ProdukAcer LAPTOP", or "ProdukAcer" for
        // the full list.
        String where = screen.getClass().getSimpleName() + (category == null ? "" : " " + category);
        // With a null category this collects 24 × 2 = 48 ids; with a category it collects just its
        // -1 and -2 ids.
        List<String> expected = new ArrayList<>();
        for (String each : CATEGORIES) {
            if (category == null || category.equals(each)) {
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-1");
                expected.add(brand.toUpperCase(Locale.ROOT) + "-" + each + "-2");
            }
        }
        // Both sides are sorted, so only the set of rows is checked and not their order.
        Collections.sort(expected);
        ListView list = screen.findViewById(id("lvProduk" + brand));
        List<String> ids = rowIds(list);
        Collections.sort(ids);
        assertEquals(where, expected, ids);
        // The progress bar must be gone once the load has finished, including after a tab click.
        assertEquals(where, View.GONE, find(screen, ProgressBar.class).getVisibility());
        // Every row, including the -2 one that started with a cached file, must end up showing a
        // 48-wide image.
        for (int i = 0; i < list.getCount(); i++) {
            assertEquals(where + " row image", 48, rowImage(list, i).getWidth());
        }
        // Every listed product must have its image file after the load.
        for (String product : ids) {
            assertTrue(where + ": " + product + ".jpg is cached", cached(product).exists());
        }

        // The last row is used for the field checks and for the detail navigation.
        int last = list.getCount() - 1;
        View row = row(list, last);
        String product = text(row, R.id.txtIdProductPosisi);
        // Rebuilds the seeded name from the id. "ACER-LAPTOP-2" splits into ACER, LAPTOP and 2,
        // giving "Acer LAPTOP 2". This works because no category contains a hyphen.
        assertEquals(where, brand + " " + product.split("-")[1] + " " + product.split("-")[2], text(row, R.id.txtnamaproduk));
        // Fixed prices and colour, shown with dots as thousands separators, that every product
        // seeded here must show.
        assertEquals(where, "1.500.000", text(row, R.id.txtHargaTokoPosisi));
        assertEquals(where, "1.750.000", text(row, R.id.txtHargaUserPosisi));
        assertEquals(where, "Hitam", text(row, R.id.txtWarnaPosisi));
        assertRowOpensDetail(screen, list, last, where);
    }
}
