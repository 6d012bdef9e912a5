package com.example.androidskynet_ventas;

public class Variables_Globales
{
    /**
     * Fills the three lists before any getter can run, so the list getters never see a null array
     * on an instance built with this constructor.
     */
    public Variables_Globales()
    {
        MontoListaFormasDePagoBs(); // INICIALIZAMOS LA LISTA DE FORMAS DE PAGO
        MontoListaFormasDePagoUSD(); // INICIALIZAMOS LA LISTA DE FORMAS DE PAGO
        MontoListaPrecios(); // INICIALIZAMOS LA LISTA DE PRECIOS ADICIONALES PERSONALIZADOS
    }

    // MÉTODOS

    public String getListaPrecios(int pos) {
        // Valid positions run from 0 to getListaPrecios_lenght() - 1. Any other value, including
        // -1, throws ArrayIndexOutOfBoundsException.
        String Valor = ListaPrecios[pos];
        return Valor;
    }

    public String getListaFormasDePagoBs(int pos) {
        // The Bs and USD lists are indexed separately. Position 3 means "T Crédito" here but
        // "Otros USD" in the USD list, so an index must be read against the list it was chosen
        // from.
        String Valor = FormasDePagosBs[pos];
        return Valor;
    }

    public String getListaFormasDePagoUSD(int pos) {
        String Valor = FormasDePagosUSD[pos];
        return Valor;
    }

    public int getListaFormasDePagoBs_lenght() {
        int valor = FormasDePagosBs.length;
        return valor;
    }

    public int getListaFormasDePagoUSD_lenght() {
        int valor = FormasDePagosUSD.length;
        return valor;
    }

    public int getListaPrecios_lenght() {
        int valor = ListaPrecios.length;
        return valor;
    }

    private void MontoListaPrecios()
    {
        // The array length must equal the number of entries assigned below. Adding a sixth entry
        // without raising this size throws ArrayIndexOutOfBoundsException inside the constructor.
        // Leaving a slot unassigned makes getListaPrecios return null for it.
        ListaPrecios = new String[5]; // SIEMPRE SUMAR 1 A LA CUENTA DE VALORES

        ListaPrecios[0] = "Precio Normal";       // VALOR POR DEFECTO
        ListaPrecios[1] = "Precio Adicional 1";  // PUEDE SER PERSONALIZADO
        ListaPrecios[2] = "Precio Adicional 2";  // PUEDE SER PERSONALIZADO
        ListaPrecios[3] = "Precio Adicional 3";  // PUEDE SER PERSONALIZADO
        ListaPrecios[4] = "Precio Adicional 4";  // PUEDE SER PERSONALIZADO

    }

    private void MontoListaFormasDePagoBs()
    {
        // The length is 12, matching the assignments for indexes 0 to 11. Each added entry needs
        // this size raised by one.
        FormasDePagosBs = new String[12];    // SIEMPRE HAY QUE SUMAR UNO A LA CUENTA DE REGISTROS

        FormasDePagosBs[0] = "Efectivo";       // VALOR POR DEFECTO
        FormasDePagosBs[1] = "Cheque";         // VALOR POR DEFECTO
        FormasDePagosBs[2] = "T Debito";       // VALOR POR DEFECTO
        FormasDePagosBs[3] = "T Crédito";      // VALOR POR DEFECTO
        FormasDePagosBs[4] = "Depósito";       // VALOR POR DEFECTO
        FormasDePagosBs[5] = "Retención";      // VALOR POR DEFECTO
        FormasDePagosBs[6] = "Nota Crédito";   // VALOR POR DEFECTO
        FormasDePagosBs[7] = "Transferencias"; // VALOR POR DEFECTO
        FormasDePagosBs[8] = "Pago Movil";     // VALOR POR DEFECTO
        FormasDePagosBs[9] = "Otros";          // PUEDE SER PERSONALIZADO

        // "Abono Previo" sits at index 10 here and at index 4 in the USD list. Code that matches
        // it by position depends on both places staying as they are.
        FormasDePagosBs[10] = "Abono Previo";  // ABONO A UNA FACTURA DEL CLIENTE (NO PERSONALIZAR ESTE VALOR)
        FormasDePagosBs[11] = "Impuestos"; // IMPUESTOS EN BOLIVARES, SIRVE PARA RETIRAR IMPUESTOS DIRECTAMENTE EN ESTA MONEDA
    }

