/*
 * Opens DetailProduct for a tapped row of the list that AllProductLoader4 binds, passing the row's
 * product id as "IDPro", its price text as "Harga" and the loader's email as "Email".
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

    class AllItemClickListener10 implements AdapterView.OnItemClickListener {
        final AllProductLoader4 loader;

        AllItemClickListener10(AllProductLoader4 loader)
        {
            this.loader = loader;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String IdProduct = "";
            String harga = "";
            // The values come only from the tapped row's TextViews; position and id are ignored.
            IdProduct = ((TextView)view.findViewById(R.id.txtIdProductPosisi)).getText().toString();
            harga = ((TextView)view.findViewById(R.id.txtHargaTokoPosisi)).getText().toString();
            Intent i = new Intent(loader.activity, DetailProduct.class);
            i.putExtra("IDPro",IdProduct);
            i.putExtra("Harga",harga);
            i.putExtra("Email",loader.email);
            loader.activity.startActivity(i);
        }
    }
