/*
 * Opens DetailProduct when a row in the Vivo earphone list is tapped. It takes the id and price
 * text from the row's own views and adds the email from the LoadVivoProductsTask5 that set the
 * listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoItemClickListener18 implements AdapterView.OnItemClickListener {
    /**
     * The loading task, kept for its earphoneActivity, which starts the intent, and its email.
     */
    final LoadVivoProductsTask5 task;

    VivoItemClickListener18(LoadVivoProductsTask5 task){
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final TextView idPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        final TextView Harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        final String idProduct = idPro.getText().toString();
        // The price is sent as the displayed string, such as "250.000", taken from whichever value
        // the adapter placed in that view.
        final String harga = Harga.getText().toString();
        Intent i = new Intent(task.earphoneActivity, DetailProduct.class);
        i.putExtra("IDPro", idProduct);
        i.putExtra("Harga", harga);
        i.putExtra("Email", task.email);
        task.earphoneActivity.startActivity(i);
    }
}
