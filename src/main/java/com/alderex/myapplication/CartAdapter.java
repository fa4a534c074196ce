/*
 * Array adapter that draws each CartItem of its list into a cart row, reusing recycled rows
 * through a view holder kept in each row's tag.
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

public class CartAdapter extends ArrayAdapter<CartItem> {
    /**
     * The same list handed to the superclass; getView reads it directly by position.
     */
    private ArrayList<CartItem> items;
    public CartAdapter(Context context, int textViewResourceId, ArrayList<CartItem> items) {
        super(context, textViewResourceId, items);
        this.items = items;
    }
    @Override
    public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated only when there is no recycled view; its six child views are looked up
        // once and stored in a ProductViewHolder2 tag, so reused rows skip findViewById.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the textViewResourceId given to the constructor plays
            // no part in the row layout.
            view = inflater.inflate(R.layout.posisikeranjang,null);
            ProductViewHolder2 viewHolder = new ProductViewHolder2();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.imgProduk);
            viewHolder.nameView = (TextView) view.findViewById(R.id.txtNamaProduk);
            viewHolder.priceView = (TextView) view.findViewById(R.id.txtHarga);
            viewHolder.quantityView = (TextView)view.findViewById(R.id.txtQuantity);
            viewHolder.totalView = (TextView)view.findViewById(R.id.txtTotal);
            viewHolder.idView = (TextView)view.findViewById(R.id.tvIdProductCart);
            view.setTag(viewHolder);
        }

        CartItem item = items.get(position);

        // A null item leaves the view untouched, so a recycled row keeps the values of the row it
        // last showed.
        if (item != null) {
            ProductViewHolder2 viewHolder = (ProductViewHolder2) view.getTag();
            viewHolder.imageView.setImageBitmap(item.getImage());
            viewHolder.nameView.setText(item.getName());
            viewHolder.priceView.setText(item.getPrice());
            viewHolder.quantityView.setText(item.getQuantity());
            viewHolder.totalView.setText(item.getTotal());
            viewHolder.idView.setText(item.getIdProduct());
        }
        return view;
    }
}
