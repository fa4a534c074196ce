/*
 * Handles clicks on the rows that LoadKeyboardMouseTask binds. It reads the id and price text
 * shown in the clicked row and starts DetailProduct with them, plus the task's email, as the
 * IDPro, Harga and Email extras.
 */
package com.alderex.myapplication;

class KeyboardMouseClickListener implements android.widget.AdapterView.OnItemClickListener {
    final LoadKeyboardMouseTask task;

    KeyboardMouseClickListener(LoadKeyboardMouseTask task) {
        this.task = task;
    }

    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // findViewById searches only the clicked row's view, so both extras are that row's
        // displayed text, not values read back from the task's list.
        android.widget.TextView tvIdProduct = (android.widget.TextView) view.findViewById(R.id.txtIdProductPosisi);
        String IDPRO = tvIdProduct.getText().toString();

        android.widget.TextView tvHarga = (android.widget.TextView) view.findViewById(R.id.txtHargaTokoPosisi);
        String Harga = tvHarga.getText().toString();

        android.content.Intent i = new android.content.Intent(task.activity, com.alderex.myapplication.DetailProduct.class);
        i.putExtra("IDPro",IDPRO);
        i.putExtra("Harga",Harga);
        i.putExtra("Email",task.email);
        task.activity.startActivity(i);
    }
};
