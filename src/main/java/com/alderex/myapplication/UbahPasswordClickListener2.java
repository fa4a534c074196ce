/*
 * Changes the stored password for the given email after checking the old one. When all three
 * fields are filled, it opens a fresh DbConnector connection and reads the tbKonsumen row. It
 * decodes that row's Base64 Pwd back to text and compares it with the old password. It then checks
 * that the new pair matches before writing the new value, encoded the same way RegisterTask stores
 * it.
 */
package com.alderex.myapplication;

import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

class UbahPasswordClickListener2 implements View.OnClickListener {
    final UbahPassword activity;
    final String email;

    UbahPasswordClickListener2(UbahPassword activity,String email){
        this.activity=activity;
        this.email=email;
    }
    public void onClick(View ubahPasswordButton){
        if(activity.passLama.getText().toString().equals("")){
            Toast.makeText(activity,"Password Lama Belum Di isi",Toast.LENGTH_LONG).show();
        }else if (activity.passBaru.getText().toString().equals("")){
            Toast.makeText(activity,"Password Baru Belum Di isi",Toast.LENGTH_LONG).show();
        }else if(activity.ulangPassBaru.getText().toString().equals("")){
            Toast.makeText(activity,"Ulangin Password Baru Belum Di isi",Toast.LENGTH_LONG).show();
        }else{
            // A new DbConnector replaces whatever the activity held in connector on every attempt.
            activity.connector = new DbConnector();
            Connection connection = activity.connector.getConnection();
            String passLama = activity.passLama.getText().toString();
            String passBaru = activity.passBaru.getText().toString();
            String ulangPassBaru = activity.ulangPassBaru.getText().toString();
            try {
                String sql2 = "select * from tbKonsumen where Email=?";
                PreparedStatement getAll = connection.prepareStatement(sql2);
                getAll.setString(1, email);
                ResultSet resultSet = getAll.executeQuery();
                
                // No row for the email means nothing is changed and no toast appears.
                if (resultSet.next()) {
                    byte[] getPassLama = Base64.decode(resultSet.getString("Pwd"),Base64.DEFAULT);
                    String getPassLamaString = new String(getPassLama,"UTF-8");
                    // The old password is checked first, so a wrong old password is reported even
                    // when the new pair also differs.
                    if (passLama.equals(getPassLamaString)){
                        if (passBaru.equals(ulangPassBaru)){
                            // For example, "xyz" is stored as "eHl6" followed by the line break
                            // that Base64.DEFAULT adds.
                            String passBaruByte=Base64.encodeToString(passBaru.getBytes("UTF-8"),Base64.DEFAULT);
                            PreparedStatement statement = connection.prepareStatement("update tbKonsumen set Pwd=? where Email=?");
                            statement.setString(1, passBaruByte);
                            statement.setString(2, email);
                            statement.executeUpdate();
                            Toast.makeText(activity, "Password Telah Di Ubah ", Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(activity, "Password Baru Tidak Sama ", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Toast.makeText(activity, "Password Lama Salah", Toast.LENGTH_LONG).show();
                    }


                }
            } catch (Exception e) {
                // Errors, including a null connection, are only printed; the user sees no toast.
                e.printStackTrace();
            }
        }
    }
    
}