    private void MontoListaFormasDePagoUSD()
    {
        // The length is 14, matching the assignments for indexes 0 to 13. Each added entry needs
        // this size raised by one.
        FormasDePagosUSD = new String[14];    // SIEMPRE HAY QUE SUMAR UNO A LA CUENTA DE REGISTROS

        FormasDePagosUSD[0] = "Efectivo USD";        // VALOR POR DEFECTO
        FormasDePagosUSD[1] = "Depósito USD";        // VALOR POR DEFECTO
        FormasDePagosUSD[2] = "Transferencia USD";   // VALOR POR DEFECTO
        FormasDePagosUSD[3] = "Otros USD";           // PUEDE SER PERSONALIZADO

        FormasDePagosUSD[4] = "Abono Previo USD";      // ABONO A UNA FACTURA DEL CLIENTE (NO PERSONALIZAR ESTE VALOR)
        FormasDePagosUSD[5] = "Transferencia2 USD";  // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[6] = "Transferencia3 USD";  // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[7] = "Transferencia4 USD";  // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[8] = "Transferencia5 USD";  // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[9] = "Transferencia6 USD"; // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[10] = "Transferencia7 USD";  // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[11] = "Transferencia8 USD";  // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[12] = "Transferencia9 USD";  // PUEDE SER PERSONALIZADO
        FormasDePagosUSD[13] = "Transferencia10 USD"; // PUEDE SER PERSONALIZADO
    }

    public int getTamanoFuente()
    {
        return FUENTE_TEXTO;
    }
    /**
     * All Double fields stay null until their setter is called. Their getters then return null,
     * and unboxing that null in arithmetic throws NullPointerException.
     */
    public void setTasaBCV(Double valor) {
        TasaBCV = valor;
    }

    public Double getTasaBCV() {
        return TasaBCV;
    }
    public void setPorcentajeDescuento(Double valor) {
        PorcentajeDescuento = valor;
    }

    public Double getPorcentajeDescuento() {
        return PorcentajeDescuento;
    }
    public void setPorcentajeImpuesto(Double valor) {
        PorcentajeImpuesto = valor;
    }

    public Double getPorcentajeImpuesto() {
        return PorcentajeImpuesto;
    }
    public void setMetodoPago1Seleccionada(int valor) {
        MetodoPago1Seleccionada = valor;
    }

    public int getMetodoPago1Seleccionada() {
        return MetodoPago1Seleccionada;
    }

    public void setMetodoPago2Seleccionada(int valor) {
        MetodoPago2Seleccionada = valor;
    }

    public int getMetodoPago2Seleccionada() {
        return MetodoPago2Seleccionada;
    }

    public void setMetodoPago3Seleccionada(int valor) {
        MetodoPago3Seleccionada = valor;
    }

    public int getMetodoPago3Seleccionada() {
        return MetodoPago3Seleccionada;
    }

    public void setMetodoPago4Seleccionada(int valor) {
        MetodoPago4Seleccionada = valor;
    }

    public int getMetodoPago4Seleccionada() {
        return MetodoPago4Seleccionada;
    }

    public void setMetodoPago5Seleccionada(int valor) {
        MetodoPago5Seleccionada = valor;
    }

    public int getMetodoPago5Seleccionada() {
        return MetodoPago5Seleccionada;
    }
    public void setBuscando(boolean valor) {
        Buscando = valor;
    }

    public boolean getBuscando() {
        return Buscando;
    }

    public void setDelayDialog(boolean valor) {
        DelayDialog = valor;
    }

    public boolean getDelayDialog() {
        return DelayDialog;
    }


    public void setNombreClienteSeleccionado(String valor) {
        NombreClienteSeleccionado = valor;
    }

    public String getNombreClienteSeleccionado() {
        return NombreClienteSeleccionado;
    }

    public void setClienteSeleccionado(int valor) {
        ClienteSeleccionado = valor;
    }

    public int getClienteSeleccionado() {
        return ClienteSeleccionado;
    }

    public void setAlicuotaSeleccionada(int valor) {
        AlicuotaSeleccionada = valor;
    }

    public int getAlicuotaSeleccionada() {
        return AlicuotaSeleccionada;
    }

    public void setVendedorSeleccionado(int valor) {
        VendedorSeleccionado = valor;
    }

    public int getVendedorSeleccionado() {
        return VendedorSeleccionado;
    }

    public void setNombreVendedorSeleccionado(String valor) {
        NombreVendedorSeleccionado = valor;
    }

    public String getNombreVendedorSeleccionado() {
        return NombreVendedorSeleccionado;
    }

    public void setFormaPagoSeleccionado(int valor) {
        FormaPagoSeleccionado = valor;
    }

    public int getFormaPagoSeleccionado() {
        return FormaPagoSeleccionado;
    }

