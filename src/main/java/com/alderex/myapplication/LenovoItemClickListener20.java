/*
 * Opens DetailProduct when a product row is tapped. It passes the row's displayed product id and
 * price, plus the email held by the loader that bound this listener.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LenovoItemClickListener20
 implements AdapterView.OnItemClickListener
{

 LenovoItemClickListener20(LenovoProductLoader3 lenovoProductLoader3)
 {
     loader = lenovoProductLoader3;
 }

 public void onItemClick(AdapterView adapterview, View view, int i, long l)
 {
     // Both values come from the text shown in the tapped row's views, so they are whatever the
     // adapter wrote there.
     String s = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
     String harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
     Intent intent = new Intent(loader.flashdisk, DetailProduct.class);
     intent.putExtra("IDPro", s);
     intent.putExtra("Harga", harga);
     intent.putExtra("Email", loader.email);
     loader.flashdisk.startActivity(intent);
 }

 final LenovoProductLoader3 loader;
}
