/*
 * Handles taps on the list that LoadAppleLaptopTask fills by starting DetailProduct. It passes
 * along the row's product ID, its displayed price text and the email the task holds.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleLaptopItemClickListener implements AdapterView.OnItemClickListener {
    final LoadAppleLaptopTask task;

    AppleLaptopItemClickListener(LoadAppleLaptopTask task) {
        this.task = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values are taken from the row view's TextViews, so parent, position and id go
        // unused.
        String idProduct = ((TextView) view.findViewById(R.id.txtIdProductPosisi)).getText().toString();

        String hrg = ((TextView) view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", idProduct);
        intent.putExtra("Harga", hrg);
        // The email may be null if the activity was started without an Email extra.
        intent.putExtra("Email", task.email);

        task.activity.startActivity(intent);
    }
}