    /**
     * Writes the field NombreFormaPago, not a field named after the setter.
     */
    public void setNombreFormaPagoSeleccionado(String valor) {
        NombreFormaPago = valor;
    }

    public String getNombreFormaPagoSeleccionado() {
        return NombreFormaPago;
    }

    public void setNombreAlmacenSeleccionado(String valor) {
        NombreAlmacenSeleccionado = valor;
    }

    public String getNombreAlmacenSeleccionado() {
        return NombreAlmacenSeleccionado;
    }

    public void setAlmacenSeleccionado(int valor) {
        AlmacenSeleccionado = valor;
    }

    public int getAlmacenSeleccionado() {
        return AlmacenSeleccionado;
    }

    public void setNombrePrecioSeleccionado(String valor) {
        NombrePrecioSeleccionado = valor;
    }

    public String getNombrePrecioSeleccionado() {
        return NombrePrecioSeleccionado;
    }


    public void setFechaServidor(String valor) {
        FechaServidor = valor;
    }

    public String getFechaServidor() {
        return FechaServidor;
    }

    public void setPrecioSeleccionado(int valor) {
        PrecioSeleccionado = valor;
    }

    public int getPrecioSeleccionado() {
        return PrecioSeleccionado;
    }

    public void setMontoAbono(Double valor)
    {
        MontoAbono = valor;
    }

    public Double getMontoAbono()
    {
        return MontoAbono;
    }

    public void setTotalMasIvaUSD(Double valor)
    {
        TotalMasIvaUSD = valor;
    }

    public Double getTotalMasIvaUSD()
    {
        return TotalMasIvaUSD;
    }

    public void setTotalPagarBs(Double valor)
    {
        TotalPagarBs = valor;
    }

    public Double getTotalPagarBs()
    {
        return TotalPagarBs;
    }

    public void setTotalPendienteUSD(Double valor)
    {
        TotalPendienteUSD = valor;
    }

    public Double getTotalPendienteUSD()
    {
        return TotalPendienteUSD;
    }

    public void setTotalEquivalenteUSDAbonado(Double valor)
    {
        TotalEquivalenteUSDAbonado = valor;
    }

    public Double getTotalEquivalenteUSDAbonado()
    {
        return TotalEquivalenteUSDAbonado;
    }

    public void setTotalIGTFUSD(Double valor)
    {
        TotalIGTFUSD = valor;
    }

    public Double getTotalIGTFUSD()
    {
        return TotalIGTFUSD;
    }

    public void setTotalIGTFBs(Double valor)
    {
        TotalIGTFBs = valor;
    }

    public Double getTotalIGTFBs()
    {
        return TotalIGTFBs;
    }

    public void setProductoSeleccionado(int valor)
    {
        ProductoSeleccionado = valor;
    }

    public int getProductoSeleccionado()
    {
        return ProductoSeleccionado;
    }

    public void setCantidadDecimalProductoSeleccionado(Double valor)
    {
        CantidadDecimalProductoSeleccionado = valor;
    }

    public Double getCantidadDecimalProductoSeleccionado()
    {
        return CantidadDecimalProductoSeleccionado;
    }

    public void setEspecificacionProductoSeleccionado(String valor)
    {
        EspecificacionProductoSeleccionado = valor;
    }

    public String getEspecificacionProductoSeleccionado()
    {
        return EspecificacionProductoSeleccionado;
    }

    public void setValorTexto(String valor)
    {
        ValorTexto = valor;
    }

    public String getValorTexto()
    {
        return ValorTexto;
    }

    public void setPrecioDollarProductoSeleccionado(Double valor)
    {
        PrecioDollarProductoSeleccionado = valor;
    }

    public Double getPrecioDollarProductoSeleccionado()
    {
        return PrecioDollarProductoSeleccionado;
    }

    public void setBaseImponibleSinDescuento(Double valor)
    {
        BaseImponibleSinDescuento = valor;
    }

    public Double getBaseImponibleSinDescuento()
    {
        return BaseImponibleSinDescuento;
    }

    public void setExentoSinDescuento(Double valor)
    {
        ExentoSinDescuento = valor;
    }

    public Double getExentoSinDescuento()
    {
        return ExentoSinDescuento;
    }

    public void setMontoDescontado(Double valor)
    {
        MontoDescontado = valor;
    }

    public Double getMontoDescontado()
    {
        return MontoDescontado;
    }

    public void setNombreProductoSeleccionado(String valor)
    {
        NombreProductoSeleccionado = valor;
    }

    public String getNombreProductoSeleccionado()
    {
        return NombreProductoSeleccionado;
    }

