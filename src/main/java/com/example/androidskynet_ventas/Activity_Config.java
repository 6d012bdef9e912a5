/*
 * Shows a settings form filled from the values the launching intent passes in, checks the edited
 * fields, and saves them to private shared preferences. onCreate builds the layout and calls
 * Inicializo, which fills the text fields and wires the two buttons. Accept runs Guardar, which
 * stops at the first invalid field with a message and closes the screen only after a full save.
 * Cancel closes without writing anything.
 */
package com.example.androidskynet_ventas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

public class Activity_Config extends AppCompatActivity {

    /**
     * Copies of the incoming extras; they only seed the form, and Guardar reads the widgets
     * instead of these fields.
     */
    String ClaveGuardada;
    String CuentaPredeterminada;
    String URLServidor;
    int ExigirHuella;
    int AlterarGraficos;
    int TamanoFuenteBase;
    int RecordarClave;
    String LLaveInterna;
    String LLaveExterna;
    int Puerto;
    int PuertoComFiscal;


    AppCompatButton btnAceptar;
    AppCompatButton btnCancelar;


    /**
     * Empty-string value that Guardar compares the required text fields against; it is set in
     * Inicializo before any button can be pressed.
     */
    String vacia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);

        Inicializo();
    }

    private void  Inicializo() {
        vacia = "";

        // A missing int key reads as 0, so the port fields then show "0" and still pass the digit
        // check unless edited.
        Bundle extras = getIntent().getExtras();
        CuentaPredeterminada = extras.getString("cuentapredeterminada");
        AlterarGraficos = extras.getInt("alterargraficos");
        RecordarClave = extras.getInt("recordarclave");
        ClaveGuardada = extras.getString("claveguardada");
        URLServidor = extras.getString("urlservidor");
        ExigirHuella = extras.getInt("exigirhuella");
        TamanoFuenteBase = extras.getInt("tamanofuentebase");
        LLaveInterna = extras.getString("llaveinterna");
        LLaveExterna = extras.getString("llaveexterna");
        Puerto = extras.getInt("puerto");
        PuertoComFiscal = extras.getInt("puertocomfiscal");

        TextoCasilla(R.id.Config_ET_URLservidor, URLServidor);
        TextoCasilla(R.id.Config_ET_PUERTOservidor, String.valueOf(Puerto));
        TextoCasilla(R.id.Config_ET_LLaveInterna, LLaveInterna);
        TextoCasilla(R.id.Config_ET_LLaveExterna, LLaveExterna);
        TextoCasilla(R.id.Config_ET_CuentaPredeterminada, CuentaPredeterminada);
        TextoCasilla(R.id.Config_ET_Clave, ClaveGuardada);
        TextoCasilla(R.id.Config_ET_PuestoComFiscal, String.valueOf(PuertoComFiscal));
        TextoCasilla(R.id.Config_ET_VendedorPredeterminado, extras.getString("vendedorunico"));

        CheckBox chk_noimprimircomandas, chk_noverestadomesas;
        chk_noimprimircomandas = findViewById(R.id.config_noimprimircomandas);
        chk_noverestadomesas = findViewById(R.id.config_noverestadomesas);

        InicializoPermisos();

        InicializoBotones();

    }

    /**
     * Both buttons end the activity; only Accept saves, and only when Guardar returns true.
     */
    private void InicializoBotones() {
        btnAceptar = findViewById(R.id.Login_AB_Aceptar);
        btnAceptar.setOnClickListener(view -> {
            // Only close when the data passed validation, so the message stays visible
            if (Guardar()) {
                finish();
            }
        });

        btnCancelar = findViewById(R.id.Login_AB_Cancelar);
        btnCancelar.setOnClickListener(view -> {
            finish();
        });

    }

    private void InicializoPermisos() {
    }

    private boolean Guardar() {

        // Checks run in a fixed order and stop at the first empty field (or port that is not a whole
        // number), so only one message shows at a time and nothing is written until all are right.
        if (getTextoCasilla(R.id.Config_ET_URLservidor).equals(vacia)) { MensajeEtiqueta( getResources().getString(R.string.config_mensaje_indiqueurl)); return false; }
        // The port must be one to nine digits: "8080" passes, while "", "80a" and "1234567890"
        // (ten digits) all fail.
        if (!getTextoCasilla(R.id.Config_ET_PUERTOservidor).matches("[0-9]{1,9}")) { MensajeEtiqueta( getResources().getString(R.string.config_mensaje_indiquepuerto)); return false; }
        if (getTextoCasilla(R.id.Config_ET_LLaveInterna).equals(vacia)) { MensajeEtiqueta( getResources().getString(R.string.config_mensaje_indiquellaveinterna)); return false; }
        if (getTextoCasilla(R.id.Config_ET_LLaveExterna).equals(vacia)) { MensajeEtiqueta( getResources().getString(R.string.config_mensaje_indiquellaveexterna)); return false; }

        if (!getTextoCasilla(R.id.Config_ET_PuestoComFiscal).matches("[0-9]{1,9}")) { MensajeEtiqueta( getResources().getString(R.string.config_mensaje_puertocomfiscal)); return false; }

        // Every value goes to one named preference file in private mode, and the keys match the
        // extras names read in Inicializo.
        SharedPreferences sh = getSharedPreferences( getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sh.edit();

        // Set to 1 on each successful save, whatever the previous value was.
        myEdit.putInt("iniciado", 1);

        myEdit.putString("cuentapredeterminada", getTextoCasilla(R.id.Config_ET_CuentaPredeterminada));
        myEdit.putString("claveguardada", getTextoCasilla(R.id.Config_ET_Clave));
        myEdit.putString("urlservidor", getTextoCasilla(R.id.Config_ET_URLservidor));
        // parseInt cannot throw here, because the earlier check allows at most nine digits,
        // 999999999, which is below Integer.MAX_VALUE.
        myEdit.putInt("puerto", Integer.parseInt(getTextoCasilla(R.id.Config_ET_PUERTOservidor)));
        myEdit.putString("llaveinterna", getTextoCasilla(R.id.Config_ET_LLaveInterna));
        myEdit.putString("llaveexterna", getTextoCasilla(R.id.Config_ET_LLaveExterna));

        // The default seller is saved as typed, even when empty, since Guardar does not check it.
        myEdit.putString("vendedorunico", getTextoCasilla(R.id.Config_ET_VendedorPredeterminado));
        myEdit.putInt("puertocomfiscal", Integer.parseInt(getTextoCasilla(R.id.Config_ET_PuestoComFiscal)));


        // apply commits to memory at once and writes to disk in the background, so the finish()
        // that follows does not wait for the write.
        myEdit.apply();

        return true;
    }

    /**
     * Writes the validation message into the label on the form, replacing any earlier message.
     */
    private void MensajeEtiqueta( String Men) {
        TextoCasilla(R.id.Config_TV_Mensaje, Men);
    }

    /**
     * The id must name a TextView or a subclass such as EditText in activity_config, because the
     * result is cast to TextView.
     */
    private void  TextoCasilla( int id, String Texto) {
        TextView  UI =  findViewById(id);
        UI.setText(Texto);
    }
    /**
     * Returns the current text as a plain String, so equals and matches compare the contents.
     */
    private String  getTextoCasilla(int id) {
        TextView  UI =  findViewById(id);
        return UI.getText().toString();
    }

    private String  GetCad(int id) {
        return getResources().getString(id);
    }

}
