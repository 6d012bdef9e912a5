/*
 * Drives the sales-entry form. It shows the form, loads the exchange rate and tax rate, and lets
 * the user search clients and products. It builds a list of sale lines with running totals and
 * sends the finished sale to the server. Every server call goes through Ejecutar, which passes the
 * credentials and SQL through Syncc, runs the request on a background executor and hands the
 * reply, tagged with a Caso constant, to ResuelvoRespuesta on the main thread. ResuelvoRespuesta
 * then refills the search table through MontoResultados or recomputes the totals through
 * MontoDetalle. InicializoRegistroMasDetalle must set the connection fields before
 * InicioRegistroMasDetalle or any button issues a query.
 */
package com.example.androidskynet_ventas;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

public class Manejador_RegistroMasDetalle {

    /**
     * Activity whose views are looked up by id; the constructor attaches listeners to those views,
     * so they must already be inflated when this object is built.
     */
    Activity Parent;
    Context Contexto;
    Utilidades_Generales UTIL;
    Variables_Globales VAR;
    /**
     * Empty text, used to clear fields and as the value handed to yes/no callbacks.
     */
    String vacia;

    // Datos conexión
    String CuentaPredeterminada, URLServidor, ClaveGuardada;
    /**
     * Read on every Ejecutar call to build a new Syncc, and every string sent to the server passes
     * through its Aplico.
     */
    String LLaveInterna, LLaveExterna;
    int Puerto, PuertoComFiscal;

    // casos de consulta
    final int Caso_Tasa = 1;
    final int Caso_Impuesto = 2;
    final int Caso_Clientes = 3;
    final int Caso_Productos = 4;
    /**
     * Caso_Crear is the only case whose reply is not parsed as rows; ResuelvoRespuesta handles it
     * first and returns.
     */
    final int Caso_Crear = 5;

    /**
     * Captured from a search box when a magnifier is tapped and read only when the reply arrives,
     * in MontoResultados; an empty value matches every row because contains("") is true.
     */
    String CadenaBusqueda = "";
    // líneas de la venta: código del producto, nombre, cantidad, precio en dólares
    List<String[]> Lineas = new ArrayList<>();
    /**
     * Recomputed from Lineas on every MontoDetalle call and read by CreoVenta, so they reflect the
     * last rebuilt table rather than being updated step by step.
     */
    double SubTotal, Impuesto, TotalUSD, TotalBs;

    /**
     * Attaches the listeners once; the connection data stays unset until
     * InicializoRegistroMasDetalle is called.
     */
    public Manejador_RegistroMasDetalle(Context Contexto, Activity parent, Variables_Globales VAR) {
        this.Parent = parent;
        this.Contexto = Contexto;
        this.UTIL = new Utilidades_Generales(Contexto, parent);
        this.VAR = VAR;
        this.vacia = "";

        InicializoImagenesRegistro();
        CreoBotonesRegistro();
    }

    /**
     * Stores the connection data that Ejecutar reads and records the given environment as the
     * current one in VAR.
     */
    public void InicializoRegistroMasDetalle(int cant, int Entorno, String CuentaPredeterminada, String URLServidor, String ClaveGuardada,
                                             String LLaveInterna, String LLaveExterna, int Puerto, int PuertoComFiscal) {
        this.VAR.setEntornoActual(Entorno);
        this.CuentaPredeterminada = CuentaPredeterminada;
        this.URLServidor = URLServidor;
        this.ClaveGuardada = ClaveGuardada;
        this.LLaveInterna = LLaveInterna;
        this.LLaveExterna = LLaveExterna;
        this.Puerto = Puerto;
        this.PuertoComFiscal = PuertoComFiscal;
    }