    public void setSubEntornoActual(int valor)
    {
        // The current value has to be saved as the previous one before it is overwritten. Swapping
        // these two lines would make SubEntornoAnterior always equal the new value. Setting the
        // same value twice in a row also leaves both fields equal, e.g. set(3), then set(3) gives
        // anterior 3 and actual 3.
        setSubEntornoAnterior(getSubEntornoActual());

        SubEntornoActual = valor;

    }

    public int getSubEntornoActual()
    {
        return SubEntornoActual;
    }

    /**
     * Calling this directly replaces the saved value without touching SubEntornoActual, so the
     * previous value can differ from what setSubEntornoActual recorded.
     */
    public void setSubEntornoAnterior(int valor)
    {
        SubEntornoAnterior = valor;
    }

    public int getSubEntornoAnterior()
    {
        return SubEntornoAnterior;
    }

    /**
     * No check limits the value to the ENTORNO codes, so any int is stored as given.
     */
    public void setEntornoActual(int valor)
    {
        EntornoActual = valor;
    }

    public int getEntornoActual()
    {
        return EntornoActual;
    }

    public void setI_SELECT(String valor)
    {
        I_SELECT = valor;
    }

    public String getI_SELECT()
    {
        return I_SELECT;
    }

    public void setI_TRANSAC(String valor)
    {
        I_TRANSAC = valor;
    }

    public String getI_TRANSAC()
    {
        return I_TRANSAC;
    }

    public void setI_UPDATE(String valor)
    {
        I_UPDATE = valor;
    }

    public String getI_UPDATE()
    {
        return I_UPDATE;
    }

    public void setI_INSERT(String valor)
    {
        I_INSERT = valor;
    }

    public String getI_INSERT()
    {
        return I_INSERT;
    }

     public void setI_ALMACEN(String valor)
    {
        I_ALMACEN = valor;
    }

    public String getI_ALMACEN()
    {
        return I_ALMACEN;
    }

    public void setI_PRECIO(String valor)
    {
        I_PRECIO = valor;
    }

    public String getI_PRECIO()
    {
        return I_PRECIO;
    }

    /**
     * These return fixed codes 0 to 6 for EntornoActual. Each code must stay distinct, or two
     * environments become indistinguishable.
     */
    public int get_ENTORNO_NINGUNO() { return ENTORNO_NINGUNO; }
    public int get_ENTORNO_ALICUOTAS() { return ENTORNO_ALICUOTAS; }
    public int get_ENTORNO_FORMASPAGO() { return ENTORNO_FORMASPAGO; }
    public int get_ENTORNO_CLIENTES() { return ENTORNO_CLIENTES; }
    public int get_ENTORNO_PRODUCTOS() { return ENTORNO_PRODUCTOS; }
    public int get_ENTORNO_CAMBIATASA() { return ENTORNO_CAMBIATASA; }
    public int get_ENTORNO_REGISTROVENTAS() { return ENTORNO_REGISTROVENTAS; }

    /**
     * No range check is made. The stored number is returned unchanged.
     */
    public void setFilaRoja(int valor) { FilaRoja = valor; }
    public int getFilaRoja() { return FilaRoja; }



    // DATOS
    Double TasaBCV;
    Double PorcentajeDescuento;
    Double PorcentajeImpuesto;

    /**
     * -1 is outside every index of the price and payment lists, so it cannot be mistaken for a
     * real entry such as index 0, "Efectivo". Code that reads these values into
     * getListaFormasDePagoBs or getListaFormasDePagoUSD without checking will throw
     * ArrayIndexOutOfBoundsException.
     */
    int MetodoPago1Seleccionada = -1;
    int MetodoPago2Seleccionada = -1;
    int MetodoPago3Seleccionada = -1;
    int MetodoPago4Seleccionada = -1;
    int MetodoPago5Seleccionada = -1;


    boolean Buscando = false; // PARA SABER SI LA APLICA ESTA BUSCANDO DATOS DE UNA CONSULTA
    boolean DelayDialog = false; // PARA SABER SI SE DEBE MOSTRAR UN MSGBOX DE DEMORA


    /**
     * Starts at 0, like the other int ids that have no initializer and so default to 0. A stored 0
     * therefore cannot tell "not chosen" apart from an id of 0.
     */
    int ClienteSeleccionado = 0; // ID DEL CLIENTE
    /**
     * Starts as an empty string, unlike NombreAlmacenSeleccionado, NombrePrecioSeleccionado and
     * NombreFormaPago, which stay null until set.
     */
    String NombreClienteSeleccionado = "";

    int AlicuotaSeleccionada; // TIPO DE IMPUESTO A USAR
    int VendedorSeleccionado; // ID DEL VENDEDOR

