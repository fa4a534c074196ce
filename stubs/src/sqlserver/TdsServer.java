/*
 * A stand-in for Microsoft SQL Server, used for running and testing the app. It is NOT the real
 * server: it speaks only the part of the TDS protocol (TDS 7.1, "TDS 8.0" in jTDS terms) that the
 * jTDS 1.3.1 driver uses with its default settings, and hands every statement to an embedded H2
 * database in MSSQLServer mode, which does the real work. SqlTranslator rewrites the few T-SQL
 * forms that H2 lacks.
 *
 * Each start() makes its own fresh in-memory database and creates the schema from the classpath
 * resource /schema.sql. Run on its own with:  java sqlserver.TdsServer [port]   (default 1433)
 * In tests:  TdsServer server = TdsServer.start(0);  ... "127.0.0.1:" + server.getPort() ...
 * server.stop();
 */
package sqlserver;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Listens on 127.0.0.1 and serves each client connection on its own thread. */
public final class TdsServer {
    private static final AtomicInteger DATABASES = new AtomicInteger();

    private final ServerSocket listener;
    private final String h2Url;
    /** Keeps the in-memory database alive until stop(). */
    private final Connection keeper;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private final AtomicInteger sessions = new AtomicInteger();
    private Thread acceptor;
    private volatile Set<String> booleanColumns;
    private volatile boolean stopped;

    private TdsServer(int port) throws Exception {
        // Each server gets its own in-memory database, named from a counter and nanoTime. Its data
        // is gone after stop(), whereas a SQL Server database persists.
        h2Url = "jdbc:h2:mem:tds" + DATABASES.incrementAndGet() + "_" + System.nanoTime()
                + ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
                + ";IGNORECASE=TRUE;DB_CLOSE_DELAY=-1";
        keeper = openDatabase();
        try {
            createSchema();
            // Accepts connections only on the loopback address, unlike SQL Server, which can be
            // reached from other hosts.
            listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (Exception e) {
            shutdownDatabase();
            throw e;
        }
    }

    /** Starts a server with a fresh database on the given port (0 picks a free one). */
    public static TdsServer start(int port) throws Exception {
        TdsServer server = new TdsServer(port);
        server.acceptor = new Thread(server::acceptLoop, "tds-accept-" + server.getPort());
        server.acceptor.setDaemon(true);
        server.acceptor.start();
        return server;
    }

    public int getPort() {
        return listener.getLocalPort();
    }

    /** Closes the listening socket, every client connection and the database. */
    public void stop() {
        stopped = true;
        try {
            listener.close();
        } catch (IOException ignored) {
        }
        try {
            // Once the acceptor has ended, no connection made during close() can slip through.
            acceptor.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
        shutdownDatabase();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1433;
        TdsServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("SQL Server stand-in listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = listener.accept();
                if (stopped) {
                    socket.close();
                    break;
                }
                socket.setTcpNoDelay(true);
                clients.add(socket);
                TdsSession session = new TdsSession(this, socket, sessions.incrementAndGet());
                Thread worker = new Thread(() -> {
                    try {
                        session.run();
                    } finally {
                        clients.remove(socket);
                    }
                }, "tds-session-" + socket.getPort());
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                if (!stopped) {
                    System.err.println("TdsServer: accept failed: " + e);
                }
            }
        }
    }

    /** A new H2 connection to this server's database; each client session gets its own. */
    Connection openDatabase() throws SQLException {
        if (stopped) {
            throw new SQLException("the server is stopped");
        }
        // The driver is called directly so that no DriverManager registration is needed.
        Connection connection = new org.h2.Driver().connect(h2Url, new Properties());
        if (connection == null) {
            throw new SQLException("H2 refused the URL " + h2Url);
        }
        return connection;
    }

    private void createSchema() throws IOException, SQLException {
        String script;
        try (InputStream in = TdsServer.class.getResourceAsStream("/schema.sql")) {
            if (in == null) {
                throw new IOException("classpath resource /schema.sql not found");
            }
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        SqlTranslator translator = new SqlTranslator(Set.of());
        try (Statement statement = keeper.createStatement()) {
            for (String sql : SqlTranslator.splitScript(script)) {
                try {
                    statement.execute(translator.translate(sql, null));
                } catch (SQLException e) {
                    throw new SQLException("schema.sql: " + e.getMessage() + "\n in: " + sql, e);
                }
            }
        }
    }

    /** Lower-case names of the columns (of tables and views) whose type is bit. */
    Set<String> booleanColumns() {
        // Bit columns are found by H2's BOOLEAN type across every table and view of the database.
        // The set is cached until schemaChanged() clears it. A failed query gives an empty set and
        // leaves the cache unset, so the next call queries again.
        Set<String> names = booleanColumns;
        if (names == null) {
            names = new HashSet<>();
            try (Statement statement = keeper.createStatement();
                 ResultSet rs = statement.executeQuery("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS"
                         + " WHERE DATA_TYPE = 'BOOLEAN'")) {
                while (rs.next()) {
                    names.add(rs.getString(1).toLowerCase(Locale.ROOT));
                }
            } catch (SQLException e) {
                return Set.of();
            }
            booleanColumns = names;
        }
        return names;
    }

    /** Called after DDL, so that the next translation sees new bit columns. */
    void schemaChanged() {
        booleanColumns = null;
    }

    private void shutdownDatabase() {
        try (Statement statement = keeper.createStatement()) {
            statement.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
        try {
            keeper.close();
        } catch (SQLException ignored) {
        }
    }
}
