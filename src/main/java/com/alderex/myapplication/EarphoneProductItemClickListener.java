/*
 * Launches DetailProduct for a tapped row of the EARPHONE list. It reads the product id and store
 * price from the tapped row's TextViews. It adds the email that EarphoneProductLoadTask read from
 * its activity's starting intent.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EarphoneProductItemClickListener implements AdapterView.OnItemClickListener {
    final EarphoneProductLoadTask task;

    EarphoneProductItemClickListener(EarphoneProductLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String IdProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String Harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent Detail = new Intent(task.activity, DetailProduct.class);
        Detail.putExtra("IDPro", IdProduct);
        Detail.putExtra("Harga",Harga);
        // The email is null if the screen's intent had no Email extra, and that null is forwarded
        // as it is.
        Detail.putExtra("Email", task.email);
        task.activity.startActivity(Detail);
    }
}
