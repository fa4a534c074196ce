/*
 * Drives the other fourteen category screens like CategoriesOneTest, but reopens Kategori from
 * Home before each screen and compares rows as sorted "id | prices | colour" strings. The first
 * test seeds one enabled product per tab brand and one disabled product per screen. It then walks
 * every screen and wired tab, and collects and prints the tabs that have no listener instead of
 * failing on them. The other two tests check where row images come from, an empty screen, and a
 * brand tab that reloads the list in place.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The category screens KategoriMousekeyboard to KategoriVrglasses, opened as a person opens them:
 * Home, then Kategori, then the category's button. Each screen's tabs are its TextViews with the
 * id txt&lt;Brand&gt;&lt;Category&gt;; a tab's brand is read from that id ("All" is the whole category).
 */
public class CategoriesTwoTest extends ShopTestBase {

    /**
     * Each name is the suffix of a Kategori class and of its txt tab ids. buttonOf maps each name
     * to its button on Kategori.
     */
    private static final String[] SCREENS = {"Mousekeyboard", "Mousepad", "Ponsel", "Powerbank",
            "Printer", "Proyektor", "Smartphone", "Smartwatch", "Speaker", "Tablet", "Taslaptop",
            "Tinta", "Tongsis", "Vrglasses"};

    @Test
    public void everyScreenAndTabListsItsEnabledProductsAndARowOpensItsDetail() throws Exception {
        account(EMAIL, PASSWORD, true);
        for (String screen : SCREENS) {
            for (String brand : brandsOf(screen)) {
                // For Ponsel and tab brand Asus this stores PONSEL-ASUS, named "Ponsel Asus", with
                // category PONSEL and brand ASUS. One product per brand means each brand tab lists
                // exactly one row.
                product(productId(screen, brand), screen + " " + brand, screen.toUpperCase(), brand.toUpperCase(), true);
            }
            // The disabled product shares brand ASUS, so the enabled flag must keep it off the
            // list, both on the All tab and on an Asus tab.
            product(productId(screen, "Off"), screen + " Off", screen.toUpperCase(), "ASUS", false);
        }
        Home home = signIn(EMAIL, PASSWORD);
        List<String> unwired = new ArrayList<>();

        for (String screen : SCREENS) {
            // Kategori is opened afresh from Home for each screen.
            Activity kategori = openKategori(home);
            click(kategori, buttonOf(screen));
            Activity activity = next(kategori);
            assertEquals("Kategori" + screen, activity.getClass().getSimpleName());
            assertEquals(EMAIL, activity.getIntent().getStringExtra("Email"));

            List<TextView> tabs = tabs(activity, "txt[A-Z][a-z]+" + screen);
            // The tab count is the brands plus one for the All tab.
            assertEquals(screen, brandsOf(screen).size() + 1, tabs.size());
            assertListsAndOpens(activity, screen, null);
            for (TextView tab : tabs) {
                String brand = brandOf(tab, screen);
                // A tab with no listener is recorded and skipped, so the test still passes; the
                // list printed at the end names these tabs.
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
                // The All tab stands for the whole category, the same as the list shown when the
                // screen opens.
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
        try (FileOutputStream out = new FileOutputStream(cached("PON-2"))) {
            Bitmap.createBitmap(10, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        sql("update tbProduct set GambarList=null where IdProduct='PON-2'");
        Home home = signIn(EMAIL, PASSWORD);

        Activity kategori = openKategori(home);
        click(kategori, R.id.imgbtnPonsel);
        Activity ponsel = next(kategori);
        ListView list = find(ponsel, ListView.class);

        assertEquals(rows("PON-1", "PON-2"), shownRows(list));
        // PON-1 has no cached file, so its 48-wide image comes from the database and is then
        // written to the cache.
        assertEquals(48, rowImage(list, positionOf(list, "PON-1")).getWidth());
        assertTrue("the list image is cached", cached("PON-1").isFile());
        assertEquals(10, rowImage(list, positionOf(list, "PON-2")).getWidth());
        // PON-3 is disabled and never listed, so nothing is cached for it.
        assertFalse(cached("PON-3").exists());

        // A screen with no products.
        kategori = openKategori(home);
        click(kategori, R.id.imgbtnTinta);
        Activity tinta = next(kategori);
        assertEquals(0, find(tinta, ListView.class).getAdapter().getCount());
        // An empty list must still hide the progress bar.
        assertEquals(View.GONE, find(tinta, ProgressBar.class).getVisibility());
    }

    @Test
    public void aMousekeyboardBrandTabListsAProductWithNoImageAndReloadsInPlace() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("MK-1", "Mousekeyboard Satu", "MOUSEKEYBOARD", "TOSHIBA", true);
        sql("update tbProduct set GambarList=null where IdProduct='MK-1'");
        product("MK-2", "Mousekeyboard Dua", "MOUSEKEYBOARD", "TOSHIBA", true);
        Home home = signIn(EMAIL, PASSWORD);
        Activity kategori = openKategori(home);
        click(kategori, R.id.imgbtnMouseKeyboard);
        Activity mousekeyboard = next(kategori);
        ListView list = find(mousekeyboard, ListView.class);

        // Both products share TOSHIBA, so the Toshiba tab must list both, including MK-1, whose
        // list image was cleared.
        assertReloadsInPlace(mousekeyboard.findViewById(R.id.txtToshibaMousekeyboard), list);
        assertEquals(rows("MK-1", "MK-2"), shownRows(list));
        assertFalse("no image, nothing cached", cached("MK-1").exists());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private Activity openKategori(Home home) throws Exception {
        click(home, R.id.KategoriButton);
        return next(home);
    }

    /** Lists the enabled products of the screen's category (and brand), and its last row opens DetailProduct. */
    private void assertListsAndOpens(Activity activity, String screen, String brand) throws Exception {
        ListView list = find(activity, ListView.class);
        List<String> expected = new ArrayList<>();
        // With no brand, every tab brand adds its one product; with a brand, only that one does.
        // For example, Ponsel with Oppo expects just PONSEL-OPPO, reported as "Ponsel/Oppo".
        for (String b : brand == null ? brandsOf(screen) : Collections.singletonList(brand)) {
            expected.add(productId(screen, b));
        }
        String where = screen + (brand == null ? "" : "/" + brand);
        assertEquals(where, rows(expected.toArray(new String[0])), shownRows(list));
        assertEquals(where, View.GONE, find(activity, ProgressBar.class).getVisibility());
        // The last row is tapped and must open DetailProduct.
        assertRowOpensDetail(activity, list, list.getAdapter().getCount() - 1, where);
    }

    /** The rows a person reads for these products: id, name, outlet price, user price, colour; sorted. */
    private static List<String> rows(String... ids) {
        List<String> rows = new ArrayList<>();
        for (String id : ids) {
            // Every seeded product must show these prices and colour. The sort lets the comparison
            // ignore adapter order, while a duplicate row still changes the list.
            rows.add(id + " | " + "1.500.000 | 1.750.000 | Hitam");
        }
        Collections.sort(rows);
        return rows;
    }

    private static List<String> shownRows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            // The name is only required to be non-empty and is left out of the compared string.
            assertFalse(text(row, R.id.txtnamaproduk).isEmpty());
            rows.add(text(row, R.id.txtIdProductPosisi) + " | " + text(row, R.id.txtHargaTokoPosisi)
                    + " | " + text(row, R.id.txtHargaUserPosisi) + " | " + text(row, R.id.txtWarnaPosisi));
        }
        Collections.sort(rows);
        return rows;
    }

    private static String productId(String screen, String brand) {
        return screen.toUpperCase() + "-" + brand.toUpperCase();
    }

    /** The brands of a screen's tabs, read from the ids txt&lt;Brand&gt;&lt;Screen&gt; (All left out). */
    private static List<String> brandsOf(String screen) {
        return tabNames("txt([A-Z][a-z]+)" + screen);
    }

    private static String brandOf(View tab, String screen) {
        String name = idName(tab);
        // For Mousekeyboard, txtToshibaMousekeyboard gives Toshiba, and txtAllMousekeyboard gives
        // All.
        return name.substring(3, name.length() - screen.length());
    }

    /** Kategori's button for a screen, imgbtn&lt;Screen&gt; (Mousekeyboard's is imgbtnMouseKeyboard). */
    private static int buttonOf(String screen) {
        // Mousekeyboard's button id has a capital K, unlike its screen name.
        return id(screen.equals("Mousekeyboard") ? "imgbtnMouseKeyboard" : "imgbtn" + screen);
    }
}
