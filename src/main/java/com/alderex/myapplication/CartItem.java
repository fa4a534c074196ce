/*
 * Read-only value for one cart row. The constructor sets all six fields once and the getters only
 * return them, so nothing here formats prices or derives the total from price and quantity;
 * callers pass display strings.
 */
package com.alderex.myapplication;

import android.graphics.Bitmap;

/**
 * One booking in the cart: thumbnail, product name, unit price, quantity and line total
 * (prices already formatted), and IdProduct.
 */
public class CartItem {
    /**
     * Stored as given; the constructor accepts null.
     */
    private final Bitmap image;
    private final String name;
    private final String price;
    private final String quantity;
    private final String total;
    /**
     * Links the row back to its product.
     */
    private final String idProduct;

    public CartItem(Bitmap image, String name, String price, String quantity, String total, String idProduct) {
        this.image = image;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.total = total;
        this.idProduct = idProduct;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal() {
        return total;
    }

    public String getIdProduct() {
        return idProduct;
    }
}
