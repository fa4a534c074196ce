/*
 * Row-click handler for the list that VivoProductLoader2 fills. It opens DetailProduct with the
 * tapped product's id, its shown price and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class VivoItemClickListener3 implements AdapterView.OnItemClickListener {

    final VivoProductLoader2 task;

    VivoItemClickListener3(VivoProductLoader2  task)
    {
        this.task = task;


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both values are read from TextViews inside the tapped row rather than looked up by
        // position. Each row layout must contain both ids, or the lookup returns null and getText
        // throws.
        TextView txtId = (TextView)view.findViewById(R.id.txtIdProductPosisi);
        String idpro = txtId.getText().toString();
        TextView txtHarga = (TextView)view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent loadDetailintent = new Intent(task.activity, DetailProduct.class);
        loadDetailintent.putExtra("IDPro",idpro);
        loadDetailintent.putExtra("Harga",harga);
        // The email is the one the task read from the list screen's intent when it was
        // constructed.
        loadDetailintent.putExtra("Email",task.email);
        task.activity.startActivity(loadDetailintent);

    }
}
