// Stand-in for the app's data server (outside code that can't be had here). It answers the
// protocol the app speaks (../shared/PROTOCOL.md) over HTTP on 127.0.0.1 and keeps the data in a
// real Access file through UCanAccess. Written from the app's own callers; not the real server.
// The request body is read as the URL-encoded form (ISO-8859-1) that the app sends.
//
// Start: java -cp <test classpath> servidor.ServidorDatos <puerto> <llaveinterna> <llaveexterna>
//        <usuario> <clave> <carpeta de datos>
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class ServidorDatos {

    private static final String[] TABLAS = {
            "CREATE TABLE [Alícuotas] ([Código] COUNTER PRIMARY KEY, Nombre TEXT(100), Valor DOUBLE, [Descripción] TEXT(255), OcultarEnVentas YESNO)",
            "CREATE TABLE Formas_Pago ([Código] COUNTER PRIMARY KEY, Nombre TEXT(100), [DuraciónDías] LONG, [Descripción] TEXT(255), Indicador TEXT(50))",
            "CREATE TABLE Clientes ([Código] COUNTER PRIMARY KEY, Nombre TEXT(150), Rif TEXT(30), [Dirección] TEXT(255), [Teléfono] TEXT(50), Inactivo YESNO)",
            "CREATE TABLE Productos ([Código] COUNTER PRIMARY KEY, Nombre TEXT(150), COD_PROD TEXT(50), COD_BARRAS TEXT(50), PrecioADollar DOUBLE, PrecioADollarAdic01 DOUBLE, PrecioADollarAdic02 DOUBLE, PrecioADollarAdic03 DOUBLE, Inhabilitado YESNO)",
            "CREATE TABLE [Configuración2] (TasaDollarBCV DOUBLE)",
            "CREATE TABLE Usuarios ([Código] COUNTER PRIMARY KEY, Login TEXT(50), Clave TEXT(50))",
            "CREATE TABLE Ventas ([Código] COUNTER PRIMARY KEY, Fecha DATETIME, Cliente LONG, SubTotal DOUBLE, Impuesto DOUBLE, TotalUSD DOUBLE, TasaBCV DOUBLE)",
            // Sin autonumérico: así @@IDENTITY sigue siendo el Código de la venta en cada línea.
            "CREATE TABLE Ventas_Detalle (Venta LONG, Producto LONG, Cantidad DOUBLE, Precio DOUBLE)"
    };

    private final String llave;
    private final File carpeta;
    private final String usuarioSemilla, claveSemilla;
    private Connection conexion;
    private String baseActual;
    private HttpServer servidor;

    public ServidorDatos(String llaveInterna, String llaveExterna, String usuario, String clave, File carpeta) {
        String cadena = String.valueOf(Long.parseLong(llaveInterna) * Long.parseLong(llaveExterna));
        StringBuilder total = new StringBuilder(cadena);
        while (total.length() < 255) total.append(total);
        this.llave = total.substring(0, 255);
        this.usuarioSemilla = usuario;
        this.claveSemilla = clave;
        this.carpeta = carpeta;
    }

    public static void main(String[] args) throws Exception {
        ServidorDatos s = new ServidorDatos(args[1], args[2], args[3], args[4], new File(args[5]));
        s.Inicio(Integer.parseInt(args[0]));
        System.out.println("ServidorDatos escuchando en http://127.0.0.1:" + s.getPuerto());
    }

    public void Inicio(int puerto) throws IOException {
        servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        servidor.createContext("/", this::Atiendo);
        servidor.start();
    }

    public int getPuerto() { return servidor.getAddress().getPort(); }

    public void Detengo() throws SQLException {
        servidor.stop(0);
        if (conexion != null) conexion.close();
    }

    // Conexión al archivo nombrado en "db"; se crea con sus tablas si falta.
    public synchronized Connection Conexion(String db) throws SQLException {
        if (conexion != null && db.equals(baseActual)) return conexion;
        if (conexion != null) conexion.close();
        carpeta.mkdirs();
        File archivo = new File(carpeta, db);
        boolean nueva = !archivo.exists();
        conexion = DriverManager.getConnection("jdbc:ucanaccess://" + archivo.getAbsolutePath()
                + (nueva ? ";newdatabaseversion=V2010" : ""));
        baseActual = db;
        if (nueva) {
            try (Statement st = conexion.createStatement()) {
                for (String ddl : TABLAS) st.execute(ddl);
                st.executeUpdate("INSERT INTO [Configuración2] (TasaDollarBCV) VALUES (0)");
            }
        }
        try (PreparedStatement ps = conexion.prepareStatement("SELECT COUNT(*) FROM Usuarios WHERE Login = ?")) {
            ps.setString(1, usuarioSemilla);
            ResultSet rs = ps.executeQuery();
            rs.next();
            if (rs.getInt(1) == 0) {
                try (PreparedStatement ins = conexion.prepareStatement("INSERT INTO Usuarios (Login, Clave) VALUES (?, ?)")) {
                    ins.setString(1, usuarioSemilla);
                    ins.setString(2, claveSemilla);
                    ins.executeUpdate();
                }
            }
        }
        return conexion;
    }

    private void Atiendo(HttpExchange ex) throws IOException {
        String respuesta;
        try {
            String cuerpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String tipo = ex.getRequestHeaders().getFirst("Content-Type");
            if (tipo == null || !tipo.startsWith("application/x-www-form-urlencoded")) throw new IOException("no es un formulario");
            Map<String, String> p = new HashMap<>();
            for (String par : cuerpo.split("&")) {
                int igual = par.indexOf('=');
                p.put(par.substring(0, igual), URLDecoder.decode(par.substring(igual + 1), "ISO-8859-1"));
            }
            String sql = Desplazo(p.get("sql")).replace("|Y1", "&").replace("|E1", "' '");
            String db = Desplazo(p.get("db"));
            String usuario = Desplazo(p.get("user"));
            String clave = Desplazo(p.get("clave"));
            respuesta = Resuelvo(ex.getRequestURI().getPath(), sql, db, usuario, clave);
        } catch (Exception e) {
            respuesta = "[\"n0\"]";
        }
        byte[] salida = (respuesta + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, salida.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(salida); }
    }

    private synchronized String Resuelvo(String ruta, String sql, String db, String usuario, String clave) {
        try {
            Connection c = Conexion(db);
            try (PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM Usuarios WHERE Login = ? AND Clave = ?")) {
                ps.setString(1, usuario);
                ps.setString(2, clave);
                ResultSet rs = ps.executeQuery();
                rs.next();
                if (rs.getInt(1) == 0) return "[\"n0\"]";
            }
            try (Statement st = c.createStatement()) {
                switch (ruta) {
                    case "/v4l1d0":
                        return "[\"s1\"]";
                    case "/s3l3ct":
                        return Acentos(Filas(st.executeQuery(sql)));
                    case "/upd4t3":
                        st.executeUpdate(sql);
                        return "[\"s1\"]";
                    case "/1ns3rt":
                        st.executeUpdate(sql);
                        return "[\"s" + Identidad(st) + "\"]";
                    case "/tr4ns4":
                        c.setAutoCommit(false);
                        try {
                            for (String linea : sql.split("\n")) if (!linea.trim().isEmpty()) st.executeUpdate(linea);
                            String id = Identidad(st);
                            c.commit();
                            return "[\"s" + id + "\"]";
                        } catch (SQLException e) {
                            c.rollback();
                            throw e;
                        } finally {
                            c.setAutoCommit(true);
                        }
                    default:
                        return "[\"n0\"]";
                }
            }
        } catch (SQLException e) {
            return "[\"n0\"]";
        }
    }

    private static String Identidad(Statement st) throws SQLException {
        ResultSet rs = st.executeQuery("SELECT @@IDENTITY");
        rs.next();
        return String.valueOf(rs.getObject(1));
    }

    private static String Filas(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        StringBuilder sb = new StringBuilder("[");
        while (rs.next()) {
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            for (int i = 1; i <= md.getColumnCount(); i++) {
                if (i > 1) sb.append(',');
                sb.append(Texto(md.getColumnLabel(i))).append(':').append(Texto(Valor(rs.getObject(i))));
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    private static String Valor(Object v) {
        if (v == null) return "";
        if (v instanceof Boolean) return ((Boolean) v) ? "True" : "False";
        if (v instanceof Double || v instanceof Float || v instanceof BigDecimal)
            return new BigDecimal(v.toString()).stripTrailingZeros().toPlainString();
        return v.toString();
    }

    private static String Texto(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 32) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }

    private static String Acentos(String s) {
        String[][] pares = {{"á", "|a"}, {"é", "|e"}, {"í", "|i"}, {"ó", "|o"}, {"ú", "|u"},
                {"Á", "|A"}, {"É", "|E"}, {"Í", "|I"}, {"Ó", "|O"}, {"Ú", "|U"}};
        for (String[] p : pares) s = s.replace(p[0], p[1]);
        return s;
    }

    // Inverso de Syncc.Aplico: resta el dígito k de la llave al carácter k, dentro de su rango.
    String Desplazo(String cad) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < cad.length(); k++) {
            char ch = cad.charAt(k);
            int pasos = llave.charAt(k % 255) - '0';
            if (ch >= 65 && ch <= 122) ch = (char) (ch - pasos < 65 ? ch - pasos + 58 : ch - pasos);
            else if (ch >= 48 && ch <= 57) ch = (char) (ch - pasos < 48 ? ch - pasos + 10 : ch - pasos);
            sb.append(ch);
        }
        return sb.toString();
    }
}
