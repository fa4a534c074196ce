/*
 * Drives the product detail, cart, checkout and order screens through Robolectric, against the
 * database that ShopTestBase starts for each test, and checks both what the widgets show and the
 * rows the app writes. Each test seeds rows with the SQL helpers at the end (account, product,
 * stock, intake, booking, invoice, line), signs in, and walks the screens with click, next and
 * answer, each of which settles the queued loads. Bookings in tbDummy act as the cart. A checkout
 * turns them into invoice, receivable, line, profit and stock-movement rows, which the test reads
 * back as text through rows and single.
 */
package com.alderex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Product detail, cart, checkout and orders. */
public class CartTest extends ShopTestBase {

    /**
     * A second buyer. Its fresh booking holds HP1 stock against EMAIL's, and its invoice and
     * lines, at the same timestamp as one of EMAIL's, must not show up in EMAIL's orders.
     */
    private static final String OTHER = "lain@contoh.id";

    /**
     * Opens a phone and an accessory from their category lists and checks the extras, spec and
     * description text, the four pictures, the spinners and the quantity buttons.
     */
    @Test
    public void aProductOpensFromItsCategoryListWithDetailsImagesAndQuantityButtons() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        // Gives four picture columns distinct 48×48 PNGs (seeds 1 to 4) and gives every spec and
        // description column a value, so each checked widget has something to match.
        sql("update tbProduct set GambarProduct=?,Gambar1=?,Gambar2=?,Gambar3=?,Deskripsi1='Layar lebar',Deskripsi2='Baterai awet',"
                + "Deskripsi3='Garansi resmi',Processor='Octa-core',Ram='4 GB',Internal='64 GB',Layar='6,5 inci',Kamera='48 MP',OS='Android 13'"
                + " where IdProduct='HP1'", image(1), image(2), image(3), image(4));
        // CS1 sits under CASING and has only Deskripsi1, so it takes the path where the spec block
        // is hidden.
        product("CS1", "Casing Bening", "CASING", "SAMSUNG", true);
        sql("update tbProduct set Deskripsi1='Silikon lentur' where IdProduct='CS1'");
        Home home = signIn(EMAIL, PASSWORD);

