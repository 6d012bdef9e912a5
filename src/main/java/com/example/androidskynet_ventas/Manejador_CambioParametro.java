/*
 * Runs a one-field form that shows and updates a rate kept in Configuración2 on a remote database
 * server, using the shared Principal_* views of the hosting Activity. The caller builds it, which
 * wires the accept button, then passes environment, connection data and field count to
 * InicializoCambioParametro before calling InicioCambioParametro. In the rate environment, that
 * shows the form and sends a SELECT. The JSON reply is padded into RegistroMultiple records and
 * its first value is written into field 01. Accept checks the field, parses it as a decimal and
 * sends an UPDATE. Ejecutar runs each request on a one-thread executor and handles the reply on
 * the main thread, branching on its Caso number, while lista, the Clickeando and ModoEdicion flags
 * and the row indexes carry state between calls.
 */
package com.example.androidskynet_ventas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class Manejador_CambioParametro {
    /**
     * Activity whose views are looked up by id, whose base context shows toasts and whose layout
     * inflater builds dialog content.
     */
    Activity Parent;
    /**
     * Source of strings, colors and resources, and the context handed to the dialog builder.
     */
    Context Contexto;
    /**
     * Helper built from Contexto and Parent in the constructor; every show, hide, enable, resize
     * and text change in this class goes through it.
     */
    Utilidades_Generales UTIL;
    /**
     * Shared globals: holds the current environment, which InicializoCambioParametro overwrites,
     * and the environment and operation constants compared throughout.
     */
    Variables_Globales VAR;
    /**
     * Number of label and field pairs MuestroCambioParametroHasta reveals; the tests are
     * cumulative, so 0 or less reveals none and anything above 8 reveals all eight.
     */
    int CantidadCasillas;
    /**
     * Empty string used both to clear fields and to detect an empty entry in RevisoCampoVacio.
     */
    String vacia;
    String CadenaBusqueda;

    /**
     * Connection values, set only by the eight-argument InicializoCambioParametro and read by
     * Ejecutar on every request; the two keys seed Syncc, and the account and stored password are
     * passed through it while the URL and port are used as given.
     */
    String LLaveInterna;
    String LLaveExterna;
    String CuentaPredeterminada;
    String ClaveGuardada;
    String URLServidor;
    int Puerto;

    /**
     * Busy flag: the cell touch listener ignores touches while it is true; ActivoEntorno raises it
     * before the first query and the reply handling lowers it again.
     */
    boolean Clickeando;
    /**
     * Number of records in the last Caso 1 reply, set even when that number is 0.
     */
    int CantidadRegistros;
    /**
     * True while the form is in edit mode (set by EstadoFormularioCambioParametro); grid cells
     * ignore selection then.
     */
    boolean ModoEdicion;
    boolean ModoAgregando;


    /**
     * Records decoded from the latest reply; every reply branch and
     * ResuelvoRespuestaCambioParametro clear it first, so it never mixes two replies.
     */
    List<RegistroMultiple> lista = new ArrayList<>();
    /**
     * Table read by onClickedGridRowCampoParametro to fetch the chosen row; it is assigned through
     * setTabla.
     */
    TableLayout Tabla;
    /**
     * Row whose highlight is cleared on the next selection; MontoTabla resets it to 0 on each
     * rebuild.
     */
    int FilaAnterior;
    int FilaActual;
    ScrollView scrollLayout;

    /**
     * The accept listener is attached here, so Parent's current layout must already contain
     * Principal_AB_Aceptar when this object is built.
     */
    public Manejador_CambioParametro(Context Contexto, Activity parent, Variables_Globales VAR) {
        this.Parent = parent;
        this.Contexto = Contexto;
        this.UTIL = new Utilidades_Generales(Contexto ,parent);
        this.VAR = VAR;

        vacia = "";
        CadenaBusqueda = "";

        CreoBotonesCambioParametro();
    }

    /**
     * Must run before InicioCambioParametro, because the query ActivoEntorno sends reads the
     * server, port, account, password and keys stored here; it also writes the environment into
     * the shared VAR and lowers the busy flag.
     */
    public void InicializoCambioParametro(int cant,int Entorno,String CuentaPredeterminada
            ,String URLServidor,String ClaveGuardada,String LLaveInterna,String LLaveExterna,int Puerto){
        setClickeando(false);
        VAR.setEntornoActual(Entorno);

        this.CuentaPredeterminada = CuentaPredeterminada; this.URLServidor = URLServidor;
        this.ClaveGuardada = ClaveGuardada; this.LLaveInterna = LLaveInterna;
        this.LLaveExterna = LLaveExterna; this.Puerto = Puerto;

        CantidadCasillas = cant;
    }

    /**
     * Public entry point; it only delegates to ActivoEntorno, which the accept button of a tipo 3
     * dialog also reruns.
     */
    public void InicioCambioParametro(){
        ActivoEntorno();
    }

    /**
     * Hides everything, shows the base form, then decides by environment what to display and
     * whether to query.
     */
    private void ActivoEntorno(){
        UTIL.OcultoElementosTodos();
        UTIL.ObjetoVisible(R.id.Principal_CL_FormularioBase,View.VISIBLE);
        // The >= test also covers any environment constant above CAMBIATASA, but only CAMBIATASA
        // itself gets a title, labels, input type and the query below.
        if (VAR.getEntornoActual() >= VAR.get_ENTORNO_CAMBIATASA() ) {
            setClickeando(true);
            MuestroCamposCambioParametro();
        }
        // With no environment the base form is hidden again right after being shown.
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_NINGUNO() ) {
            UTIL.ObjetoVisible(R.id.Principal_CL_FormularioBase,View.INVISIBLE);
        }

        String SQL = "";
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_CAMBIATASA() ) {
            // The rate is aliased as Campo01 with an empty Campo02, which fits the two-column
            // padding (Columnas 2) and the Caso 1 path that copies Campo01 of the first record
            // into field 01.
            SQL="Select TasaDollarBCV as Campo01, '' as Campo02 from Configuración2;";
            Ejecutar(SQL,VAR.getI_SELECT(),1,VAR.get_ENTORNO_ALICUOTAS(),2);
        }
    }

    /**
     * Sizes and reveals the form areas, sets the title for the rate environment, enables input and
     * then lays out the fields; areas 2 and 6 are made visible with a height of 0 passed to the
     * helper.
     */
    private void MuestroCamposCambioParametro(){
        UTIL.setObjetoWidthPD(R.id.Principal_CL_FormularioBase,360);
        UTIL.ObjetoVisible(R.id.Principal_CL_FormularioMaestro,View.VISIBLE);
        UTIL.ReduzcoTamanoTodos();
        UTIL.setObjetoHeightPD(R.id.Principal_CL_Area2,0);
        UTIL.setObjetoHeightPD(R.id.Principal_CL_Area6,0);
        UTIL.ObjetoVisible(R.id.Principal_CL_Area2,View.VISIBLE);
        UTIL.ObjetoVisible(R.id.Principal_CL_Area6,View.VISIBLE);
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_CAMBIATASA() )
            UTIL.TextoCasilla(R.id.Principal_TV_Titulo,Contexto.getResources().getString(R.string.forms_actualizaciontasa));
        InicializoCambioParametro();
        MuestroCambioParametroHasta();
    }

    @SuppressLint("ResourceAsColor")
    private void InicializoCambioParametro(){
        UTIL.ObjetoEnable(R.id.Principal_ET_Casilla01,true);
        UTIL.BotonEnable(R.id.Principal_AB_Aceptar,true);
    }

    private void MuestroCambioParametroHasta() {
        // Cumulative thresholds: for CantidadCasillas 3 the first three blocks run and pairs 01 to
        // 03 are made visible, emptied and given height 0 through the helper.
        if (CantidadCasillas >= 1 ) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta01,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla01,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla01,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta01,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla01,0);
        }
        if (CantidadCasillas >= 2 ) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta02,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla02,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla02,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta02,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla02,0);
        }
        if (CantidadCasillas >= 3 ) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta03,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla03,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla03,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta03,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla03,0);
        }
        if (CantidadCasillas >= 4) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta04,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla04,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla04,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta04,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla04,0);
        }
        if (CantidadCasillas >= 5) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta05,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla05,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla05,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta05,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla05,0);
        }
        if (CantidadCasillas >= 6) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta06,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla06,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla06,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta06,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla06,0);
        }
        if (CantidadCasillas >= 7) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta07,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla07,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla07,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta07,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla07,0);
        }
        if (CantidadCasillas >= 8) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta08,View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla08,View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla08,vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta08,0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla08,0);
        }

        // Second pass: any pair whose label the helper reports as INVISIBLE gets height 1. It must
        // follow the reveal blocks, so that pairs made VISIBLE above are not caught here.
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta01) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta01, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla01, 1);
        }
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta02) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta02, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla02, 1);
        }
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta03) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta03, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla03, 1);
        }
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta04) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta04, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla04, 1);
        }
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta05) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta05, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla05, 1);
        }
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta06) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta06, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla06, 1);
        }
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta07) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta07, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla07, 1);
        }
        if(UTIL.EstaVisible(R.id.Principal_TV_Etiqueta08) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta08, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla08, 1);
        }
        // Labels and input types are set after layout; both only act in the rate environment.
        PongoEtiquetasCambioParametro();
        PongoTipoDatosCasillasCambioParametro();
    }

    private void PongoTipoDatosCasillasCambioParametro() {
        @SuppressLint("ResourceType") EditText ET01 = Parent.findViewById(R.id.Principal_ET_Casilla01);
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_CAMBIATASA() ) {
            // Decimal number keyboard for the rate; without TYPE_NUMBER_FLAG_SIGNED no minus sign
            // is offered.
            ET01.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void PongoEtiquetasCambioParametro(){
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_CAMBIATASA() ) {
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta01,Contexto.getResources().getString(R.string.cambiotasa_etiq_tasabcv));
        }
    }

    /**
     * Only field 01 is toggled; Ejecutar locks it while a request runs and the reply handler
     * unlocks it.
     */
    private void UI_Estado(boolean est){
        UTIL.ObjetoEnable(R.id.Principal_ET_Casilla01,est);
    }

    /**
     * Turns each JSON row into a RegistroMultiple holding Campo01 to Campo12 by appending "0" for
     * the keys the query did not return. Columnas says how many leading fields are real. Example
     * with Columnas 2: {"Campo01":"36.5","Campo02":""} loses its final brace, then gets Campo03 to
     * Campo12 set to "0" and a new closing brace.
     */
    private void ResuelvoRespuestaCambioParametro(JSONArray Datos, int Caso, int Columnas) {
        lista.clear();
        for(int i=0;i<Datos.length();i++)
        {
            try {
                JSONObject e = Datos.getJSONObject(i);
                String Cadena = e.toString();
                Log.d("Monitoreo grid","Valor: "+Cadena);
                // Cutting at the last closing brace lets extra keys be appended to the serialized
                // object before it is closed again.
                Cadena = Cadena.substring(0, Cadena.lastIndexOf("}"));
                switch (Columnas) {
                    case 1:
                        Cadena = Cadena + ",\"Campo02\":\"0\",\"Campo03\":\"0\"," +
                                "\"Campo04\":\"0\",\"Campo05\":\"0\",\"Campo06\":\"0\"," +
                                "\"Campo07\":\"0\",\"Campo08\":\"0\",\"Campo09\":\"0\"," +
                                "\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 2:
                        Cadena = Cadena + ",\"Campo03\":\"0\"," +
                                "\"Campo04\":\"0\",\"Campo05\":\"0\",\"Campo06\":\"0\"," +
                                "\"Campo07\":\"0\",\"Campo08\":\"0\",\"Campo09\":\"0\"," +
                                "\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 6:
                        Cadena = Cadena + ",\"Campo07\":\"0\"," +
                                "\"Campo08\":\"0\",\"Campo09\":\"0\"," +
                                "\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 7:
                        Cadena = Cadena + ",\"Campo08\":\"0\"," +
                                "\"Campo09\":\"0\",\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 8:
                        Cadena = Cadena + ",\"Campo09\":\"0\",\"Campo10\":\"0\"," +
                                "\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 10:
                        Cadena = Cadena + ",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    // Column counts without their own case (3, 4, 5, 9, 11, 12 and others) replace
                    // the whole row with twelve "0" values, so real data is lost for those widths.
                    default:
                        Cadena = "{\"Campo01\":\"0\",\"Campo02\":\"0\",\"Campo03\":\"0\"," +
                                "\"Campo04\":\"0\",\"Campo05\":\"0\",\"Campo06\":\"0\"," +
                                "\"Campo07\":\"0\",\"Campo08\":\"0\",\"Campo09\":\"0\"," +
                                "\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                }


                // If parsing or building fails, the catch below drops just this row, so lista can
                // end shorter than Datos.
                JSONObject res = new JSONObject(Cadena);
                RegistroMultiple map = new RegistroMultiple(res);
                lista.add(map);
            }
            catch (Exception ignored) {
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private void MontoDatosCambioParametro(int caso,int Columnas) {
        switch (caso) {
            case 1:
                int Filas = lista.size();
                setCantidadRegistros(lista.size());
                String[][] Arreglo;
                // No records: only the header row is built and the method leaves before writing
                // field 01, which keeps the empty text set during layout; Columnas must be at
                // least 2 since index 1 is always written.
                if (Filas == 0) {
                    Arreglo = new String[1][Columnas];
                    Arreglo[0][0] = ""; Arreglo[0][1] = "Listado de elementos";
                    if (Columnas > 2) {
                        for (int kk = 2; kk < Columnas; kk++) {
                            Arreglo[0][kk] = "";
                        }
                    }
                    break;
                }
                Log.d("Monitoreo grid","Etapa esp 2.2 "+String.valueOf(Columnas));
                Arreglo = new String[Filas+1][Columnas];
                Arreglo[0][0] = ""; Arreglo[0][1] = "Listado de elementos";
                if (Columnas > 2) {
                    for (int kk = 2; kk < Columnas; kk++) {
                        Arreglo[0][kk] = "";
                    }
                }
                Log.d("Monitoreo grid","Etapa esp 2.3");
                for (int i = 1; i < Filas + 1; i++) {
                    Arreglo[i][0] = lista.get(i - 1).Campo01;
                    Arreglo[i][1] = " " + lista.get(i - 1).Campo02;
                    Log.d("Monitoreo grid","Valor..: "+ lista.get(i - 1).Campo02);
                    if (Columnas > 2) {Arreglo[i][2] = lista.get(i - 1).Campo03;}
                    if (Columnas > 3) {Arreglo[i][3] = lista.get(i - 1).Campo04;}
                    if (Columnas > 4) {Arreglo[i][4] = lista.get(i - 1).Campo05;}
                    if (Columnas > 5) {Arreglo[i][5] = lista.get(i - 1).Campo06;}
                    if (Columnas > 6) {Arreglo[i][6] = lista.get(i - 1).Campo07;}
                    if (Columnas > 7) {Arreglo[i][7] = lista.get(i - 1).Campo08;}
                    if (Columnas > 8) {Arreglo[i][8] = lista.get(i - 1).Campo09;}
                    if (Columnas > 9) {Arreglo[i][9] = lista.get(i - 1).Campo10;}
                    if (Columnas > 10) {Arreglo[i][10] = lista.get(i - 1).Campo11;}
                    if (Columnas > 11) {Arreglo[i][11] = lista.get(i - 1).Campo12;}

                }
                // Row 1 is the first record; with the rate SELECT that is the stored rate.
                UTIL.TextoCasilla(R.id.Principal_ET_Casilla01,Arreglo[1][0]);
                break;
            // Caso 2 (update replies) needs no grid work.
            case 2:

                break;
        }
    }


    /**
     * Sends one request and handles its reply asynchronously. Caso picks what the handler does
     * with the reply: 1 fills the grid and field 01, 2 confirms an update, 3 accepts any reply
     * starting with ["s. Columnas is forwarded to the padding and grid code.
     */
    private void Ejecutar(String SQL,String Func,int Caso,int Entorno,int Columnas) {
        if (Caso != 312312)
            UI_Estado(false);
        try {

            // The Syncc instance is seeded with both keys; the account, password, database name,
            // application id and SQL pass through Aplico, while the operation code, URL and port
            // are sent as given.
            Syncc Corrimiento = new Syncc();
            Corrimiento.onCreate(LLaveInterna,LLaveExterna);
            String cadUsuario = Corrimiento.Aplico(CuentaPredeterminada);
            String cadClave = Corrimiento.Aplico(ClaveGuardada);
            String cadDba = Corrimiento.Aplico("Base de Datos.dba");
            String cadAppl = Corrimiento.Aplico("APP_ID_PLACEHOLDER");
            String cadAcc = Func;
            String cadSql = Corrimiento.Aplico(SQL);
            String cadUrl = URLServidor;
            int cadPort = Puerto;

            // A new single-thread executor is made for each call, so requests from separate calls
            // do not share a worker.
            ExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
            // 1: respuesta recibida, 2: sin respuesta del servidor
            Handler resultHandler = new Handler(Looper.getMainLooper(),new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    switch (message.what) {
                        case 1:
                            // The outer reply is a JSON object whose "respuesta" member holds the
                            // payload as text; an empty payload is treated as "{}".
                            JSONObject jObject = UTIL.parseJson(message.obj.toString());
                            try{
                                String Respuesta = UTIL.getJsonStringValue(jObject, "respuesta");
                                if (Respuesta.equals("")) Respuesta = "{}";
                                Log.d("Monitoreo conex","Respuesta: "+Respuesta);
                                // Both "n0" forms are shown to the user as received and leave
                                // lista empty.
                                if (Respuesta.equals("{[n0]}") || Respuesta.equals("[\"n0\"]")) {
                                    lista.clear();
                                    MensajeTemporal(Respuesta);
                                    setClickeando(false);
                                    UI_Estado(true);
                                }
                                // An empty object means no rows; for Caso 1 the grid is still
                                // built with only its header and CantidadRegistros becomes 0.
                                if (Respuesta.equals("{}")) {
                                    lista.clear();
                                    if (Caso == 1) {
                                        MontoDatosCambioParametro(Caso, Columnas);
                                    }
                                    setClickeando(false);
                                    UI_Estado(true);
                                }
                                // Any other payload is data. For Caso 1 it is parsed again as a
                                // JSON array, and text that is not an array throws and ends in the
                                // catch below as an "Error: " message.
                                if (!Respuesta.equals("{[n0]}") &&
                                        !Respuesta.equals("{}") && !Respuesta.equals("[\"n0\"]")) {
                                    lista.clear();
                                    if (Caso == 1) {
                                        Log.d("Monitoreo conex","Caso 1: "+Respuesta);
                                        JSONArray Datos = new JSONArray(UTIL.getJsonStringValue(jObject, "respuesta"));
                                        ResuelvoRespuestaCambioParametro(Datos, Caso,Columnas);
                                        Log.d("Monitoreo conex","Resolvio respuesta");
                                        MontoDatosCambioParametro(Caso, Columnas);
                                        Log.d("Monitoreo conex","Monto datos");
                                        setClickeando(false);
                                    }
                                    if (Caso == 2) {
                                        // Only the exact payload ["s1"] counts as a successful
                                        // update; it ends edit mode and shows the success message.
                                        if (Respuesta.equals("[\"s1\"]")) {
                                            AsientoCasillasEnCambioParametro();
                                            EstadoFormularioCambioParametro(false);
                                            MensajeTemporal(UTIL.GetCad(R.string.maestro_mensaje_listooperacionexitosa));
                                        }
                                    }
                                    if (Caso == 3) {
                                        // A payload shorter than three characters makes substring
                                        // throw, which the catch below reports.
                                        if (Respuesta.substring(0, 3).equals("[\"s")) {
                                            AsientoCasillasEnCambioParametro();
                                            EstadoFormularioCambioParametro(false);
                                            setClickeando(false);
                                        }
                                    }
                                    if (Caso != 31234234)
                                        UI_Estado(true);
                                }
                            } catch (Exception e) {
                                 // Any failure while reading the reply is shown in a dialog
                                 // instead of ending the callback.
                                 MensajeTemporal("Error: " + e.getMessage());
                            }
                            break;
                        case 2:
                            // No reply from the server: field 01 is unlocked and a fixed message
                            // is shown; the parsed object is not used.
                            UI_Estado(true);
                            UTIL.parseJson(message.obj.toString());
                            MensajeTemporal(Contexto.getString(R.string.app_msg_nohayrespuesta));
                            break;
                    }
                    return true;
                }
            });

            // The repository gets the executor, the handler and the prepared values; HacerRequest
            // starts the request and its result comes back to resultHandler as message 1 or 2.
            ConectorJsonParser RespParser = new ConectorJsonParser();
            ConectorRepository Resp = new ConectorRepository(RespParser, backgroundExecutor,
                    resultHandler,cadUsuario,cadClave,cadUrl, cadDba, cadAppl, cadAcc,
                    cadSql,cadPort);
            ConectorViewData Conex = new ConectorViewData(Resp);
            Conex.HacerRequest("","",resultHandler,Parent.getBaseContext());
            // el hilo termina al acabar el pedido
            backgroundExecutor.shutdown();

        } catch (Exception e) {
            // Errors raised while preparing the request are shown as a short toast.
            Toast.makeText(Parent.getBaseContext(), "Error previo: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void AsientoCasillasEnCambioParametro(){

    }

    /**
     * Informational dialog with a single centered button; tipo 1 and casoMensaje 1 select that
     * variant in MessageBoxEsp.
     */
    private void MensajeTemporal(String Men) {
        MessageBoxEsp(UTIL.GetCad(R.string.app_main_atencion),Men,Contexto,1,1,0);
    }

    /**
     * Builds a dialog whose variant tipo selects: 1 is an informational notice, 2 asks yes or no,
     * 3 asks for typed input. casoMensaje picks the input kind for tipo 3. Registro is not read
     * here.
     */
    private void MessageBoxEsp(String Titulo, String Mensaje, Context Contexto, int tipo
            , int casoMensaje, int Registro) {
        AlertDialog.Builder builder;
        int RStyle = 0; int DialogStyle = 0; int CasillaId = 0;
        // Non-short-circuit | on booleans evaluates all three tests, with the same result as ||.
        if ((tipo == 1) | (tipo == 2) | (tipo == 3)) {
            RStyle = R.style.AndroidSkyNetVentasDialogStyle;
            DialogStyle = R.layout.dialog_mesagepregunta;
            CasillaId = R.id.Principal_ET_Respuesta;
        }
        // tipo 3 with casoMensaje 2 reads the password field of the same layout instead of the
        // plain answer field.
        if ((tipo == 3) && (casoMensaje == 2)){
            RStyle = R.style.AndroidSkyNetVentasDialogStyle;
            CasillaId = R.id.Principal_ET_RespuestaPassword;
        }
        builder = new AlertDialog.Builder(Contexto, RStyle);
        LayoutInflater inflater = Parent.getLayoutInflater();
        @SuppressLint("ResourceType") View customLayout = inflater.inflate(DialogStyle, null);
        @SuppressLint("ResourceType") EditText editText = customLayout.findViewById(CasillaId);
        // Only tipo 3 shows the input field and attaches the inflated layout; casoMensaje 1 makes
        // the field plain text.
        if  (tipo == 3){
            editText.setVisibility(View.VISIBLE);
            builder.setView(customLayout);
            if (casoMensaje == 1)    editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        builder.setCancelable(true);
        builder.setTitle(Titulo);
        builder.setMessage(Mensaje);
        builder.setIcon(R.mipmap.snv_icono);
        // The positive button has no action of its own; AlertDialog dismisses the dialog when it
        // is pressed.
        if (tipo == 1)  builder.setPositiveButton(UTIL.GetCad(R.string.app_main_entendido),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // tipo 3 is shown straight from the builder; accepting with casoMensaje 1 reruns
        // ActivoEntorno, and cancel does nothing else.
        if (tipo == 3) {
            builder.setPositiveButton(R.string.app_main_aceptar,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (casoMensaje == 1){
                                ActivoEntorno();
                            }
                        }
                    })
                    .setNegativeButton(R.string.app_main_cancelar,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            })
                    .show();
            builder.setView(editText);
        }
        // tipo 2 is also shown straight from the builder, and neither answer runs any code.
        if (tipo == 2) {
            builder.setPositiveButton(R.string.app_main_si,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setNegativeButton(R.string.app_main_no,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            })
                    .show();
        }
        // Only tipo 1 shows the dialog created here. Its buttons exist only after show(), so the
        // centering of the positive button must come after that call.
        final AlertDialog dialog = builder.create();
        if (tipo == 1) {
            dialog.show();
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            positiveButtonLL.gravity = Gravity.CENTER;
            positiveButton.setLayoutParams(positiveButtonLL);
        }

    }

    private void setClickeando(boolean Clickeando) {
        this.Clickeando = Clickeando;
    }

    private boolean getClickeando() {
        return Clickeando;
    }

    private void setCantidadRegistros(int Cantidad) {
        this.CantidadRegistros = Cantidad;
    }

    private void setModoEdicion(boolean ModoEdicion) {
        this.ModoEdicion = ModoEdicion;
    }

    private boolean getModoEdicion() {
        return ModoEdicion;
    }

    private void setModoAgregando(boolean ModoAgregando) {
        this.ModoAgregando = ModoAgregando;
    }

    private boolean getModoAgregando() {
        return ModoAgregando;
    }

    private int getCantidadRegistros() {
        return CantidadRegistros;
    }

    /**
     * Writes the same field as the count argument of InicializoCambioParametro.
     */
    private void setCantidad(int cantidad) {
        CantidadCasillas = cantidad;
    }

    /**
     * Maps a 0-based index to fields 01 to 08, so 0 returns field 01; any index outside 0 to 7
     * returns an empty string.
     */
    private String ObtengoCampoCambioParametro(int campo){
        String res = "";
        if (campo == 0) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla01);
        if (campo == 1) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla02);
        if (campo == 2) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla03);
        if (campo == 3) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla04);
        if (campo == 4) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla05);
        if (campo == 5) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla06);
        if (campo == 6) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla07);
        if (campo == 7) res = UTIL.getTextoCasilla(R.id.Principal_ET_Casilla08);
        return res;
    }

    /**
     * Only index 1 is mapped, to check 01 as "True" or "False"; other indexes give an empty
     * string.
     */
    private String ObtengoCampoCheckMaestro(int campo) {
        String res = "";
        if (campo == 1){
            if (UTIL.getCheckValue(R.id.Principal_CL_Check01)){
                res = "True";
            } else {
                res = "False";
            }
        }
        return res;
    }

    @SuppressLint("ResourceAsColor")
    private void EstadoFormularioCambioParametro(boolean est) {
        setModoEdicion(est);
        UTIL.TablaEnable(R.id.Principal_TL_tabla1,(!est));
        // Only visible fields are toggled, so hidden ones keep whatever enabled state they had.
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla02) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_ET_Casilla02,est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla03) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_ET_Casilla03,est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla04) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_ET_Casilla04,est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla05) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_ET_Casilla05,est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla06) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_ET_Casilla06,est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla07) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_ET_Casilla07,est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla08) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_ET_Casilla08,est);
        UTIL.ObjetoEnable(R.id.Principal_IV_Lupa,(!est));
        UTIL.BotonEnable(R.id.Login_AB_Cerrar,(!est));
        UTIL.BotonEnable(R.id.Login_AB_Cancelar,est);
        UTIL.BotonEnable(R.id.Login_AB_Guardar,est);
        UTIL.BotonEnable(R.id.Login_AB_Eliminar,(!est));
        UTIL.BotonEnable(R.id.Login_AB_Modificar,(!est));
        UTIL.BotonEnable(R.id.Login_AB_Agregar,(!est));
        if (UTIL.EstaVisible(R.id.Principal_CL_Check01) == View.VISIBLE)
            UTIL.ObjetoEnable(R.id.Principal_CL_Check01,est);
    }

    /**
     * Rebuilds the given TableLayout from Arreglo: one TableRow per array row, one TextView cell
     * per column, each styled and wired by ConstruyoCasilla. Filas and Columnas must not exceed
     * the array's dimensions.
     */
    private void MontoTabla(String[][] Arreglo,int Filas,int TableLay,int caso,int Columnas){
        setFilaAnterior(0);
        TableLayout tableLayout = Parent.findViewById(TableLay);
        tableLayout.removeAllViews();
        for (int i = 0; i < Filas; i++) {
            TableRow tableRow = new TableRow(Parent.getApplicationContext());
            // Rows and their cells take the row index as id; the cell listeners turn that id into
            // a row position by subtracting 1.
            tableRow.setId(i);
            tableRow.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
            tableRow.setFocusableInTouchMode(true);
            tableRow.setWeightSum(1f);
            // The header row is made invisible but stays in the layout, so child indexes still
            // count it as row 0.
            if (i == 0)
                tableRow.setVisibility(View.INVISIBLE);
            Log.d("Monitoreo conex","Fila: "+String.valueOf(i));
            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tableRow.setFocusable(true);
                }
            });
            for (int j = 0; j < Columnas; j++) {
                String Valor = Arreglo[i][j];
                // The header's column 1 text also becomes the list title.
                if ((j == 1) && (i == 0)){
                    UTIL.TextoCasilla(R.id.Principal_TV_TituloLista,Valor);
                }
                TextView columsView = new TextView(Parent.getApplicationContext());
                columsView.setId(i);
                ConstruyoCasilla(tableLayout, tableRow, columsView, TableLay, caso, j, i, Valor);
                tableRow.addView(columsView);
            }
            tableLayout.addView(tableRow, i);
        }
        Log.d("Monitoreo conex","Lista Tabla: "+String.valueOf(Filas));
        Log.d("Monitoreo conex","Borrada primera fila ");

        // A programmatic click on the header row's second cell runs that cell's click listener
        // once after a rebuild; it assumes at least two columns.
        if (tableLayout.getChildCount() > 0) {
            TableRow F = (TableRow) tableLayout.getChildAt(0);
            TextView Casilla = (TextView) F.getChildAt(1);
            Log.d("Monitoreo conex","se hara click ");
            Casilla.callOnClick();
            Log.d("Monitoreo conex","listo click ");
        }
    }

    /**
     * Sets up one grid cell: row selection listeners, width weight, and header or body styling.
     */
    private void ConstruyoCasilla(TableLayout tableLayout, TableRow tableRow, TextView columsView,
                                  int TableLay, int caso, int colu, int fila, String Valor) {
        columsView.setMaxHeight(Utilidades_Generales.convertDpToPixel(30,Contexto));
        columsView.setClickable(true);
        columsView.setFocusable(true);
        columsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent m) {
                // A touch is handled only when the form is not busy and not in edit mode. Handling
                // marks the form busy, clears the old row's highlight, highlights the new row and
                // loads its values. Returning true consumes the touch, so the view's own click
                // handling does not run for it.
                if (!Clickeando){
                    if (!ModoEdicion) {
                        int pos = v.getId() - 1;
                        Clickeando = true;
                        tableLayout.getChildAt(getFilaAnterior()).setBackgroundColor(
                                Contexto.getResources().getColor(R.color.pcss_blanco));
                        tableLayout.getChildAt(pos).setSelected(true);
                        tableLayout.getChildAt(pos).setBackgroundColor(
                                Contexto.getResources().getColor(R.color.pcss_fondoclarito));
                        onClickedGridRowCampoParametro(pos);
                        Clickeando = false;
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
        // Repeats the selection steps for clicks that do not pass through the touch listener, such
        // as callOnClick from MontoTabla; it checks only edit mode, not the busy flag.
        columsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ModoEdicion) {
                    int pos = v.getId() - 1;
                    Clickeando = true;
                    tableLayout.getChildAt(getFilaAnterior()).setBackgroundColor(
                            Contexto.getResources().getColor(R.color.pcss_blanco));
                    tableLayout.getChildAt(pos).setSelected(true);
                    tableLayout.getChildAt(pos).setBackgroundColor(
                            Contexto.getResources().getColor(R.color.pcss_fondoclarito));
                    onClickedGridRowCampoParametro(pos);
                    Clickeando = false;
                }
            }
        });
        Float AnchoCol = 0f;
        // In the listed environments column 1 gets weight 1 and width 0, so it takes the row's
        // spare width; other columns get weight 0.
        if ((caso == VAR.get_ENTORNO_ALICUOTAS()) && (colu == 1)) AnchoCol = 1.0f;
        if ((caso == VAR.get_ENTORNO_FORMASPAGO()) && (colu == 1)) AnchoCol = 1.0f;
        if ((caso == VAR.get_ENTORNO_CLIENTES()) && (colu == 1)) AnchoCol = 1.0f;
        if ((caso == VAR.get_ENTORNO_PRODUCTOS()) && (colu == 1)) AnchoCol = 1.0f;
        TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, AnchoCol);
        columsView.setLayoutParams(lp);
        columsView.setWidth(0);
        columsView.setGravity(Gravity.LEFT);
        SpannableString spanString = new SpannableString(Valor);
        // Header cells are bold 14 on a light grey background; body cells are normal 12.
        if (fila == 0){
            spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
            columsView.setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_grisclarito));
            columsView.setTextSize(14);
        } else {
            spanString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanString.length(), 0);
            columsView.setTextSize(12);
        }
        columsView.setText(spanString);
    }

    /**
     * Records the chosen row as both current and previous, so the next selection clears its
     * highlight, then copies cells into the form fields for the rate environment.
     */
    private void onClickedGridRowCampoParametro(int id) {
        setFilaActual(id);
        setFilaAnterior(id);
        TableRow tableRow = (TableRow) Tabla.getChildAt(id);
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_CAMBIATASA() ) {
            // The loop runs once, for kk 0, and reads cell 0; for kk of 1 or more posi would be
            // kk+1, skipping column 1, so kk 1 would read cell 2.
            for (int kk = 0; kk < 1 ; kk++) {
                int posi = kk;
                if (kk > 0) posi = kk + 1;
                TextView Casilla = (TextView) tableRow.getChildAt(posi);
                LLenoCampoMaestro(kk, Casilla.getText().toString());
            }
        }
    }

    /**
     * Reverse of ObtengoCampoCambioParametro: index 0 to 7 writes fields 01 to 08, and other
     * indexes write nothing.
     */
    private void LLenoCampoMaestro(int campo, String Valor) {
        if (campo == 0) UTIL.TextoCasilla(R.id.Principal_ET_Casilla01, Valor);
        if (campo == 1) UTIL.TextoCasilla(R.id.Principal_ET_Casilla02, Valor);
        if (campo == 2) UTIL.TextoCasilla(R.id.Principal_ET_Casilla03, Valor);
        if (campo == 3) UTIL.TextoCasilla(R.id.Principal_ET_Casilla04, Valor);
        if (campo == 4) UTIL.TextoCasilla(R.id.Principal_ET_Casilla05, Valor);
        if (campo == 5) UTIL.TextoCasilla(R.id.Principal_ET_Casilla06, Valor);
        if (campo == 6) UTIL.TextoCasilla(R.id.Principal_ET_Casilla07, Valor);
        if (campo == 7) UTIL.TextoCasilla(R.id.Principal_ET_Casilla08, Valor);
    }


    private void setTabla(TableLayout Tabla) {
        this.Tabla = Tabla;
    }

    private void setFilaActual(int FilaActual) {
        this.FilaActual = FilaActual;
    }

    private int getFilaActual() {
        return FilaActual;
    }

    private void setFilaAnterior(int FilaAnterior) {
        this.FilaAnterior = FilaAnterior;
    }

    private int getFilaAnterior() {
        return FilaAnterior;
    }

    /**
     * Accept either reports that fields are missing or saves; the two checks cannot both run for
     * one press.
     */
    private void CreoBotonesCambioParametro() {
        AppCompatButton BM_Aceptar = Parent.findViewById(R.id.Principal_AB_Aceptar);
        BM_Aceptar.setOnClickListener(v -> {
            boolean res = EvaluoCamposVaciosCambioParametro();
            if (!res) {
                MensajeTemporal(UTIL.GetCad(R.string.maestro_mensaje_llenetodo));
            }
            if (res) {
                GuardoValoresCambioParametro();
            }
        });
    }

    /**
     * Only a visible field can fail: if its text is empty it gets focus and the result is false. A
     * hidden field always passes.
     */
    private boolean RevisoCampoVacio(int id) {
        boolean res = true;
        if (UTIL.EstaVisible(id) == View.VISIBLE) {
            if (UTIL.getTextoCasilla(id).equals(vacia)) {
                res = false;
                UTIL.setFoco(id);
            }
        }
        return res;
    }

    /**
     * Only field 01 is checked; this form has no other required field.
     */
    private boolean EvaluoCamposVaciosCambioParametro() {
        boolean res = RevisoCampoVacio(R.id.Principal_ET_Casilla01);
        return res;
    }

    /**
     * Reads field 01 only when it is visible; otherwise C01 stays empty, fails the decimal parse
     * and is reported as missing.
     */
    private void GuardoValoresCambioParametro() {
        String C01 = "";
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla01) == View.VISIBLE) C01 = ObtengoCampoCambioParametro(0);

        String SQL = "";
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_CAMBIATASA()) {
            String Tasa;
            try {
                // The text goes through UTIL.sustituyoComa, is trimmed and parsed as a BigDecimal,
                // so only a plain decimal number reaches the SQL. Example: "36.50" gives 36.50 and
                // "1E+2" gives 100.
                Tasa = new java.math.BigDecimal(UTIL.sustituyoComa(C01).trim()).toPlainString();
            } catch (NumberFormatException e) {
                UTIL.setFoco(R.id.Principal_ET_Casilla01);
                MensajeTemporal(UTIL.GetCad(R.string.maestro_mensaje_llenetodo));
                return;
            }
            // The statement has no WHERE clause, so it sets the rate on every row of
            // Configuración2.
            SQL="Update Configuración2 set TasaDollarBCV="+Tasa+";";
            // Caso 2 sends the reply to the update check in Ejecutar's handler, which expects
            // exactly ["s1"].
            Ejecutar(SQL, VAR.getI_UPDATE(), 2, VAR.get_ENTORNO_CAMBIATASA(), 2);
        }
    }
}
