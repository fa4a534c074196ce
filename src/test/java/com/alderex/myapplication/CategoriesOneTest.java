/*
 * Drives the first fourteen category screens under Robolectric the way a user reaches them: sign
 * in, open Kategori from Home, then tap a category button. Each test seeds its accounts and
 * products through account, product and sql before signIn. The first test walks every screen and
 * every wired brand tab against the enabled products it seeded. The second checks where row images
 * come from and that empty results stay empty. The third checks Kategori's double-back exit to the
 * launcher.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * The category screens Kategori and KategoriAntigores to KategoriMonitor: each opens from its
 * button on Kategori, lists the enabled products of its category, filters them by the brand tabs
 * txt&lt;Brand&gt;&lt;Cat&gt;, and opens DetailProduct for a tapped row.
 */
public class CategoriesOneTest extends ShopTestBase {

    /** The screens of this part, Kategori&lt;Cat&gt;, each opened by imgbtn&lt;Cat&gt;. */
    private static final List<String> CATEGORIES = Arrays.asList("Antigores", "Baterai", "Casing", "Cctv",
            "Charger", "Cooler", "Earphone", "Flashdisk", "Headset", "Komputer", "Laptop", "Microsd", "Modem",
            "Monitor");

    @Test
    public void everyScreenAndTabListsJustItsEnabledProductsAndOpensThem() throws Exception {
        account(EMAIL, PASSWORD, true);
        // Every category of the part gets, for every brand that any of its screens has a tab for,
        // two enabled products CAT-BRAND-1 and -2 and a disabled one CAT-BRAND-OFF.
        TreeSet<String> brands = new TreeSet<>();
        // The brands of all fourteen screens are merged and sorted by the TreeSet, then seeded
        // into every category. A screen therefore also holds products of brands it has no tab for,
        // and it must still list them when it opens.
        for (String category : CATEGORIES) {
            brands.addAll(tabNames("txt(\\w+)" + category));
        }
        for (String category : CATEGORIES) {
            for (String brand : brands) {
                String id = category.toUpperCase() + "-" + brand.toUpperCase();
                for (String each : Arrays.asList(id + "-1", id + "-2", id + "-OFF")) {
                    // For Antigores and brand Asus this stores ANTIGORES-ASUS-1 and
                    // ANTIGORES-ASUS-2 enabled and ANTIGORES-ASUS-OFF disabled, with category
                    // ANTIGORES and brand ASUS in upper case.
                    product(each, "Nama " + each, category.toUpperCase(), brand.toUpperCase(), !each.endsWith("-OFF"));
                }
            }
        }

        Home home = signIn(EMAIL, PASSWORD);
        click(home, R.id.KategoriButton);
        Kategori kategori = next(home);
        assertBottomBar(kategori);
        // Every imgbtn button must start its own screen before any list is checked.
        assertEveryCategoryButtonOpensItsScreen(kategori);

        for (String category : CATEGORIES) {
            // Each list then shows a product whose image comes from the database and one whose
            // image comes from the cache.
            uncache("-1");
            // Kategori stays open behind each category screen, so the same instance opens every
            // category and the new screen is the next activity it starts.
            click(kategori, id("imgbtn" + category));
            Activity screen = next(kategori);
            assertEquals("Kategori" + category, screen.getClass().getSimpleName());
            assertEquals(EMAIL, screen.getIntent().getStringExtra("Email"));
            ListView list = find(screen, ListView.class);

            assertListsAndOpens(screen, list, expected(category, brands, null), "Kategori" + category + " on open");
            assertBottomBar(screen);

            // Only tabs that have a click listener are exercised here.
            Map<String, TextView> tabs = wiredTabs(screen, category);
            for (Map.Entry<String, TextView> tab : tabs.entrySet()) {
                String where = "Kategori" + category + " tab " + tab.getKey();
                // The other wired tabs start disabled, so the click must enable each of them.
                for (TextView other : tabs.values()) {
                    other.setEnabled(other == tab.getValue());
                }
                uncache("-1");
                click(screen, tab.getValue().getId());

                for (Map.Entry<String, TextView> other : tabs.entrySet()) {
                    // After the click the tapped tab must be the only disabled one. Entries are
                    // compared by identity, which works because LinkedHashMap's entry set hands
                    // out the same entry objects on every pass.
                    assertEquals(where + ": " + other.getKey() + " enabled", other != tab, other.getValue().isEnabled());
                }
                // The All tab stands for the whole category, which expected() builds from a null
                // brand.
                String brand = tab.getKey().equals("All") ? null : tab.getKey();
                assertListsAndOpens(screen, list, expected(category, brands, brand), where);
            }
        }
    }

