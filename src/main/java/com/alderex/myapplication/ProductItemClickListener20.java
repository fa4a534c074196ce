/*
 * Opens the product detail screen when a row of the all-products list is tapped. It passes the
 * product id and price text read from that row, plus the email LoadProductsTask5 took from its
 * activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

// Class untuk membuka detail produk dan menyisipkan value variabel untuk mencocokkan produk mana yang dikirim ke Detail_Product
class ProductItemClickListener20 implements AdapterView.OnItemClickListener
{
    final LoadProductsTask5 task;

    ProductItemClickListener20(LoadProductsTask5 task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
    {
        // Both values come from the tapped row's views rather than being looked up by position, so
        // Harga is sent as the row's displayed text, not as a number.
        String IDPro  = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga  = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IDPro);
        intent.putExtra("Harga", Harga);
        // The email is forwarded so the detail screen receives the same Email extra this screen
        // was started with.
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
