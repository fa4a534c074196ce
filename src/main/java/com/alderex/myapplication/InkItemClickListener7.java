/*
 * When a row in the OPPO ink list is tapped, this opens DetailProduct and passes three extras: the
 * product id, the price text shown in the row, and the email held by the load task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class InkItemClickListener7 implements AdapterView.OnItemClickListener
{
    final InkLoadTask loadTask;

    InkItemClickListener7(InkLoadTask loadTask)
    {
        this.loadTask = loadTask;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The values come from the tapped row's own TextViews, not from position, so the row
        // layout must contain both ids. Otherwise findViewById returns null and getText throws.
        TextView idProduct = (TextView) view.findViewById(R.id.txtIdProductPosisi);
        TextView harga = (TextView) view.findViewById(R.id.txtHargaTokoPosisi);

        String Idproduct = idProduct.getText().toString();

        String Harga = harga.getText().toString();

        Intent intent = new Intent(loadTask.activity, DetailProduct.class);

        intent.putExtra("IDPro", Idproduct);

        intent.putExtra("Harga", Harga);

        // The email is whatever InkLoadTask read from the activity's launching intent, so it may
        // be null.
        intent.putExtra("Email", loadTask.email);

        loadTask.activity.startActivity(intent);
    }
}
