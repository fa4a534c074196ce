/*
 * Opens DetailProduct for a tapped row of the list that ProdukHpTaskFive fills. It passes the
 * row's product id, the row's price text and the email that the task read from its activity's
 * intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class KomputerItemClickListener9 implements AdapterView.OnItemClickListener{
    final ProdukHpTaskFive task;

    KomputerItemClickListener9(ProdukHpTaskFive task) {
        this.task = task;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView Idtxt = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        TextView Price = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        // Both values come from the row's own text views rather than from position or id, so the
        // price is passed as the text the row displays.
        String IdPro = Idtxt.getText().toString();
        String Harga = Price.getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdPro);
        intent.putExtra("Harga", Harga);
        intent.putExtra("Email",task.email);
        task.activity.startActivity(intent);
    }
}