    // muestra el formulario de ventas y carga la tasa y el impuesto
    public void InicioRegistroMasDetalle() {
        UTIL.OcultoElementosTodos();
        UTIL.ReduzcoTamanoTodos();
        UTIL.setObjetoWidthPD(R.id.Principal_CL_FormularioBase, 360);
        UTIL.ObjetoVisible(R.id.Principal_CL_FormularioBase, View.VISIBLE);
        UTIL.ObjetoVisible(R.id.Principal_CL_FormularioMaestro, View.VISIBLE);
        UTIL.TextoCasilla(R.id.Principal_TV_Titulo, UTIL.GetCad(R.string.forms_registroventas));
        for (int Area : new int[]{R.id.Principal_CL_Area5, R.id.Principal_CL_Area7, R.id.Principal_CL_Area8}) {
            UTIL.setObjetoHeight(Area, 0);
            UTIL.ObjetoVisible(Area, View.VISIBLE);
        }
        UTIL.ObjetoVisible(R.id.Principal_CL_AreaScrollVentasProductosDetalles, View.VISIBLE);
        UTIL.ObjetoVisible(R.id.Principal_CL_AreaScrollVentasTotales, View.VISIBLE);

        // The rate and tax are zeroed before the two queries, so the totals from LimpioVenta use 0
        // until the replies arrive; each reply calls MontoDetalle again, so the order in which the
        // two replies arrive does not matter.
        VAR.setTasaBCV(0.0);
        VAR.setPorcentajeImpuesto(0.0);
        VAR.setAlicuotaSeleccionada(0);
        LimpioVenta();

        Ejecutar("Select TasaDollarBCV as Campo01 from Configuración2;", VAR.getI_SELECT(), Caso_Tasa);
        // Ordered by Código, so when several aliquots are visible in sales, ResuelvoRespuesta
        // takes the one with the lowest code.
        Ejecutar("Select Código as Campo01, Valor as Campo02 from Alícuotas Where OcultarEnVentas=False order by Código;", VAR.getI_SELECT(), Caso_Impuesto);
    }

    private void InicializoImagenesRegistro() {
        // las búsquedas traen las filas activas y se filtran aquí, sin poner el texto escrito en el SQL
        ImageView imgLupaClientes = Parent.findViewById(R.id.Principal_RD_IV_LupitaBusquedaEnt01s);
        imgLupaClientes.setOnClickListener(v -> {
            CadenaBusqueda = UTIL.getTextoCasilla(R.id.Principal_RD_ET_CasillaRifCli);
            Ejecutar("Select Código as Campo01, Nombre as Campo02, Rif as Campo03, Dirección as Campo04, Teléfono as Campo05 from Clientes Where Inactivo=False order by Nombre;", VAR.getI_SELECT(), Caso_Clientes);
        });

        ImageView imgLupaProductos = Parent.findViewById(R.id.Principal_RD_IV_LupitaBuscador);
        imgLupaProductos.setOnClickListener(v -> {
            CadenaBusqueda = UTIL.getTextoCasilla(R.id.Principal_RD_ET_CasillaBuscador);
            // Campo05 to Campo08 carry the base price and the three extra prices that
            // PrecioProducto chooses from.
            Ejecutar("Select Código as Campo01, Nombre as Campo02, COD_PROD as Campo03, COD_BARRAS as Campo04, PrecioADollar as Campo05, PrecioADollarAdic01 as Campo06, PrecioADollarAdic02 as Campo07, PrecioADollarAdic03 as Campo08 from Productos Where Inhabilitado=False order by Nombre;", VAR.getI_SELECT(), Caso_Productos);
        });
    }

    private void CreoBotonesRegistro() {
        AppCompatButton BM_Crear = Parent.findViewById(R.id.Principal_AB_Crear);
        BM_Crear.setOnClickListener(v -> {
            // A client code of 0 means no client is chosen, the value LimpioVenta sets; the client
            // is checked first, then the lines, and only then is confirmation asked before
            // CreoVenta runs.
            if (VAR.getClienteSeleccionado() == 0) MensajeTemporal(UTIL.GetCad(R.string.regventas_hint_seleccionecliente));
            else if (Lineas.isEmpty()) MensajeTemporal(UTIL.GetCad(R.string.regventas_hint_seleccione));
            else MessageBoxEsp(UTIL.GetCad(R.string.app_main_atencion), UTIL.GetCad(R.string.regventas_hint_segurocrear), 2, r -> CreoVenta());
        });

        AppCompatButton BM_Limpiar = Parent.findViewById(R.id.Principal_AB_Limpiar);
        // Clearing also asks for confirmation, because it discards the client and every line.
        BM_Limpiar.setOnClickListener(v -> MessageBoxEsp(UTIL.GetCad(R.string.app_main_atencion), UTIL.GetCad(R.string.regventas_hint_segurolimpiar), 2, r -> LimpioVenta()));

        AppCompatButton BM_Cerrar = Parent.findViewById(R.id.Principal_AB_Cerrar);
        BM_Cerrar.setOnClickListener(v -> {
            // The environment goes back to none before the forms are hidden.
            VAR.setEntornoActual(VAR.get_ENTORNO_NINGUNO());
            UTIL.OcultoElementosTodos();
            UTIL.ObjetoVisible(R.id.Principal_CL_FormularioBase, View.INVISIBLE);
        });
    }

