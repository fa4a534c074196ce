package com.alderex.myapplication;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields for one product row: image, both prices, name, id and colour.
 */
class ProductViewHolder2 {
    ImageView imageView;
    TextView priceView;
    TextView userPriceView;
    TextView nameView;
    TextView idView;
    TextView colorView;
}