    @Test
    public void imagesComeFromTheCacheOrTheDatabaseAndEmptyListsStayEmpty() throws Exception {
        account(EMAIL, PASSWORD, true);
        // BARE has no list image at all; FRESH has no cached image (its GambarList is 48x48);
        // CACHED has one (20x10) and no GambarList left in the database; OFF is disabled.
        product("BARE", "Antigores Apple", "ANTIGORES", "APPLE", true);
        // With GambarList cleared and nothing cached, BARE has no image anywhere.
        sql("update tbProduct set GambarList=NULL where IdProduct='BARE'");
        product("FRESH", "Antigores Asus", "ANTIGORES", "ASUS", true);
        product("CACHED", "Antigores Oppo", "ANTIGORES", "OPPO", true);
        sql("update tbProduct set GambarList=NULL where IdProduct='CACHED'");
        // mkdirs returns true only when it creates the folder, so the cache folder must not exist
        // yet at this point.
        assertTrue(imageCache().mkdirs());
        ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "jpg", cached("CACHED"));
        product("OFF", "Antigores Acer", "ANTIGORES", "ACER", false);

        Home home = signIn(EMAIL, PASSWORD);
        click(home, R.id.KategoriButton);
        Kategori kategori = next(home);
        click(kategori, R.id.imgbtnAntigores);
        KategoriAntigores antigores = next(kategori);
        ListView list = find(antigores, ListView.class);

        // The TreeSet sorts and merges the ids, so the order of the rows does not matter here.
        assertEquals(Arrays.asList("BARE", "CACHED", "FRESH"), new ArrayList<>(new TreeSet<>(rowIds(list))));
        assertNull(rowImage(list, positionOf(list, "BARE")));
        assertFalse("no image, nothing cached", cached("BARE").exists());
        assertEquals(48, rowImage(list, positionOf(list, "FRESH")).getWidth());
        assertTrue("the fetched image is cached", cached("FRESH").length() > 0);
        Bitmap cached = rowImage(list, positionOf(list, "CACHED"));
        // CACHED has no GambarList, so a 20x10 bitmap can only have come from the cached file.
        assertEquals(20, cached.getWidth());
        assertEquals(10, cached.getHeight());
        assertFalse("nothing is cached for a product not listed", cached("OFF").exists());

        // A brand tab reloads the list in place and closes its connection. The Apple tab lists
        // BARE alone, with no image; a tab whose brand has no products empties the list.
        assertReloadsInPlace(antigores.findViewById(R.id.txtAppleAntigores), list);
        assertEquals(Collections.singletonList("BARE"), rowIds(list));
        assertNull(rowImage(list, 0));
        assertReloadsInPlace(antigores.findViewById(R.id.txtLgAntigores), list);
        assertEquals(0, list.getAdapter().getCount());

        // A category with no products opens on an empty list.
        click(kategori, R.id.imgbtnBaterai);
        KategoriBaterai baterai = next(kategori);
        assertEquals(0, find(baterai, ListView.class).getAdapter().getCount());

