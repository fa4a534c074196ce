/*
 * Loads enabled LENOVO speakers from the database on a background thread and shows them in the
 * activity's speaker list. onPreExecute shows the progress bar. doInBackground reads each product
 * row and takes its picture from a JPEG file named after the product id. Failing that, it uses the
 * Base64 GambarList column of tbProduct and then writes that file. onPostExecute hides the bar,
 * moves the collected items into activity.products and attaches the adapter and a click listener.
 * Items wait in a private list until then. The picture is decoded through the activity's shared
 * bitmap and imageBytes fields.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fills activity.products with enabled LENOVO speakers loaded off the UI thread, then binds
 * speakerList.
 */
public class LenovoSpeakerLoader extends AsyncTask<String,Void,String> {

    /**
     * Supplies the connector, progress bar, list view, products list, and the bitmap and
     * imageBytes fields that doInBackground writes from its worker thread.
     */
    final KategoriSpeaker activity;
    ProdukAdapter adapter;
    /**
     * Filled only by doInBackground and read by onPostExecute after doInBackground has returned.
     */
    final List<ProductItem> loaded = new ArrayList<>();
    /**
     * English grouping uses commas, which the item lines swap for dots. For example, 1250000.0
     * formats as 1,250,000 and is stored as 1.250.000.
     */
    final NumberFormat priceFormat;
    final Intent intent;
    /**
     * Email extra of the launching intent, or null if absent. The click listener passes it to the
     * detail screen.
     */
    final String email;

    /**
     * activity.products must already exist, because the adapter is built over it here.
     */
    public LenovoSpeakerLoader(final KategoriSpeaker activity) {
        this.activity=activity;

        // Built over activity.products, the same list onPostExecute appends to.
        this.adapter = new ProdukAdapter(this.activity, R.layout.posisiproduk, this.activity.products);
        this.intent = this.activity.getIntent();
        this.email = this.intent.getStringExtra("Email");
        this.priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    }

    /**
     * Always returns null. Any failure is printed and ends the loop, and the rows already in
     * loaded are still shown.
     */
    @Override
    protected String doInBackground(String... params) {
        // If mkdirs fails, no file is found and each write below throws an IOException that is
        // caught, so products are still listed, only not cached.
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.toString() + "/Android/Data", "com.waw.app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // If connect returns null, the query throws a NullPointerException that the outer catch
        // prints. The list then comes up empty, and the finally block skips close.
        final Connection con1 = this.activity.connector.connect();
        try {
            //Statement object from connection
            final ResultSet rs = con1.createStatement().executeQuery("select IdProduct,NamaProduct,KategoriProduct,MerekProduct,HargaUser,HargaOutlet,NamaWarna,Enable from ViewProduct where KategoriProduct='SPEAKER' and MerekProduct='LENOVO' and Enable='True'");
            // getDouble returns 0 for a NULL column, so a missing price is shown as 0.
            while (rs.next()) {
                final double hargaoutlet = rs.getDouble("HargaOutlet");
                final double hargauser = rs.getDouble("HargaUser");
                final String idProduct = rs.getString("IdProduct");
                final String NamaFoto = rs.getString("IdProduct") + ".jpg";
                final String FotoPath = dir.getPath() + File.separator + NamaFoto;
                final File destinationFile = new File(FotoPath);
                // A cached file takes precedence over the database, so a picture changed in
                // tbProduct is not seen while the file exists. If the file does not decode, the
                // item is listed with a null bitmap.
                if (destinationFile.exists()) {
                    //retrieve picture from file
                    final Bitmap bitmap = BitmapFactory.decodeFile(destinationFile.getAbsolutePath());
                    //add to be shown later
                    loaded.add(new ProductItem(bitmap, rs.getString("NamaProduct"), this.priceFormat.format(hargaoutlet).replaceAll(",", "."), this.priceFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                } else {
                    //Query get picture
                    final String QueryGetFoto = "select IdProduct,GambarList from tbProduct where IdProduct=?";
                    //Statement object from connection
                    final PreparedStatement ps = con1.prepareStatement(QueryGetFoto);
                    // Runs one prepared query per uncached product on the same connection, and
                    // uses only the first matching row.
                    ps.setString(1, idProduct);
                    final ResultSet rs2 = ps.executeQuery();
                    // When tbProduct has no row for this id, the product is left out of the list
                    // entirely.
                    if (rs2.next()) {
                        //decode picture
                        String gambarList = rs2.getString("GambarList");
                        // Reset so that a NULL GambarList gives no picture, instead of the
                        // previous product's bitmap still held in this shared field.
                        this.activity.bitmap = null;
                        if (gambarList != null) {
                            // Base64.decode throws IllegalArgumentException on malformed input,
                            // which the outer catch turns into the end of the whole loop.
                            this.activity.imageBytes = Base64.decode(gambarList, Base64.DEFAULT);
                            this.activity.bitmap = BitmapFactory.decodeByteArray(this.activity.imageBytes, 0, this.activity.imageBytes.length);
                        }
                        //create file
                        // An image that is missing or will not decode is not cached.
                        if (this.activity.bitmap != null) {
                            try {
                                // Writes the image as a quality-100 JPEG to the id-named file that
                                // the exists check reads on later loads.
                                final FileOutputStream fos = new FileOutputStream(destinationFile);
                                //format
                                this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                //write
                                fos.flush();
                                //close
                                fos.close();
                            } catch (IOException e) {
                                // An image that cannot be cached is still listed.
                                e.printStackTrace();
                            }
                        }
                        //add to be shown later
                        loaded.add(new ProductItem(this.activity.bitmap, rs.getString("NamaProduct"), this.priceFormat.format(hargaoutlet).replaceAll(",", "."), this.priceFormat.format(hargauser).replaceAll(",", "."), rs.getString("NamaWarna"), rs.getString("IdProduct")));
                    }
                }
            }
        } catch (Exception e) {
            // SQL and runtime errors alike land here. Items collected before the failure still
            // reach onPostExecute.
            e.printStackTrace();
        } finally {
            // Closing the connection also closes its statements and result sets.
            if (con1 != null) {
                try {
                    con1.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    protected void onPreExecute() {
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the UI thread after doInBackground returns, including after a failure part way
     * through.
     */
    protected void onPostExecute(String result) {
        this.activity.progressBar.setVisibility(View.GONE);
        // The clear comes before the append to activity.products, the list the adapter was built
        // over, so the shown rows are meant to come from this load.
        this.adapter.clear();
        this.activity.products.addAll(loaded);
        this.activity.speakerList.setAdapter(this.adapter);
        // Each load sets a new listener tied to this loader, so taps carry this loader's email.
        this.activity.speakerList.setOnItemClickListener(new LenovoSpeakerClickListener(this));
    }
}
