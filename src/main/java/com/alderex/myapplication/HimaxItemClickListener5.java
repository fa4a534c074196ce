/*
 * Opens the product detail screen when a row in the list filled by HimaxProductLoader is tapped,
 * passing on the row's product id, its price text and the loader's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HimaxItemClickListener5 implements AdapterView.OnItemClickListener {
    final HimaxProductLoader task;
    HimaxItemClickListener5(HimaxProductLoader task){
        this.task=task;
    }
    public void onItemClick(AdapterView<?> adapterView,
                            View view,
                            int position,
                            long id){
        // The values come from the tapped row's own text views, not from position or id. A row
        // layout without these views makes findViewById return null and getText throw.
        final TextView txtIdProduct = ( TextView ) view.findViewById(R.id.txtIdProductPosisi);
        final String IdProduct = txtIdProduct.getText().toString();
        final TextView txtHarga=(TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        final String Harga=txtHarga.getText().toString();
        Intent intent=new Intent(task.monitor,DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga",Harga);
        // This is the loader's email, which is null when the monitor screen was started without an
        // Email extra.
        intent.putExtra("Email",task.email);
        task.monitor.startActivity(intent);
    }
}
