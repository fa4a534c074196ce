/*
 * Opens the product detail screen for a tapped product row, and it serves the lists of both
 * LgProductLoader and LgCasingLoader. Each constructor copies the activity and email from its
 * loader. onItemClick reads the product id and price from the row's own text views, not from
 * position or id, and passes them with that email.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LgItemClickListener implements AdapterView.OnItemClickListener {
    final Activity activity;
    final String email;
    LgItemClickListener(LgProductLoader task){
        this.activity = task.monitor;
        this.email = task.email;
    }

    /**
     * For casing lists, the loader's casing activity starts the detail screen.
     */
    LgItemClickListener(LgCasingLoader loader) {
        this.activity = loader.casing;
        this.email = loader.email;
    }
    public void onItemClick(AdapterView<?> adapterView,
                            View view,
                            int position,
                            long id){
        // A row layout without these views makes findViewById return null and getText throw.
        final TextView txtIdProduct = ( TextView ) view.findViewById(R.id.txtIdProductPosisi);
        final String IdProduct = txtIdProduct.getText().toString();
        final TextView txtHarga=(TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        final String Harga=txtHarga.getText().toString();
        Intent intent=new Intent(activity,DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",email);
        activity.startActivity(intent);
    }
}