    // deja la venta vacía: sin cliente, sin líneas y con los totales en cero
    private void LimpioVenta() {
        Lineas.clear();
        VAR.setClienteSeleccionado(0);
        VAR.setNombreClienteSeleccionado(vacia);
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaRifCli, vacia);
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaNombreCli, vacia);
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaDirCli, vacia);
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaTelfCli, vacia);
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaBuscador, vacia);
        ((TableLayout) Parent.findViewById(R.id.Principal_TL_tablaVentasBuscador)).removeAllViews();
        // With no lines, MontoDetalle empties the detail table and sets every total to 0.
        MontoDetalle();
    }

    private void SeleccionoCliente(JSONObject Cliente) {
        // This numeric code is what the Crear check compares with 0 and what CreoVenta writes as
        // the sale's client.
        VAR.setClienteSeleccionado(Integer.parseInt(UTIL.getJsonStringValue(Cliente, "Campo01")));
        VAR.setNombreClienteSeleccionado(UTIL.getJsonStringValue(Cliente, "Campo02"));
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaNombreCli, UTIL.getJsonStringValue(Cliente, "Campo02"));
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaRifCli, UTIL.getJsonStringValue(Cliente, "Campo03"));
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaDirCli, UTIL.getJsonStringValue(Cliente, "Campo04"));
        UTIL.TextoCasilla(R.id.Principal_RD_ET_CasillaTelfCli, UTIL.getJsonStringValue(Cliente, "Campo05"));
    }

    // precio del producto según el precio seleccionado: 0 es PrecioADollar (Campo05), luego los adicionales
    private String PrecioProducto(JSONObject Producto) {
        // Example: with PrecioSeleccionado 2 the key is "Campo07", the second extra price; a value
        // that esNumerico rejects is replaced by "0", so the line is added with a zero price.
        String Precio = UTIL.getJsonStringValue(Producto, "Campo0" + (5 + VAR.getPrecioSeleccionado()));
        return UTIL.esNumerico(Precio) ? Precio : "0";
    }

    private void AgregoLinea(JSONObject Producto, String Cantidad) {
        String Texto = UTIL.sustituyoComa(Cantidad);
        // Non-numeric input becomes 0 and is then rejected; because the test is written as !(cant
        // > 0), zero, negatives and NaN all fail it.
        double cant = UTIL.esNumerico(Texto) ? Double.parseDouble(Texto) : 0;
        if (!(cant > 0)) {
            MensajeTemporal(UTIL.GetCad(R.string.regventas_hint_numeroincorrecto));
            return;
        }
        // Each line holds the product code re-parsed as an integer at index 0, the name at 1, and
        // the quantity and unit price at 2 and 3 as plain strings from Numero (a quantity of 2.0
        // is stored as "2"); MontoDetalle and CreoVenta read these by index.
        Lineas.add(new String[]{
                String.valueOf(Integer.parseInt(UTIL.getJsonStringValue(Producto, "Campo01"))),
                UTIL.getJsonStringValue(Producto, "Campo02"),
                Numero(cant),
                Numero(Double.parseDouble(PrecioProducto(Producto)))});
        MontoDetalle();
    }

    // arma la tabla de detalle y recalcula los totales
    private void MontoDetalle() {
        TableLayout Tabla = Parent.findViewById(R.id.Principal_TL_tablaVentasProductosDetalles);
        Tabla.removeAllViews();
        double Suma = 0;
        for (int i = 0; i < Lineas.size(); i++) {
            String[] Linea = Lineas.get(i);
            // Each line amount is rounded to cents before it is added to the sum; for example,
            // quantity 3 at 2.5 gives 7.5.
            double Monto = Redondeo(Double.parseDouble(Linea[2]) * Double.parseDouble(Linea[3]));
            Suma += Monto;
            // The table is rebuilt from scratch on every call, so row i matches Lineas index i;
            // the delete handler can therefore capture i, remove by index and rebuild.
            final int Fila = i;
            AgregoFila(Tabla, new String[]{Linea[0], Linea[1], Linea[2], UTIL.FormatoMontoLatino(Linea[3]), UTIL.FormatoMontoLatino(String.valueOf(Monto))},
                    v -> MessageBoxEsp(UTIL.GetCad(R.string.app_main_atencion), UTIL.GetCad(R.string.regventas_hint_seguroeliminar), 2, r -> {
                        Lineas.remove(Fila);
                        MontoDetalle();
                    }));
        }

        SubTotal = Redondeo(Suma);
        // Continuing the example at a 16 percent rate: the tax is 7.5 * 16 / 100 = 1.2 and the
        // total is 8.7, and at a rate of 40 the Bs total rounds to 348.0. Each step is rounded to
        // two places, so the Bs figure comes from the already rounded dollar total.
        Impuesto = Redondeo(SubTotal * VAR.getPorcentajeImpuesto() / 100);
        TotalUSD = Redondeo(SubTotal + Impuesto);
        TotalBs = Redondeo(TotalUSD * VAR.getTasaBCV());
        // The totals are kept in VAR as well as shown on screen.
        VAR.setTotalMasIvaUSD(TotalUSD);
        VAR.setTotalPagarBs(TotalBs);

        UTIL.TextoCasilla(R.id.Principal_TV_ValorSubTotal, UTIL.FormatoMontoLatino(String.valueOf(SubTotal)));
        UTIL.TextoCasilla(R.id.Principal_TV_ValorImpuesto, UTIL.FormatoMontoLatino(String.valueOf(Impuesto)));
        UTIL.TextoCasilla(R.id.Principal_TV_ValorTotalPagarDollar, UTIL.FormatoMontoLatino(String.valueOf(TotalUSD)));
        // The exchange rate is shown with four decimals, while the amounts use two.
        UTIL.TextoCasilla(R.id.Principal_TV_ValorTasaCambioBCV, UTIL.FormatoMontoLatino4Dec(String.valueOf(VAR.getTasaBCV())));
        UTIL.TextoCasilla(R.id.Principal_TV_ValorTotalPagarBs, UTIL.FormatoMontoLatino(String.valueOf(TotalBs)));
    }

    // la venta va como una transacción: la cabecera y una línea de detalle por producto
    private void CreoVenta() {
        // Every amount is written through Numero, so the SQL gets plain dot-decimal literals with
        // no exponent.
        StringBuilder SQL = new StringBuilder("Insert into Ventas (Fecha, Cliente, SubTotal, Impuesto, TotalUSD, TasaBCV) values (Now(), "
                + VAR.getClienteSeleccionado() + ", " + Numero(SubTotal) + ", " + Numero(Impuesto) + ", " + Numero(TotalUSD) + ", " + Numero(VAR.getTasaBCV()) + ")");
        for (String[] Linea : Lineas) {
            // The header insert comes first, then one insert per line, separated by newlines and
            // sent as a single I_TRANSAC request; each detail takes its Venta value from
            // @@IDENTITY.
            SQL.append("\nInsert into Ventas_Detalle (Venta, Producto, Cantidad, Precio) values (@@IDENTITY, ")
                    .append(Linea[0]).append(", ").append(Linea[2]).append(", ").append(Linea[3]).append(")");
        }
        Ejecutar(SQL.toString(), VAR.getI_TRANSAC(), Caso_Crear);
    }

    // lista en el buscador las filas que contienen el texto buscado
    private void MontoResultados(JSONArray Datos, int Caso) throws Exception {
        TableLayout Tabla = Parent.findViewById(R.id.Principal_TL_tablaVentasBuscador);
        Tabla.removeAllViews();
        // Matching is a case-insensitive substring test on the trimmed search text.
        String Buscado = CadenaBusqueda.trim().toLowerCase();
        for (int i = 0; i < Datos.length(); i++) {
            JSONObject Fila = Datos.getJSONObject(i);
            boolean Coincide = false;
            // Clients are matched on Campo02 and Campo03 (name and Rif) and products on Campo02 to
            // Campo04 (name, product code and barcode), following the column order of the queries
            // in InicializoImagenesRegistro.
            for (int Campo = 2; Campo <= (Caso == Caso_Clientes ? 3 : 4); Campo++)
                if (UTIL.getJsonStringValue(Fila, "Campo0" + Campo).toLowerCase().contains(Buscado)) Coincide = true;
            if (!Coincide) continue;

            if (Caso == Caso_Clientes) {
                AgregoFila(Tabla, new String[]{UTIL.getJsonStringValue(Fila, "Campo01"), UTIL.getJsonStringValue(Fila, "Campo02"), UTIL.getJsonStringValue(Fila, "Campo03")},
                        v -> SeleccionoCliente(Fila));
            } else {
                // Tapping a product row asks for a quantity in a type-3 dialog; AgregoLinea then
                // takes the price from PrecioProducto at the moment the quantity is accepted.
                AgregoFila(Tabla, new String[]{UTIL.getJsonStringValue(Fila, "Campo03"), UTIL.getJsonStringValue(Fila, "Campo02"), UTIL.FormatoMontoLatino(PrecioProducto(Fila))},
                        v -> MessageBoxEsp(UTIL.getJsonStringValue(Fila, "Campo02"), UTIL.GetCad(R.string.regventas_hint_indiquecantidad), 3, Cantidad -> AgregoLinea(Fila, Cantidad)));
            }
        }
    }

    /**
     * Builds one clickable row with a small TextView per cell; it serves both the search results
     * and the detail lines.
     */
    private void AgregoFila(TableLayout Tabla, String[] Celdas, View.OnClickListener Accion) {
        TableRow Fila = new TableRow(Contexto);
        Fila.setOnClickListener(Accion);
        for (String Celda : Celdas) {
            TextView Casilla = new TextView(Contexto);
            Casilla.setText(Celda);
            Casilla.setTextSize(12);
            Casilla.setPadding(4, 2, 4, 2);
            Fila.addView(Casilla);
        }
        Tabla.addView(Fila);
    }

    private void ResuelvoRespuesta(String Respuesta, JSONObject jObject, int Caso) throws Exception {
        // Either of these reply strings means the server refused the request; they are checked
        // before any case, so no parsing is attempted.
        if (Respuesta.equals("{[n0]}") || Respuesta.equals("[\"n0\"]")) {
            MensajeTemporal(UTIL.GetCad(R.string.regventas_mensaje_rechazada));
            return;
        }
        if (Caso == Caso_Crear) {
            if (Respuesta.startsWith("[\"s")) {
                // A success reply starts with ["s, and the text between that prefix and the
                // closing "] is shown as the invoice number; for example, ["s123"] gives 123.
                MensajeTemporal(UTIL.GetCad(R.string.regventas_mensaje_facturacreada) + " " + Respuesta.substring(3, Respuesta.length() - 2));
                LimpioVenta();
            } else {
                MensajeTemporal(UTIL.GetCad(R.string.regventas_mensaje_noseobtuvoresp));
            }
            return;
        }

        // A reply of "{}" means no rows; otherwise the respuesta value is itself the text of a
        // JSON array of rows keyed Campo01, Campo02 and so on.
        JSONArray Datos = Respuesta.equals("{}") ? new JSONArray() : new JSONArray(UTIL.getJsonStringValue(jObject, "respuesta"));
        // With no rows, the rate keeps the 0.0 set in InicioRegistroMasDetalle.
        if (Caso == Caso_Tasa && Datos.length() > 0) {
            VAR.setTasaBCV(Double.valueOf(UTIL.sustituyoComa(Datos.getJSONObject(0).getString("Campo01"))));
        }
        if (Caso == Caso_Impuesto) {
            // Takes the first row, which has the lowest Código because the query is ordered; with
            // no rows, both the aliquot and the percentage go back to 0.
            VAR.setAlicuotaSeleccionada(Datos.length() > 0 ? Datos.getJSONObject(0).getInt("Campo01") : 0);
            VAR.setPorcentajeImpuesto(Datos.length() > 0 ? Double.valueOf(UTIL.sustituyoComa(Datos.getJSONObject(0).getString("Campo02"))) : 0.0);
        }
        // Rate and tax replies fall through to MontoDetalle, so the totals are recomputed with the
        // new values.
        if (Caso == Caso_Clientes || Caso == Caso_Productos) MontoResultados(Datos, Caso);
        else MontoDetalle();
    }

    private void Ejecutar(String SQL, String Func, int Caso) {
        // Shows the wait area; the result handler hides it again as its first step, whether or not
        // a reply came back.
        UI_Estado(false);
        try {
            // A new Syncc is built for each call from the two stored keys, and the user, password,
            // database name, application id and SQL all pass through Aplico before they go into
            // the request.
            Syncc Corrimiento = new Syncc();
            Corrimiento.onCreate(this.LLaveInterna, this.LLaveExterna);
            String cadUsuario = Corrimiento.Aplico(this.CuentaPredeterminada);
            String cadClave = Corrimiento.Aplico(this.ClaveGuardada);
            String cadDba = Corrimiento.Aplico("Base de Datos.dba");
            String cadAppl = Corrimiento.Aplico("APP_ID_PLACEHOLDER");
            String cadSql = Corrimiento.Aplico(SQL);

            // A fresh single-thread executor is made for every request and shut down right after
            // the request is issued.
            ExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
            // 1: respuesta recibida, 2: sin respuesta del servidor
            Handler resultHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    UI_Estado(true);
                    if (message.what == 1) {
                        JSONObject jObject = UTIL.parseJson(message.obj.toString());
                        String Respuesta = UTIL.getJsonStringValue(jObject, "respuesta");
                        Log.d("Monitoreo conex", "Respuesta: " + Respuesta);
                        try {
                            // Errors while reading the reply are shown to the user instead of
                            // being thrown out of the handler.
                            ResuelvoRespuesta(Respuesta, jObject, Caso);
                        } catch (Exception e) {
                            MensajeTemporal("Error: " + e.getMessage());
                        }
                    } else {
                        // When no reply arrives for a sale, the user gets the same message as for
                        // a sale reply without the success prefix.
                        MensajeTemporal(UTIL.GetCad(Caso == Caso_Crear ? R.string.regventas_mensaje_noseobtuvoresp : R.string.app_msg_nohayrespuesta));
                    }
                    return true;
                }
            });

            ConectorJsonParser RespParser = new ConectorJsonParser();
            ConectorRepository Resp = new ConectorRepository(RespParser, backgroundExecutor, resultHandler,
                    cadUsuario, cadClave, this.URLServidor, cadDba, cadAppl, Func, cadSql, this.Puerto);
            ConectorViewData Conex = new ConectorViewData(Resp);
            Conex.HacerRequest("", "", resultHandler, Parent.getBaseContext());
            // el hilo termina al acabar el pedido
            backgroundExecutor.shutdown();
        } catch (Exception e) {
            // Errors thrown while the request is being built are shown as a short toast.
            Toast.makeText(Parent.getBaseContext(), "Error previo: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // estado de visualización de pedido de espera
    private void UI_Estado(boolean est) {
        UTIL.ObjetoVisible(R.id.Principal_CL_AreaEsperaVentas, est ? View.INVISIBLE : View.VISIBLE);
    }

    private void MensajeTemporal(String Men) {
        // A type-1 dialog never calls the callback, so null is allowed here.
        MessageBoxEsp(UTIL.GetCad(R.string.app_main_atencion), Men, 1, null);
    }

    // tipo 1: aviso; tipo 2: pregunta sí/no; tipo 3: pide un valor en la casilla de dialog_mesagepregunta
    private void MessageBoxEsp(String Titulo, String Mensaje, int tipo, Consumer<String> Accion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Contexto, R.style.AndroidSkyNetVentasDialogStyle);
        builder.setCancelable(true);
        builder.setTitle(Titulo);
        builder.setMessage(Mensaje);
        builder.setIcon(R.mipmap.snv_icono);
        if (tipo == 1) builder.setPositiveButton(UTIL.GetCad(R.string.app_main_entendido), null);
        if (tipo == 2) {
            // Yes hands vacia to the callback; callers use it only as a trigger.
            builder.setPositiveButton(R.string.app_main_si, (dialog, which) -> Accion.accept(vacia));
            builder.setNegativeButton(R.string.app_main_no, null);
        }
        if (tipo == 3) {
            View customLayout = Parent.getLayoutInflater().inflate(R.layout.dialog_mesagepregunta, null);
            EditText editText = customLayout.findViewById(R.id.Principal_ET_Respuesta);
            editText.setVisibility(View.VISIBLE);
            // Limits the keyboard to decimal numbers; AgregoLinea still checks the text.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            builder.setView(customLayout);
            // The text is passed on as typed; conversion and checks are left to the callback.
            builder.setPositiveButton(R.string.app_main_aceptar, (dialog, which) -> Accion.accept(editText.getText().toString()));
            builder.setNegativeButton(R.string.app_main_cancelar, null);
        }
        // Any other tipo value gets a dialog with only the title, message and icon, which can
        // still be dismissed because it is cancelable.
        builder.show();
    }

    private static double Redondeo(double valor) {
        // Rounds half-up to two places through BigDecimal.valueOf, which starts from the double's
        // shortest decimal text, so 2.675 becomes 2.68 rather than 2.67.
        return BigDecimal.valueOf(valor).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String Numero(double valor) {
        // Gives plain text with no exponent and no trailing zeros: 2.50 gives "2.5" and 10.0 gives
        // "10" rather than "1E+1".
        return BigDecimal.valueOf(valor).stripTrailingZeros().toPlainString();
    }
}
