/*
 * Binds ProductItem objects to rows of the posisiproduk layout, using a view holder kept in each
 * row's tag. A new row is inflated and its six child views are looked up once; a recycled row
 * reuses the holder from its tag, so each bind only sets the image and the texts.
 */
package com.alderex.myapplication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ProdukAdapter extends ArrayAdapter<ProductItem> {

    /**
     * The same list handed to the superclass, so items.get(position) reads the adapter's current
     * contents, including changes made by clear() or by adding to the list directly.
     */
    private ArrayList<ProductItem> items;

    public ProdukAdapter(Context context, int textViewResourceId, ArrayList<ProductItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.posisiproduk, null);
            holder = new ProductViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.imgProdukPosisi);
            holder.nameText = (TextView) convertView.findViewById(R.id.txtnamaproduk);
            holder.userPriceText = (TextView) convertView.findViewById(R.id.txtHargaUserPosisi);
            holder.priceText = (TextView) convertView.findViewById(R.id.txtHargaTokoPosisi);
            holder.colorText = (TextView) convertView.findViewById(R.id.txtWarnaPosisi);
            holder.idText = (TextView) convertView.findViewById(R.id.txtIdProductPosisi);
            convertView.setTag(holder);
        }
        else{
            // Recycled rows were all created by this method, so their tag is always a
            // ProductViewHolder.
            holder = (ProductViewHolder)convertView.getTag();

        }
        ProductItem item = items.get(position);
        // A null bitmap clears any image left over from the recycled row.
        holder.image.setImageBitmap(item.getImage());
        holder.nameText.setText(item.getName());
        holder.userPriceText.setText(item.getUserPrice());
        holder.priceText.setText(item.getStorePrice());
        holder.colorText.setText(item.getColor());
        holder.idText.setText(item.getProductId());
        return convertView;
    }
}
