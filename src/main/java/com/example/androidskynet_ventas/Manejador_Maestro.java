/*
 * Runs one editing screen that lists, searches, adds, changes and deletes the records of whichever
 * catalogue is current: tax rates, payment methods, customers or products. The environment value
 * held in VAR selects the labels, input types, grid columns and SQL used at each step.
 * ActivoEntorno builds a SELECT and passes it to Ejecutar, which sends it through the connector
 * classes on a background executor and receives the reply on a main-thread Handler. For a listing,
 * that handler fills lista, turns it into a string matrix and rebuilds the TableLayout grid.
 * Tapping a row copies its hidden cells into the edit boxes, and saving or deleting sends an
 * INSERT, UPDATE or DELETE whose reply updates the grid in place. InicializoMaestro must run
 * before InicioMaestro, because it stores the grid views and connection data that every later step
 * uses.
 */
package com.example.androidskynet_ventas;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class Manejador_Maestro {

    // atributos locales
    ScrollView scrollLayout;
    /**
     * Grid of records; row index N in this layout is also the value reached by subtracting 1 from
     * each cell's view id in that row, which the cell listeners rely on.
     */
    TableLayout Tabla;

    /**
     * Indexes into Tabla of the selected row and of the row whose highlight must be cleared when
     * the selection moves; PongoValorCelda always writes into FilaActual.
     */
    int FilaActual, FilaAnterior;
    /**
     * Busy flag: while true, cell touches and the close controls are ignored; it is raised while a
     * listing loads and while a row is being selected.
     */
    boolean Clickeando;
    /**
     * ModoEdicion blocks row selection while the boxes are editable; ModoAgregando picks INSERT
     * over UPDATE in GuardoValoresMaestro.
     */
    boolean ModoEdicion, ModoAgregando;
    /**
     * Count of listed records, decremented on delete; Eliminar and Modificar refuse to act while
     * it is 0.
     */
    int CantidadRegistros;
    /**
     * Search text placed between wildcards in the Nombre (and for customers Rif) LIKE filter of
     * each listing query.
     */
    String CadenaBusqueda;
    /**
     * Number of label/box pairs, counting from Casilla01, that MuestroCamposMaestrosHasta shows
     * and VacioCamposMaestrosHasta clears; the code handles up to 8.
     */
    int CantidadCasillas;
    /**
     * Rows parsed from the last listing reply; cleared before each reply is handled.
     */
    List<RegistroMultiple> lista = new ArrayList<>();
    Activity Parent;
    Context Contexto;

    /**
     * Empty string used both to clear boxes and to detect an unfilled box.
     */
    String vacia;

    // Datos conexión
    String CuentaPredeterminada, URLServidor, ClaveGuardada;
    /**
     * Passed to Syncc.onCreate in Ejecutar before the account, password, database name and SQL are
     * run through Aplico.
     */
    String LLaveInterna, LLaveExterna;
    int Puerto;

    /**
     * UTIL does the view lookups and changes by resource id; VAR holds the current environment and
     * the environment and function constants compared against it.
     */
    Utilidades_Generales UTIL;
    Variables_Globales VAR;

    // lee atributos
    private void setScroll(ScrollView scrollLayout) { this.scrollLayout = scrollLayout; }
    private void setTabla(TableLayout Tabla) { this.Tabla = Tabla; }
    private void setFilaActual(int FilaActual) { this.FilaActual = FilaActual; }
    private int getFilaActual() { return FilaActual; }
    private void setFilaAnterior(int FilaAnterior) { this.FilaAnterior = FilaAnterior; }
    private int getFilaAnterior() { return FilaAnterior; }
    private void setClickeando(boolean Clickeando) { this.Clickeando = Clickeando; }
    @SuppressWarnings("unused")
    private boolean getClickeando() { return Clickeando; }
    private void setModoEdicion(boolean ModoEdicion) { this.ModoEdicion = ModoEdicion; }
    private boolean getModoEdicion() { return ModoEdicion; }
    private void setModoAgregando(boolean ModoAgregando) { this.ModoAgregando = ModoAgregando; }
    private boolean getModoAgregando() { return ModoAgregando; }
    private void setCantidadRegistros(int Cantidad) { CantidadRegistros = Cantidad; }
    private int getCantidadRegistros() { return CantidadRegistros;}
    private void setCadenaBusqueda(String Cadena) { CadenaBusqueda = Cadena; }
    private String getCadenaBusqueda() { return CadenaBusqueda;}
    private void setCantidad(int cantidad) { CantidadCasillas = cantidad; }

    // ctor
    public Manejador_Maestro(Context Contexto, Activity parent, Variables_Globales VAR) {
        // Listeners are wired here, before InicializoMaestro stores Tabla and scrollLayout, so
        // nothing that reaches the grid may fire until that call has been made.
        this.Parent = parent;
        this.Contexto = Contexto;

        this.UTIL = new Utilidades_Generales(Contexto, parent);
        this.VAR = VAR;
        this.vacia = "";
        this.CantidadRegistros = 0;
        this.CadenaBusqueda = "";

        InicializoImagenesMaestro();
        CreoBotonesMaestro();
    }

    // Arranca el presente modulo
    public void InicializoMaestro(int cant, int Entorno, String CuentaPredeterminada, String URLServidor, String ClaveGuardada, String LLaveInterna, String LLaveExterna, int Puerto) {
        // Sets the box count and resets both busy and edit flags so the first listing starts
        // unlocked; Entorno becomes the environment every later branch tests.
        this.setCantidad(cant);
        this.setClickeando(false);
        this.setModoEdicion(false);
        this.setModoAgregando(false);
        this.VAR.setEntornoActual(Entorno);

        ScrollView scrollLayout = Parent.findViewById(R.id.Principal_SV_ScrollTabla1);
        setScroll(scrollLayout);

        TableLayout Tabla = Parent.findViewById(R.id.Principal_TL_tabla1);
        setTabla(Tabla);

        this.CuentaPredeterminada = CuentaPredeterminada;
        this.URLServidor = URLServidor;
        this.ClaveGuardada = ClaveGuardada;
        this.LLaveInterna = LLaveInterna;
        this.LLaveExterna = LLaveExterna;
        this.Puerto = Puerto;
    }

    // muestro a medias la ventana por ocupar más de 1 ventana en altura
    private void MuestroCamposMaestro() {

        // Shows the form and work area, sets the fixed heights through UTIL, then makes the
        // per-environment changes below; the blocks are independent ifs, so at most one matches a
        // given environment value.
        UTIL.setObjetoWidthPD(R.id.Principal_CL_FormularioBase, 360);
        UTIL.ObjetoVisible(R.id.Principal_CL_FormularioMaestro, View.VISIBLE);
        UTIL.ObjetoVisible(R.id.Principal_CL_Area1, View.VISIBLE);
        UTIL.ReduzcoTamanoTodos();
        UTIL.setObjetoHeightPD(R.id.Principal_CL_Area1, 140);
        UTIL.setObjetoHeightPD(R.id.Principal_CL_Area4, 0);
        UTIL.setObjetoHeightPD(R.id.Principal_CL_Area3, 0);
        UTIL.setObjetoHeightPD(R.id.Principal_CL_Area2, 0);

        UTIL.ObjetoVisible(R.id.Principal_CL_Area2, View.VISIBLE);
        UTIL.ObjetoVisible(R.id.Principal_CL_Area3, View.VISIBLE);

        // Tax rates, customers and products show the checkbox area with their own caption; payment
        // methods only change the title and leave the checkbox hidden.
        if (VAR.getEntornoActual() == VAR.get_ENTORNO_ALICUOTAS()) {
            UTIL.ObjetoVisible(R.id.Principal_CL_Area4, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_TV_Titulo, Contexto.getResources().getString(R.string.forms_gestionalicuotas));
            UTIL.ObjetoVisible(R.id.Principal_CL_Check01, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_CL_Check01, Contexto.getResources().getString(R.string.maestro_check_nomonstrarengestionventas));
            UTIL.setObjetoHeight(R.id.Principal_CL_Area4, 0);
        }

        if (VAR.getEntornoActual() == VAR.get_ENTORNO_FORMASPAGO()) {
            UTIL.TextoCasilla(R.id.Principal_TV_Titulo, Contexto.getResources().getString(R.string.forms_gestionMetodoPagos));
        }

        if (VAR.getEntornoActual() == VAR.get_ENTORNO_CLIENTES()) {
            UTIL.ObjetoVisible(R.id.Principal_CL_Area4, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_TV_Titulo, Contexto.getResources().getString(R.string.forms_gestionclientes));
            UTIL.ObjetoVisible(R.id.Principal_CL_Check01, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_CL_Check01, Contexto.getResources().getString(R.string.maestro_check_inactivo));
            UTIL.setObjetoHeight(R.id.Principal_CL_Area4, 0);
        }

        if (VAR.getEntornoActual() == VAR.get_ENTORNO_PRODUCTOS()) {
            UTIL.ObjetoVisible(R.id.Principal_CL_Area4, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_TV_Titulo, Contexto.getResources().getString(R.string.forms_gestionproductos));
            UTIL.ObjetoVisible(R.id.Principal_CL_Check01, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_CL_Check01, Contexto.getResources().getString(R.string.maestro_check_inhabilitado));
            UTIL.setObjetoHeight(R.id.Principal_CL_Area4, 0);
        }
        // Buttons go back to their browse state before the boxes are reset, so a screen left in
        // edit mode does not carry its Save/Cancel state over.
        this.InicializoBotonesMaestro();
        this.MuestroCamposMaestrosHasta();
    }

    // arranca la version Maestros, de la ventana de ingreso de datos
    private void MuestroCamposMaestrosHasta() {

        // Each box up to CantidadCasillas is shown, emptied and given height 0 through UTIL; with
        // CantidadCasillas 4, boxes 01 to 04 are set and 05 to 08 are left as they were.
        if (this.CantidadCasillas >= 1) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta01, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla01, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla01, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta01, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla01, 0);
        }
        if (this.CantidadCasillas >= 2) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta02, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla02, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla02, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta02, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla02, 0);
        }
        if (this.CantidadCasillas >= 3) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta03, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla03, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla03, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta03, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla03, 0);
        }
        if (this.CantidadCasillas >= 4) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta04, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla04, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla04, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta04, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla04, 0);
        }
        if (this.CantidadCasillas >= 5) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta05, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla05, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla05, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta05, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla05, 0);
        }
        if (this.CantidadCasillas >= 6) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta06, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla06, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla06, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta06, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla06, 0);
        }
        if (this.CantidadCasillas >= 7) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta07, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla07, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla07, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta07, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla07, 0);
        }
        if (this.CantidadCasillas >= 8) {
            UTIL.ObjetoVisible(R.id.Principal_TV_Etiqueta08, View.VISIBLE);
            UTIL.ObjetoVisible(R.id.Principal_ET_Casilla08, View.VISIBLE);
            UTIL.TextoCasilla(R.id.Principal_ET_Casilla08, vacia);
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta08, 0);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla08, 0);
        }
        // Pairs still INVISIBLE after the step above get height 1 instead, so only the pairs used
        // by this environment take up space.
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta01) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta01, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla01, 1);
        }
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta02) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta02, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla02, 1);
        }
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta03) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta03, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla03, 1);
        }
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta04) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta04, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla04, 1);
        }
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta05) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta05, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla05, 1);
        }
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta06) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta06, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla06, 1);
        }
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta07) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta07, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla07, 1);
        }
        if (UTIL.EstaVisible(R.id.Principal_TV_Etiqueta08) == View.INVISIBLE) {
            UTIL.setObjetoHeight(R.id.Principal_TV_Etiqueta08, 1);
            UTIL.setObjetoHeight(R.id.Principal_ET_Casilla08, 1);
        }
        // Labels and input types depend on the environment, so they are set on every display, not
        // once at construction.
        this.PongoEtiquetasMaestro();
        this.PongoTipoDatosCasillas();
    }

    // pongo el tipo de datos entrantes posibles en las casillas
    private void PongoTipoDatosCasillas() {

        // Only box 03 changes type in every environment; box 05 does so for customers (digits) and
        // products (decimal), and boxes 05 to 08 are right-aligned decimal price fields for
        // products only.
        EditText ET03 = Parent.findViewById(R.id.Principal_ET_Casilla03);
        EditText EC04 = Parent.findViewById(R.id.Principal_ET_Casilla04);
        EditText EC05 = Parent.findViewById(R.id.Principal_ET_Casilla05);
        EditText EC06 = Parent.findViewById(R.id.Principal_ET_Casilla06);
        EditText EC07 = Parent.findViewById(R.id.Principal_ET_Casilla07);
        EditText EC08 = Parent.findViewById(R.id.Principal_ET_Casilla08);

        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_ALICUOTAS()) {
            ET03.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_FORMASPAGO()) {
            ET03.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_CLIENTES()) {
            ET03.setInputType(InputType.TYPE_CLASS_TEXT);
            EC05.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_PRODUCTOS()) {
            ET03.setInputType(InputType.TYPE_CLASS_TEXT);
            EC05.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            EC05.setGravity(Gravity.RIGHT);
            EC06.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            EC06.setGravity(Gravity.RIGHT);
            EC07.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            EC07.setGravity(Gravity.RIGHT);
            EC08.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            EC08.setGravity(Gravity.RIGHT);
        }
    }

    // llena los titulos de los campos
    private void PongoEtiquetasMaestro() {

        // Box 03 receives the rate value, the day count, the tax id or the product code depending
        // on environment; boxes 04 to 08 are labelled only where that environment uses them.
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_ALICUOTAS()) {
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta01, Contexto.getResources().getString(R.string.maestro_etiq_codigo));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta02, Contexto.getResources().getString(R.string.maestro_etiq_nombre));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta03, Contexto.getResources().getString(R.string.maestro_etiq_valor));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta04,Contexto.getResources().getString(R.string.maestro_etiq_descripcion));
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_FORMASPAGO()) {
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta01, Contexto.getResources().getString(R.string.maestro_etiq_codigo));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta02, Contexto.getResources().getString(R.string.maestro_etiq_nombre));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta03, Contexto.getResources().getString(R.string.maestro_etiq_dias));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta04,Contexto.getResources().getString(R.string.maestro_etiq_descripcion));
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_CLIENTES()) {
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta01, Contexto.getResources().getString(R.string.maestro_etiq_codigo));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta02, Contexto.getResources().getString(R.string.maestro_etiq_nombre));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta03, Contexto.getResources().getString(R.string.maestro_etiq_rif));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta04,Contexto.getResources().getString(R.string.maestro_etiq_direccion));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta05,Contexto.getResources().getString(R.string.maestro_etiq_telefono));
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_PRODUCTOS()) {
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta01, Contexto.getResources().getString(R.string.maestro_etiq_codigo));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta02, Contexto.getResources().getString(R.string.maestro_etiq_nombre));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta03, Contexto.getResources().getString(R.string.maestro_etiq_codprod));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta04,Contexto.getResources().getString(R.string.maestro_etiq_codbarras));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta05,Contexto.getResources().getString(R.string.maestro_etiq_precioDollar00));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta06,Contexto.getResources().getString(R.string.maestro_etiq_precioDollar01));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta07,Contexto.getResources().getString(R.string.maestro_etiq_precioDollar02));
            UTIL.TextoCasilla(R.id.Principal_TV_Etiqueta08,Contexto.getResources().getString(R.string.maestro_etiq_precioDollar03));
        }
    }

    // cargo textbox vacios
    private void VacioCamposMaestrosHasta() {

        // Both the count and the visibility must allow it, so a box outside this environment's set
        // keeps whatever text it had.
        if ((this.CantidadCasillas >= 1) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla01) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla01, vacia);
        if ((this.CantidadCasillas >= 2) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla02) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla02, vacia);
        if ((this.CantidadCasillas >= 3) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla03) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla03, vacia);
        if ((this.CantidadCasillas >= 4) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla04) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla04, vacia);
        if ((this.CantidadCasillas >= 5) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla05) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla05, vacia);
        if ((this.CantidadCasillas >= 6) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla06) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla06, vacia);
        if ((this.CantidadCasillas >= 7) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla07) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla07, vacia);
        if ((this.CantidadCasillas >= 8) && (UTIL.EstaVisible(R.id.Principal_ET_Casilla08) == View.VISIBLE)) UTIL.TextoCasilla(R.id.Principal_ET_Casilla08, vacia);
    }

    // veo una casilla si tiene algo vacio
    private boolean RevisoCampoVacio(int id){
        // A hidden box always counts as filled; an empty visible one returns false and receives
        // focus so the user sees which field is missing.
        boolean res = true;
        if (UTIL.EstaVisible(id) == View.VISIBLE) {
            if (UTIL.getTextoCasilla(id).equals(vacia)) {
                res = false;
                UTIL.setFoco(id);
            }
        }
        return res;
    }

    // veo si un tipo de campo no tiene nada y devuelve TRUE si todos tienen algo
    private boolean EvaluoCamposVaciosMaestro() {

        // Checks stop at the first empty box because each line runs only while res is still true.
        // Casilla01 is skipped: it holds the record code, is never enabled for editing here and is
        // empty while adding.
        Boolean res=true;

        if (res == true) res = RevisoCampoVacio(R.id.Principal_ET_Casilla02);
        if (res == true) res = RevisoCampoVacio(R.id.Principal_ET_Casilla03);
        if (res == true) res = RevisoCampoVacio(R.id.Principal_ET_Casilla04);
        if (res == true) res = RevisoCampoVacio(R.id.Principal_ET_Casilla05);
        if (res == true) res = RevisoCampoVacio(R.id.Principal_ET_Casilla06);
        if (res == true) res = RevisoCampoVacio(R.id.Principal_ET_Casilla07);
        if (res == true) res = RevisoCampoVacio(R.id.Principal_ET_Casilla08);
        return res;
    }

    // transfiero los valores a una casilla
    private void LLenoCampoMaestro(int campo, String Valor) {

        // Box index is zero-based: 0 is Casilla01, 7 is Casilla08; any other index changes
        // nothing.
        if (campo == 0) UTIL.TextoCasilla(R.id.Principal_ET_Casilla01, Valor);
        if (campo == 1) UTIL.TextoCasilla(R.id.Principal_ET_Casilla02, Valor);
        if (campo == 2) UTIL.TextoCasilla(R.id.Principal_ET_Casilla03, Valor);
        if (campo == 3) UTIL.TextoCasilla(R.id.Principal_ET_Casilla04, Valor);
        if (campo == 4) UTIL.TextoCasilla(R.id.Principal_ET_Casilla05, Valor);
        if (campo == 5) UTIL.TextoCasilla(R.id.Principal_ET_Casilla06, Valor);
        if (campo == 6) UTIL.TextoCasilla(R.id.Principal_ET_Casilla07, Valor);
        if (campo == 7) UTIL.TextoCasilla(R.id.Principal_ET_Casilla08, Valor);
    }

    // obtengo el valor de las casillar para luego colocarlo en una celda
    private String ObtengoCampoMaestro(int campo) {
        // Same index mapping as LLenoCampoMaestro; an index outside 0 to 7 returns the empty
        // string.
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

    // obtengo un valor de un checkbox
    private String ObtengoCampoCheckMaestro(int campo) {
        // Only index 1 is handled; the result is the literal text True or False, which is written
        // both into the grid cell and directly into the SQL value list.
        String res = "";

        if (campo == 1) if (UTIL.getCheckValue(R.id.Principal_CL_Check01)) res = "True"; else res= "False";

        return res;
    }

    // duplico las comillas simples para usar el texto dentro de un literal SQL
    private String EscapoComillas(String cad) {
        // Each single quote is doubled so the text stays inside one quoted SQL literal, e.g.
        // O'Neil becomes O''Neil; null is returned unchanged.
        if (cad == null) return cad;
        return cad.replace("'", "''");
    }

    // Pongo valor en una celda
    private void PongoValorCelda(int Campo, String Valor) {
        // Writes into the row at FilaActual, so callers must set the selection first; Campo is the
        // cell index inside that row.
        TableRow Fila = (TableRow) Tabla.getChildAt(FilaActual);
        TextView Celda = (TextView) Fila.getChildAt(Campo);
        Celda.setText(Valor);
    }

    // coloco los valores de los campos que están ocupando la ventana en la grilla
    private void AsientoCasillasEnTablaMaestro() {

        // Box N+1 goes to cell N+1, matching how onClickedGridRowMaestro reads cells back: box 02
        // fills cell 2, box 03 cell 3, and so on.
        String C02="",C03="",C04="",C05="",C06="",C07="",C08="";
        String H01;

        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla02) == View.VISIBLE) {
            C02 = ObtengoCampoMaestro(1);
            PongoValorCelda(2,C02);
        }
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla03) == View.VISIBLE) {
            C03 = ObtengoCampoMaestro(2);
            PongoValorCelda(3,C03);
        }
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla04) == View.VISIBLE) {
            C04 = ObtengoCampoMaestro(3);
            PongoValorCelda(4,C04);
        }
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla05) == View.VISIBLE) {
            C05 = ObtengoCampoMaestro(4);
            PongoValorCelda(5,C05);
        }
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla06) == View.VISIBLE) {
            C06 = ObtengoCampoMaestro(5);
            PongoValorCelda(6,C06);
        }
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla07) == View.VISIBLE) {
            C07 = ObtengoCampoMaestro(6);
            PongoValorCelda(7,C07);
        }
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla08) == View.VISIBLE) {
            C08 = ObtengoCampoMaestro(7);
            PongoValorCelda(8,C08);
        }

        // Cell 1 is the only wide, visible column, so it is rebuilt from the edited values; for
        // tax rates with C02 "General" and C03 "12" it becomes " General 12%". The checkbox text
        // goes into the last data column of the environment: 5, 6 or 9.
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_ALICUOTAS()) {
            H01 = ObtengoCampoCheckMaestro(1);
            PongoValorCelda(5,H01);
            PongoValorCelda(1, " " + C02 + " " + C03 + "%");
        }

        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_FORMASPAGO()) {
            PongoValorCelda(1, " " + C02);
        }

        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_CLIENTES()) {
            H01 = ObtengoCampoCheckMaestro(1);
            PongoValorCelda(6,H01);
            PongoValorCelda(1, " " + C02 + " " + C03);
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_PRODUCTOS()) {
            H01 = ObtengoCampoCheckMaestro(1);
            PongoValorCelda(9,H01);
            PongoValorCelda(1, " " + C02);
        }
    }

    // agente al hacer click en una casilla, avisará que hay que cargarla en las casillas de la ventana
    private void onClickedGridRowMaestro(int id1) {

        // Makes row id1 both the current and the previous row, so the next selection clears this
        // row's highlight.
        int kk, posi;

        setFilaActual(id1);
        setFilaAnterior(id1);

        TableRow tableRow = (TableRow) Tabla.getChildAt(id1);

        // Box kk reads cell kk, except that cell 1 (the combined display text) is skipped: kk 0
        // reads cell 0, kk 1 reads cell 2, kk 2 reads cell 3. The checkbox is ticked unless
        // UTIL.getBooleanMean of the stored text equals "False".
        if ((this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_ALICUOTAS()) || (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_FORMASPAGO())) {
            for (kk=0; kk<4; kk++) {
                posi = kk;
                if (kk > 0) posi = kk + 1;
                TextView Casilla = (TextView) tableRow.getChildAt(posi);
                LLenoCampoMaestro(kk, Casilla.getText().toString());
            }
            TextView Casilla = (TextView) tableRow.getChildAt(5);
            if (UTIL.getBooleanMean(Casilla.getText().toString()).equals("False")) UTIL.setCheckValue(R.id.Principal_CL_Check01, false);
            else UTIL.setCheckValue(R.id.Principal_CL_Check01, true);
        }
        // Customers use five boxes (cells 0 and 2 to 5) and keep the inactive flag in cell 6.
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_CLIENTES()) {
            for (kk=0; kk<5; kk++) {
                posi = kk;
                if (kk > 0) posi = kk + 1;
                TextView Casilla = (TextView) tableRow.getChildAt(posi);
                LLenoCampoMaestro(kk, Casilla.getText().toString());
            }
            TextView Casilla = (TextView) tableRow.getChildAt(6);
            if (UTIL.getBooleanMean(Casilla.getText().toString()).equals("False")) UTIL.setCheckValue(R.id.Principal_CL_Check01, false);
            else UTIL.setCheckValue(R.id.Principal_CL_Check01, true);
        }
        // Payment methods already matched the first block; this repeats the same four-box copy
        // from cells 0, 2, 3 and 4.
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_FORMASPAGO()) {
            for (kk=0; kk<4; kk++) {
                posi = kk;
                if (kk > 0) posi = kk + 1;
                TextView Casilla = (TextView) tableRow.getChildAt(posi);
                LLenoCampoMaestro(kk, Casilla.getText().toString());
            }
        }
        // Products use all eight boxes (cells 0 and 2 to 8) and keep the disabled flag in cell 9.
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_PRODUCTOS()) {
            for (kk=0; kk<8; kk++) {
                posi = kk;
                if (kk > 0) posi = kk + 1;
                TextView Casilla = (TextView) tableRow.getChildAt(posi);
                LLenoCampoMaestro(kk, Casilla.getText().toString());
            }
            TextView Casilla = (TextView) tableRow.getChildAt(9);
            if (UTIL.getBooleanMean(Casilla.getText().toString()).equals("False")) UTIL.setCheckValue(R.id.Principal_CL_Check01, false);
            else UTIL.setCheckValue(R.id.Principal_CL_Check01, true);
        }
    }

    // pongo una fila de grilla invisible
    private void OcultoFilaTablaMaestro() {
        // The deleted row is hidden, not removed, so the indexes of later rows still equal their
        // cell ids minus 1 and their touch listeners keep pointing at the right row.
        TableRow tableRow = (TableRow) Tabla.getChildAt(getFilaActual());

        for (int kk = 0; kk < tableRow.getChildCount(); ++kk) {
            TextView Casilla = (TextView) tableRow.getChildAt(kk);
            Casilla.setHeight(1);
            Casilla.setVisibility(View.INVISIBLE);
        }
        tableRow.setVisibility(View.INVISIBLE);
        this.ScrollPrimeraFilaMaestro();
        // After emptying the boxes, the last still-visible row is chosen as the new selection; if
        // none is visible, indice stays -1 and the boxes stay empty.
        int Cuenta = Tabla.getChildCount();
        this.VacioCamposMaestrosHasta();
        int indice = -1;
        for (int kk=0; kk<Cuenta;kk++) {
            TableRow fila = (TableRow) Tabla.getChildAt(kk);
            if (fila.getVisibility() == View.VISIBLE) indice = kk;
        }
        this.setCantidadRegistros(this.getCantidadRegistros() - 1);
        // Selection is done with Clickeando raised, as in the cell listeners, and FilaAnterior
        // follows so the next tap clears this highlight.
        if (indice > -1) {
            onClickedGridRowMaestro(indice);
            setFilaActual(indice);
            Clickeando = true;
            Tabla.getChildAt(getFilaActual()).setSelected(true);
            Tabla.getChildAt(getFilaActual()).setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_fondoclarito));
            setFilaAnterior(getFilaActual());
            Clickeando = false;
        }
    }

    // hago el scroll a la ultima fila de la ventana
    private void ScrollUltimaFilaMaestro() {
        // Scrolls to the end so the row about to be appended is in view.
        scrollLayout.fullScroll(View.FOCUS_DOWN);
    }

    // hago el scroll a la primera fila de la ventana
    private void ScrollPrimeraFilaMaestro() {
        // Scroll to the top after a row is hidden.
        scrollLayout.fullScroll(View.FOCUS_UP);
    }

    // restituyo valores a las Casillas de la ventana de Maestros, al estado inicial al cancelar edición
    private void RestituyoValoresCasillasMaestro(int id) {
        // Reloads the boxes from the stored row so edits typed before Cancel are dropped; a
        // missing row leaves the boxes as they are.
        if (Tabla.getChildAt(id) != null) this.onClickedGridRowMaestro(id);
        setClickeando(false);
    }

    // agrego una nueva fila a la tabla/grilla
    private void AgregoFilaTablaMaestro(int Entorno){

        // The new row goes after the last child, so its index equals the child count before
        // insertion; e.g. with 12 rows it becomes index 12 and its cells get id 13.
        this.ScrollUltimaFilaMaestro();

        int Cuenta = Tabla.getChildCount();
        int NuevaFila = Cuenta;

        // construimos fila de tabla
        TableRow tableRow = new TableRow(Contexto);
        tableRow.setId(NuevaFila);
        int Columnas = 0;

        // Column counts match the listing queries: 6 aliases for tax rates and payment methods, 7
        // for customers, 10 for products; any other environment builds a row with no cells.
        if (Entorno == this.VAR.get_ENTORNO_ALICUOTAS()) Columnas = 6;
        if (Entorno == this.VAR.get_ENTORNO_FORMASPAGO()) Columnas = 6;
        if (Entorno == this.VAR.get_ENTORNO_CLIENTES()) Columnas = 7;
        if (Entorno == this.VAR.get_ENTORNO_PRODUCTOS()) Columnas = 10;

        tableRow.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        tableRow.setFocusableInTouchMode(true);
        tableRow.setWeightSum(1.0f);

        tableRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableRow.setFocusable(true);
            }
        });

        // construimos columnas de tabla
        for (int j = 0; j < Columnas; j++) {
            String Valor="";

            TextView columsView = new TextView(Contexto);

            // The id is the row index plus 1 so that the listeners' getId()-1 yields this row's
            // index.
            columsView.setId(NuevaFila +1);

            ConstruyoCasilla(Tabla, tableRow, columsView, R.id.Principal_TL_tabla1, this.VAR.getEntornoActual(), j, NuevaFila, Valor);
            tableRow.addView(columsView);
        }
        // Selection moves to the new row; the old row loses its highlight first, and the record
        // count grows by one.
        Tabla.addView(tableRow, NuevaFila);
        setFilaActual(NuevaFila);
        Clickeando = true;
        Tabla.getChildAt(getFilaAnterior()).setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_blanco));
        Tabla.getChildAt(getFilaActual()).setSelected(true);
        Tabla.getChildAt(getFilaActual()).setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_fondoclarito));
        setFilaAnterior(getFilaActual());
        setCantidadRegistros(this.getCantidadRegistros() + 1);
    }

    /**
     * Shared by MontoTabla and AgregoFilaTablaMaestro: sets listeners, size and text style for one
     * cell. The listeners find the row from the cell id, so each cell's id must be its row index
     * plus 1 at the time of use.
     */
    private void ConstruyoCasilla(final TableLayout tableLayout, final TableRow tableRow, TextView columsView, int TableLay, int caso, int colu, int fila, String Valor){

        // Cells are limited to 30 dp in height, converted to pixels for this device.
        columsView.setMaxHeight(Utilidades_Generales.convertDpToPixel(30, Contexto));

        columsView.setClickable(true);
        columsView.setFocusable(true);

        columsView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent m){

                // Touch selects only when not busy and not editing, and returns true to consume
                // the event; otherwise it returns false and the click listener below may handle
                // the tap.
                if(!Clickeando && !ModoEdicion){
                    int pos = v.getId()-1;
                    Clickeando = true;
                    tableLayout.getChildAt(getFilaAnterior()).setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_blanco));
                    tableLayout.getChildAt(pos).setSelected(true);
                    tableLayout.getChildAt(pos).setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_fondoclarito));
                    onClickedGridRowMaestro(pos);
                    Clickeando = false;
                    return true;
                }
                return false;
            }
        });

        // Click ignores Clickeando, so callOnClick from MontoTabla can select the first row even
        // while a listing is still marked busy.
        columsView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v){

                if(!ModoEdicion){
                    int pos = v.getId()-1;
                    Clickeando = true;
                    tableLayout.getChildAt(getFilaAnterior()).setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_blanco));
                    tableLayout.getChildAt(pos).setSelected(true);
                    tableLayout.getChildAt(pos).setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_fondoclarito));
                    onClickedGridRowMaestro(pos);
                    Clickeando = false;
                }
            }
        });

        // Only column 1 gets layout weight; the others have zero width and no weight, so column 1
        // fills the row and the other cells hold data that is read back but not shown.
        Float AnchoCol=0.0f;
        if ((caso == this.VAR.get_ENTORNO_ALICUOTAS()) && (colu==1)) AnchoCol=1.0f;
        if ((caso == this.VAR.get_ENTORNO_FORMASPAGO()) && (colu==1)) AnchoCol=1.0f;
        if ((caso == this.VAR.get_ENTORNO_CLIENTES()) && (colu==1)) AnchoCol=1.0f;
        if ((caso == this.VAR.get_ENTORNO_PRODUCTOS()) && (colu==1)) AnchoCol=1.0f;

        TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, AnchoCol);

        columsView.setLayoutParams(lp);
        columsView.setWidth(0);
        columsView.setGravity(Gravity.LEFT);

        SpannableString   spanString = new SpannableString(Valor);

        // Row 0 is the header: bold, grey background, text size 14; data rows use normal style at
        // size 12.
        if (fila == 0) {    // titulo de grilla
            spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spanString.length(), 0);
            columsView.setBackgroundColor(Contexto.getResources().getColor(R.color.pcss_grisclarito));
            columsView.setTextSize(14);
        } else {
            spanString.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, spanString.length(), 0);
            columsView.setTextSize(12);
        }
        columsView.setText( spanString );
    }

    // inicializa los botones de la pantalla
    private void InicializoBotonesMaestro() {

        // Browse state: the code box and checkbox are locked, search is enabled, and Cancel and
        // Save are off until editing starts.
        UTIL.ObjetoEnable(R.id.Principal_ET_Casilla01, false);
        UTIL.ObjetoEnable(R.id.Principal_IV_Lupa, true);

        UTIL.BotonEnable(R.id.Login_AB_Cerrar, true);
        UTIL.BotonEnable(R.id.Login_AB_Cancelar, false);
        UTIL.BotonEnable(R.id.Login_AB_Guardar, false);
        UTIL.BotonEnable(R.id.Login_AB_Eliminar, true);
        UTIL.BotonEnable(R.id.Login_AB_Modificar, true);
        UTIL.BotonEnable(R.id.Login_AB_Agregar, true);

        UTIL.ObjetoEnable(R.id.Principal_CL_Check01, false);
    }

    // habilita o deshabilita botones y permite editar datos
    private void EstadoFormularioMaestro(boolean est) {

        // est true enters edit mode: the grid is disabled, visible boxes 02 to 08 and the checkbox
        // become editable, and only Cancel and Save stay enabled; est false reverses every
        // setting. Box 01 is not touched.
        this.setModoEdicion(est);

        UTIL.TablaEnable(R.id.Principal_TL_tabla1, !est);

        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla02) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_ET_Casilla02, est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla03) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_ET_Casilla03, est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla04) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_ET_Casilla04, est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla05) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_ET_Casilla05, est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla06) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_ET_Casilla06, est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla07) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_ET_Casilla07, est);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla08) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_ET_Casilla08, est);

        UTIL.ObjetoEnable(R.id.Principal_IV_Lupa, !est);

        UTIL.BotonEnable(R.id.Login_AB_Cerrar, !est);
        UTIL.BotonEnable(R.id.Login_AB_Cancelar, est);
        UTIL.BotonEnable(R.id.Login_AB_Guardar, est);
        UTIL.BotonEnable(R.id.Login_AB_Eliminar, !est);
        UTIL.BotonEnable(R.id.Login_AB_Modificar, !est);
        UTIL.BotonEnable(R.id.Login_AB_Agregar, !est);

        if (UTIL.EstaVisible(R.id.Principal_CL_Check01) == View.VISIBLE) UTIL.ObjetoEnable(R.id.Principal_CL_Check01, est);
    }

    // cierra todo
    private void CierroTodos() {

        // Choosing the "none" environment makes ActivoEntorno hide the form base instead of
        // loading a list.
        VAR.setEntornoActual(VAR.get_ENTORNO_NINGUNO());
        ActivoEntorno();
    }

    // estado de visualización de pedido de espera
    private void UI_Estado(boolean est) {

        // est false shows the waiting area and hides the work area while a request runs; est true
        // shows the work area again.
        int notValor,Valor;
        if (est==true) {  notValor=View.INVISIBLE;  Valor=View.VISIBLE; }
        else {  notValor=View.VISIBLE; Valor=View.INVISIBLE; }

        UTIL.ObjetoVisible(R.id.Principal_CL_AreaEspera, notValor);
        UTIL.ObjetoVisible(R.id.Principal_CL_Area1, Valor);
    }

    // emite un mensaje temporal
    private void MensajeTemporal(String Men) {

        // Uses the tipo 1 dialog: a title, the message and a single centred button, with no input
        // box.
        MessageBoxEsp( UTIL.GetCad(R.string.app_main_atencion), Men, Contexto, 1, 1,0);
    }

    // elimina un registro de la lista
    private void EliminoRegistroMaestro() {

        // The record code comes from box 01, which holds cell 0 of the selected row; the reply is
        // handled as Caso 4, which hides that row.
        String SQL;
        String C01 = this.ObtengoCampoMaestro(0);
        String LaTabla = "";

        if (VAR.getEntornoActual() == this.VAR.get_ENTORNO_ALICUOTAS()) LaTabla="Alícuotas";
        if (VAR.getEntornoActual() == this.VAR.get_ENTORNO_FORMASPAGO()) LaTabla="Formas_Pago";
        if (VAR.getEntornoActual() == this.VAR.get_ENTORNO_CLIENTES()) LaTabla="Clientes";
        if (VAR.getEntornoActual() == this.VAR.get_ENTORNO_PRODUCTOS()) LaTabla="Productos";

        SQL="Delete * from " + LaTabla + " where Código=" + C01 + ";";

        Ejecutar(SQL, VAR.getI_UPDATE(), 4, VAR.getEntornoActual(),0);

    }

    // agrego eventos onclick a las imagenes
    private void InicializoImagenesMaestro() {
        // The icon listener does nothing; the close image obeys the busy flag like the Cerrar
        // button.
        ImageView imgIcono = Parent.findViewById(R.id.Principal_IV_Icono);
        imgIcono.setOnClickListener(v -> {
        });

        ImageView imgEquis = Parent.findViewById(R.id.Principal_IV_Equis);
        imgEquis.setOnClickListener(v -> {
            if (!Clickeando) CierroTodos();
        });

        ImageView imgLupa = Parent.findViewById(R.id.Principal_IV_Lupa);
        // The search dialog is opened with the current environment, so accepting it reruns
        // ActivoEntorno for the same list with the new search text.
        imgLupa.setOnClickListener(v -> MessageBoxEsp(UTIL.GetCad(R.string.app_main_busqueda),UTIL.GetCad(R.string.app_main_buscar), Contexto, 3, 1, VAR.getEntornoActual()));
    }

    /**
     * tipo 1 shows a notice, tipo 2 asks yes/no and deletes the selected record when casoMensaje
     * is 1, tipo 3 asks for text and, when casoMensaje is 1, stores it as the search string, sets
     * the environment to Registro and reloads.
     */
    private void MessageBoxEsp(String Titulo, String Mensaje, Context Contexto,int tipo, int casoMensaje, int Registro) {
        EditText editText;

        int RStyle=0, DialogStyle=0, CasillaId=0;
        if ((tipo == 1)||(tipo == 2)||(tipo == 3)) {
            RStyle = R.style.AndroidSkyNetVentasDialogStyle;
            DialogStyle = R.layout.dialog_mesagepregunta;
            CasillaId=R.id.Principal_ET_Respuesta;
        }
        // With tipo 3 and casoMensaje 2 the input box is the password box of the same layout;
        // casoMensaje 1 forces plain text input.
        if ((tipo == 3)&&(casoMensaje==2)) {
            RStyle = R.style.AndroidSkyNetVentasDialogStyle;
            CasillaId=R.id.Principal_ET_RespuestaPassword;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(Contexto, RStyle);
        View customLayout = Parent.getLayoutInflater().inflate(DialogStyle , null);
        editText = customLayout.findViewById(CasillaId);
        if (tipo == 3) {
            editText.setVisibility(View.VISIBLE);
            builder.setView(customLayout);
            if (casoMensaje == 1) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
        builder.setCancelable(true);
        builder.setTitle(Titulo);
        builder.setMessage(Mensaje);
        builder.setIcon(R.mipmap.snv_icono);

        if (tipo == 1) {
            builder.setPositiveButton(UTIL.GetCad(R.string.app_main_entendido), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) { }
            });
        }

        // se muestra ventanita para ingresar valor de busqueda
        if (tipo == 3) {
            // The builder's show() creates and displays the dialog directly, so the text read in
            // the OK handler comes from the editText inflated above.
            builder.setPositiveButton(R.string.app_main_aceptar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (casoMensaje == 1) {
                                setCadenaBusqueda(editText.getText().toString());
                                VAR.setEntornoActual(Registro);
                                ActivoEntorno();
                            }
                        }
            }).setNegativeButton(R.string.app_main_cancelar, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {}
                    }).show();
            builder.setView(editText);
        }

        // alerta de eliminación de registro
        if (tipo == 2) {
            builder.setPositiveButton(R.string.app_main_si, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (casoMensaje == 1) EliminoRegistroMaestro();
                }
            }).setNegativeButton(R.string.app_main_no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {}
            }).show();
        }

        //  Creating dialog box
        AlertDialog dialog = builder.create();
        // The positive button exists only after show(), so the notice is shown before its button
        // is centred.
        if (tipo == 1) {
            dialog.show();
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            positiveButtonLL.gravity = Gravity.CENTER;
            positiveButton.setLayoutParams(positiveButtonLL);
        }
    }

    // rutina de inicio de la presente aplicacion
    public void InicioMaestro() {

        // These are threshold tests, not equality: each one that the current environment reaches
        // overwrites the string set by the lines above, so the last one reached decides the start
        // value of CadenaBusqueda.
        if (this.VAR.getEntornoActual() >= this.VAR.get_ENTORNO_ALICUOTAS()) this.setCadenaBusqueda("");
        if (this.VAR.getEntornoActual() >= this.VAR.get_ENTORNO_FORMASPAGO()) this.setCadenaBusqueda("");
        if (this.VAR.getEntornoActual() >= this.VAR.get_ENTORNO_CLIENTES()) this.setCadenaBusqueda("/---/");
        if (this.VAR.getEntornoActual() >= this.VAR.get_ENTORNO_PRODUCTOS()) this.setCadenaBusqueda("/---/");
        this.ActivoEntorno();
    }

    // según entorno de acceso, se mostrará valor Valor=View.VISIBLE o estará oculto Valor=View.INVISIBLE
    private void ActivoEntorno() {

        // Everything is hidden first and then only what the environment needs is shown again.
        this.UTIL.OcultoElementosTodos();
        this.UTIL.ObjetoVisible(R.id.Principal_CL_FormularioBase, View.VISIBLE);

        // Environments from tax rates through products are assumed to be one contiguous range;
        // Clickeando stays true until the reply handler has loaded the list.
        if ((VAR.getEntornoActual() >= VAR.get_ENTORNO_ALICUOTAS()) && (VAR.getEntornoActual() <= VAR.get_ENTORNO_PRODUCTOS())) {
            setModoEdicion(false);
            setClickeando(true);
            this.MuestroCamposMaestro();
        }
        if (VAR.getEntornoActual()==VAR.get_ENTORNO_NINGUNO()) {
            this.UTIL.ObjetoVisible(R.id.Principal_CL_FormularioBase, View.INVISIBLE);
        }

        if (VAR.getEntornoActual()==VAR.get_ENTORNO_ALICUOTAS()) {
            // Every SELECT aliases its columns as Campo01, Campo02 and so on; Campo02 is the
            // display column, and the Columnas argument passed to Ejecutar must equal the number
            // of aliases.
            String SQL="Select Código as Campo01, Nombre |Y1 |E1 |Y1 Cstr(Valor) |Y1 '%' as Campo02, Nombre as Campo03, Valor as Campo04, Descripción as Campo05, OcultarEnVentas as Campo06 from Alícuotas Where Nombre like '*" + EscapoComillas(this.getCadenaBusqueda()) + "*'  order by Nombre;";
            Ejecutar(SQL,this.VAR.getI_SELECT(), 1, this.VAR.get_ENTORNO_ALICUOTAS(),6);
        }
        if (VAR.getEntornoActual()==VAR.get_ENTORNO_FORMASPAGO()) {
            String SQL="Select Código as Campo01, Nombre as Campo02, Nombre as Campo03, DuraciónDías as Campo04, Descripción as Campo05, Indicador as Campo06 from Formas_Pago Where Nombre like '*" + EscapoComillas(this.getCadenaBusqueda()) + "*'  order by Nombre;";
            Ejecutar(SQL,this.VAR.getI_SELECT(), 1, this.VAR.get_ENTORNO_FORMASPAGO(),6);
        }
        if (VAR.getEntornoActual()==VAR.get_ENTORNO_CLIENTES()) {
            // Customers are matched on either name or tax id with the same search text, and list 7
            // columns.
            String SQL="Select Código as Campo01, Nombre |Y1 |E1 |Y1 Rif as Campo02, Nombre as Campo03, Rif as Campo04, Dirección as Campo05, Teléfono as Campo06, Inactivo as Campo07 from Clientes Where Nombre like '*" + EscapoComillas(this.getCadenaBusqueda()) + "*' or Rif like '*" + EscapoComillas(this.getCadenaBusqueda()) + "*' order by Nombre;";
            Ejecutar(SQL,this.VAR.getI_SELECT(), 1, this.VAR.get_ENTORNO_CLIENTES(),7);
        }
        if (VAR.getEntornoActual()==VAR.get_ENTORNO_PRODUCTOS()) {
            // Products list 10 columns: code, display name, name, product code, barcode, four
            // prices and the disabled flag.
            String SQL="Select Código as Campo01, Nombre as Campo02, Nombre as Campo03, COD_PROD as Campo04, COD_BARRAS as Campo05, PrecioADollar as Campo06, PrecioADollarAdic01 as Campo07, PrecioADollarAdic02 as Campo08, PrecioADollarAdic03 as Campo09, Inhabilitado as Campo10 from Productos Where Nombre like '*" + EscapoComillas(this.getCadenaBusqueda()) + "*' order by Nombre;";
            Ejecutar(SQL,this.VAR.getI_SELECT(), 1, this.VAR.get_ENTORNO_PRODUCTOS(),10);
        }
    }

    // resuelvo cadena JSON entrante y la cargo en la lista de registros
    private void ResuelvoRespuesta(JSONArray Datos, int Caso, int Columnas) {
        // Each record's closing brace is cut off and zero-valued keys are appended so every record
        // carries Campo01 to Campo12: with Columnas 7, keys Campo08 to Campo12 are added. Any
        // count other than 6, 7, 8 or 10 replaces the record with all twelve keys set to "0".
        this.lista.clear();

        for (int i = 0; i < Datos.length(); i++) {
            try {
                JSONObject e = Datos.getJSONObject(i);
                String Cadena = e.toString();
                Log.d("Monitoreo grid", "Valor: " + Cadena);
                Cadena = Cadena.substring(0, Cadena.lastIndexOf("}"));

                switch (Columnas) {
                    case 6:
                        Cadena = Cadena + ",\"Campo07\":\"0\",\"Campo08\":\"0\",\"Campo09\":\"0\",\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 7:
                        Cadena = Cadena + ",\"Campo08\":\"0\",\"Campo09\":\"0\",\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 8:
                        Cadena = Cadena + ",\"Campo09\":\"0\",\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    case 10:
                        Cadena = Cadena + ",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                    default:
                        Cadena = "{\"Campo01\":\"0\",\"Campo02\":\"0\",\"Campo03\":\"0\",\"Campo04\":\"0\",\"Campo05\":\"0\",\"Campo06\":\"0\",\"Campo07\":\"0\",\"Campo08\":\"0\",\"Campo09\":\"0\",\"Campo10\":\"0\",\"Campo11\":\"0\",\"Campo12\":\"0\"}";
                        break;
                }
                JSONObject res= new JSONObject(Cadena);
                RegistroMultiple map = new RegistroMultiple(res);
                this.lista.add(map);

            } catch (Exception e) {
            }
        }
    }

    // arreglo SOLO PARA CADENA de caracteres, cargar una matriz
    private void MontoTabla(String[][] Arreglo, int Filas, int TableLay, int caso, int Columnas) {

        // Rebuilds the grid from scratch. Row i and its cells get id i; after the header row 0 is
        // removed, data row i sits at index i-1, which is exactly the id minus 1 that the cell
        // listeners use.
        TableRow tableRow = null;
        TextView columsView =null;
        // The previous-row index is reset to 0 because the old rows are about to be removed.
        setFilaAnterior(0);
        TableLayout tableLayout = Parent.findViewById(TableLay);
        tableLayout.removeAllViews();

        for (int i = 0; i < Filas; i++) {
            tableRow = new TableRow(Parent.getApplicationContext());
            tableRow.setId(i);
            tableRow.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            tableRow.setFocusableInTouchMode(true);
            tableRow.setWeightSum(1.0f);
            // Row 0 is the header; it is hidden, and its column 1 text goes to the list title view
            // before the row is removed.
            if (i == 0) tableRow.setVisibility(View.INVISIBLE);

            final TableRow row = tableRow;

            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row.setFocusable(true);
                }
            });

            for(int j = 0; j < Columnas; j++){
                String Valor= Arreglo[i][j];
                if ((j == 1)&&(i == 0)) UTIL.TextoCasilla(R.id.Principal_TV_TituloLista, Valor );

                columsView = new TextView(Parent.getApplicationContext());
                columsView.setId(i);
                ConstruyoCasilla(tableLayout, tableRow, columsView, TableLay, caso, j, i, Valor);

                tableRow.addView(columsView);
            }
            tableLayout.addView(tableRow, i);
        }
        // Dropping the header leaves only data rows; with no records the table ends up empty.
        tableLayout.removeViewAt(0);

        // se hace click a primer elemento
        if (tableLayout.getChildCount()>0) {
            TableRow fila = (TableRow) tableLayout.getChildAt(0);
            TextView Casilla = (TextView) fila.getChildAt(1);
            Casilla.callOnClick();
        }
    }

    // armo la matriz de la grilla a partir de la lista de registros
    private void MontoListaFormularioMaestro(int caso, int Columnas) {

        // Only caso 1 builds a grid. Row 0 is the header and record r fills row r+1; with 3
        // records and 6 columns the matrix is 4 by 6. Campo02 gets a leading space, like the text
        // AsientoCasillasEnTablaMaestro writes into cell 1.
        int Filas;
        String[][] Arreglo;

        switch (caso) {
            case 1:
                Filas = lista.size();
                this.setCantidadRegistros(Filas);
                // An empty list still builds the one-row header matrix so the title is set and the
                // old rows are cleared.
                if (Filas == 0) {
                    Arreglo = new String[1][Columnas];
                    Arreglo[0][0] = "";
                    Arreglo[0][1] = "Listado de elementos";
                    if (Columnas > 2) for (int kk=2; kk < Columnas; kk++) Arreglo[0][kk] = "";
                    MontoTabla(Arreglo, Filas+1, R.id.Principal_TL_tabla1, this.VAR.getEntornoActual(),Columnas);
                } else {
                    Arreglo = new String[Filas + 1][Columnas];
                    Arreglo[0][0] = "";
                    Arreglo[0][1] = "Listado de elementos";
                    if (Columnas > 2) for (int kk=2; kk < Columnas; kk++) Arreglo[0][kk] = "";

                    for (int i = 1; i < Filas + 1; i++) {
                        Arreglo[i][0] = lista.get(i - 1).Campo01;
                        Arreglo[i][1] = " " + this.lista.get(i - 1).Campo02;
                        Arreglo[i][2] = lista.get(i - 1).Campo03;
                        Arreglo[i][3] = lista.get(i - 1).Campo04;
                        Arreglo[i][4] = lista.get(i - 1).Campo05;
                        Arreglo[i][5] = lista.get(i - 1).Campo06;
                        if (Columnas > 6) Arreglo[i][6] = lista.get(i - 1).Campo07;
                        if (Columnas > 7) Arreglo[i][7] = lista.get(i - 1).Campo08;
                        if (Columnas > 8) Arreglo[i][8] = lista.get(i - 1).Campo09;
                        if (Columnas > 9) Arreglo[i][9] = lista.get(i - 1).Campo10;
                        if (Columnas > 10) Arreglo[i][10] = lista.get(i - 1).Campo11;
                        if (Columnas > 11) Arreglo[i][11] = lista.get(i - 1).Campo12;
                    }
                    Log.d("Monitoreo", "VAR: Montando Tabla");
                    MontoTabla(Arreglo, Filas + 1, R.id.Principal_TL_tabla1, this.VAR.getEntornoActual(),Columnas);
                }
                break;
            default:
        }
    }

    /**
     * Sends one SQL statement. Caso picks what the reply does: 1 loads a list, 2 applies an
     * update, 3 adds a row for a new record, 4 hides a deleted row. Entorno is used only by Caso
     * 3; Columnas is used only when a list is loaded.
     */
    private void Ejecutar(String SQL, String Func, int Caso, int Entorno, int Columnas) {
        String cadUsuario, cadClave, cadDba, cadAppl, cadAcc, cadSql;
        String cadUrl;
        int cadPort;

        // All callers in this class pass Caso 1 to 4, so the waiting area is always shown before
        // the request starts.
        if (Caso != 312312) this.UI_Estado(false);

        try {
            Syncc Corrimiento = new Syncc();
            // Account, password, database name, app id and SQL are each passed through
            // Corrimiento.Aplico with the stored keys; the function code, URL and port are sent as
            // they are.
            Corrimiento.onCreate(this.LLaveInterna, this.LLaveExterna);
            cadUsuario = Corrimiento.Aplico(this.CuentaPredeterminada);
            cadClave = Corrimiento.Aplico(this.ClaveGuardada);
            cadDba = Corrimiento.Aplico("Base de Datos.dba");
            cadAppl = Corrimiento.Aplico("APP_ID_PLACEHOLDER");
            cadAcc = Func;
            cadSql = Corrimiento.Aplico(SQL);
            cadUrl = this.URLServidor;
            cadPort = this.Puerto;

            ExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
            // Replies are handled on the main looper, so the grid and dialogs are changed on the
            // UI thread. Message code 1 carries JSON text with a respuesta field; code 2 unlocks
            // the screen and reports that there was no reply.
            Handler resultHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    switch (message.what) {
                        case 1:
                            JSONObject jObject = UTIL.parseJson(message.obj.toString());
                            try {
                                String Respuesta = UTIL.getJsonStringValue(jObject, "respuesta");
                                // An empty respuesta is treated as "{}", so it follows the
                                // empty-list branch.
                                if (Respuesta.equals("")) Respuesta = "{}";
                                Log.d("Monitoreo conex", "Respuesta: " + Respuesta);

                                // The two marker replies clear the list and show their raw text;
                                // the screen is unlocked but the grid is not rebuilt.
                                if (Respuesta.equals("{[n0]}") || Respuesta.equals("[\"n0\"]")) {
                                    lista.clear();
                                    MensajeTemporal(Respuesta);
                                    setClickeando(false);
                                    UI_Estado(true);
                                }
                                if (Respuesta.equals("{}")) {
                                    // vacío
                                    lista.clear();
                                    if (Caso == 1) MontoListaFormularioMaestro(Caso,Columnas);
                                    setClickeando(false);
                                    UI_Estado(true);
                                }

                                // Any other reply: Caso 1 parses it as the record array and
                                // rebuilds the grid; Caso 2 acts only on the exact reply ["s1"],
                                // so any other reply leaves edit mode on.
                                if ((!Respuesta.equals("{[n0]}")) && (!Respuesta.equals("{}")) && (!Respuesta.equals("[\"n0\"]"))) {
                                    // resultado completo
                                    lista.clear();

                                    // listado general de datos
                                    if (Caso == 1) {
                                        Log.d("Monitoreo conex", "Caso 1: " + Respuesta);
                                        JSONArray Datos = new JSONArray(UTIL.getJsonStringValue(jObject, "respuesta"));
                                        ResuelvoRespuesta(Datos, Caso, Columnas);
                                        MontoListaFormularioMaestro(Caso, Columnas);
                                        setClickeando(false);
                                    }

                                    // modificación
                                    if ((Caso == 2) && (Respuesta.equals("[\"s1\"]"))) {
                                        AsientoCasillasEnTablaMaestro();
                                        EstadoFormularioMaestro(false);
                                    }

                                    // inserción
                                    if ((Caso == 3) && (Respuesta.substring(0,3).equals("[\"s"))) {
                                        AgregoFilaTablaMaestro(Entorno);
                                        PongoValorCelda(0,Respuesta.substring(3,Respuesta.length()-2));
                                        AsientoCasillasEnTablaMaestro();
                                        EstadoFormularioMaestro(false);
                                        onClickedGridRowMaestro(getFilaActual());
                                        setModoAgregando(false);
                                        setClickeando(false);
                                    }

                                    // eliminación de registro /upd4t3
                                    if (Caso == 4) OcultoFilaTablaMaestro();

                                    // For each Caso passed in this class the waiting area is
                                    // hidden again after the reply is handled.
                                    if (Caso != 31234234) UI_Estado(true);
                                }
                            } catch (Exception e) {
                                MensajeTemporal("Error: " + e.getMessage());
                            }
                            break;
                        case 2:
                            UI_Estado(true);
                            setClickeando(false);
                            jObject = UTIL.parseJson(message.obj.toString());
                            MensajeTemporal(Contexto.getString(R.string.app_msg_nohayrespuesta));
                            break;
                        default:
                    }
                    return true;
                }
            });

            ConectorJsonParser RespParser = new ConectorJsonParser();
            ConectorRepository Resp = new ConectorRepository(
                    RespParser,
                    backgroundExecutor,
                    resultHandler, cadUsuario, cadClave, cadUrl, cadDba, cadAppl, cadAcc, cadSql, cadPort);
            ConectorViewData Conex = new ConectorViewData(Resp);
            // shutdown lets work already submitted to the executor finish but refuses new tasks.
            Conex.HacerRequest("", "", resultHandler, Parent.getBaseContext());
            // el hilo termina al acabar el pedido
            backgroundExecutor.shutdown();

        } catch (Exception e) {
            // Failures while preparing the request are reported in a short toast instead of a
            // dialog.
            Toast.makeText(Parent.getBaseContext(),"Error previo: " + e.getMessage(),  Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wires the six form buttons. Each one acts on the current selection and the edit-mode flags,
     * and their enabled state is switched by InicializoBotonesMaestro and EstadoFormularioMaestro.
     */
    private void CreoBotonesMaestro() {
        AppCompatButton BM_Cerrar = Parent.findViewById(R.id.Login_AB_Cerrar);
        BM_Cerrar.setOnClickListener(v -> {
            if (!Clickeando) CierroTodos();
        });

        AppCompatButton BM_Cancelar = Parent.findViewById(R.id.Login_AB_Cancelar);
        BM_Cancelar.setOnClickListener(v -> {
            // Cancel reloads the selected row before leaving edit mode, so values typed during an
            // edit are discarded.
            RestituyoValoresCasillasMaestro(getFilaActual());
            EstadoFormularioMaestro(false);
        });

        AppCompatButton BM_Guardar = Parent.findViewById(R.id.Login_AB_Guardar);
        BM_Guardar.setOnClickListener(v -> {
            // Save first requires every visible editable box to be filled; the empty one gets
            // focus and a notice is shown.
            boolean res = EvaluoCamposVaciosMaestro();
            if (res == false) MensajeTemporal(UTIL.GetCad( R.string.maestro_mensaje_llenetodo));
            if (res == true) GuardoValoresMaestro();
        });

        AppCompatButton BM_Eliminar = Parent.findViewById(R.id.Login_AB_Eliminar);
        BM_Eliminar.setOnClickListener(v -> {
            // Delete asks for confirmation with the tipo 2 dialog; the record is removed only when
            // the user answers yes.
            if (this.getCantidadRegistros()>0) MessageBoxEsp(UTIL.GetCad(R.string.app_main_atencion),UTIL.GetCad(R.string.app_main_eliminar), Contexto, 2, 1, 0);
            else MensajeTemporal(UTIL.GetCad(R.string.app_main_seleccioneregistro));
        });

        AppCompatButton BM_Modificar = Parent.findViewById(R.id.Login_AB_Modificar);
        BM_Modificar.setOnClickListener(v -> {
            if (this.getCantidadRegistros()>0) {
                this.setModoAgregando(false);
                EstadoFormularioMaestro(true);
            } else MensajeTemporal(UTIL.GetCad(R.string.app_main_seleccioneregistro));
        });

        AppCompatButton BM_Agregar = Parent.findViewById(R.id.Login_AB_Agregar);
        BM_Agregar.setOnClickListener(v -> {
            // Add clears the boxes, including the code box, and marks insert mode; the code is
            // filled in from the server reply in Caso 3.
            VacioCamposMaestrosHasta();
            this.setModoAgregando(true);
            EstadoFormularioMaestro(true);
        });
    }

    /**
     * Only visible boxes are read; the others stay empty strings. Text values are quote-escaped,
     * decimal fields pass through UTIL.sustituyoComa, and the record code C01 selects the row for
     * UPDATE. Inserts are sent as Caso 3, updates as Caso 2.
     */
    private void GuardoValoresMaestro() {
        String C01="",C02="",C03="",C04="",C05="",C06="",C07="",C08="";

        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla01) == View.VISIBLE) C01 = ObtengoCampoMaestro(0);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla02) == View.VISIBLE) C02 = ObtengoCampoMaestro(1);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla03) == View.VISIBLE) C03 = ObtengoCampoMaestro(2);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla04) == View.VISIBLE) C04 = ObtengoCampoMaestro(3);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla05) == View.VISIBLE) C05 = ObtengoCampoMaestro(4);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla06) == View.VISIBLE) C06 = ObtengoCampoMaestro(5);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla07) == View.VISIBLE) C07 = ObtengoCampoMaestro(6);
        if (UTIL.EstaVisible(R.id.Principal_ET_Casilla08) == View.VISIBLE) C08 = ObtengoCampoMaestro(7);

        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_ALICUOTAS()) {
            String H01 = ObtengoCampoCheckMaestro(1);
            if (this.getModoAgregando()) {
                String SQL="Insert into Alícuotas (Nombre, Valor, Descripción, OcultarEnVentas) values ('" + EscapoComillas(C02) + "', " + UTIL.sustituyoComa(C03) + ", '" + EscapoComillas(C04) + "', " + H01 + ")";
                Ejecutar(SQL,this.VAR.getI_INSERT(), 3, this.VAR.get_ENTORNO_ALICUOTAS(), 6);
            } else {
                String SQL="Update Alícuotas set Nombre='" + EscapoComillas(C02) + "', Valor=" + UTIL.sustituyoComa(C03) + ", Descripción='" + EscapoComillas(C04) + "', OcultarEnVentas=" + H01 + " Where Código=" + C01 + ";";
                Ejecutar(SQL,this.VAR.getI_UPDATE(), 2, this.VAR.get_ENTORNO_ALICUOTAS(), 6);
            }
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_FORMASPAGO()) {
            if (this.getModoAgregando()) {
                // The day count C03 goes into the SQL without quotes or sustituyoComa; box 03
                // takes digits only in this environment.
                String SQL="Insert into Formas_Pago (Nombre, DuraciónDías, Descripción) values ('" + EscapoComillas(C02) + "', " + C03 + ", '" + EscapoComillas(C04)+"')";
                Ejecutar(SQL,this.VAR.getI_INSERT(), 3, this.VAR.get_ENTORNO_FORMASPAGO(), 6);
            } else {
                String SQL="Update Formas_Pago set Nombre='" + EscapoComillas(C02) + "', DuraciónDías=" + C03 + ", Descripción='" + EscapoComillas(C04) + "' Where Código=" + C01 + ";";
                Ejecutar(SQL,this.VAR.getI_UPDATE(), 2, this.VAR.get_ENTORNO_FORMASPAGO(), 6);
            }
        }

        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_CLIENTES()) {
            String H01 = ObtengoCampoCheckMaestro(1);
            if (this.getModoAgregando()) {
                // Customer phone C05 is stored as quoted text even though its box takes digits
                // only.
                String SQL="Insert into Clientes (Nombre, Rif, Dirección, Teléfono, Inactivo) values ('" + EscapoComillas(C02) + "', '" + EscapoComillas(C03) + "', '" + EscapoComillas(C04) + "', '" + EscapoComillas(C05) + "', " + H01 + ")";
                Ejecutar(SQL,this.VAR.getI_INSERT(), 3, this.VAR.get_ENTORNO_CLIENTES(), 7);
            } else {
                String SQL="Update Clientes set Nombre='" + EscapoComillas(C02) + "', Rif='" + EscapoComillas(C03) + "', Dirección='" + EscapoComillas(C04) + "', Teléfono='" + EscapoComillas(C05) + "' , Inactivo=" + H01 + " Where Código=" + C01 + ";";
                Ejecutar(SQL,this.VAR.getI_UPDATE(), 2, this.VAR.get_ENTORNO_CLIENTES(), 7);
            }
        }
        if (this.VAR.getEntornoActual() == this.VAR.get_ENTORNO_PRODUCTOS()) {
            String H01 = ObtengoCampoCheckMaestro(1);
            if (this.getModoAgregando()) {
                String SQL="Insert into Productos (Nombre, COD_PROD, COD_BARRAS, PrecioADollar, PrecioADollarAdic01, PrecioADollarAdic02, PrecioADollarAdic03, Inhabilitado) values ('" + EscapoComillas(C02) + "', '" + EscapoComillas(C03) + "', '" + EscapoComillas(C04) + "', " + UTIL.sustituyoComa(C05) + ", " + UTIL.sustituyoComa(C06) + ", " + UTIL.sustituyoComa(C07) + ", " + UTIL.sustituyoComa(C08) +", " + H01 + ")";
                Ejecutar(SQL,this.VAR.getI_INSERT(), 3, this.VAR.get_ENTORNO_PRODUCTOS(), 10);
            } else {
                String SQL="Update Productos set Nombre='" + EscapoComillas(C02) + "', COD_PROD='" + EscapoComillas(C03) + "', COD_BARRAS='" + EscapoComillas(C04) + "', PrecioADollar=" + UTIL.sustituyoComa(C05) + ", PrecioADollarAdic01=" + UTIL.sustituyoComa(C06) + ", PrecioADollarAdic02=" + UTIL.sustituyoComa(C07) + ", PrecioADollarAdic03=" + UTIL.sustituyoComa(C08) + ", Inhabilitado=" + H01 + " Where Código=" + C01 + ";";
                Ejecutar(SQL,this.VAR.getI_UPDATE(), 2, this.VAR.get_ENTORNO_PRODUCTOS(), 10);
            }
        }
    }
}
