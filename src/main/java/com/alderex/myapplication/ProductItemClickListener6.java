package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Opens DetailProduct for the tapped row. The id and price are read from the row's text views, so
 * the price passed on is the displayed text, not a number.
 */
class ProductItemClickListener6 implements AdapterView.OnItemClickListener {

    final ProductLoadTask3 task;

    ProductItemClickListener6(ProductLoadTask3 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        TextView idProduct = view.findViewById(R.id.txtIdProductPosisi);
        String IdPro = idProduct.getText().toString();

        TextView Prices = view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = Prices.getText().toString();

        Intent intent1 = new Intent(task.powerbank, DetailProduct.class);
        intent1.putExtra("IDPro", IdPro);
        intent1.putExtra("Harga", Harga);
        intent1.putExtra("Email", task.email); //get Email
        task.powerbank.startActivity(intent1);
    }
}
