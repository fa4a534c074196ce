/*
 * Opens Keranjang from the speaker category activity, forwarding the email given at construction
 * as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenKeranjangClickListener2 implements View.OnClickListener{

    final KategoriSpeaker speaker;
    final String email;

    OpenKeranjangClickListener2(KategoriSpeaker activity,String userEmail){
        speaker=activity;
        email=userEmail;
    }

    public void onClick(View v) {
        Intent intent=new Intent(speaker,Keranjang.class);
        intent.putExtra("Email",email);
        speaker.startActivity(intent);
    }

}
