/*
 * Opens the Akun screen from the speaker category activity, passing the email given at
 * construction as the Email extra.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;

class OpenAkunClickListener3 implements View.OnClickListener{

    final KategoriSpeaker speaker;
    final String email;

    OpenAkunClickListener3(KategoriSpeaker activity,String userEmail){
        speaker=activity;
        email=userEmail;
    }

    public void onClick(View v) {
        Intent intent=new Intent(speaker,Akun.class);
        intent.putExtra("Email",email);
        speaker.startActivity(intent);
    }

}
