/*
 * Each AsyncTask callback checks whether activity is set and branches on it. In ProdukAsus mode it
 * runs loadAsusProducts and then populateList; in KategoriModem mode it runs loadProducts and then
 * showProducts, and onPreExecute shows the matching progress bar. Both loaders read enabled modems
 * from ViewProduct and look for <IdProduct>.jpg in an external-storage cache. On a miss, they
 * fetch the Base64 GambarList from tbProduct, decode it and write it to the cache. Rows are
 * collected in loaded on the worker thread and copied into the screen's products list on the UI
 * thread, and decoding uses the screen's own image fields as scratch state.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads every enabled modem with no brand filter on a background thread, then puts them into the
 * activity's product list. Started from ProdukAsus, it loads the enabled ASUS modems into that
 * screen's list instead.
 */
public class ModemProductLoader extends AsyncTask {
    // The screen that started the task; the other one is null.
    final KategoriModem modem;
    final ProdukAsus activity;
    ProdukAdapter adapter;
    /**
     * Shared by both modes; an instance runs only one mode, so this holds rows from a single
     * query.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    final Intent intent;
    final String email;
    /**
     * Formats 99000.0 as "99,000"; the loaders then swap commas for dots, giving "99.000".
     */
    final NumberFormat numberFormat;

