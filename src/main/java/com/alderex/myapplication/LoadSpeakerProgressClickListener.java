/*
 * Opens the product detail screen for a tapped row of the speaker list filled by
 * LoadSpeakerProgressTask, passing that row's product id and price text and the task's email.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LoadSpeakerProgressClickListener implements AdapterView.OnItemClickListener
{
    final LoadSpeakerProgressTask task;
    LoadSpeakerProgressClickListener(LoadSpeakerProgressTask task)
    {
        this.task = task;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The id and price are taken from the clicked row's views instead of position, so they
        // always match the row shown; missing view ids make getText throw.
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
