/*
 * Handles a tap on a product row by opening DetailProduct for that row, using the activity and
 * email held by the AcerProductsTask that installed this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AcerProductClickListener2 implements AdapterView.OnItemClickListener{

    final AcerProductsTask task;
    AcerProductClickListener2(AcerProductsTask loadTask){
        task=loadTask;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The lookups search the tapped row's own view, so both values are the texts that row
        // currently displays.
        String idpro=((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String price=((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent=new Intent(task.speaker,DetailProduct.class);
        intent.putExtra("IDPro",idpro);
        intent.putExtra("Harga",price);
        intent.putExtra("Email",task.email);
        task.speaker.startActivity(intent);
    }
}
