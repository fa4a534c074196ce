/*
 * Opens DetailProduct for a tapped row of the LG smartwatch list, passing the row's product id,
 * its shown price and the email held by the load task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LgSmartwatchItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The task that installed this listener; a new listener replaces this one after each finished
     * load.
     */
    final LgSmartwatchLoadTask task;

    LgSmartwatchItemClickListener(LgSmartwatchLoadTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemID) {
        // The id and price are read from the tapped row's text views. The detail screen therefore
        // gets the displayed price string with dot separators, not a number.
        String idproduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();

        Intent nextScreen = new Intent(task.activity, DetailProduct.class);
        // DetailProduct finds these values by the keys IDPro, Harga and Email, so a renamed key
        // has to change on both sides.
        nextScreen.putExtra("IDPro", idproduct);
        nextScreen.putExtra("Harga", harga);
        // The email comes from the task, which read it from the list screen's own intent.
        nextScreen.putExtra("Email", task.email);
        task.activity.startActivity(nextScreen);
    }
}
