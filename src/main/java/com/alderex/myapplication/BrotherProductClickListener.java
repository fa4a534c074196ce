/*
 * Opens DetailProduct for a tapped list row. IDPro and Harga are read from the row's text views,
 * and Email comes from whichever loader built the list.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BrotherProductClickListener implements AdapterView.OnItemClickListener
{
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        TextView txt = view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txt.getText().toString();
        TextView txtHarga = view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent intent = new Intent(activity,DetailProduct.class);
        intent.putExtra("IDPro",idProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }

    /**
     * Each constructor copies just the activity and email, so the listener holds no reference to
     * the task or loader afterwards.
     */
    BrotherProductClickListener(BrotherProductsTask mTask)
    {
        this.activity = mTask.mousepad;
        this.email = mTask.email;
    }

    BrotherProductClickListener(BrotherProductLoader9 productLoader) {
        this.activity = productLoader.activity;
        this.email = productLoader.email;
    }

    final Activity activity;
    final String email;
}