        DetailProduct detail = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, "HP1");

        // The extras come from the tapped list row. Harga is HargaOutlet 1500000 from product(),
        // formatted with dots between thousands.
        assertEquals("HP1", detail.getIntent().getStringExtra("IDPro"));
        assertEquals("1.500.000", detail.getIntent().getStringExtra("Harga"));
        assertEquals(EMAIL, detail.getIntent().getStringExtra("Email"));
        assertEquals("Galaxy A5", text(detail, R.id.txtNamaProduk));
        // Hitam is the NamaWarna that product() writes for every product.
        assertEquals("Hitam", text(detail, R.id.tvWarnaDetail));
        assertEquals("1.500.000", text(detail, R.id.tvHargaDetail));
        assertEquals("Octa-core", text(detail, R.id.txtProcessor));
        assertEquals("4 GB", text(detail, R.id.txtRamSpek));
        assertEquals("64 GB", text(detail, R.id.txtInternalSpek));
        assertEquals("6,5 inci", text(detail, R.id.txtLayar));
        assertEquals("48 MP", text(detail, R.id.txtKamera));
        assertEquals("Android 13", text(detail, R.id.txtOS));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtProcessor).getVisibility());
        assertEquals("Layar lebar", text(detail, R.id.txtDes1));
        assertEquals("Baterai awet", text(detail, R.id.txtDes2));
        assertEquals("Garansi resmi", text(detail, R.id.txtDes3));
        // A bitmap 48 pixels wide in each of img1 to img4 shows that the picture columns were
        // decoded and set, and not left as a placeholder.
        for (int id : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4}) {
            BitmapDrawable picture = (BitmapDrawable) ((ImageView) detail.findViewById(id)).getDrawable();
            assertEquals(48, picture.getBitmap().getWidth());
        }
        // The spinners are gone only after the loads have finished and posted their results, which
        // settle() inside next() waits for.
        for (int id : new int[]{R.id.progressBar2, R.id.progressBar3, R.id.progressBar9, R.id.progressBar17}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }

        // The first press shows 1. From 3, three presses of btnKurang give 2, then 1, then 1
        // again, so the quantity never drops below 1.
        click(detail, R.id.btnTambah);
        assertEquals("1", text(detail, R.id.etQuantityDetail));
        click(detail, R.id.btnTambah);
        click(detail, R.id.btnTambah);
        assertEquals("3", text(detail, R.id.etQuantityDetail));
        click(detail, R.id.btnKurang);
        assertEquals("2", text(detail, R.id.etQuantityDetail));
        click(detail, R.id.btnKurang);
        click(detail, R.id.btnKurang);
        assertEquals("1", text(detail, R.id.etQuantityDetail));
        // Building the screen again must open no database session until its loaders run on the
        // worker thread.
        assertNoConnectionWhileCreated(detail);

        // An accessory has no specs: they are hidden, the rest is shown.
        DetailProduct casing = openDetail(home, R.id.imgbtnCasing, R.id.lvKategoriCasing, "CS1");
        assertEquals("Casing Bening", text(casing, R.id.txtNamaProduk));
        assertEquals("1.500.000", text(casing, R.id.tvHargaDetail));
        assertEquals("Silikon lentur", text(casing, R.id.txtDes1));
        // t1 is hidden along with the spec values when the product has none.
        assertEquals(View.GONE, casing.findViewById(R.id.txtProcessor).getVisibility());
        assertEquals(View.GONE, casing.findViewById(R.id.t1).getVisibility());
    }

    /**
     * Books HP1 twice from its detail screen and checks that the second booking replaces the first
     * row instead of adding a second one.
     */
    @Test
    public void addToCartBooksTheProductAndTheSecondTimeUpdatesTheBooking() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        // A batch of 10 is more than either quantity, so neither booking is refused for stock.
        stock("HP1", "SUP1", "2024-01-10 08:00:00", 10, 1200000);
        Home home = signIn(EMAIL, PASSWORD);

        DetailProduct detail = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, "HP1");
        type(detail, R.id.etQuantityDetail, "2");
        click(detail, R.id.btnBeliSekarang);
        answer(YES);

        assertEquals("Masuk Ke Keranjang", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Each string is IdProduct, QtyBooking, TotalHargaBarang, HargaJualBooking and
        // DiskonItemBooking: 2 × 1,500,000 = 3,000,000 at the outlet price, with no discount.
        assertEquals(List.of("HP1 2.0 3000000.0 1500000.0 0.0"), bookings(EMAIL));

        DetailProduct again = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, "HP1");
        type(again, R.id.etQuantityDetail, "3");
        click(again, R.id.btnBeliSekarang);
        answer(YES);

        assertTrue(again.isFinishing());
        // The quantity becomes 3 rather than 2 + 3. The total is 3 × 1,500,000 = 4,500,000, and
        // there is still one row.
        assertEquals(List.of("HP1 3.0 4500000.0 1500000.0 0.0"), bookings(EMAIL));
    }

    /**
     * The price is above 2^24 = 16,777,216, the range within which a float holds every whole
     * number. As a float, 17,999,999 would read 18,000,000, so these checks catch any step that
     * passes the price through one.
     */
    @Test
    public void aPriceAboveSixteenMillionIsListedBookedAndTotalledExactly() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        sql("update tbProduct set HargaOutlet=17999999 where IdProduct='HP1'");
        stock("HP1", "SUP1", "2024-01-10 08:00:00", 10, 1200000);
        // The intake row gives the stock movement whose remainder the cart uses as the stock.
        intake("HP1", 10);
        Home home = signIn(EMAIL, PASSWORD);

        DetailProduct detail = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, "HP1");
        assertEquals("17.999.999", detail.getIntent().getStringExtra("Harga"));
        assertEquals("17.999.999", text(detail, R.id.tvHargaDetail));
        type(detail, R.id.etQuantityDetail, "1");
        click(detail, R.id.btnBeliSekarang);
        answer(YES);

        Keranjang cart = openCart(home);
        assertEquals("17.999.999", text(cart, R.id.txtTotalBayar));
        changeQuantity(cart, 0, "2");
        // The cart restarts itself after the dialog, hence next(cart). The total is 2 × 17,999,999
        // = 35,999,998.
        assertEquals("35.999.998", text(next(cart), R.id.txtTotalBayar));
    }

    /**
     * Walks through every refusal on the booking path: no quantity, zero, a quantity too large, a
     * declined dialog, stock held by others, raising the buyer's own booking, and products with no
     * stock.
     */
    @Test
    public void stockRefusals() throws Exception {
        account(EMAIL, PASSWORD, true);
        account(OTHER, PASSWORD, true);
        // This account only owns the stale booking, so the test can show that booking is removed.
        account("lama@contoh.id", PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        // HP1 has 5 units in both the batch and the movement remainder. HP2 gets no batch, HP3 a
        // batch of 0, and HP4 a batch of 4 with no movement.
        stock("HP1", "SUP1", "2024-01-10 08:00:00", 5, 1200000);
        intake("HP1", 5);
        product("HP2", "Galaxy A6", "SMARTPHONE", "SAMSUNG", true);
        product("HP3", "Galaxy A7", "SMARTPHONE", "SAMSUNG", true);
        stock("HP3", "SUP1", "2024-01-10 08:00:00", 0, 1200000);
        product("HP4", "Galaxy A8", "SMARTPHONE", "SAMSUNG", true);
        stock("HP4", "SUP1", "2024-01-10 08:00:00", 4, 1200000);
        // Another buyer holds 3 of HP1; a booking older than an hour is dropped.
        booking(OTHER, "HP1", 3, new Timestamp(System.currentTimeMillis()));
        booking("lama@contoh.id", "HP1", 2, new Timestamp(System.currentTimeMillis() - 2 * 3600_000L));
        Home home = signIn(EMAIL, PASSWORD);

        DetailProduct detail = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, "HP1");
        // An empty quantity and "0" get the same toast, and neither shows the confirmation dialog.
        click(detail, R.id.btnBeliSekarang);
        assertEquals("Quantity Belum Di isi", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.etQuantityDetail, "0");
        click(detail, R.id.btnBeliSekarang);
        assertEquals("Quantity Belum Di isi", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A quantity too large to count books nothing.
        type(detail, R.id.etQuantityDetail, "99999999999");
        // The text is above Integer.MAX_VALUE (2,147,483,647). After YES nothing is booked and the
        // screen stays open.
        click(detail, R.id.btnBeliSekarang);
        answer(YES);
        assertTrue(bookings(EMAIL).isEmpty());
        assertFalse(detail.isFinishing());

        type(detail, R.id.etQuantityDetail, "3");
        click(detail, R.id.btnBeliSekarang);
        // Declining the dialog books nothing. The same quantity is then confirmed.
        answer(NO);
        assertTrue(bookings(EMAIL).isEmpty());
        click(detail, R.id.btnBeliSekarang);
        answer(YES);
        // Available stock is 5 less OTHER's fresh 3, so 2. The two-hour-old booking does not
        // count, and 179 shows it is deleted. A quantity of 3 exceeds 2, so the screen stays open.
        assertEquals("Stok yang tersedia = 2", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertTrue(bookings("lama@contoh.id").isEmpty());
        assertTrue(bookings(EMAIL).isEmpty());

        // Two fits exactly, so this booking goes through.
        type(detail, R.id.etQuantityDetail, "2");
        click(detail, R.id.btnBeliSekarang);
        answer(YES);
        assertEquals("Masuk Ke Keranjang", ShadowToast.getTextOfLatestToast());
        // Raising the own booking past what the others leave.
        DetailProduct again = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, "HP1");
        type(again, R.id.etQuantityDetail, "3");
        click(again, R.id.btnBeliSekarang);
        answer(YES);
        // The remainder is 5 − 3 (OTHER) − 2 (own) = 0. The booking stays at 2.
        assertEquals("Sisa Stok = 0", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(List.of("HP1 2.0 3000000.0 1500000.0 0.0"), bookings(EMAIL));

        // Nobody else holds HP4: the refusal names its whole stock.
        DetailProduct hp4 = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, "HP4");
        type(hp4, R.id.etQuantityDetail, "5");
        click(hp4, R.id.btnBeliSekarang);
        answer(YES);
        // This message shows the batch quantity with ".0", unlike the "2" above, so each check
        // matches its own message exactly.
        assertEquals("Stok yang tersedia = 4.0", ShadowToast.getTextOfLatestToast());

        // No stock batch, or batches used up: the product is disabled.
        for (String id : new String[]{"HP2", "HP3"}) {
            DetailProduct none = openDetail(home, R.id.imgbtnSmartphone, R.id.lvKategoriSmartphone, id);
            type(none, R.id.etQuantityDetail, "1");
            click(none, R.id.btnBeliSekarang);
            answer(YES);
            assertEquals("Stok Habis", ShadowToast.getTextOfLatestToast());
            assertTrue(none.isFinishing());
            // Both products get Enable set to 0 and their screens close, whether they have no
            // batch (HP2) or an empty batch (HP3).
            assertEquals("0", rows("select Enable from tbProduct where IdProduct=?", id).get(0).get("Enable"));
        }
        // None of the refusals above added a row, so only the HP1 booking is left.
        assertEquals(1, bookings(EMAIL).size());

        // In the cart, the stock is the latest stock movement's remainder (5) less all bookings (2 + 3).
        Keranjang cart = openCart(home);
        // Four is more than the 0 left, so the booking keeps its 2.
        changeQuantity(cart, 0, "4");
        assertEquals("Sisa Stok = 0", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("HP1 2.0 3000000.0 1500000.0 0.0"), bookings(EMAIL));
    }

    /**
     * Starts from an empty cart, then lists two bookings and checks their totals, changing a
     * quantity to empty and to 3, and deleting a row.
     */
    @Test
    public void theCartListsTheBookingsAndChangesAndDeletesThem() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        stock("HP1", "SUP1", "2024-01-10 08:00:00", 10, 1200000);
        intake("HP1", 10);
        product("CS1", "Casing Bening", "CASING", "SAMSUNG", true);
        // Giving CS1 a price of 25,000 keeps the two line totals and their sum distinct.
        sql("update tbProduct set HargaOutlet=25000 where IdProduct='CS1'");
        Home home = signIn(EMAIL, PASSWORD);

        Keranjang empty = openCart(home);
        // An empty cart shows tulisan in place of the list, with a total of "0".
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tulisan).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.lvKeranjang).getVisibility());
        assertEquals("0", text(empty, R.id.txtTotalBayar));

        // These bookings are written after the empty cart was opened, so a fresh cart must load
        // them.
        booking(EMAIL, "HP1", 2, new Timestamp(System.currentTimeMillis()));
        booking(EMAIL, "CS1", 1, new Timestamp(System.currentTimeMillis()));
        Keranjang cart = openCart(home);
        assertEquals(View.GONE, cart.findViewById(R.id.tulisan).getVisibility());
        // Each row reads name, id, price, quantity, line total and image. The sum is 25,000 +
        // 3,000,000 = 3,025,000.
        assertEquals(List.of("Casing Bening CS1 25.000 1.0 25.000 image", "Galaxy A5 HP1 1.500.000 2.0 3.000.000 image"), cartRows(cart));
        assertEquals("3.025.000", text(cart, R.id.txtTotalBayar));
        assertNoConnectionWhileCreated(cart);

        // An empty quantity changes nothing and the cart opens again.
        changeQuantity(cart, 1, "");
        cart = next(cart);
        assertEquals(List.of("CS1 1.0 25000.0 25000.0 0.0", "HP1 2.0 3000000.0 1500000.0 0.0"), bookings(EMAIL));

        // Row 1 is HP1. At 3 units its line is 3 × 1,500,000 = 4,500,000, and the total becomes
        // 4,525,000.
        changeQuantity(cart, 1, "3");
        assertEquals("UpdateQuantity", ShadowToast.getTextOfLatestToast());
        cart = next(cart);
        assertEquals("Galaxy A5 HP1 1.500.000 3.0 4.500.000 image", cartRows(cart).get(1));
        assertEquals("4.525.000", text(cart, R.id.txtTotalBayar));

        // Row 0 is CS1. settle() lets the click show its confirmation dialog before answer presses
        // YES.
        cartRow(cart, 0).findViewById(R.id.imgbtnDelete).performClick();
        settle();
        answer(YES);
        cart = next(cart);
        assertEquals(List.of("Galaxy A5 HP1 1.500.000 3.0 4.500.000 image"), cartRows(cart));
        assertEquals("4.500.000", text(cart, R.id.txtTotalBayar));
        assertEquals(List.of("HP1 3.0 4500000.0 1500000.0 0.0"), bookings(EMAIL));
    }

    /**
     * Presses each bottom-bar button and reads the started intent without starting it. The screens
     * array pairs with buttons by index, and CartButton is left out because this screen is the
     * cart.
     */
    @Test
    public void theCartsBottomBarCarriesTheEmail() throws Exception {
        account(EMAIL, PASSWORD, true);
        Keranjang cart = openCart(signIn(EMAIL, PASSWORD));
        int[] buttons = {R.id.HomeButton, R.id.KategoriButton, R.id.MerekButton, R.id.ProfileButton};
        Class<?>[] screens = {Home.class, Kategori.class, Merk.class, Akun.class};
        for (int i = 0; i < buttons.length; i++) {
            cart.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(cart).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(EMAIL, opened.getStringExtra("Email"));
        }
    }

    @Test
    public void payingWritesTheInvoiceReceivableLinesProfitAndStockAndEmptiesTheCart() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        stock("HP1", "SUP1", "2024-01-10 08:00:00", 10, 1200000);
        // Two units at 1,500,000 against a batch of 10 bought at 1,200,000 set up every number
        // checked below.
        booking(EMAIL, "HP1", 2, new Timestamp(System.currentTimeMillis()));
        Home home = signIn(EMAIL, PASSWORD);
        Keranjang cart = openCart(home);

        // A statement that fails midway leaves nothing written, and the order can be paid again.
        sql("alter table tbArusStok add constraint NoSale check (Keterangan <> 'O')");
        // The check constraint makes the stock-movement insert with Keterangan 'O' fail. No
        // invoice and an unchanged batch of 10 show that the earlier writes were rolled back as
        // well. Dropping the constraint at 293 lets the second attempt go through.
        click(cart, R.id.btnPembayaran);
        answer(YES);
        assertTrue(rows("select NoFakturJual from tbPenjualan").isEmpty());
        assertEquals(List.of("10.0"), values(single("select Qty from tbStokAll")));
        sql("alter table tbArusStok drop constraint NoSale");

        click(cart, R.id.btnPembayaran);
        answer(YES);

        assertEquals("Terima Kasih, Pesanan anda telah kami terima", ShadowToast.getTextOfLatestToast());
        // Tempo is the number of days from invoice date to due date. The expected 7 matches the
        // JatuhTempo of 7 that account() writes.
        Map<String, String> invoice = single("select NoFakturJual,TanggalFakturJual,Email,IdMitra,TotalJual,DiskonGlobal,Status,"
                + "datediff(day, TanggalFakturJual, TanggalJTFaktur) as Tempo from tbPenjualan");
        String no = invoice.get("NoFakturJual");
        String time = invoice.get("TanggalFakturJual");
        // The invoice time reads back with no fraction of a second. The receivable, the line and
        // the profit row must carry this same text.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(List.of(EMAIL, MITRA, "3000000.0", "0.0", "Belum Bayar", "7"),
                List.of(invoice.get("Email"), invoice.get("IdMitra"), invoice.get("TotalJual"), invoice.get("DiskonGlobal"),
                        invoice.get("Status"), invoice.get("Tempo")));
        assertEquals(List.of(no, time, "3000000.0", "0.0", "Belum Lunas"),
                values(single("select NoFakturJual,TanggalFakturJual,TotalPiutang,TotalBayar,Keterangan from tbDetailPiutang")));
        assertEquals(List.of(EMAIL, time, "HP1", "2.0", "1500000.0", "0.0"),
                values(single("select Email,TanggalFakturJual,IdProduct,QtyJual,HargaJual,DiskonItem from tbDetailPenjualan")));
        // The profit is (1,500,000 − 1,200,000) × 2 = 600,000. TanggalStok is the date of the
        // batch the units came from.
        assertEquals(List.of(no, time, "HP1", "2.0", "1200000.0", "1500000.0", "600000.0", "2024-01-10 08:00:00.0"),
                values(single("select NoFakturJual,TanggalFakturJual,IdProduct,Qty,HargaBeli,HargaJual,LabaRugi,TanggalStok from tbLabaRugi")));
        // The batch drops from 10 to 8, and the movement records the buyer as DariKe with
        // remainder 8.
        assertEquals(List.of("8.0"), values(single("select Qty from tbStokAll")));
        assertEquals(List.of(no, EMAIL, "HP1", "2.0", "8.0", "O"),
                values(single("select NoFaktur,DariKe,IdProduct,Qty,SisaStok,Keterangan from tbArusStok")));
        assertTrue(bookings(EMAIL).isEmpty());

        Keranjang emptied = next(cart);
        assertEquals(View.VISIBLE, emptied.findViewById(R.id.tulisan).getVisibility());
        // Paying again from the emptied cart only shows a toast. The count of one invoice shows
        // nothing more was written.
        click(emptied, R.id.btnPembayaran);
        answer(YES);
        assertEquals("Belum Ada Pembelian", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows("select NoFakturJual from tbPenjualan").size());
    }

    /**
     * Checks out three products whose bookings end inside a batch, exactly at a batch boundary,
     * and exactly at the end of the oldest batch.
     */
    @Test
    public void aCheckoutTakesStockBatchesOldestFirst() throws Exception {
        account(EMAIL, PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        // The batches are inserted out of date order, so the batch taken first must be chosen by
        // Tanggal and not by insertion order.
        stock("HP1", "SUP2", "2024-02-01 08:00:00", 3, 1250000);
        stock("HP1", "SUP1", "2024-01-01 08:00:00", 2, 1200000);
        stock("HP1", "SUP3", "2024-03-01 08:00:00", 4, 1300000);
        stock("HP1", "SUP4", "2024-04-01 08:00:00", 5, 1350000);
        product("HP2", "Galaxy A6", "SMARTPHONE", "SAMSUNG", true);
        stock("HP2", "SUP1", "2024-01-01 08:00:00", 2, 1000000);
        stock("HP2", "SUP2", "2024-02-01 08:00:00", 3, 1100000);
        product("HP3", "Galaxy A7", "SMARTPHONE", "SAMSUNG", true);
        stock("HP3", "SUP1", "2024-01-01 08:00:00", 2, 1000000);
        stock("HP3", "SUP2", "2024-02-01 08:00:00", 3, 1100000);
        booking(EMAIL, "HP1", 6, new Timestamp(System.currentTimeMillis()));
        booking(EMAIL, "HP2", 5, new Timestamp(System.currentTimeMillis()));
        booking(EMAIL, "HP3", 2, new Timestamp(System.currentTimeMillis()));
        Keranjang cart = openCart(signIn(EMAIL, PASSWORD));

        click(cart, R.id.btnPembayaran);
        answer(YES);

        // HP1: 6 = the whole 2 of January, the whole 3 of February, 1 of March; April is left alone.
        assertEquals(List.of("2.0 1200000.0 600000.0 2024-01-01 08:00:00.0", "3.0 1250000.0 750000.0 2024-02-01 08:00:00.0",
                        "1.0 1300000.0 200000.0 2024-03-01 08:00:00.0"), profit("HP1"));
        // The profits are 2 × 300,000 = 600,000, 3 × 250,000 = 750,000 and 1 × 200,000 = 200,000.
        // March keeps 3 and April 5, and the single movement's remainder is 3 + 5 = 8.
        assertEquals(List.of("0.0", "0.0", "3.0", "5.0"), column("select Qty from tbStokAll where IdProduct='HP1' order by Tanggal", "Qty"));
        assertEquals(List.of("6.0 8.0"), movements("HP1"));
        // HP2: 5 uses both batches up exactly.
        assertEquals(List.of("2.0 1000000.0 1000000.0 2024-01-01 08:00:00.0", "3.0 1100000.0 1200000.0 2024-02-01 08:00:00.0"), profit("HP2"));
        // The profits are 2 × 500,000 = 1,000,000 and 3 × 400,000 = 1,200,000. Both batches end at
        // 0, and so does the remainder.
        assertEquals(List.of("0.0", "0.0"), column("select Qty from tbStokAll where IdProduct='HP2' order by Tanggal", "Qty"));
        assertEquals(List.of("5.0 0.0"), movements("HP2"));
        // HP3: 2 uses the oldest batch up exactly.
        assertEquals(List.of("2.0 1000000.0 1000000.0 2024-01-01 08:00:00.0"), profit("HP3"));
        // January's 2 covers the booking. February's 3 is untouched and is also the remainder.
        assertEquals(List.of("0.0", "3.0"), column("select Qty from tbStokAll where IdProduct='HP3' order by Tanggal", "Qty"));
        assertEquals(List.of("2.0 3.0"), movements("HP3"));
    }

    /**
     * Lists EMAIL's two invoices from the profile screen and opens the older one's lines.
     */
    @Test
    public void ordersListTheInvoicesAndARowOpensItsLines() throws Exception {
        account(EMAIL, PASSWORD, true);
        account(OTHER, PASSWORD, true);
        product("HP1", "Galaxy A5", "SMARTPHONE", "SAMSUNG", true);
        product("CS1", "Casing Bening", "CASING", "SAMSUNG", true);
        // Lines join to invoices only by Email and time, so OTHER's invoice at the same moment
        // checks that the lines of the two accounts do not mix.
        invoice(EMAIL, "2024-05-01 10:00:00", 3025000, "Belum Bayar");
        line(EMAIL, "2024-05-01 10:00:00", "HP1", 2, 1500000);
        line(EMAIL, "2024-05-01 10:00:00", "CS1", 1, 25000);
        invoice(EMAIL, "2024-06-02 09:30:00", 1500000, "Lunas");
        line(EMAIL, "2024-06-02 09:30:00", "HP1", 1, 1500000);
        invoice(OTHER, "2024-05-01 10:00:00", 1500000, "Belum Bayar");
        line(OTHER, "2024-05-01 10:00:00", "HP1", 1, 1500000);
        Home home = signIn(EMAIL, PASSWORD);

        click(home, R.id.ProfileButton);
        Akun akun = next(home);
        click(akun, R.id.imgbtnSeluruhOrder);
        Order order = next(akun);

        ListView orders = order.findViewById(R.id.listOrder);
        // The June invoice comes first. Each row reads number, total, time and status. OTHER's
        // invoice is absent.
        assertEquals(List.of("2 1.500.000 2024-06-02 09:30:00 Lunas", "1 3.025.000 2024-05-01 10:00:00 Belum Bayar"),
                texts(orders, R.id.txtNomorOrder, R.id.txtTotalOrder, R.id.tvTanggal, R.id.txtStatusPembayaran));

        // Row 1 is the May invoice. Its two lines total 3,025,000, and OTHER's HP1 line at the
        // same time is not among them.
        tapRow(orders, 1);
        OrderDetail detail = next(order);
        assertEquals(EMAIL, detail.getIntent().getStringExtra("Email"));
        assertEquals("2024-05-01 10:00:00", detail.getIntent().getStringExtra("Tanggal"));
        assertEquals(List.of("Casing Bening Hitam 25.000 1.0 25.000", "Galaxy A5 Hitam 1.500.000 2.0 3.000.000"),
                texts(detail.findViewById(R.id.listOrderDetail), R.id.txtNamaProdukOrder, R.id.txtWarnaOrder,
                        R.id.txtHargaProdukOrder, R.id.txtQuantityOrder, R.id.txtHargaTotalOrder));
        assertEquals("3.025.000", text(detail, R.id.tvTotalOrderDetail));
        assertEquals("2024-05-01 10:00:00", text(detail, R.id.tvTanggalOrderDetail));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Home → Kategori → a category screen → the row of product {@code id}. */
    private DetailProduct openDetail(Home home, int categoryButton, int listId, String id) throws Exception {
        // Goes to the product by its id rather than its row position, so the list order of the
        // category does not matter.
        click(home, R.id.KategoriButton);
        Kategori kategori = next(home);
        click(kategori, categoryButton);
        Activity category = next(kategori);
        ListView list = category.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The id comes from the adapter's item, without building the row view.
            if (((ProductItem) list.getAdapter().getItem(i)).getProductId().equals(id)) {
                tapRow(list, i);
                return next(category);
            }
        }
        // Fails when no row of the category list is for this product.
        throw new AssertionError(id + " is not listed");
    }

    /** Builds the screen again: its loaders connect on the worker thread, none while it is created. */
    private void assertNoConnectionWhileCreated(Activity screen) throws Exception {
        // A target of -1 never matches, so the count is taken after the full wait of about a
        // second (50 tries of 20 ms).
        int sessions = sessions(-1);
        // setup() runs creation through resume, while the loaders stay in the background queue.
        // Any extra session at this point therefore came from the main thread.
        Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup();
        assertEquals("connected on the main thread", sessions, sessions(sessions));
        // Runs the queued loads, so their work and sessions do not carry into the steps that
        // follow.
        settle();
    }

    private Keranjang openCart(Home home) throws Exception {
        click(home, R.id.CartButton);
        return next(home);
    }

    private View cartRow(Activity cart, int position) {
        // Builds a fresh row view through the adapter with no view to reuse, so the row shows what
        // the adapter produces now.
        return row((ListView) cart.findViewById(R.id.lvKeranjang), position);
    }

    /** Name, id, price, quantity, line total, and whether the row shows an image. */
    private List<String> cartRows(Activity cart) {
        ListView list = cart.findViewById(R.id.lvKeranjang);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = cartRow(cart, i);
            // An image counts as shown when the ImageView has any drawable at all.
            ImageView picture = row.findViewById(R.id.imgProduk);
            rows.add(String.join(" ", text(row, R.id.txtNamaProduk), text(row, R.id.tvIdProductCart), text(row, R.id.txtHarga),
                    text(row, R.id.txtQuantity), text(row, R.id.txtTotal), picture.getDrawable() != null ? "image" : "none"));
        }
        return rows;
    }

    /** Presses a row's quantity button and answers the dialog with {@code quantity}. */
    private void changeQuantity(Activity cart, int position, String quantity) {
        // settle() lets the click show the dialog, whose view is the EditText that receives the
        // new quantity.
        cartRow(cart, position).findViewById(R.id.btnQuantity).performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(quantity);
        answer(YES);
    }

    /**
     * Joins the texts of the given ids, in that order, for each row into one string, one string
     * per row.
     */
    private static List<String> texts(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(list, i);
            List<String> cells = new ArrayList<>();
            for (int id : ids) {
                cells.add(text(row, id));
            }
            rows.add(String.join(" ", cells));
        }
        return rows;
    }

    /**
     * Adds one stock batch. Timestamp.valueOf needs the date as yyyy-mm-dd hh:mm:ss.
     */
    private void stock(String id, String supplier, String date, int qty, int buyPrice) throws Exception {
        sql("insert into tbStokAll(IdProduct,IdSupplier,Tanggal,Qty,HargaBeli) values(?,?,?,?,?)",
                id, supplier, Timestamp.valueOf(date), qty, buyPrice);
    }

    /** The stock movement the shop writes when a batch comes in. */
    private void intake(String id, int qty) throws Exception {
        // Qty and SisaStok are both qty, so the remainder equals the batch. The date is fixed and
        // matches the batches the tests add.
        sql("insert into tbArusStok(Tanggal,NoFaktur,DariKe,IdProduct,Qty,SisaStok,Keterangan,IdUser) values(?,'B001','SUP1',?,?,?,'I','admin')",
                Timestamp.valueOf("2024-01-10 08:00:00"), id, qty, qty);
    }

    /** A booking as BookingClickListener writes it, at the outlet price. */
    private void booking(String email, String id, int qty, Timestamp time) throws Exception {
        // The insert-select copies HargaOutlet from the product, so 2 units at 1,500,000 store
        // 3,000,000. An unknown id inserts no row.
        sql("insert into tbDummy(Email,IdProduct,QtyBooking,TotalHargaBarang,HargaJualBooking,DiskonItemBooking,TanggalWaktuBooking)"
                + " select ?,IdProduct,?,?*HargaOutlet,HargaOutlet,0,? from tbProduct where IdProduct=?", email, qty, qty, time, id);
    }

    private List<String> bookings(String email) throws Exception {
        List<String> bookings = new ArrayList<>();
        // rows keeps the select's column order, so each string reads id, quantity, total, price,
        // discount. Ordering by IdProduct keeps the lists stable.
        for (Map<String, String> row : rows("select IdProduct,QtyBooking,TotalHargaBarang,HargaJualBooking,DiskonItemBooking from tbDummy where Email=? order by IdProduct", email)) {
            bookings.add(String.join(" ", row.values()));
        }
        return bookings;
    }

    private void invoice(String email, String time, int total, String status) throws Exception {
        // The time goes in as text, and the due date as the same moment. DiskonGlobal is 0.
        sql("insert into tbPenjualan(TanggalFakturJual,TanggalJTFaktur,Email,IdMitra,TotalJual,DiskonGlobal,Status) values(?,?,?,?,?,0,?)",
                time, Timestamp.valueOf(time), email, MITRA, total, status);
    }

    private void line(String email, String time, String id, int qty, int price) throws Exception {
        // A line carries no invoice number. It belongs to an invoice through Email and
        // TanggalFakturJual alone.
        sql("insert into tbDetailPenjualan(Email,TanggalFakturJual,IdProduct,QtyJual,HargaJual,DiskonItem) values(?,?,?,?,?,0)",
                email, time, id, qty, price);
    }

    private Map<String, String> single(String query) throws Exception {
        List<Map<String, String>> found = rows(query);
        // The query itself becomes the failure message when it returns no row or more than one.
        assertEquals(query, 1, found.size());
        return found.get(0);
    }

    private static List<String> values(Map<String, String> row) {
        // The values come out in the select's column order, because rows fills a LinkedHashMap.
        return new ArrayList<>(row.values());
    }

    /**
     * Reads a single named column from every row, in the query's order.
     */
    private List<String> column(String query, String name) throws Exception {
        List<String> values = new ArrayList<>();
        for (Map<String, String> row : rows(query)) {
            values.add(row.get(name));
        }
        return values;
    }

    private List<String> profit(String id) throws Exception {
        List<String> rows = new ArrayList<>();
        // Ordering by TanggalStok lists the oldest batch's profit first, matching the order in
        // which the batches are used up.
        for (Map<String, String> row : rows("select Qty,HargaBeli,LabaRugi,TanggalStok from tbLabaRugi where IdProduct=? order by TanggalStok", id)) {
            rows.add(String.join(" ", row.values()));
        }
        return rows;
    }

    private List<String> movements(String id) throws Exception {
        List<String> rows = new ArrayList<>();
        // Ordering by Unix lists the movements in the order their Unix values give.
        for (Map<String, String> row : rows("select Qty,SisaStok from tbArusStok where IdProduct=? order by Unix", id)) {
            rows.add(String.join(" ", row.values()));
        }
        return rows;
    }
}
