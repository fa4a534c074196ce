/*
 * Loads one product's details onto a DetailProduct screen as an AsyncTask, keyed by the IDPro
 * extra of the screen's intent. onPreExecute shows twelve loading bars, loadProduct runs on a
 * worker thread and writes unitPrice and the detailText fields on product, and showProduct then
 * runs on the UI thread to hide the bars and copy those fields into the screen's text views.
 * loadProduct first checks that the id exists in ViewProduct, then tries a query limited to
 * accessory categories and, if that finds no row, a query for device categories that also returns
 * spec columns.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.Locale;

public class ProductDetailLoader extends AsyncTask<String,String,String> {
    final DetailProduct product;
    final Intent intent;
    final String email;
    /**
     * Keys all three queries in loadProduct; it is the IDPro extra, which the item click listeners
     * take from the tapped row's id view.
     */
    final String productId;
    final String price;
    /**
     * With an English locale, thousands are grouped with commas, so 2500000.0 formats as
     * "2,500,000" and becomes "2.500.000" after the replace below.
     */
    NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
    /**
     * Held in a field so the finally block in loadProduct can close it.
     */
    Connection connection;
    
    public ProductDetailLoader(DetailProduct product){
        this.product = product;
        intent = product.getIntent();
        email = intent.getStringExtra("Email");
        productId = intent.getStringExtra("IDPro");
        price = intent.getStringExtra("Harga");
    }
    
    /**
     * Ignores its arguments and returns null; its results are the fields it sets on product for
     * showProduct to read.
     */
    protected String loadProduct(String... strings){
        try {
            // One connection is opened here, on the worker thread, and all three queries reuse it.
            connection = product.connector.connect();
            // Only checks that the id exists in ViewProduct; with no row, no detail field is set
            // and showProduct writes whatever those fields already hold.
            String query1 = "select IdProduct from ViewProduct where IdProduct=?";
            PreparedStatement statement1 = connection.prepareStatement(query1);
            statement1.setString(1, productId);
            ResultSet resultSet = statement1.executeQuery();
            if (resultSet.next()){
                // Accessory categories have no spec columns, so this query asks for NamaProduct,
                // NamaWarna, HargaOutlet and the three Deskripsi columns.
                String query2 ="select " +
                        "IdProduct," +
                        "KategoriProduct," +
                        "NamaProduct," +
                        "NamaWarna," +
                        "HargaOutlet," +
                        "Deskripsi1,Deskripsi2,Deskripsi3 " +
                        "from ViewProduct where IdProduct=? and " +
                        "(" +
                        "KategoriProduct='ANTIGORES' or " +
                        "KategoriProduct='CASING' or " +
                        "KategoriProduct='CHARGER' or " +
                        "KategoriProduct='COOLER' or " +
                        "KategoriProduct='EARPHONE' or " +
                        "KategoriProduct='FLASHDISK' or " +
                        "KategoriProduct='HEADSET' or " +
                        "KategoriProduct='MICROSD' or " +
                        "KategoriProduct='MODEM' or " +
                        "KategoriProduct='MONITOR' or " +
                        "KategoriProduct='MOUSEKEYBOARD' or " +
                        "KategoriProduct='MOUSEPAD' or " +
                        "KategoriProduct='POWERBANK' or " +
                        "KategoriProduct='PRINTER' or " +
                        "KategoriProduct='PROYEKTOR' or " +
                        "KategoriProduct='SPEAKER' or " +
                        "KategoriProduct='TASLAPTOP'" +
                        "or KategoriProduct='TINTA' " +
                        "or KategoriProduct='BATERAI' " +
                        "or KategoriProduct='CCTV' " +
                        "or KategoriProduct='TONGSIS' " +
                        "or KategoriProduct='VRGLASSES') ";
                PreparedStatement statement2 = connection.prepareStatement(query2);
                statement2.setString(1, productId);
                ResultSet resultSet1 = statement2.executeQuery();
                if (resultSet1.next()){
                    // hideSpecLabels changes views, so it is posted to the UI thread instead of
                    // running on this worker thread; it may run before or after the fields below
                    // are set.
                    product.runOnUiThread(product::hideSpecLabels);
                    // unitPrice keeps the raw number while detailText3 holds its formatted text.
                    product.unitPrice = resultSet1.getDouble("HargaOutlet");
                    product.detailText1 = resultSet1.getString("NamaProduct");
                    product.detailText2 = resultSet1.getString("NamaWarna");
                    product.detailText3 = numberFormat.format(product.unitPrice).replaceAll(",",".");
                    // detailText4 to detailText9 are not set on this path, so showProduct puts
                    // whatever those fields already hold into the spec views.
                    product.detailText10 = resultSet1.getString("Deskripsi1");
                    product.detailText11 = resultSet1.getString("Deskripsi2");
                    product.detailText12 = resultSet1.getString("Deskripsi3");
                }
                else {
                    // Reached when the id exists but matches no accessory category; this query
                    // adds the spec columns for device categories.
                    String query3 ="select " +
                            "IdProduct," +
                            "KategoriProduct," +
                            "NamaProduct,NamaWarna," +
                            "HargaOutlet," +
                            "Processor," +
                            "Ram," +
                            "Internal," +
                            "Layar," +
                            "Kamera,OS,GambarProduct,Gambar1,Deskripsi1,Gambar2,Deskripsi2,Gambar3,Deskripsi3 " +
                            "from ViewProduct where IdProduct=? and " +
                            "(KategoriProduct='SMARTPHONE' " +
                            "or KategoriProduct='TABLET' " +
                            "or KategoriProduct='KOMPUTER' " +
                            "or KategoriProduct='LAPTOP' " +
                            "or KategoriProduct='PONSEL' " +
                            "or KategoriProduct='SMARTWATCH' ) ";
                    PreparedStatement statement3 = connection.prepareStatement(query3);
                    statement3.setString(1, productId);
                    ResultSet resultSet2 = statement3.executeQuery();
                    // If the category is in neither list, no field is set and the views show the
                    // fields' existing values.
                    if (resultSet2.next()){
                        product.unitPrice = resultSet2.getDouble("HargaOutlet");
                        product.detailText1 = resultSet2.getString("NamaProduct");
                        product.detailText2 = resultSet2.getString("NamaWarna");
                        product.detailText3 = numberFormat.format(product.unitPrice).replaceAll(",",".");
                        product.detailText4 = resultSet2.getString("Processor");
                        product.detailText5 = resultSet2.getString("Ram");
                        product.detailText6 = resultSet2.getString("Internal");
                        product.detailText7 = resultSet2.getString("Layar");
                        product.detailText8 = resultSet2.getString("Kamera");
                        product.detailText9 = resultSet2.getString("OS");
                        product.detailText10 = resultSet2.getString("Deskripsi1");
                        product.detailText11 = resultSet2.getString("Deskripsi2");
                        product.detailText12 = resultSet2.getString("Deskripsi3");
                    }
                }
            }
        }
        catch (Exception e){
            // A failed query is logged and showProduct still runs, using any fields set before the
            // failure.
            e.printStackTrace();
        }
        finally {
            // Closing the connection also closes its statements and result sets.
            if (connection != null){
                try {
                    connection.close();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    protected void showProduct(String s){
        super.onPostExecute(s);
        //Hide Loading ProgressBar
        product.loadingBar2.setVisibility(View.GONE);
        // Hides the same twelve bars that onPreExecute showed, whether or not loadProduct found
        // the product.
        product.loadingBar4.setVisibility(View.GONE);
        product.loadingBar5.setVisibility(View.GONE);
        product.loadingBar6.setVisibility(View.GONE);
        product.loadingBar7.setVisibility(View.GONE);
        product.loadingBar8.setVisibility(View.GONE);
        product.loadingBar12.setVisibility(View.GONE);
        product.loadingBar13.setVisibility(View.GONE);
        product.loadingBar14.setVisibility(View.GONE);
        product.loadingBar15.setVisibility(View.GONE);
        product.loadingBar16.setVisibility(View.GONE);
        product.loadingBar17.setVisibility(View.GONE);

        // AsyncTask runs this method after doInBackground returns, so the detailText values
        // written on the worker thread are complete here.
        product.productNameView.setText(product.detailText1);
        product.colorView.setText(product.detailText2);
        product.priceView.setText(product.detailText3);
        product.processorView.setText(product.detailText4);
        product.ramView.setText(product.detailText5);
        product.storageView.setText(product.detailText6);
        product.screenView.setText(product.detailText7);
        product.cameraView.setText(product.detailText8);
        product.osView.setText(product.detailText9);
        product.descView1.setText(product.detailText10);
        product.descView2.setText(product.detailText11);
        product.descView3.setText(product.detailText12);
    }
    
    @Override
    protected String doInBackground(String... strings) {
        // Runs on a worker thread, so the database work stays off the UI thread.
        return loadProduct(strings);
    }

    @Override
    protected void onPostExecute(String s) {
        showProduct(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Show Loading ProgressBar
        product.loadingBar2.setVisibility(View.VISIBLE);
        // Shown before the worker starts; showProduct hides each of them again.
        product.loadingBar4.setVisibility(View.VISIBLE);
        product.loadingBar5.setVisibility(View.VISIBLE);
        product.loadingBar6.setVisibility(View.VISIBLE);
        product.loadingBar7.setVisibility(View.VISIBLE);
        product.loadingBar8.setVisibility(View.VISIBLE);
        product.loadingBar12.setVisibility(View.VISIBLE);
        product.loadingBar13.setVisibility(View.VISIBLE);
        product.loadingBar14.setVisibility(View.VISIBLE);
        product.loadingBar15.setVisibility(View.VISIBLE);
        product.loadingBar16.setVisibility(View.VISIBLE);
        product.loadingBar17.setVisibility(View.VISIBLE);
    }

}
