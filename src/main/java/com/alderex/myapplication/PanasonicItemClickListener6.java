/*
 * Opens the product detail screen for a tapped list row. It sends the product id and the price
 * text read straight from that row's own views, so it does not use the position. It also sends the
 * email held by the PanasonicLoadTask that installed it.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class PanasonicItemClickListener6 implements AdapterView.OnItemClickListener {

    PanasonicItemClickListener6(PanasonicLoadTask owner)
    {
        this.owner = owner;
    }

    final PanasonicLoadTask owner;

    public void onItemClick(AdapterView<?> adapterView, View viewClicked,int positionInAdapter, long id) {

        TextView txtidproduct = (TextView) viewClicked.findViewById(R.id.txtIdProductPosisi);
        String idproduct = txtidproduct.getText().toString();

        TextView txthargatoko = (TextView) viewClicked.findViewById(R.id.txtHargaTokoPosisi);
        String hargato = txthargatoko.getText().toString();

        Intent i = new Intent(owner.activity, DetailProduct.class);
        i.putExtra("IDPro",idproduct);
        i.putExtra("Harga",hargato);
        // This may be null when the list screen was started without an Email extra.
        i.putExtra("Email",owner.email);

        owner.activity.startActivity(i);

    }
}
