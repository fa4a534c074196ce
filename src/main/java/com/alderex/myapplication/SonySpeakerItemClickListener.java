/*
 * Handles a tap on a SONY speaker row by starting DetailProduct with that row's product id and
 * price text, plus the email the loader read from the activity's intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SonySpeakerItemClickListener implements AdapterView.OnItemClickListener{
    final SonySpeakerLoader loader;
    SonySpeakerItemClickListener(SonySpeakerLoader loader){
        this.loader = loader;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both values are read from the tapped row's own TextViews, not looked up by position, so
        // the row layout must contain these two ids or findViewById returns null and this line
        // throws.
        TextView txtIdPro = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = txtIdPro.getText().toString();
        TextView textView = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = textView.getText().toString();
        Intent intent = new Intent(this.loader.speaker, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga",harga);
        intent.putExtra("Email",this.loader.email);
        this.loader.speaker.startActivity(intent);
    }
}
