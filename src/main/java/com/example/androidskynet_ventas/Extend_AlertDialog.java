/*
 * A non-cancelable AlertDialog whose show is ignored while a flag marks it active. cerrar clears
 * the flag but does not dismiss the window, so code that hides the dialog must also call cerrar,
 * or later show calls do nothing. The Inicio flag starts true and is only read and written through
 * its accessors.
 */
package com.example.androidskynet_ventas;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

public class Extend_AlertDialog extends AlertDialog  {

    private boolean EstaActiva;
    private boolean Inicio;
    private final Context mContext;

    public Extend_AlertDialog(Context context) {
        super(context);

        mContext=context;
        EstaActiva = false;
        Inicio = true;

        setCancelable(false);
    }

    @Override
    public void show() {

        if(!EstaActiva) {
            Log.d("Monitoreo conex", "Establezco AlertDialog Activo");
            EstaActiva = true;

            Log.d("Monitoreo conex", "Muestro AlertDialog ");

            try{
                super.show();
            }catch (Exception e){
                Log.d("Monitoreo conex", "Error: "+e.getMessage());
                throw new RuntimeException((e));
            }
            Log.d("Monitoreo conex", "AlertDialog Mostrado");

        }
        else
            Log.d("Monitoreo conex", "ya estaba activa AlertDialog");
    }

    public void cerrar() {

        EstaActiva=false;
        Log.d("Monitoreo conex", "AlertDialog Desactivo");

    }

    public boolean getInicio(){
        return Inicio;
    }
    public void setInicio(boolean valor) { Inicio = valor; }

}
