package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Opens the detail screen for a tapped row.
 */
class MicroSdItemClickListener implements ListView.OnItemClickListener{
    final MicroSdProductLoader loader;
    MicroSdItemClickListener(MicroSdProductLoader loader)  {
        this.loader = loader;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Values come from the row's text views, so the row layout must contain both ids.
        TextView TVIDP = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDP = TVIDP.getText().toString();

        TextView TVHT = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String HT = TVHT.getText().toString();

        Intent intent = new Intent(loader.activity,DetailProduct.class);
        intent.putExtra("IDPro",IDP);
        intent.putExtra("Harga",HT);

        // Null if the loader's intent had no email.
        intent.putExtra("Email",loader.email);

        loader.activity.startActivity(intent);
    }
}