    /**
     * KategoriModem mode: activity stays null, which steers every callback to the modem branch.
     */
    public ModemProductLoader(KategoriModem modem) {
        this.modem = modem;
        this.activity = null;
        adapter = new ProdukAdapter(modem, R.layout.posisiproduk, modem.products);
        intent = modem.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * ProdukAsus mode: modem is null, so only the activity branches, including loadAsusProducts,
     * may run.
     */
    public ModemProductLoader(ProdukAsus activity) {
        this.modem = null;
        this.activity = activity;
        // Wraps activity.products, so rows copied in after loading are what the list shows once
        // this adapter is attached.
        adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        // The email comes from the "Email" extra of the intent that opened ProdukAsus, and is null
        // if that extra is absent.
        intent = activity.getIntent();
        email = intent.getStringExtra("Email");
        numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Uses modem throughout, so doInBackground calls it only when the KategoriModem constructor
     * was used.
     */
    protected String loadProducts(String... strings)
    {
        String result = null;
        //Lokasi folder untuk menyimpan gambar
        File myExternalFile = new File(Environment.getExternalStorageDirectory().toString()+'/'+"Android/"+"Data", "com.waw.app");
        if (!myExternalFile.exists())
        {//create directory to keep your downloaded file
            myExternalFile.mkdirs();
        }
        // A null connection makes createStatement throw; the catch swallows it, the list stays
        // empty, and finally skips close.
        Connection con = modem.connector.connect();
        try {
            //TAMPILKAN PRODUK BERDASARKAN KATEGORI
            String sql = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='MODEM' and Enable='True'";
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(sql);

            // Unlike loadAsusProducts, this query has no brand filter, so enabled modems of every
            // brand are walked here; a SQL NULL price reads as 0.
            while (rs.next()) {
                double hargaoutlet = rs.getDouble("HargaOutlet");
                double hargauser = rs.getDouble("HargaUser");
                String IdPro=rs.getString("IdProduct");
                String imageName = rs.getString("IdProduct") + ".jpg";
                String str = myExternalFile.getPath() + File.separator + imageName;
                File destination = new File(str);
                // A cache hit skips the second query; a file that will not decode still yields an
                // item with a null bitmap.
                if (destination.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(destination.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(hargaoutlet).replaceAll(",", "."),
                            numberFormat.format(hargauser).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    // On a cache miss, the image for this single ID is fetched over the same
                    // connection.
                    String sql1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement stmt1 = con.prepareStatement(sql1);
                    stmt1.setString(1, IdPro);
                    ResultSet rs1 = stmt1.executeQuery();
                    // A product with no tbProduct row is left out of the list.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Reset first, so a null GambarList does not reuse the previous row's
                        // bitmap.
                        modem.image = null;
                        if (gambarList != null) {
                            modem.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            modem.image = BitmapFactory.decodeByteArray(modem.imageBytes, 0, modem.imageBytes.length);
                        }
                        // The decoded image is written back as a JPEG at quality 100, so the next
                        // load takes the cached branch for this ID.
                        // An image that is missing or will not decode is not cached.
                        if (modem.image != null) {
                            try {
                                FileOutputStream out = new FileOutputStream(destination);
                                modem.image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                                out.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        loaded.add(new ProductItem(modem.image,rs.getString("NamaProduct"),
                                numberFormat.format(hargaoutlet).replaceAll(",",".")
                                ,numberFormat.format(hargauser).replaceAll(",","."),
                                rs.getString("NamaWarna"),rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception ex) {
            // A database error ends the loop, but the rows already in loaded are still shown.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con != null) {
                try {
                    con.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
    protected void showProducts(String res)
    {
        // Runs on the UI thread once loadProducts has finished, so loaded is complete.
        modem.progressBar.setVisibility(View.GONE);
        // Unlike populateList, nothing is cleared first, so the loaded rows are added after
        // whatever modem.products already holds.
        modem.products.addAll(loaded);
        modem.productList.setAdapter(adapter);
        // ModemItemClickListener reads task.modem, which is set on this path.
        modem.productList.setOnItemClickListener(new ModemItemClickListener(this));
    }
    /**
     * Calls AsyncTask's own onProgressUpdate rather than the override below, which would only call
     * back into this method.
     */
    protected void updateProgress(String... text) {
        super.onProgressUpdate(text);
    }
    @Override
    protected Object doInBackground(Object[] o) {
        // Chooses the loader by mode; both paths fill the same loaded list.
        if (activity != null) {
            return this.loadAsusProducts((String[]) o);
        }
        return loadProducts((String[]) o);
    }
    @Override
    protected void onPostExecute(Object o) {
        // Must mirror the choice made in doInBackground, so the rows land in the screen that
        // loaded them.
        if (activity != null) {
            this.populateList((String) o);
            return;
        }
        showProducts((String) o);
    }
    @Override
    protected void onPreExecute() {
        // In ProdukAsus mode, this shows that screen's bar and returns before touching modem,
        // which is null here.
        if (activity != null) {
            // Show a progress bar
            this.activity.progressBar.setVisibility(ListView.VISIBLE);
            return;
        }
        modem.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards to updateProgress; the cast requires the progress values to be a String array.
     */
    @Override
    protected void onProgressUpdate(Object[] o) {
        updateProgress((String[]) o);
    }

    /**
     * Same steps as loadProducts, but limited to ASUS modems and using activity's connector and
     * image fields instead of modem's.
     */
    protected String loadAsusProducts(String... params) {
        File sdcard = Environment.getExternalStorageDirectory();
        File myDir = new File(sdcard.toString() + "/Android/Data", "com.waw.app");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // If connect returns null, createStatement throws inside the try, no rows load, and
        // finally skips close.
        Connection connection = this.activity.connector.connect();
        try {
            Statement statement = connection.createStatement();
            String query = "select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet," +
                    "NamaWarna,Enable from ViewProduct where MerekProduct='ASUS' and KategoriProduct='MODEM' and Enable='True'";
            ResultSet rs = statement.executeQuery(query);
            while (rs.next()) {
                double HrgOutlet = rs.getDouble("HargaOutlet");
                double HrgKonsumen = rs.getDouble("HargaUser");
                String idProduct = rs.getString("IdProduct");
                String namafile = rs.getString("IdProduct") + ".jpg";
                String absolutepath = myDir.getPath() + File.separator + namafile;
                File imagefile = new File(absolutepath);
                // A cached image needs no tbProduct query for this ID; an undecodable file is
                // listed with a null bitmap.
                if (imagefile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagefile.getAbsolutePath());
                    loaded.add(new ProductItem(bitmap,
                            rs.getString("NamaProduct"),
                            numberFormat.format(HrgOutlet).replaceAll(",", "."),
                            numberFormat.format(HrgKonsumen).replaceAll(",", "."),
                            rs.getString("NamaWarna"), rs.getString("IdProduct")));

                } else {
                    // On a miss, only this product's image column is fetched, over the same
                    // connection.
                    String query1 = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    PreparedStatement statement1 = connection.prepareStatement(query1);
                    statement1.setString(1, idProduct);
                    ResultSet rs1 = statement1.executeQuery();
                    // A product without a tbProduct row is not added.
                    if (rs1.next()) {
                        String gambarList = rs1.getString("GambarList");
                        // Cleared before decoding, so a null GambarList cannot leave the previous
                        // product's bitmap in place.
                        activity.productBitmap = null;
                        if (gambarList != null) {
                            activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            activity.productBitmap = BitmapFactory.decodeByteArray(activity.imageBytes, 0, activity.imageBytes.length);
                        }

                        // Written back at quality 100 so the next run reads it from the cache.
                        // An image that is missing or will not decode is not cached.
                        if (activity.productBitmap != null) {
                            try {
                                FileOutputStream fos = new FileOutputStream(imagefile);
                                activity.productBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }

                        loaded.add(new ProductItem(activity.productBitmap,
                                rs.getString("NamaProduct"),
                                numberFormat.format(HrgOutlet).replaceAll(",", "."),
                                numberFormat.format(HrgKonsumen).replaceAll(",", "."),
                                rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }

            }


        } catch (Exception ex) {
            // Any failure stops the loop; rows gathered so far are still shown by populateList.
            ex.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Runs on the UI thread after loadAsusProducts returns, so loaded is complete by then.
     */
    protected void populateList(String result) {
        // Hide progress bar and display loaded images
        this.activity.progressBar.setVisibility(ListView.GONE);

        // The adapter is emptied before this run's rows are copied into activity.products, the
        // list it wraps.
        adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.productList.setAdapter(adapter);
        // Clicks on this screen's items go to a ModemItemClickListener3 built from this task.
        this.activity.productList.setOnItemClickListener(new ModemItemClickListener3(this));
    }
}
