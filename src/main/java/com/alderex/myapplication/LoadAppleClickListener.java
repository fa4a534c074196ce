/*
 * Opens the product detail screen for a tapped row of the Apple speaker list, passing the product
 * id and price text shown in that row plus the email held by LoadAppleSpeakerTask.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LoadAppleClickListener implements AdapterView.OnItemClickListener
{
    final LoadAppleSpeakerTask task;
    LoadAppleClickListener(LoadAppleSpeakerTask task)
    {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Both values come from the tapped row's own TextViews rather than from position, so they
        // match what the row shows; the row layout must contain both ids, or findViewById returns
        // null and getText throws.
        TextView tv = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        String idProduct = tv.getText().toString();
        TextView txtHarga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String harga = txtHarga.getText().toString();
        Intent i = new Intent(task.activity, DetailProduct.class);
        i.putExtra("IDPro", idProduct.toString());
        i.putExtra("Harga", harga.toString());
        i.putExtra("Email", task.email);
        task.activity.startActivity(i);
    }
}
