/*
 * On click, goes from a KategoriSpeaker activity back to the Kategori screen, carrying the email
 * supplied at construction as the "Email" intent extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKategoriListener8 implements View.OnClickListener {

    final KategoriSpeaker activity;
    final String email;

        OpenKategoriListener8(KategoriSpeaker activity, String email)
        {
            this.activity = activity;
            this.email = email;
        }

        public void onClick(View v)
        {
            Intent intent = new Intent(activity, Kategori.class);
            intent.putExtra("Email", email);
            activity.startActivity(intent);

        }
    }
