/*
 * Product detail screen: it reads the user's "Email", the product id "IDPro" and the price "Harga"
 * from the launching intent, finds the name, price, spec and description text views, four image
 * views and sixteen progress bars, then starts ProductDetailLoader and DetailProductLoadTask, each
 * given this activity. Quantity lives in one EditText shared by the minus, plus and add-to-cart
 * listeners; the add-to-cart listener also gets the price string, product id and email.
 * hideSpecLabels lets a caller remove the whole spec block from the layout.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DetailProduct extends android.support.v7.app.AppCompatActivity {

    /**
     * View fields are package-visible and set only in onCreate, so classes in this package that
     * are given this activity, such as the loaders, can reach them afterward.
     */
    TextView productNameView, colorView, priceView, processorView, ramView, storageView;
    TextView screenView, cameraView, osView, descView1, descView2, descView3;
    /**
     * Spec label fields follow the layout ids t1 to t7 and t11 to t16; there are no t8 to t10
     * here.
     */
    TextView specLabel1, specLabel2, specLabel3, specLabel4, specLabel5, specLabel6;
    TextView specLabel7, specLabel11, specLabel12, specLabel13, specLabel14, specLabel15, specLabel16;
    /**
     * Sixteen bars, progressBar2 through progressBar17; none is shown or hidden by code in this
     * class.
     */
    ProgressBar loadingBar2, loadingBar3, loadingBar4, loadingBar5, loadingBar6, loadingBar7, loadingBar8;
    ProgressBar loadingBar9, loadingBar10, loadingBar11, loadingBar12, loadingBar13, loadingBar14;
    ProgressBar loadingBar15, loadingBar16, loadingBar17;
    ImageView image1View, image2View, image3View, image4View;
    double unitPrice;
    String detailText1, detailText2, detailText3, detailText4, detailText5, detailText6;
    String detailText7, detailText8, detailText9, detailText10, detailText11, detailText12;
    Bitmap bitmap1, bitmap2, bitmap3, bitmap4;
    byte[] imageBytes1, imageBytes2, imageBytes3, imageBytes4;
    DbConnector connector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(com.alderex.myapplication.R.layout.activity_detail_product);
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(com.alderex.myapplication.R.id.toolbar);
        setSupportActionBar(toolbar);

        // Every view field is looked up before loadProductData runs, so both loaders start with
        // all of them set.
        specLabel1 = (TextView) findViewById(com.alderex.myapplication.R.id.t1);
        specLabel2 = (TextView) findViewById(com.alderex.myapplication.R.id.t2);
        specLabel3 = (TextView) findViewById(com.alderex.myapplication.R.id.t3);
        specLabel4 = (TextView) findViewById(com.alderex.myapplication.R.id.t4);
        specLabel5 = (TextView) findViewById(com.alderex.myapplication.R.id.t5);
        specLabel6 = (TextView) findViewById(com.alderex.myapplication.R.id.t6);
        specLabel7 = (TextView) findViewById(com.alderex.myapplication.R.id.t7);
        specLabel11 = (TextView) findViewById(com.alderex.myapplication.R.id.t11);
        specLabel12 = (TextView) findViewById(com.alderex.myapplication.R.id.t12);
        specLabel13 = (TextView) findViewById(com.alderex.myapplication.R.id.t13);
        specLabel14 = (TextView) findViewById(com.alderex.myapplication.R.id.t14);
        specLabel15 = (TextView) findViewById(com.alderex.myapplication.R.id.t15);
        specLabel16 = (TextView) findViewById(com.alderex.myapplication.R.id.t16);

        loadingBar2 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar2);
        loadingBar3 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar3);
        loadingBar4 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar4);
        loadingBar5 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar5);
        loadingBar6 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar6);
        loadingBar7 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar7);
        loadingBar8 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar8);
        loadingBar9 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar9);
        loadingBar10 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar10);
        loadingBar11 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar11);
        loadingBar12 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar12);
        loadingBar13 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar13);
        loadingBar14 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar14);
        loadingBar15 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar15);
        loadingBar16 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar16);
        loadingBar17 = (ProgressBar) findViewById(com.alderex.myapplication.R.id.progressBar17);

        productNameView = (TextView) findViewById(com.alderex.myapplication.R.id.txtNamaProduk);
        colorView = (TextView) findViewById(com.alderex.myapplication.R.id.tvWarnaDetail);
        priceView = (TextView) findViewById(com.alderex.myapplication.R.id.tvHargaDetail);
        processorView = (TextView) findViewById(com.alderex.myapplication.R.id.txtProcessor);
        ramView = (TextView) findViewById(com.alderex.myapplication.R.id.txtRamSpek);
        storageView = (TextView) findViewById(com.alderex.myapplication.R.id.txtInternalSpek);
        screenView = (TextView) findViewById(com.alderex.myapplication.R.id.txtLayar);
        cameraView = (TextView) findViewById(com.alderex.myapplication.R.id.txtKamera);
        osView = (TextView) findViewById(com.alderex.myapplication.R.id.txtOS);
        descView1 = (TextView) findViewById(com.alderex.myapplication.R.id.txtDes1);
        descView2 = (TextView) findViewById(com.alderex.myapplication.R.id.txtDes2);
        descView3 = (TextView) findViewById(com.alderex.myapplication.R.id.txtDes3);

        image1View = (ImageView) findViewById(com.alderex.myapplication.R.id.img1);
        image2View = (ImageView) findViewById(com.alderex.myapplication.R.id.img2);
        image3View = (ImageView) findViewById(com.alderex.myapplication.R.id.img3);
        image4View = (ImageView) findViewById(com.alderex.myapplication.R.id.img4);

        // Quantity controls are kept as locals; the same qtyEdit instance goes to the minus, plus
        // and add-to-cart listeners, so all three act on one value.
        android.widget.ImageButton decreaseBtn = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.btnKurang);
        android.widget.ImageButton increaseBtn = (android.widget.ImageButton) findViewById(com.alderex.myapplication.R.id.btnTambah);
        Button addToCartBtn = (Button) findViewById(com.alderex.myapplication.R.id.btnBeliSekarang);
        EditText qtyEdit = (EditText) findViewById(com.alderex.myapplication.R.id.etQuantityDetail);
        // Forces the buy button on, whatever state the layout gave it.
        addToCartBtn.setEnabled(true);

        decreaseBtn.setOnClickListener(new DecrementClickListener(this, qtyEdit));

        increaseBtn.setOnClickListener(new QuantityIncrementListener(this, qtyEdit));

        // Shows the Up arrow that onOptionsItemSelected handles through android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        connector = new DbConnector();
        Intent intent = getIntent();

        // Each of these extras is null when the caller omitted it; they are passed on as-is, with
        // the price still a String.
        String email = intent.getStringExtra("Email");
        String product_id = intent.getStringExtra("IDPro");
        String unit_price = intent.getStringExtra("Harga");

        loadProductData();

        // Receives the raw "Harga" string as the unit price and "IDPro" as the product id, plus
        // this activity to act on.
        addToCartBtn.setOnClickListener(new AddToCartClickListener(this, qtyEdit, unit_price, product_id, email));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == com.alderex.myapplication.R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        // Respond to the action bar's Up/Home button
        if (android.R.id.home == id) {
            // Up closes this screen; the call still falls through to the superclass handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the two loaders one after the other, each with this activity and a single
     * empty-string argument.
     */
    public void loadProductData() {
        new ProductDetailLoader(this).execute("");
        new DetailProductLoadTask(this).execute("");
    }

    /**
     * Sets thirteen spec labels and the six spec value views to GONE, so unlike INVISIBLE they
     * also give up their layout space; name, price, color, images and descriptions stay visible.
     */
    public void hideSpecLabels() {
        specLabel1.setVisibility(View.GONE);
        specLabel2.setVisibility(View.GONE);
        specLabel3.setVisibility(View.GONE);
        specLabel4.setVisibility(View.GONE);
        specLabel5.setVisibility(View.GONE);
        specLabel6.setVisibility(View.GONE);
        specLabel7.setVisibility(View.GONE);
        specLabel11.setVisibility(View.GONE);
        specLabel12.setVisibility(View.GONE);
        specLabel13.setVisibility(View.GONE);
        specLabel14.setVisibility(View.GONE);
        specLabel15.setVisibility(View.GONE);
        specLabel16.setVisibility(View.GONE);
        processorView.setVisibility(View.GONE);
        ramView.setVisibility(View.GONE);
        storageView.setVisibility(View.GONE);
        screenView.setVisibility(View.GONE);
        cameraView.setVisibility(View.GONE);
        osView.setVisibility(View.GONE);
    }
}
