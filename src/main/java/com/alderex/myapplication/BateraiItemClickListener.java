/*
 * Lets a tapped product row open DetailProduct, passing along the product id, the price text and
 * the user's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class BateraiItemClickListener implements AdapterView.OnItemClickListener
{
    final ProductLoadBateraiTask task;

    BateraiItemClickListener(final ProductLoadBateraiTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        // Id and price are read from the tapped row's TextViews, not from position or id, so the
        // price goes on as the text on screen.
        final String IdProduct = ((TextView)v.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        final String Harga = ((TextView)v.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        final Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", IdProduct);
        intent.putExtra("Harga", Harga);
        // The email is the one the task read from the activity's launching intent, and it is null
        // if that extra was missing.
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }
}
