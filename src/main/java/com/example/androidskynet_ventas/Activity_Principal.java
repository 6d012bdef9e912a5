/*
 * Main screen of the sales app. It builds one session object, reads connection and display
 * settings from the launching intent's extras, and creates three handlers that share that session.
 * The exit item finishes the activity. Every other menu item sets the current environment in the
 * session where the branch does so, then calls an initialize method and a start method on the
 * matching handler. Each of these calls passes the account, server, port and key settings read at
 * startup. Both lifecycle steps must finish before a menu item is picked, because every branch
 * relies on those fields.
 */
package com.example.androidskynet_ventas;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Principal extends AppCompatActivity {

    // Configuraciones
    String vacia;

    /**
     * Filled only by InicializoConfig from the intent extras. String settings stay null and int
     * settings stay 0 when the matching extra is absent.
     */
    String CuentaPredeterminada;
    int AlterarGraficos;
    int RecordarClave;
    String ClaveGuardada;
    String URLServidor;
    int ExigirHuella;
    int TamanoFuenteBase;
    String LLaveInterna;
    String LLaveExterna;
    int Puerto;
    int PuertoComFiscal;


    Utilidades_Generales UTIL;
    Variables_Globales VAR;  // manejo de todas las variables de Session

    Manejador_Maestro MAESTRO;
    Manejador_CambioParametro CAMBIOTASA;

    Manejador_RegistroMasDetalle REGVENTAS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);

        // The session object and the utilities must exist before InicializoConfig, which writes
        // into VAR and reads resource strings through UTIL.
        VAR = new Variables_Globales();
        UTIL = new Utilidades_Generales(this,this);
        this.InicializoConfig();

        MAESTRO = new Manejador_Maestro(this,this, VAR);
        CAMBIOTASA = new Manejador_CambioParametro(this,this, VAR);

        VAR.setClienteSeleccionado(0);
        VAR.setNombreClienteSeleccionado("");

        VAR.setAlmacenSeleccionado(0);
        // Reads the default warehouse name that InicializoConfig stored, so this line must stay
        // after that call.
        VAR.setNombreAlmacenSeleccionado(VAR.getI_ALMACEN());

        VAR.setPrecioSeleccionado(0);
        VAR.setNombrePrecioSeleccionado(VAR.getI_PRECIO());

        REGVENTAS = new Manejador_RegistroMasDetalle(this,this, VAR);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_principal, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The checks are separate ifs, not else-ifs, but the item ids differ, so at most one
        // branch runs. Returning false for an unknown item lets the framework keep processing it.
        boolean resp = false;

        // Finishes only this activity.
        if (item.getItemId() == R.id.menu_principal_sistema_cerrar) {

            finish();

            resp= true;

        }

        if (item.getItemId() == R.id.menu_principal_archivos_alicuotas) {

            VAR.setEntornoActual(VAR.get_ENTORNO_ALICUOTAS());
            MAESTRO.InicializoMaestro(4,
                    VAR.get_ENTORNO_ALICUOTAS(),
                    CuentaPredeterminada, URLServidor, ClaveGuardada, LLaveInterna, LLaveExterna, Puerto);
            MAESTRO.InicioMaestro();

            resp= true;

        }

        if (item.getItemId() == R.id.menu_principal_archivos_formaspago) {

            VAR.setEntornoActual(VAR.get_ENTORNO_FORMASPAGO());
            MAESTRO.InicializoMaestro(4,
                    VAR.get_ENTORNO_FORMASPAGO(),
                    CuentaPredeterminada, URLServidor, ClaveGuardada, LLaveInterna, LLaveExterna, Puerto);
            MAESTRO.InicioMaestro();

            resp= true;

        }

        if (item.getItemId() == R.id.menu_principal_archivos_clientes) {

            VAR.setEntornoActual(VAR.get_ENTORNO_CLIENTES());
            MAESTRO.InicializoMaestro(5,
                    VAR.get_ENTORNO_CLIENTES(),
                    CuentaPredeterminada, URLServidor, ClaveGuardada, LLaveInterna, LLaveExterna, Puerto);
            MAESTRO.InicioMaestro();

            resp= true;

        }

        if (item.getItemId() == R.id.menu_principal_archivos_productos) {

            VAR.setEntornoActual(VAR.get_ENTORNO_PRODUCTOS());
            MAESTRO.InicializoMaestro(8,
                    VAR.get_ENTORNO_PRODUCTOS(),
                    CuentaPredeterminada, URLServidor, ClaveGuardada, LLaveInterna, LLaveExterna, Puerto);
            MAESTRO.InicioMaestro();

            resp= true;

        }

        if (item.getItemId() == R.id.menu_principal_operaciones_actualizartasacambio) {

            VAR.setEntornoActual(VAR.get_ENTORNO_CAMBIATASA());
            CAMBIOTASA.InicializoCambioParametro(1,
                    VAR.get_ENTORNO_CAMBIATASA(),
                    CuentaPredeterminada, URLServidor, ClaveGuardada, LLaveInterna, LLaveExterna, Puerto);
            CAMBIOTASA.InicioCambioParametro();

            resp= true;

        }

        if (item.getItemId() == R.id.menu_principal_operaciones_ventas) {

            // Unlike the other branches, this one also forwards PuertoComFiscal, the extra port
            // value read at startup.
            REGVENTAS.InicializoRegistroMasDetalle(1,
                    VAR.get_ENTORNO_REGISTROVENTAS(),
                    CuentaPredeterminada, URLServidor, ClaveGuardada, LLaveInterna, LLaveExterna, Puerto,PuertoComFiscal);
            REGVENTAS.InicioRegistroMasDetalle();

            resp= true;

        }

        return resp;
    }

    /**
     * Loads fixed session strings and defaults, then copies each launch setting from the intent
     * extras into the activity's fields.
     */
    private void InicializoConfig(){

        vacia = "";

        VAR.setEntornoActual(VAR.get_ENTORNO_NINGUNO());

        VAR.setI_SELECT("/s3l3ct");
        VAR.setI_UPDATE("/upd4t3");
        VAR.setI_INSERT("/1ns3rt");
        VAR.setI_TRANSAC("/tr4ns4");

        VAR.setI_ALMACEN(UTIL.GetCad(R.string.regventas_default_almacen));
        VAR.setI_PRECIO(UTIL.GetCad(R.string.regventas_default_precio));

        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with them or the next line throws.
        Bundle bundle = getIntent().getExtras();

        CuentaPredeterminada = bundle.getString("cuentapredeterminada");
        AlterarGraficos = bundle.getInt("alterargraficos");
        RecordarClave = bundle.getInt("recordarclave");
        ClaveGuardada = bundle.getString("claveguardada");
        URLServidor = bundle.getString("urlservidor");
        ExigirHuella  = bundle.getInt("exigirhuella");
        TamanoFuenteBase=bundle.getInt("tamanofuentebase");
        LLaveInterna = bundle.getString("llaveinterna");
        LLaveExterna = bundle.getString("llaveexterna");
        Puerto = bundle.getInt("puerto");
        PuertoComFiscal = bundle.getInt("puertocomfiscal");

    }



}