        // Where the cache folder cannot be written, images are not cached and every product is
        // still listed, with the image fetched from the database.
        uncache("");
        // File.delete removes a directory only when it is empty, so the cached images are cleared
        // first. A plain file then takes the folder's path, and nothing can be written beneath it.
        assertTrue(imageCache().delete() && imageCache().createNewFile());
        click(kategori, R.id.imgbtnAntigores);
        list = find(next(kategori), ListView.class);
        assertEquals(Arrays.asList("BARE", "CACHED", "FRESH"), new ArrayList<>(new TreeSet<>(rowIds(list))));
        assertEquals(48, rowImage(list, positionOf(list, "FRESH")).getWidth());
    }

    @Test
    public void backTwiceWithinASecondAndAHalfLeavesKategoriForTheLauncher() throws Exception {
        account(EMAIL, PASSWORD, true);
        Home home = signIn(EMAIL, PASSWORD);
        click(home, R.id.KategoriButton);
        Kategori kategori = next(home);

        // The first press only shows the toast and starts the window for a second press.
        kategori.onBackPressed();
        assertEquals("Klik sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper exactly 1500 ms shows that a press after a 1.5 s gap counts as
        // a new first press, not a second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        kategori.onBackPressed();
        assertFalse("a press 1.5 s after the first only warns", kategori.isFinishing());
        assertNull(shadowOf(kategori).getNextStartedActivity());

        // This press follows the previous one with no time elapsed, so it falls inside the window.
        // Kategori finishes and starts the launcher's home intent.
        kategori.onBackPressed();
        assertTrue(kategori.isFinishing());
        Intent started = shadowOf(kategori).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Checks the rows against the expected product ids and taps the last row. */
    private void assertListsAndOpens(Activity screen, ListView list, List<String> expected, String where) {
        // Every ProgressBar under the content view must be GONE, so loading has finished before
        // the rows are read.
        assertNotNull(where + ": no adapter", list.getAdapter());
        for (View view : views(screen.findViewById(android.R.id.content))) {
            if (view instanceof ProgressBar) {
                assertEquals(where + ": the progress bar is hidden", View.GONE, view.getVisibility());
            }
        }
        List<String> ids = rowIds(list);
        // The TreeSet form checks which ids are shown, and the size check after it catches a
        // product shown twice, which the TreeSet merges. For example, expected [A-1, A-2] and rows
        // A-1, A-1, A-2 pass the first assert but fail the second.
        assertEquals(where, expected, new ArrayList<>(new TreeSet<>(ids)));
        assertEquals(where + ": rows listed twice", expected.size(), ids.size());
        for (int i = 0; i < ids.size(); i++) {
            View row = row(list, i);
            String shown = text(row, R.id.txtnamaproduk) + " | " + text(row, R.id.txtHargaTokoPosisi) + " | "
                    + text(row, R.id.txtHargaUserPosisi) + " | " + text(row, R.id.txtWarnaPosisi);
            // ids keeps adapter order, so row i is matched to ids.get(i). Every row must show its
            // name "Nama " plus its id, and the same prices and colour.
            assertEquals(where, "Nama " + ids.get(i) + " | 1.500.000 | 1.750.000 | Hitam", shown);
            assertNotNull(where + ": no image for " + ids.get(i), rowImage(list, i));
        }
        // The last row is tapped because its position is ids.size() - 1; the check needs
        // DetailProduct to open for it.
        assertRowOpensDetail(screen, list, ids.size() - 1, where);
    }

    /** Each imgbtn&lt;Cat&gt; of Kategori starts Kategori&lt;Cat&gt; with the Email. */
    private void assertEveryCategoryButtonOpensItsScreen(Kategori kategori) {
        int buttons = 0;
        for (View view : views(kategori.findViewById(android.R.id.content))) {
            // A view with no id has no name to read, so it gets an empty name and is skipped.
            String name = view.getId() == View.NO_ID ? "" : idName(view);
            if (name.startsWith("imgbtn")) {
                buttons++;
                view.performClick();
                Intent started = shadowOf(kategori).getNextStartedActivity();
                assertNotNull(name + " opens nothing", started);
                // Case is ignored because imgbtnMouseKeyboard must start KategoriMousekeyboard.
                // For example, imgbtnAntigores without its six-letter prefix must start
                // com.alderex.myapplication.KategoriAntigores.
                assertTrue(name + " opens " + started.getComponent().getClassName(),
                        started.getComponent().getClassName().equalsIgnoreCase(Kategori.class.getName() + name.substring(6)));
                assertEquals(name, EMAIL, started.getStringExtra("Email"));
            }
        }
        // The count is 28 because Kategori holds the buttons of this class's fourteen screens and
        // of the fourteen in CategoriesTwoTest.
        assertEquals(28, buttons);
    }

    /** The enabled product ids of a category, of one brand or (null) of all, sorted. */
    private static List<String> expected(String category, TreeSet<String> brands, String brand) {
        List<String> ids = new ArrayList<>();
        for (String each : brands) {
            // For category Cctv, brands {Asus, Oppo} and brand Oppo, this yields [CCTV-OPPO-1,
            // CCTV-OPPO-2]. A null brand yields all four ids, sorted so they compare with the
            // sorted ids shown.
            if (brand == null || brand.equals(each)) {
                ids.add(category.toUpperCase() + "-" + each.toUpperCase() + "-1");
                ids.add(category.toUpperCase() + "-" + each.toUpperCase() + "-2");
            }
        }
        return new ArrayList<>(new TreeSet<>(ids));
    }

    /** The screen's tabs txt&lt;Brand&gt;&lt;Cat&gt; that have a click listener, by brand ("All" too). */
    private static Map<String, TextView> wiredTabs(Activity screen, String category) {
        Map<String, TextView> wired = new LinkedHashMap<>();
        for (TextView tab : tabs(screen, "txt\\w+" + category)) {
            if (tab.hasOnClickListeners()) {
                // The brand is the id name without "txt" and without the category suffix; for
                // Antigores, txtAppleAntigores gives Apple. The LinkedHashMap keeps the tabs in
                // the order tabs() returns them.
                String brand = idName(tab).substring(3, idName(tab).length() - category.length());
                assertEquals("the tab's label names its brand", brand, tab.getText().toString());
                wired.put(brand, tab);
            }
        }
        return wired;
    }
}