    String NombreVendedorSeleccionado = ""; // NOMBRE DEL VENDEDOR

    int FormaPagoSeleccionado; // ID DE LA FORMA DE PAGO ACTUAL
    String NombreFormaPago; // NOMBRE DE LA FORMA DE PAGO PARA IMPRIMIR EN LOS REPORTES


    int AlmacenSeleccionado; // ID DEL ALMACEN
    String NombreAlmacenSeleccionado; // NOMBRE DEL ALMACEN SELECCIONADO
    int PrecioSeleccionado; // ID DEL PRECIO ADICIONAL SELECCIONADO
    String NombrePrecioSeleccionado; // CONTIENE EL NOMBRE DEL PRECIO SELECCIONADO

    String FechaServidor;// CADENA DE TEXTO CON LA FECHA DEL SERVIDOR

    int ProductoSeleccionado; // ID DEL PRODUCTO SELECCIONADO
    /**
     * Starts at 0 because int fields default to 0, so before any change both sub-environments read
     * 0.
     */
    int SubEntornoAnterior; // VALOR DEL SUBENTORNO ANTERIOR
    int SubEntornoActual = 0; // VALOR DEL SUBENTORNO ACTUAL
    Double CantidadDecimalProductoSeleccionado; // CANTIDAD DECIMALES POR CADA PRODUCTO (SIEMPRE SE TIENE QUE TOMAR EL DECIMAL MÁS ALTO)
    Double PrecioDollarProductoSeleccionado; // EL PRECIO DE UN PRODUCTO ES VOLATIL, EL ASOCIADO AL ID DEL CLIENTE. ES QUE VA CAMBIANDO SEGUN EL PRECIO SELECCIONADO PRECIO NORMAL O PRECIOS ADICIONALES

    String EspecificacionProductoSeleccionado; // ESTE VALOR UNA VEZ SELECCIONADO EL ID DEL PRODUCTO, ENTONCES SIRVE PARA MOSTRAR LA INFO, Ojo no confundir con el especial 1 de la tabla productos, esto es especifico par vender detal, mayor, o lo que el usarios desee. Flexibilidad
    String NombreProductoSeleccionado; // TIENE EL NOMBRE DEL PRODUCTO A VENDER, ACTUALIZADO CON EL VALOR DE LA DESCRIPCION DEL PRODUCTO, Y EL VALOR DE LAS ESPECIFICACIONES DEL PRODUCTOS
    Double BaseImponibleSinDescuento;
    Double ExentoSinDescuento;
    Double MontoDescontado;



    Double TotalMasIvaUSD;
    Double TotalPagarBs;
    Double TotalPendienteUSD; // SI HAY UN SALDO PENDIENTE QUE SERÁ COLOCADO EN EL REGISTRO DE CUENTAS POR COBRAR
    Double MontoAbono; // ALMACENA EL ABONO QUE HACE UNA FACTURA PEQUEÑA
    Double TotalEquivalenteUSDAbonado;

    Double TotalIGTFBs;
    Double TotalIGTFUSD;


    int FilaRoja = 0; // ESTE NUMERO SIRVE PARA PINTAR DE ROJO EL COLOR DEL TEXTO EN EL DETALLE DE LA FACTURA

    // PREFIJOS SELECT, TRANSAC, UPDATE, INSERT, ALMACENES, PRECIOS
    String I_SELECT;
    String I_TRANSAC;
    String I_UPDATE;
    String I_INSERT;
    String I_ALMACEN;
    String I_PRECIO;

    final int FUENTE_TEXTO = 15;
    final int ENTORNO_NINGUNO = 0;
    final int ENTORNO_ALICUOTAS = 1;
    final int ENTORNO_FORMASPAGO = 2;
    final int ENTORNO_CLIENTES = 3;
    final int ENTORNO_PRODUCTOS = 4;
    final int ENTORNO_CAMBIATASA = 5;
    final int ENTORNO_REGISTROVENTAS = 6;

    int EntornoActual = 0;


    /**
     * The arrays are created per instance in the constructor. Every new Variables_Globales gets
     * its own lists, while each get call returns a single element rather than the array.
     */
    String[] ListaPrecios; // TIENE LA LISTA DE PRECIOS ADICIONALES QUE SE PUEDE IMPLEMENTAR
    String[] FormasDePagosBs; // TIENE LA LISTA DE LAS FORMAS DE PAGOS QUE SE PUEDE IMPLEMENTAR EN BOLIVARES
    String[] FormasDePagosUSD; // TIENE LA LISTA DE LAS FORMAS DE PAGOS QUE SE PUEDE IMPLEMENTAR EN DÓLARES

    String ValorTexto;

}
