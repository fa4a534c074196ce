/*
 * Starts DetailProduct when a list row is tapped, sending the row's product id, its shop price
 * text and an email. Three constructors accept different producers and copy only the activity and
 * email from each, so the listener keeps no reference to the loader.
 */
package com.alderex.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

//class item click gambar produk
class AsusItemClickListener implements AdapterView.OnItemClickListener{

    final Activity activity;
    final String email;

    AsusItemClickListener(AsusProductLoader loader){
        this.activity = loader.activity;
        this.email = loader.email;
    }

    /**
     * LoadAsusTask supplies its activity through the modem field.
     */
    AsusItemClickListener(LoadAsusTask task) {
        this.activity = task.modem;
        this.email = task.email;
    }

    AsusItemClickListener(AsusProductLoader7 asusProductLoader7) {
        this.activity = asusProductLoader7.activity;
        this.email = asusProductLoader7.email;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        // Taken from the tapped row's views rather than from position.
        String userid =  ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String hargainstall = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent i = new Intent(activity,DetailProduct.class);
        i.putExtra("IDPro",userid);
        i.putExtra("Harga",hargainstall);
        i.putExtra("Email",email);
        activity.startActivity(i);
    }
}
