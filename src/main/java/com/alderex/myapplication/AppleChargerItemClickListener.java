/*
 * Opens the product detail screen when a row of the APPLE charger list is tapped. It forwards the
 * row's shown product id and shop price, plus the email held by the load task.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AppleChargerItemClickListener implements AdapterView.OnItemClickListener
{

    final AppleChargerLoadTask task;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Both strings come from the row view itself, not from the backing list by position i.
        String s = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
        String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
        Intent intent = new Intent(task.activity, DetailProduct.class);
        intent.putExtra("IDPro", s);
        intent.putExtra("Harga", harga);
        intent.putExtra("Email", task.email);
        task.activity.startActivity(intent);
    }

    AppleChargerItemClickListener(AppleChargerLoadTask task)
    {
        this.task = task;
    }
}
