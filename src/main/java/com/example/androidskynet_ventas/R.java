package com.example.androidskynet_ventas;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int pcss_azulelectrico = 0x7f0502f0;

    public static int pcss_azuloscuro = 0x7f0502f1;

    public static int pcss_blanco = 0x7f0502f2;

    public static int pcss_fondoclarito = 0x7f0502f3;

    public static int pcss_fondoformulario = 0x7f0502f4;

    public static int pcss_fondoformularioEsp = 0x7f0502f5;

    public static int pcss_grisclarito = 0x7f0502f6;

    public static int pcss_grisclaro = 0x7f0502f7;

    public static int pcss_grisdeshabilitado = 0x7f0502f8;

    public static int pcss_grisoscuro = 0x7f0502f9;

    public static int pcss_letrascasillas = 0x7f0502fa;

    public static int pcss_morado = 0x7f0502fb;

    public static int pcss_rojito = 0x7f0502fc;

    public static int pcss_verdedollar = 0x7f0502fd;

    public static int purple_200 = 0x7f050306;

    public static int purple_500 = 0x7f050307;

    public static int purple_700 = 0x7f050308;

    public static int teal_200 = 0x7f050315;

    public static int teal_700 = 0x7f050316;

    public static int white = 0x7f050319;
  }

  public static final class drawable {
    private drawable() {}

    public static int checkbox_selector = 0x7f070082;

    public static int ic_launcher_background = 0x7f070092;

    public static int ic_launcher_foreground = 0x7f070093;

    public static int rounded_button = 0x7f0700e5;

    public static int rounded_button_disabled = 0x7f0700e6;

    public static int rounded_edittext = 0x7f0700e7;

    public static int rounded_edittext_green = 0x7f0700e8;

    public static int rounded_layout_fondo = 0x7f0700e9;

    public static int rounded_layout_form = 0x7f0700ea;

    public static int rounded_layout_formesp = 0x7f0700eb;

    public static int rounded_layout_hoja = 0x7f0700ec;
  }

  public static final class id {
    private id() {}

    public static int Config_CL_AreaAnteFondo = 0x7f080004;

    public static int Config_CL_AreaFondo = 0x7f080005;

    public static int Config_CL_Botones = 0x7f080006;

    public static int Config_CL_Formulario = 0x7f080007;

    public static int Config_CL_FormularioBase = 0x7f080008;

    public static int Config_CL_Hoja = 0x7f080009;

    public static int Config_ET_Clave = 0x7f08000a;

    public static int Config_ET_ClaveTIP = 0x7f08000b;

    public static int Config_ET_CuentaPredeterminada = 0x7f08000c;

    public static int Config_ET_CuentaPredeterminadaTIP = 0x7f08000d;

    public static int Config_ET_EstadoMesas = 0x7f08000e;

    public static int Config_ET_EstadoMesasTIP = 0x7f08000f;

    public static int Config_ET_ImpresionComanda = 0x7f080010;

    public static int Config_ET_ImpresionComandaTIP = 0x7f080011;

    public static int Config_ET_LLaveExterna = 0x7f080012;

    public static int Config_ET_LLaveExternaTIP = 0x7f080013;

    public static int Config_ET_LLaveInterna = 0x7f080014;

    public static int Config_ET_LLaveInternaTIP = 0x7f080015;

    public static int Config_ET_PUERTOservidor = 0x7f080016;

    public static int Config_ET_PUERTOservidorTIP = 0x7f080017;

    public static int Config_ET_PuestoComFiscal = 0x7f080018;

    public static int Config_ET_PuestoComFiscalTIP = 0x7f080019;

    public static int Config_ET_URLservidor = 0x7f08001a;

    public static int Config_ET_URLservidorTIP = 0x7f08001b;

    public static int Config_ET_VendedorPredeterminado = 0x7f08001c;

    public static int Config_ET_VendedorPredeterminadoTIP = 0x7f08001d;

    public static int Config_IV_Equis = 0x7f08001e;

    public static int Config_IV_Icono = 0x7f08001f;

    public static int Config_IV_ImagenLogo = 0x7f080020;

    public static int Config_SV_ScrollConfigForm = 0x7f080021;

    public static int Config_SV_ScrollTodo = 0x7f080022;

    public static int Config_TV_Mensaje = 0x7f080023;

    public static int Config_TV_Titulo = 0x7f080024;

    public static int Config_TV_TituloForm = 0x7f080025;

    public static int Dialog_AB_Aceptar = 0x7f080026;

    public static int Dialog_AB_Cancelar = 0x7f080027;

    public static int Login_AB_Aceptar = 0x7f080029;

    public static int Login_AB_Agregar = 0x7f08002a;

    public static int Login_AB_Cancelar = 0x7f08002b;

    public static int Login_AB_Cerrar = 0x7f08002c;

    public static int Login_AB_Eliminar = 0x7f08002d;

    public static int Login_AB_Guardar = 0x7f08002e;

    public static int Login_AB_Modificar = 0x7f08002f;

    public static int Login_CL_Area1 = 0x7f080030;

    public static int Login_CL_AreaEspera = 0x7f080031;

    public static int Login_CL_AreaFondo = 0x7f080032;

    public static int Login_CL_Formulario = 0x7f080033;

    public static int Login_CL_FormularioBase = 0x7f080034;

    public static int Login_ET_Clave = 0x7f080035;

    public static int Login_ET_Usuario = 0x7f080036;

    public static int Login_IV_Config = 0x7f080037;

    public static int Login_IV_Equis = 0x7f080038;

    public static int Login_IV_Icono = 0x7f080039;

    public static int Login_IV_ImagenLogo = 0x7f08003a;

    public static int Login_TV_Clave = 0x7f08003b;

    public static int Login_TV_Informacion01 = 0x7f08003c;

    public static int Login_TV_Informacion02 = 0x7f08003d;

    public static int Login_TV_Informacion03 = 0x7f08003e;

    public static int Login_TV_Titulo = 0x7f08003f;

    public static int Login_TV_Usuario = 0x7f080040;

    public static int Login_TV_Version = 0x7f080041;

    public static int Principal_AB_Aceptar = 0x7f080044;

    public static int Principal_AB_Cerrar = 0x7f080045;

    public static int Principal_AB_Crear = 0x7f080046;

    public static int Principal_AB_Funciones = 0x7f080047;

    public static int Principal_AB_Limpiar = 0x7f080048;

    public static int Principal_CL_Area1 = 0x7f080049;

    public static int Principal_CL_Area2 = 0x7f08004a;

    public static int Principal_CL_Area3 = 0x7f08004b;

    public static int Principal_CL_Area4 = 0x7f08004c;

    public static int Principal_CL_Area5 = 0x7f08004d;

    public static int Principal_CL_Area6 = 0x7f08004e;

    public static int Principal_CL_Area7 = 0x7f08004f;

    public static int Principal_CL_Area8 = 0x7f080050;

    public static int Principal_CL_Area9 = 0x7f080051;

    public static int Principal_CL_AreaEspera = 0x7f080052;

    public static int Principal_CL_AreaEsperaVentas = 0x7f080053;

    public static int Principal_CL_AreaScroll = 0x7f080054;

    public static int Principal_CL_AreaScrollCobranzas = 0x7f080055;

    public static int Principal_CL_AreaScrollVentasBuscador = 0x7f080056;

    public static int Principal_CL_AreaScrollVentasProductosDetalles = 0x7f080057;

    public static int Principal_CL_AreaScrollVentasTotales = 0x7f080058;

    public static int Principal_CL_AreaScrollVentasTotalesCobros = 0x7f080059;

    public static int Principal_CL_Check01 = 0x7f08005a;

    public static int Principal_CL_CheckVentas01 = 0x7f08005b;

    public static int Principal_CL_CheckVentas02 = 0x7f08005c;

    public static int Principal_CL_CheckVentas03 = 0x7f08005d;

    public static int Principal_CL_Formulario = 0x7f08005e;

    public static int Principal_CL_FormularioBase = 0x7f08005f;

    public static int Principal_CL_FormularioMaestro = 0x7f080060;

    public static int Principal_ET_Casilla01 = 0x7f080061;

    public static int Principal_ET_Casilla02 = 0x7f080062;

    public static int Principal_ET_Casilla03 = 0x7f080063;

    public static int Principal_ET_Casilla04 = 0x7f080064;

    public static int Principal_ET_Casilla05 = 0x7f080065;

    public static int Principal_ET_Casilla06 = 0x7f080066;

    public static int Principal_ET_Casilla07 = 0x7f080067;

    public static int Principal_ET_Casilla08 = 0x7f080068;

    public static int Principal_ET_Respuesta = 0x7f080069;

    public static int Principal_ET_RespuestaPassword = 0x7f08006a;

    public static int Principal_IV_Equis = 0x7f08006b;

    public static int Principal_IV_Icono = 0x7f08006c;

    public static int Principal_IV_Lupa = 0x7f08006d;

    public static int Principal_IV_LupaTipo01 = 0x7f08006e;

    public static int Principal_IV_LupaTipo02 = 0x7f08006f;

    public static int Principal_IV_LupaTipo03 = 0x7f080070;

    public static int Principal_IV_LupaTipo04 = 0x7f080071;

    public static int Principal_IV_LupaTipo05 = 0x7f080072;

    public static int Principal_PB_BarraEspera = 0x7f080073;

    public static int Principal_PB_BarraEsperaVentas = 0x7f080074;

    public static int Principal_RD_AB_AgregarClienteEmergente = 0x7f080075;

    public static int Principal_RD_AB_CancelarClienteEmergente = 0x7f080076;

    public static int Principal_RD_ET_CasillaBuscador = 0x7f080077;

    public static int Principal_RD_ET_CasillaCob_Abono01 = 0x7f080078;

    public static int Principal_RD_ET_CasillaCob_Abono02 = 0x7f080079;

    public static int Principal_RD_ET_CasillaCob_Abono03 = 0x7f08007a;

    public static int Principal_RD_ET_CasillaCob_Abono04 = 0x7f08007b;

    public static int Principal_RD_ET_CasillaCob_Abono05 = 0x7f08007c;

    public static int Principal_RD_ET_CasillaCob_Banco01 = 0x7f08007d;

    public static int Principal_RD_ET_CasillaCob_Banco02 = 0x7f08007e;

    public static int Principal_RD_ET_CasillaCob_Banco03 = 0x7f08007f;

    public static int Principal_RD_ET_CasillaCob_Banco04 = 0x7f080080;

    public static int Principal_RD_ET_CasillaCob_Banco05 = 0x7f080081;

    public static int Principal_RD_ET_CasillaCob_Numero01 = 0x7f080082;

    public static int Principal_RD_ET_CasillaCob_Numero02 = 0x7f080083;

    public static int Principal_RD_ET_CasillaCob_Numero03 = 0x7f080084;

    public static int Principal_RD_ET_CasillaCob_Numero04 = 0x7f080085;

    public static int Principal_RD_ET_CasillaCob_Numero05 = 0x7f080086;

    public static int Principal_RD_ET_CasillaCob_Tipo01 = 0x7f080087;

    public static int Principal_RD_ET_CasillaCob_Tipo02 = 0x7f080088;

    public static int Principal_RD_ET_CasillaCob_Tipo03 = 0x7f080089;

    public static int Principal_RD_ET_CasillaCob_Tipo04 = 0x7f08008a;

    public static int Principal_RD_ET_CasillaCob_Tipo05 = 0x7f08008b;

    public static int Principal_RD_ET_CasillaDirCli = 0x7f08008c;

    public static int Principal_RD_ET_CasillaEntidad01 = 0x7f08008d;

    public static int Principal_RD_ET_CasillaEntidad02 = 0x7f08008e;

    public static int Principal_RD_ET_CasillaEntidad03 = 0x7f08008f;

    public static int Principal_RD_ET_CasillaEntidad04 = 0x7f080090;

    public static int Principal_RD_ET_CasillaEntidad05 = 0x7f080091;

    public static int Principal_RD_ET_CasillaEntidad06 = 0x7f080092;

    public static int Principal_RD_ET_CasillaNombreCli = 0x7f080093;

    public static int Principal_RD_ET_CasillaRifCli = 0x7f080094;

    public static int Principal_RD_ET_CasillaTelfCli = 0x7f080095;

    public static int Principal_RD_IV_EquisBuscador = 0x7f080096;

    public static int Principal_RD_IV_ImgAgregarCliente = 0x7f080097;

    public static int Principal_RD_IV_LupitaBuscador = 0x7f080098;

    public static int Principal_RD_IV_LupitaBusquedaEnt01s = 0x7f080099;

    public static int Principal_RD_IV_LupitaBusquedaEnt02s = 0x7f08009a;

    public static int Principal_RD_IV_LupitaBusquedaEnt03s = 0x7f08009b;

    public static int Principal_RD_IV_LupitaBusquedaEnt04s = 0x7f08009c;

    public static int Principal_RD_IV_LupitaBusquedaEnt05s = 0x7f08009d;

    public static int Principal_RD_IV_LupitaBusquedaEnt06s = 0x7f08009e;

    public static int Principal_RD_IV_LupitaBusquedaProductos = 0x7f08009f;

    public static int Principal_SV_ScrollTabla1 = 0x7f0800a0;

    public static int Principal_SV_ScrollTablaVentasBuscador = 0x7f0800a1;

    public static int Principal_SV_ScrollTablaVentasProductosDetalles = 0x7f0800a2;

    public static int Principal_TL_tabla1 = 0x7f0800a3;

    public static int Principal_TL_tablaVentasBuscador = 0x7f0800a4;

    public static int Principal_TL_tablaVentasProductosDetalles = 0x7f0800a5;

    public static int Principal_TV_AbonoMonedaEtiq1 = 0x7f0800a6;

    public static int Principal_TV_AbonoMonedaEtiq2 = 0x7f0800a7;

    public static int Principal_TV_AbonoMonedaEtiq3 = 0x7f0800a8;

    public static int Principal_TV_AbonoMonedaEtiq4 = 0x7f0800a9;

    public static int Principal_TV_AbonoMonedaEtiq5 = 0x7f0800aa;

    public static int Principal_TV_BarraEsperaTIP = 0x7f0800ab;

    public static int Principal_TV_BarraEsperaTIPVentas = 0x7f0800ac;

    public static int Principal_TV_CobranzasEtiqAbono = 0x7f0800ad;

    public static int Principal_TV_CobranzasEtiqBancos = 0x7f0800ae;

    public static int Principal_TV_CobranzasEtiqNumero = 0x7f0800af;

    public static int Principal_TV_CobranzasEtiqTipo = 0x7f0800b0;

    public static int Principal_TV_Etiqueta01 = 0x7f0800b1;

    public static int Principal_TV_Etiqueta02 = 0x7f0800b2;

    public static int Principal_TV_Etiqueta03 = 0x7f0800b3;

    public static int Principal_TV_Etiqueta04 = 0x7f0800b4;

    public static int Principal_TV_Etiqueta05 = 0x7f0800b5;

    public static int Principal_TV_Etiqueta06 = 0x7f0800b6;

    public static int Principal_TV_Etiqueta07 = 0x7f0800b7;

    public static int Principal_TV_Etiqueta08 = 0x7f0800b8;

    public static int Principal_TV_EtiquetaBaseImponible = 0x7f0800b9;

    public static int Principal_TV_EtiquetaDsctoBaseImponible = 0x7f0800ba;

    public static int Principal_TV_EtiquetaDsctoMontoExento = 0x7f0800bb;

    public static int Principal_TV_EtiquetaIGTFBs = 0x7f0800bc;

    public static int Principal_TV_EtiquetaImpuesto = 0x7f0800bd;

    public static int Principal_TV_EtiquetaMontoExento = 0x7f0800be;

    public static int Principal_TV_EtiquetaMontoUSDIGTF = 0x7f0800bf;

    public static int Principal_TV_EtiquetaMontoUSDpechadoIGTF = 0x7f0800c0;

    public static int Principal_TV_EtiquetaSubTotal = 0x7f0800c1;

    public static int Principal_TV_EtiquetaTasaCambioBCV = 0x7f0800c2;

    public static int Principal_TV_EtiquetaTotalAbonoBs = 0x7f0800c3;

    public static int Principal_TV_EtiquetaTotalAbonoUSD = 0x7f0800c4;

    public static int Principal_TV_EtiquetaTotalBs = 0x7f0800c5;

    public static int Principal_TV_EtiquetaTotalCobroUSD = 0x7f0800c6;

    public static int Principal_TV_EtiquetaTotalDevolverUSD = 0x7f0800c7;

    public static int Principal_TV_EtiquetaTotalEquivalenteUSD = 0x7f0800c8;

    public static int Principal_TV_EtiquetaTotalPagarBs = 0x7f0800c9;

    public static int Principal_TV_EtiquetaTotalPagarDollar = 0x7f0800ca;

    public static int Principal_TV_Titulo = 0x7f0800cb;

    public static int Principal_TV_TituloLista = 0x7f0800cc;

    public static int Principal_TV_ValorBaseImponible = 0x7f0800cd;

    public static int Principal_TV_ValorIGTFBs = 0x7f0800ce;

    public static int Principal_TV_ValorImpuesto = 0x7f0800cf;

    public static int Principal_TV_ValorMontoExento = 0x7f0800d0;

    public static int Principal_TV_ValorMontoUSDIGTF = 0x7f0800d1;

    public static int Principal_TV_ValorMontoUSDpechadoIGTF = 0x7f0800d2;

    public static int Principal_TV_ValorSubTotal = 0x7f0800d3;

    public static int Principal_TV_ValorTasaCambioBCV = 0x7f0800d4;

    public static int Principal_TV_ValorTotalAbonoBs = 0x7f0800d5;

    public static int Principal_TV_ValorTotalAbonoUSD = 0x7f0800d6;

    public static int Principal_TV_ValorTotalBs = 0x7f0800d7;

    public static int Principal_TV_ValorTotalCobroUSD = 0x7f0800d8;

    public static int Principal_TV_ValorTotalDevolverUSD = 0x7f0800d9;

    public static int Principal_TV_ValorTotalEquivalenteUSD = 0x7f0800da;

    public static int Principal_TV_ValorTotalPagarBs = 0x7f0800db;

    public static int Principal_TV_ValorTotalPagarDollar = 0x7f0800dc;

    public static int config_noimprimircomandas = 0x7f080153;

    public static int config_noverestadomesas = 0x7f080154;

    public static int menu_principal_archivos = 0x7f0801e7;

    public static int menu_principal_archivos_alicuotas = 0x7f0801e8;

    public static int menu_principal_archivos_clientes = 0x7f0801e9;

    public static int menu_principal_archivos_formaspago = 0x7f0801ea;

    public static int menu_principal_archivos_productos = 0x7f0801eb;

    public static int menu_principal_operaciones = 0x7f0801ec;

    public static int menu_principal_operaciones_actualizartasacambio = 0x7f0801ed;

    public static int menu_principal_operaciones_ventas = 0x7f0801ee;

    public static int menu_principal_sistema = 0x7f0801ef;

    public static int menu_principal_sistema_cerrar = 0x7f0801f0;

    public static int webView = 0x7f0802d2;
  }

  public static final class layout {
    private layout() {}

    public static int activity_config = 0x7f0b001c;

    public static int activity_login = 0x7f0b001d;

    public static int activity_principal = 0x7f0b001e;

    public static int activity_web_view = 0x7f0b001f;

    public static int dialog_mesagepregunta = 0x7f0b0030;
  }

  public static final class menu {
    private menu() {}

    public static int menu_principal = 0x7f0d0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int b_buscar = 0x7f0e0000;

    public static int b_eliminar = 0x7f0e0001;

    public static int b_eliminar_rojo = 0x7f0e0002;

    public static int b_modificar = 0x7f0e0003;

    public static int b_neutro = 0x7f0e0004;

    public static int b_porcentaje = 0x7f0e0005;

    public static int b_sumar = 0x7f0e0006;

    public static int ic_launcher = 0x7f0e0007;

    public static int ic_launcher_round = 0x7f0e0008;

    public static int logotipopcss = 0x7f0e0009;

    public static int snv_config = 0x7f0e000a;

    public static int snv_equis = 0x7f0e000b;

    public static int snv_equiscircle = 0x7f0e000c;

    public static int snv_icono = 0x7f0e000d;
  }

  public static final class string {
    private string() {}

    public static int app_cero = 0x7f10001c;

    public static int app_error_conexion = 0x7f10001d;

    public static int app_espere = 0x7f10001e;

    public static int app_main_aceptar = 0x7f10001f;

    public static int app_main_atencion = 0x7f100020;

    public static int app_main_buscar = 0x7f100021;

    public static int app_main_busqueda = 0x7f100022;

    public static int app_main_cancelar = 0x7f100023;

    public static int app_main_eliminar = 0x7f100024;

    public static int app_main_entendido = 0x7f100025;

    public static int app_main_no = 0x7f100026;

    public static int app_main_seleccioneregistro = 0x7f100027;

    public static int app_main_si = 0x7f100028;

    public static int app_msg_nohayrespuesta = 0x7f100029;

    public static int app_name = 0x7f10002a;

    public static int app_simbolo_bolivar = 0x7f10002b;

    public static int app_simbolo_dollar = 0x7f10002c;

    public static int cambiotasa_etiq_tasabcv = 0x7f10003b;

    public static int config_mensaje = 0x7f100040;

    public static int config_mensaje_clavepredeterminada = 0x7f100041;

    public static int config_mensaje_configuracionparametros = 0x7f100042;

    public static int config_mensaje_cuentapredeterminado = 0x7f100043;

    public static int config_mensaje_indiquellaveexterna = 0x7f100044;

    public static int config_mensaje_indiquellaveinterna = 0x7f100045;

    public static int config_mensaje_indiquepuerto = 0x7f100046;

    public static int config_mensaje_indiqueurl = 0x7f100047;

    public static int config_mensaje_llaveexterna = 0x7f100048;

    public static int config_mensaje_llaveinterna = 0x7f100049;

    public static int config_mensaje_nosepudocargar = 0x7f10004a;

    public static int config_mensaje_pendiente = 0x7f10004b;

    public static int config_mensaje_puertocomfiscal = 0x7f10004c;

    public static int config_mensaje_puertopredeterminado = 0x7f10004d;

    public static int config_mensaje_urlpredeterminado = 0x7f10004e;

    public static int config_titulo_configuracion = 0x7f10004f;

    public static int forms_actualizaciontasa = 0x7f100055;

    public static int forms_gestionMetodoPagos = 0x7f100056;

    public static int forms_gestionalicuotas = 0x7f100057;

    public static int forms_gestionclientes = 0x7f100058;

    public static int forms_gestionproductos = 0x7f100059;

    public static int forms_registroventas = 0x7f10005a;

    public static int login_boton_aceptar = 0x7f10005e;

    public static int login_boton_cancelar = 0x7f10005f;

    public static int login_etiqueta_clave = 0x7f100060;

    public static int login_etiqueta_usuario = 0x7f100061;

    public static int login_etiqueta_version = 0x7f100062;

    public static int login_informacion_01 = 0x7f100063;

    public static int login_informacion_02 = 0x7f100064;

    public static int login_informacion_03 = 0x7f100065;

    public static int login_mensaje_nosepudocargar = 0x7f100066;

    public static int login_mensaje_seleccioneclave = 0x7f100067;

    public static int login_mensaje_seleccioneusuario = 0x7f100068;

    public static int login_mensaje_usuarioinvalido = 0x7f100069;

    public static int login_titulo_iniciosesion = 0x7f10006a;

    public static int maestro_boton_acepta = 0x7f10007b;

    public static int maestro_boton_agregar = 0x7f10007c;

    public static int maestro_boton_cancelar = 0x7f10007d;

    public static int maestro_boton_cerrar = 0x7f10007e;

    public static int maestro_boton_crear = 0x7f10007f;

    public static int maestro_boton_eliminar = 0x7f100080;

    public static int maestro_boton_funciones = 0x7f100081;

    public static int maestro_boton_guardar = 0x7f100082;

    public static int maestro_boton_limpiar = 0x7f100083;

    public static int maestro_boton_modificar = 0x7f100084;

    public static int maestro_check_inactivo = 0x7f100085;

    public static int maestro_check_inhabilitado = 0x7f100086;

    public static int maestro_check_nomonstrarengestionventas = 0x7f100087;

    public static int maestro_etiq_codbarras = 0x7f100088;

    public static int maestro_etiq_codigo = 0x7f100089;

    public static int maestro_etiq_codprod = 0x7f10008a;

    public static int maestro_etiq_descripcion = 0x7f10008b;

    public static int maestro_etiq_dias = 0x7f10008c;

    public static int maestro_etiq_direccion = 0x7f10008d;

    public static int maestro_etiq_nombre = 0x7f10008e;

    public static int maestro_etiq_precioDollar00 = 0x7f10008f;

    public static int maestro_etiq_precioDollar01 = 0x7f100090;

    public static int maestro_etiq_precioDollar02 = 0x7f100091;

    public static int maestro_etiq_precioDollar03 = 0x7f100092;

    public static int maestro_etiq_rif = 0x7f100093;

    public static int maestro_etiq_telefono = 0x7f100094;

    public static int maestro_etiq_valor = 0x7f100095;

    public static int maestro_mensaje_listooperacionexitosa = 0x7f100096;

    public static int maestro_mensaje_llenetodo = 0x7f100097;

    public static int menu_principal_alicuotas = 0x7f1000ae;

    public static int menu_principal_archivos = 0x7f1000af;

    public static int menu_principal_cambiotasa = 0x7f1000b0;

    public static int menu_principal_cerrarsesion = 0x7f1000b1;

    public static int menu_principal_clientes = 0x7f1000b2;

    public static int menu_principal_formaspago = 0x7f1000b3;

    public static int menu_principal_operaciones = 0x7f1000b4;

    public static int menu_principal_productos = 0x7f1000b5;

    public static int menu_principal_sistema = 0x7f1000b6;

    public static int menu_principal_ventas = 0x7f1000b7;

    public static int preference_file_key = 0x7f1000fb;

    public static int regventas_chec_contingencia = 0x7f1000fc;

    public static int regventas_chec_cortesia = 0x7f1000fd;

    public static int regventas_chec_plantillaauxiliar = 0x7f1000fe;

    public static int regventas_cobr_abono = 0x7f1000ff;

    public static int regventas_cobr_bancos = 0x7f100100;

    public static int regventas_cobr_numero = 0x7f100101;

    public static int regventas_cobr_tipos = 0x7f100102;

    public static int regventas_default_almacen = 0x7f100103;

    public static int regventas_default_precio = 0x7f100104;

    public static int regventas_hint_baseimponible = 0x7f100105;

    public static int regventas_hint_buscar = 0x7f100106;

    public static int regventas_hint_descuento = 0x7f100107;

    public static int regventas_hint_direccioncliente = 0x7f100108;

    public static int regventas_hint_entidad = 0x7f100109;

    public static int regventas_hint_identificador = 0x7f10010a;

    public static int regventas_hint_igtf = 0x7f10010b;

    public static int regventas_hint_impuesto = 0x7f10010c;

    public static int regventas_hint_indiqueabonobs = 0x7f10010d;

    public static int regventas_hint_indiqueabonodollar = 0x7f10010e;

    public static int regventas_hint_indiquebanco = 0x7f10010f;

    public static int regventas_hint_indiquecantidad = 0x7f100110;

    public static int regventas_hint_indiquedescuento = 0x7f100111;

    public static int regventas_hint_indiqueespecificacion = 0x7f100112;

    public static int regventas_hint_indiquepreciodollar = 0x7f100113;

    public static int regventas_hint_indiquereferencia = 0x7f100114;

    public static int regventas_hint_montoabono = 0x7f100115;

    public static int regventas_hint_montoexento = 0x7f100116;

    public static int regventas_hint_montopechadousdigtf = 0x7f100117;

    public static int regventas_hint_montousdigtf = 0x7f100118;

    public static int regventas_hint_nombrecliente = 0x7f100119;

    public static int regventas_hint_numerofactura = 0x7f10011a;

    public static int regventas_hint_numeroincorrecto = 0x7f10011b;

    public static int regventas_hint_rifcliente = 0x7f10011c;

    public static int regventas_hint_segurocrear = 0x7f10011d;

    public static int regventas_hint_seguroeliminar = 0x7f10011e;

    public static int regventas_hint_seguroimprimircierrex = 0x7f10011f;

    public static int regventas_hint_seguroimprimircierrez = 0x7f100120;

    public static int regventas_hint_segurolimpiar = 0x7f100121;

    public static int regventas_hint_seleccione = 0x7f100122;

    public static int regventas_hint_seleccioneFormaPago = 0x7f100123;

    public static int regventas_hint_seleccioneabonobs = 0x7f100124;

    public static int regventas_hint_seleccioneabonodollar = 0x7f100125;

    public static int regventas_hint_seleccionealmacen = 0x7f100126;

    public static int regventas_hint_seleccionebanco = 0x7f100127;

    public static int regventas_hint_seleccionecantidad = 0x7f100128;

    public static int regventas_hint_seleccionecliente = 0x7f100129;

    public static int regventas_hint_seleccionedescuento = 0x7f10012a;

    public static int regventas_hint_seleccioneespecificacion = 0x7f10012b;

    public static int regventas_hint_seleccioneprecio = 0x7f10012c;

    public static int regventas_hint_seleccionepreciodollar = 0x7f10012d;

    public static int regventas_hint_seleccionereferencia = 0x7f10012e;

    public static int regventas_hint_seleccionevendedor = 0x7f10012f;

    public static int regventas_hint_subtotal = 0x7f100130;

    public static int regventas_hint_tasacambiobcv = 0x7f100131;

    public static int regventas_hint_telefonocliente = 0x7f100132;

    public static int regventas_hint_total = 0x7f100133;

    public static int regventas_hint_totalabonobs = 0x7f100134;

    public static int regventas_hint_totalabonousd = 0x7f100135;

    public static int regventas_hint_totalcobrousd = 0x7f100136;

    public static int regventas_hint_totaldevolverusd = 0x7f100137;

    public static int regventas_hint_totalequivalenteusd = 0x7f100138;

    public static int regventas_hint_totalpagarbs = 0x7f100139;

    public static int regventas_hint_totalpagardollar = 0x7f10013a;

    public static int regventas_hint_totalporcobrarusd = 0x7f10013b;

    public static int regventas_mensaje_cierrexcreadaexito = 0x7f10013c;

    public static int regventas_mensaje_cierrezcreadaexito = 0x7f10013d;

    public static int regventas_mensaje_facturacreada = 0x7f10013e;

    public static int regventas_mensaje_noseobtuvoresp = 0x7f10013f;

    public static int regventas_mensaje_notacreditocreadaexito = 0x7f100140;

    public static int regventas_mensaje_rechazada = 0x7f100141;
  }

  public static final class style {
    private style() {}

    public static int AndroidSkyNetVentasDialogStyle = 0x7f110002;

    public static int Button_White = 0x7f110120;

    public static int EstiloCheckBox = 0x7f110124;

    public static int Theme_AndroidSkyNEt_Ventas = 0x7f11020e;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;
  }
}
