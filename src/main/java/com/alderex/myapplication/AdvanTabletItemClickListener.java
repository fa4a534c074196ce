/*
 * Handles a tap on a tablet list row by opening DetailProduct. It sends the row's id and price,
 * read from the tapped row's own text views, together with the email that the load task took from
 * its activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AdvanTabletItemClickListener implements AdapterView.OnItemClickListener{
    final AdvanTabletLoadTask loadTask;
    AdvanTabletItemClickListener(AdvanTabletLoadTask loadTask){
        this.loadTask=loadTask;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the tapped row's views, so they match whatever the adapter bound to
        // that position.
        TextView txtId= (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView txtHarga=(TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String Id=txtId.getText().toString();
        String Harga=txtHarga.getText().toString();
        // The load task's activity acts as the context and starts the detail screen.
        Intent intent= new Intent(loadTask.tablet,DetailProduct.class);
        intent.putExtra("IDPro",Id);
        intent.putExtra("Harga",Harga);
        intent.putExtra("Email",loadTask.email);
        loadTask.tablet.startActivity(intent);
    }
}
