/*
 * Writes the text of alamatField into the AlamatOutlet column of the tbKonsumen row for the given
 * email when the button is clicked. It uses a connection handed in by the caller and does not
 * close it, so repeated clicks reuse it. An empty field only shows a toast. On success the screen
 * is replaced by AlamatPengiriman with the same email, and any exception shows an "Exception"
 * toast and keeps the screen open.
 */
package com.alderex.myapplication;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;

class UbahAlamatClickListener implements View.OnClickListener{
    final Connection connection;
    final UbahAlamat activity;
    final String email;
    UbahAlamatClickListener(UbahAlamat activity,String email,Connection connection){
        this.activity=activity;
        this.email=email;
        this.connection=connection;
    }

    public void onClick(View updateButton){
        if (activity.alamatField.getText().toString().equals("")){
            Toast.makeText(activity,"Alamat Belum Di isi",Toast.LENGTH_LONG).show();
        }else{
            try{

                String sql="update tbKonsumen set AlamatOutlet=? where Email=?";
                PreparedStatement statemen = connection.prepareStatement(sql);
                statemen.setString(1, activity.alamatField.getText().toString());
                statemen.setString(2, email);
                statemen.executeUpdate();
                Toast.makeText(activity,"Data Sudah Di Ubah",Toast.LENGTH_LONG).show();
                Intent intent=new Intent(activity,AlamatPengiriman.class);
                intent.putExtra("Email",email);
                // finish() only schedules the close, so the startActivity call after it still runs
                // from this activity.
                activity.finish();
                activity.startActivity(intent);
            }catch(Exception e){
                Toast.makeText(activity,"Exception",Toast.LENGTH_LONG).show();
            }
        }
    }
}
