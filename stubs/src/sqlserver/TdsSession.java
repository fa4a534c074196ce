/*
 * Serves one TDS client connection. run() reads whole messages and hands pre-login, login, SQL
 * batches and RPCs to methods that each build one Reply. Every statement goes through execute(),
 * which translates it with SqlTranslator, binds values by their @Pn numbers and streams any result
 * set back as TDS 7.1 tokens. The H2 connection opened at login, the prepared handles and SET
 * ROWCOUNT live in fields and end with the socket.
 */
package sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * One client connection: reads TDS requests (pre-login, login, SQL batch, RPC, attention), runs
 * the statements on its own H2 connection and writes TDS 7.1 token streams back.
 * <p>
 * Prepared statements: jTDS (prepareSQL=3, its default) sends sp_prepare and then sp_execute with
 * the handle; it also may send sp_executesql, sp_prepexec and, as SQL text,
 * "EXEC sp_unprepare n". String parameters come as NVARCHAR, or NTEXT past 4000 characters.
 * String result columns go out as NVARCHAR when declared with at most 4000 characters and as NTEXT
 * otherwise (what SQL Server does for nvarchar(max) with a TDS 7.1 client).
 */
final class TdsSession {
    // Packet types.
    private static final int QUERY = 1, RPC = 3, REPLY = 4, ATTENTION = 6, LOGIN7 = 16, PRELOGIN = 18;
    // Tokens.
    private static final int COLMETADATA = 0x81, ERROR = 0xAA, LOGINACK = 0xAD, ROW = 0xD1,
            ENVCHANGE = 0xE3, RETURNSTATUS = 0x79, RETURNVALUE = 0xAC,
            DONE = 0xFD, DONEPROC = 0xFE, DONEINPROC = 0xFF;
    private static final int DONE_MORE = 0x01, DONE_ERROR = 0x02, DONE_COUNT = 0x10, DONE_ATTN = 0x20;
    // Data types.
    private static final int INTN = 0x26, BITN = 0x68, FLTN = 0x6D, DATETIMN = 0x6F,
            DECIMALN = 0x6A, NUMERICN = 0x6C, NVARCHAR = 0xE7, NCHAR = 0xEF, BIGVARCHAR = 0xA7,
            BIGCHAR = 0xAF, VARCHAR = 0x27, NTEXT = 0x63, TEXT = 0x23, BIGVARBINARY = 0xA5,
            BIGBINARY = 0xAD, VARBINARY = 0x25, IMAGE = 0x22;
    /** SQL_Latin1_General_CP1_CI_AS, the usual server default. */
    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34};
    private static final Charset CP1252 = Charset.forName("windows-1252");
    private static final LocalDate EPOCH_1900 = LocalDate.of(1900, 1, 1);
    private static final String SERVER_NAME = "SQLSTANDIN";
    /** The procedure ids that TDS 7.1 clients may send instead of names. */
    private static final String[] PROC_IDS = {null, "sp_cursor", "sp_cursoropen", "sp_cursorprepare",
            "sp_cursorexecute", "sp_cursorprepexec", "sp_cursorunprepare", "sp_cursorfetch",
            "sp_cursoroption", "sp_cursorclose", "sp_executesql", "sp_prepare", "sp_execute",
            "sp_prepexec", "sp_prepexecrpc", "sp_unprepare"};
    /** Batch lines that set session state; they are handled here instead of by H2. */
    private static final Pattern CONTROL = Pattern.compile("(?i)(SET\\s+(ROWCOUNT|TEXTSIZE|TRANSACTION\\s+"
            + "ISOLATION|IMPLICIT_TRANSACTIONS|QUOTED_IDENTIFIER|NOCOUNT|LANGUAGE|DATEFORMAT|ANSI_\\w+|"
            + "CONCAT_NULL_YIELDS_NULL|ARITHABORT|XACT_ABORT|LOCK_TIMEOUT|DEADLOCK_PRIORITY)\\b.*"
            + "|IF\\s+@@TRANCOUNT\\s*>\\s*0\\s+(COMMIT|ROLLBACK)(\\s+TRAN(SACTION)?)?"
            + "|EXEC(UTE)?\\s+sp_unprepare\\s+\\d+)\\s*");

    private final TdsServer server;
    private final Socket socket;
    private final int spid;
    private DataInputStream in;
    private OutputStream out;
    private int packetSize = 4096;
    private Connection db;
    private final Map<Integer, String> prepared = new HashMap<>();
    private int nextHandle = 1;
    /** SET ROWCOUNT; 0 means no limit. */
    private int rowLimit;

    TdsSession(TdsServer server, Socket socket, int id) {
        this.server = server;
        this.socket = socket;
        this.spid = 50 + id;
    }

    void run() {
        try {
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            while (true) {
                int type = in.read();
                if (type < 0) {
                    break;
                }
                byte[] payload = readMessage(type);
                if ((type == QUERY || type == RPC) && db == null) {
                    throw new IOException("request before login");
                }
                switch (type) {
                    case PRELOGIN -> preLogin();
                    case LOGIN7 -> login(payload);
                    case QUERY -> batch(new String(payload, StandardCharsets.UTF_16LE));
                    case RPC -> rpc(new Reader(payload));
                    case ATTENTION -> {
                        // Messages are handled one after another, so an attention is only read
                        // after the request it was meant to cancel has already run to the end and
                        // been answered; SQL Server stops the running request instead.
                        Reply reply = new Reply();
                        reply.done(DONE, DONE_ATTN, 0, 0);
                        reply.end();
                    }
                    default -> throw new IOException("unsupported TDS packet type " + type);
                }
            }
        } catch (EOFException ignored) {
            // The client went away.
        } catch (IOException e) {
            if (!socket.isClosed()) {
                System.err.println("TdsServer: connection " + spid + " ended: " + e);
            }
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            if (db != null) {
                try {
                    db.close();
                } catch (SQLException ignored) {
                }
            }
        }
    }

    /** Reads the packets of one message; the first byte (its type) has been read already. */
    private byte[] readMessage(int type) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        boolean last;
        boolean first = true;
        do {
            byte[] header = new byte[8];
            if (first) {
                header[0] = (byte) type;
                in.readFully(header, 1, 7);
                first = false;
            } else {
                in.readFully(header);
            }
            last = (header[1] & 0x01) != 0;
            int length = ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
            if (length < 8) {
                throw new IOException("bad packet length " + length);
            }
            byte[] data = new byte[length - 8];
            in.readFully(data);
            message.write(data);
        } while (!last);
        return message.toByteArray();
    }

    // ---------------------------------------------------------------- pre-login and login

    private void preLogin() throws IOException {
        Reply reply = new Reply();
        // Option table: VERSION (6 bytes at offset 11), ENCRYPTION (1 byte at 17), terminator.
        reply.b(0x00).b(0).b(11).b(0).b(6);
        reply.b(0x01).b(0).b(17).b(0).b(1);
        reply.b(0xFF);
        reply.b(15).b(0).b(0x07).b(0xD0).b(0).b(0);
        reply.b(2); // ENCRYPT_NOT_SUP: no TLS here
        reply.end();
    }

    private void login(byte[] login) throws IOException {
        Reader reader = new Reader(login);
        int requestedPacketSize = reader.at(8).i32();
        int databaseOffset = reader.at(68).u16();
        int databaseLength = reader.u16();
        String database = reader.at(databaseOffset).chars(databaseLength);
        // No user name or password is read or checked, so any login is accepted. The database name
        // is only echoed back in the ENVCHANGE, and every login works on the same H2 database.
        if (database.isEmpty()) {
            database = "master";
        }
        Reply reply = new Reply();
        try {
            db = server.openDatabase();
        } catch (SQLException e) {
            reply.error(4060, 11, "Cannot open database \"" + database + "\" requested by the login. "
                    + e.getMessage());
            reply.done(DONE, DONE_ERROR, 0, 0);
            reply.end();
            return;
        }
        // A size outside 512..32767 is answered with 4096 rather than refused; for example, a
        // request for 65536 gets 4096.
        int newPacketSize = requestedPacketSize >= 512 && requestedPacketSize <= 32767
                ? requestedPacketSize : 4096;
        reply.envChange(1, database, "master");
        reply.b(ENVCHANGE).s(8).b(7).b(5).bytes(COLLATION).b(0);
        reply.envChange(2, "us_english", "");
        String product = "Microsoft SQL Server";
        reply.b(LOGINACK).s(1 + 4 + 1 + product.length() * 2 + 4);
        reply.b(1).b(0x71).b(0x00).b(0x00).b(0x01); // interface, TDS 7.1
        reply.bVarchar(product).b(15).b(0).b(0x07).b(0xD0);
        reply.envChange(4, Integer.toString(newPacketSize), Integer.toString(packetSize));
        reply.done(DONE, 0, 0, 0);
        reply.end();
        packetSize = newPacketSize;
    }

    // ---------------------------------------------------------------- SQL batches

    private void batch(String text) throws IOException {
        List<String> statements = splitBatch(text);
        Reply reply = new Reply();
        if (statements.isEmpty()) {
            reply.done(DONE, 0, 0, 0);
        }
        for (int i = 0; i < statements.size(); i++) {
            int more = i < statements.size() - 1 ? DONE_MORE : 0;
            String sql = statements.get(i);
            try {
                // Recognised SET and transaction lines are kept away from H2, and most of them
                // change nothing: with SET NOCOUNT ON the row counts are still sent, and SET
                // XACT_ABORT or LOCK_TIMEOUT has no effect.
                if (CONTROL.matcher(sql).matches()) {
                    control(sql);
                    reply.done(DONE, more, 0, 0);
                } else {
                    long count = execute(reply, sql, List.of());
                    reply.done(DONE, more | (count >= 0 ? DONE_COUNT : 0), 0, Math.max(count, 0));
                }
            } catch (SQLException | RuntimeException e) {
                reply.error(e);
                reply.done(DONE, DONE_ERROR, 0, 0);
                // SQL Server lets a batch go on after most severity-16 statement errors, but here
                // the first failure ends the batch.
                break; // the rest of the batch is not run
            }
        }
        reply.end();
    }

    /** Splits a batch at semicolons and around session-setting lines such as SET TEXTSIZE. */
    private static List<String> splitBatch(String text) {
        List<String> pieces = new ArrayList<>();
        SqlTranslator.splitStatements(text, pieces);
        List<String> statements = new ArrayList<>();
        for (String piece : pieces) {
            StringBuilder current = new StringBuilder();
            for (String line : piece.split("\r?\n")) {
                if (CONTROL.matcher(line.trim()).matches()) {
                    addIfSolid(statements, current);
                    statements.add(line.trim());
                } else {
                    current.append(line).append('\n');
                }
            }
            addIfSolid(statements, current);
        }
        return statements;
    }

    private static void addIfSolid(List<String> statements, StringBuilder sql) {
        List<String> found = new ArrayList<>();
        SqlTranslator.splitStatements(sql.toString(), found);
        if (!found.isEmpty()) {
            statements.add(sql.toString().trim());
        }
        sql.setLength(0);
    }

    private void control(String sql) throws SQLException {
        String[] words = sql.trim().toUpperCase(Locale.ROOT).split("\\s+");
        if (words[0].equals("SET") && words[1].equals("ROWCOUNT")) {
            // setMaxRows limits only the rows a query returns, so UPDATE and DELETE are not capped
            // as they are by SQL Server's SET ROWCOUNT.
            rowLimit = Integer.parseInt(words[2]);
        } else if (words[0].equals("SET") && words[1].equals("IMPLICIT_TRANSACTIONS")) {
            db.setAutoCommit(!words[2].equals("ON"));
        } else if (words[0].equals("IF")) {
            if (!db.getAutoCommit()) {
                if (sql.toUpperCase(Locale.ROOT).contains("COMMIT")) {
                    db.commit();
                } else {
                    db.rollback();
                }
            }
        } else if (words[0].startsWith("EXEC")) {
            prepared.remove(Integer.parseInt(words[2]));
        }
        // Other SET options (TEXTSIZE, QUOTED_IDENTIFIER, ...) change nothing here.
    }

    // ---------------------------------------------------------------- RPC

    private record Param(String name, boolean output, Object value) {
    }

    private void rpc(Reader reader) throws IOException {
        Reply reply = new Reply();
        while (reader.remaining() > 0) {
            int nameLength = reader.u16();
            String proc;
            if (nameLength == 0xFFFF) {
                int id = reader.u16();
                proc = id < PROC_IDS.length && id > 0 ? PROC_IDS[id] : "#" + id;
            } else {
                proc = reader.chars(nameLength);
            }
            reader.u16(); // option flags (2 = no metadata; metadata is always sent)
            List<Param> params = new ArrayList<>();
            String badParam = null;
            try {
                while (reader.remaining() > 0 && reader.peek() != 0x80 && reader.peek() != 0xFF) {
                    String name = reader.chars(reader.u8());
                    boolean output = (reader.u8() & 0x01) != 0;
                    params.add(new Param(name, output, readValue(reader)));
                }
            } catch (IOException e) {
                badParam = e.getMessage();
                reader.skipToEnd();
            }
            if (reader.remaining() > 0) {
                reader.u8(); // separator between RPCs of one request
            }
            int more = reader.remaining() > 0 ? DONE_MORE : 0;
            if (badParam != null) {
                reply.error(8016, 16, "The incoming RPC request has an invalid parameter: " + badParam);
                reply.done(DONEPROC, more | DONE_ERROR, 0, 0);
            } else {
                call(reply, proc, params, more);
            }
        }
        reply.end();
    }

    private void call(Reply reply, String proc, List<Param> params, int more) throws IOException {
        Integer newHandle = null;
        try {
            switch (proc.toLowerCase(Locale.ROOT)) {
                case "sp_prepare" -> { // @handle OUTPUT, @params, @stmt, @options
                    // The statement is only stored here; H2 first parses it at sp_execute, so a
                    // syntax error that SQL Server reports at sp_prepare appears at execution
                    // instead. The @params declarations are never read, because values are matched
                    // by their @Pn names.
                    newHandle = prepare(text(params, 2));
                }
                case "sp_prepexec" -> { // @handle OUTPUT, @params, @stmt, values...
                    newHandle = prepare(text(params, 2));
                    run(reply, text(params, 2), params.subList(3, params.size()));
                }
                case "sp_execute" -> { // @handle, values...
                    int handle = ((Number) value(params, 0)).intValue();
                    String sql = prepared.get(handle);
                    if (sql == null) {
                        throw new SQLException("Could not find prepared statement with handle " + handle + ".",
                                "S1000", 8179);
                    }
                    run(reply, sql, params.subList(1, params.size()));
                }
                case "sp_executesql" -> // @stmt, @params, values...
                        run(reply, text(params, 0), params.size() > 2 ? params.subList(2, params.size()) : List.of());
                case "sp_unprepare" -> prepared.remove(((Number) value(params, 0)).intValue());
                // Only these five system procedures are known; any other procedure, user-defined
                // ones included, is answered with error 2812.
                default -> throw new SQLException("Could not find stored procedure '" + proc + "'.", "42000", 2812);
            }
        } catch (SQLException | RuntimeException e) {
            reply.error(e);
            reply.b(RETURNSTATUS).i(0);
            reply.done(DONEPROC, more | DONE_ERROR, 0, 0);
            return;
        }
        reply.b(RETURNSTATUS).i(0);
        if (newHandle != null) {
            // RETURNVALUE: ordinal, name, status, user type, flags, INTN(4), value.
            String name = params.get(0).name();
            reply.b(RETURNVALUE).s(0).bVarchar(name).b(1).s(0).s(0).b(INTN).b(4).b(4).i(newHandle);
        }
        reply.done(DONEPROC, more, 0, 0);
    }

    private int prepare(String sql) {
        int handle = nextHandle++;
        prepared.put(handle, sql);
        return handle;
    }

    /** Runs one statement inside an RPC: its results, then DONEINPROC. */
    private void run(Reply reply, String sql, List<Param> values) throws SQLException, IOException {
        List<Object> byNumber = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Param p = values.get(i);
            int number = i;
            if (p.name().matches("(?i)@P\\d+")) {
                number = Integer.parseInt(p.name().substring(2));
            }
            while (byNumber.size() <= number) {
                byNumber.add(null);
            }
            byNumber.set(number, p.value());
        }
        long count = execute(reply, sql, byNumber);
        reply.done(DONEINPROC, DONE_MORE | (count >= 0 ? DONE_COUNT : 0), 0, Math.max(count, 0));
    }

    private static Object value(List<Param> params, int index) throws SQLException {
        if (index >= params.size() || params.get(index).value() == null) {
            throw new SQLException("Procedure expects parameter " + (index + 1) + ", which was not supplied.",
                    "07000", 201);
        }
        return params.get(index).value();
    }

    private static String text(List<Param> params, int index) throws SQLException {
        return value(params, index).toString();
    }

    // ---------------------------------------------------------------- running statements on H2

    /**
     * Translates and runs one statement, writing any result set (metadata and rows).
     *
     * @return the number of rows sent or changed, or -1 when there is no count
     */
    private long execute(Reply reply, String sql, List<Object> values) throws SQLException, IOException {
        List<Integer> markers = new ArrayList<>();
        String h2Sql = new SqlTranslator(server.booleanColumns()).translate(sql, markers);
        try (PreparedStatement statement = db.prepareStatement(h2Sql)) {
            for (int i = 0; i < markers.size(); i++) {
                int number = markers.get(i);
                if (number >= values.size()) {
                    throw new SQLException("The parameterized query expects the parameter '@P" + number
                            + "', which was not supplied.", "07000", 8178);
                }
                statement.setObject(i + 1, values.get(number));
            }
            if (rowLimit > 0) {
                statement.setMaxRows(rowLimit);
            }
            boolean isResultSet = statement.execute();
            String first = h2Sql.trim().split("\\s+", 2)[0].toUpperCase(Locale.ROOT);
            // A DDL statement is recognised only by its first word. Bit columns created by another
            // statement form, for example SELECT INTO, stay unknown to the translator until the
            // next CREATE, ALTER or DROP.
            if (first.equals("CREATE") || first.equals("ALTER") || first.equals("DROP")) {
                server.schemaChanged();
            }
            if (isResultSet) {
                try (ResultSet rs = statement.getResultSet()) {
                    return writeResultSet(reply, rs);
                }
            }
            int count = statement.getUpdateCount();
            // Only these four statement kinds report a row count; any other statement is sent
            // without DONE_COUNT, even when H2 counted rows.
            return first.equals("INSERT") || first.equals("UPDATE") || first.equals("DELETE")
                    || first.equals("MERGE") ? count : -1;
        }
    }

    /** How a result column is sent. */
    private enum Kind { BIT, INT1, INT2, INT4, INT8, REAL, FLOAT, DECIMAL, DATETIME, NVARCHAR, NTEXT, VARBINARY, IMAGE }

    private static Kind kindOf(ResultSetMetaData md, int column) throws SQLException {
        int precision = md.getPrecision(column);
        switch (md.getColumnType(column)) {
            case Types.BOOLEAN, Types.BIT:
                return Kind.BIT;
            case Types.TINYINT:
                return Kind.INT1;
            case Types.SMALLINT:
                return Kind.INT2;
            case Types.INTEGER:
                return Kind.INT4;
            case Types.BIGINT:
                return Kind.INT8;
            case Types.REAL:
                return Kind.REAL;
            case Types.FLOAT, Types.DOUBLE:
                return Kind.FLOAT;
            case Types.DECIMAL, Types.NUMERIC:
                int scale = md.getScale(column);
                boolean fits = !md.getColumnTypeName(column).equalsIgnoreCase("DECFLOAT")
                        && precision > 0 && precision <= 38 && scale >= 0 && scale <= precision;
                return fits ? Kind.DECIMAL : Kind.FLOAT;
            case Types.DATE, Types.TIME, Types.TIMESTAMP, Types.TIME_WITH_TIMEZONE, Types.TIMESTAMP_WITH_TIMEZONE:
                return Kind.DATETIME;
            case Types.BINARY, Types.VARBINARY, Types.LONGVARBINARY, Types.BLOB:
                return precision > 0 && precision <= 8000 ? Kind.VARBINARY : Kind.IMAGE;
            default:
                // Every type not listed, including CHAR and VARCHAR columns, is sent as Unicode
                // NVARCHAR or NTEXT; SQL Server sends non-Unicode columns as single-byte character
                // types.
                return precision > 0 && precision <= 4000 ? Kind.NVARCHAR : Kind.NTEXT;
        }
    }

    private long writeResultSet(Reply reply, ResultSet rs) throws SQLException, IOException {
        ResultSetMetaData md = rs.getMetaData();
        int n = md.getColumnCount();
        Kind[] kinds = new Kind[n + 1];
        reply.b(COLMETADATA).s(n);
        for (int c = 1; c <= n; c++) {
            Kind kind = kindOf(md, c);
            kinds[c] = kind;
            int flags = (md.isNullable(c) == ResultSetMetaData.columnNoNulls ? 0 : 0x01)
                    | (md.isAutoIncrement(c) ? 0x10 : 0x08);
            reply.s(0).s(flags); // user type, flags
            switch (kind) {
                case BIT -> reply.b(BITN).b(1);
                case INT1 -> reply.b(INTN).b(1);
                case INT2 -> reply.b(INTN).b(2);
                case INT4 -> reply.b(INTN).b(4);
                case INT8 -> reply.b(INTN).b(8);
                case REAL -> reply.b(FLTN).b(4);
                case FLOAT -> reply.b(FLTN).b(8);
                // The value length is always declared as 17 bytes, the largest decimal size, and
                // writeValue always sends 16 magnitude bytes; SQL Server uses 5, 9, 13 or 17
                // depending on the precision.
                case DECIMAL -> reply.b(DECIMALN).b(17).b(md.getPrecision(c)).b(md.getScale(c));
                case DATETIME -> reply.b(DATETIMN).b(8);
                case NVARCHAR -> reply.b(NVARCHAR).s(md.getPrecision(c) * 2).bytes(COLLATION);
                case NTEXT -> reply.b(NTEXT).i(0x7FFFFFFF).bytes(COLLATION).s(0);
                // The maximum length is always 8000, whatever length the column was declared with,
                // whereas SQL Server sends the column's own length.
                case VARBINARY -> reply.b(BIGVARBINARY).s(8000);
                case IMAGE -> reply.b(IMAGE).i(0x7FFFFFFF).s(0);
            }
            reply.bVarchar(md.getColumnLabel(c));
        }
        long rows = 0;
        while (rs.next()) {
            reply.b(ROW);
            for (int c = 1; c <= n; c++) {
                writeValue(reply, rs, c, kinds[c], md.getColumnType(c));
            }
            rows++;
        }
        return rows;
    }

    private static void writeValue(Reply reply, ResultSet rs, int c, Kind kind, int jdbcType)
            throws SQLException, IOException {
        switch (kind) {
            case BIT -> {
                boolean v = rs.getBoolean(c);
                if (rs.wasNull()) {
                    reply.b(0);
                } else {
                    reply.b(1).b(v ? 1 : 0);
                }
            }
            case INT1, INT2, INT4, INT8 -> {
                long v = rs.getLong(c);
                int size = kind == Kind.INT1 ? 1 : kind == Kind.INT2 ? 2 : kind == Kind.INT4 ? 4 : 8;
                if (rs.wasNull()) {
                    reply.b(0);
                } else {
                    reply.b(size);
                    for (int i = 0; i < size; i++) {
                        reply.b((int) (v >> (8 * i)));
                    }
                }
            }
            case REAL -> {
                float v = rs.getFloat(c);
                if (rs.wasNull()) {
                    reply.b(0);
                } else {
                    reply.b(4).i(Float.floatToIntBits(v));
                }
            }
            case FLOAT -> {
                double v = rs.getDouble(c);
                if (rs.wasNull()) {
                    reply.b(0);
                } else {
                    reply.b(8).l(Double.doubleToLongBits(v));
                }
            }
            case DECIMAL -> {
                BigDecimal v = rs.getBigDecimal(c);
                if (v == null) {
                    reply.b(0);
                } else {
                    BigInteger unscaled = v.setScale(rs.getMetaData().getScale(c), RoundingMode.HALF_UP)
                            .unscaledValue();
                    byte[] big = unscaled.abs().toByteArray(); // big-endian
                    reply.b(17).b(unscaled.signum() < 0 ? 0 : 1);
                    for (int i = 0; i < 16; i++) {
                        reply.b(i < big.length ? big[big.length - 1 - i] : 0);
                    }
                }
            }
            case DATETIME -> {
                LocalDateTime v = dateTime(rs, c, jdbcType);
                if (v == null) {
                    reply.b(0);
                } else {
                    long days = ChronoUnit.DAYS.between(EPOCH_1900, v.toLocalDate());
                    long ticks = Math.round(v.toLocalTime().toNanoOfDay() * 300.0 / 1_000_000_000L);
                    if (ticks >= 300L * 86400) { // rounds up to the next midnight
                        days++;
                        ticks = 0;
                    }
                    reply.b(8).i((int) days).i((int) ticks);
                }
            }
            case NVARCHAR -> {
                String v = rs.getString(c);
                if (v == null) {
                    reply.s(0xFFFF);
                } else {
                    reply.s(v.length() * 2).chars(v);
                }
            }
            case NTEXT -> {
                String v = rs.getString(c);
                if (v == null) {
                    reply.b(0);
                } else {
                    reply.b(16).bytes(new byte[16 + 8]).i(v.length() * 2).chars(v); // text pointer, timestamp
                }
            }
            case VARBINARY -> {
                byte[] v = rs.getBytes(c);
                if (v == null) {
                    reply.s(0xFFFF);
                } else {
                    reply.s(v.length).bytes(v);
                }
            }
            case IMAGE -> {
                byte[] v = rs.getBytes(c);
                if (v == null) {
                    reply.b(0);
                } else {
                    reply.b(16).bytes(new byte[16 + 8]).i(v.length).bytes(v);
                }
            }
        }
    }

    private static LocalDateTime dateTime(ResultSet rs, int c, int jdbcType) throws SQLException {
        switch (jdbcType) {
            case Types.DATE: {
                LocalDate d = rs.getObject(c, LocalDate.class);
                return d == null ? null : d.atStartOfDay();
            }
            case Types.TIME: {
                LocalTime t = rs.getObject(c, LocalTime.class);
                return t == null ? null : EPOCH_1900.atTime(t);
            }
            case Types.TIME_WITH_TIMEZONE: {
                OffsetTime t = rs.getObject(c, OffsetTime.class);
                return t == null ? null : EPOCH_1900.atTime(t.toLocalTime());
            }
            case Types.TIMESTAMP_WITH_TIMEZONE: {
                OffsetDateTime t = rs.getObject(c, OffsetDateTime.class);
                return t == null ? null : t.toLocalDateTime();
            }
            default:
                return rs.getObject(c, LocalDateTime.class);
        }
    }

    // ---------------------------------------------------------------- parameter values

    /** Reads the TYPE_INFO and value of one RPC parameter, as jTDS writes them. */
    private static Object readValue(Reader r) throws IOException {
        int type = r.u8();
        switch (type) {
            case INTN: {
                r.u8();
                int length = r.u8();
                return switch (length) {
                    case 0 -> null;
                    case 1 -> r.u8();
                    case 2 -> (int) (short) r.u16();
                    case 4 -> r.i32();
                    case 8 -> r.i64();
                    default -> throw new IOException("bad int length " + length);
                };
            }
            case BITN: {
                r.u8();
                return r.u8() == 0 ? null : (Object) (r.u8() != 0);
            }
            case FLTN: {
                r.u8();
                int length = r.u8();
                return switch (length) {
                    case 0 -> null;
                    case 4 -> Float.intBitsToFloat(r.i32());
                    case 8 -> Double.longBitsToDouble(r.i64());
                    default -> throw new IOException("bad float length " + length);
                };
            }
            case DATETIMN: {
                r.u8();
                int length = r.u8();
                if (length == 0) {
                    return null;
                }
                if (length == 4) {
                    int days = r.u16();
                    int minutes = r.u16();
                    return EPOCH_1900.plusDays(days).atStartOfDay().plusMinutes(minutes);
                }
                int days = r.i32();
                long ticks = r.i32() & 0xFFFFFFFFL;
                return EPOCH_1900.plusDays(days).atStartOfDay().plusNanos(Math.round(ticks * 1_000_000_000.0 / 300));
            }
            case DECIMALN:
            case NUMERICN: {
                r.u8();
                r.u8(); // precision
                int scale = r.u8();
                int length = r.u8();
                if (length == 0) {
                    return null;
                }
                boolean positive = r.u8() != 0;
                byte[] magnitude = new byte[length - 1];
                for (int i = magnitude.length - 1; i >= 0; i--) {
                    magnitude[i] = (byte) r.u8();
                }
                return new BigDecimal(new BigInteger(positive ? 1 : -1, magnitude), scale);
            }
            case NVARCHAR:
            case NCHAR: {
                r.u16();
                // The collation of a character parameter is skipped: BIGVARCHAR, VARCHAR and TEXT
                // values are always decoded as windows-1252, whatever collation the client sent.
                r.skip(5);
                int length = r.u16();
                return length == 0xFFFF ? null : r.chars(length / 2);
            }
            case BIGVARCHAR:
            case BIGCHAR: {
                r.u16();
                r.skip(5);
                int length = r.u16();
                return length == 0xFFFF ? null : new String(r.bytes(length), CP1252);
            }
            case VARCHAR: {
                r.u8();
                int length = r.u8();
                return length == 0 ? null : new String(r.bytes(length), CP1252);
            }
            case NTEXT: {
                r.i32();
                r.skip(5);
                int length = r.i32();
                return length <= 0 ? null : r.chars(length / 2);
            }
            case TEXT: {
                r.i32();
                r.skip(5);
                int length = r.i32();
                return length <= 0 ? null : new String(r.bytes(length), CP1252);
            }
            case BIGVARBINARY:
            case BIGBINARY: {
                r.u16();
                int length = r.u16();
                return length == 0xFFFF ? null : r.bytes(length);
            }
            case VARBINARY: {
                r.u8();
                int length = r.u8();
                return length == 0 ? null : r.bytes(length);
            }
            case IMAGE: {
                r.i32();
                int length = r.i32();
                return length <= 0 ? null : r.bytes(length);
            }
            default:
                throw new IOException("unsupported parameter type 0x" + Integer.toHexString(type));
        }
    }

    /** Little-endian reading of a received message. */
    private static final class Reader {
        private final byte[] data;
        private int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        Reader at(int position) {
            pos = position;
            return this;
        }

        int remaining() {
            return data.length - pos;
        }

        void skipToEnd() {
            pos = data.length;
        }

        int peek() throws IOException {
            need(1);
            return data[pos] & 0xFF;
        }

        int u8() throws IOException {
            need(1);
            return data[pos++] & 0xFF;
        }

        int u16() throws IOException {
            return u8() | (u8() << 8);
        }

        int i32() throws IOException {
            return u16() | (u16() << 16);
        }

        long i64() throws IOException {
            return (i32() & 0xFFFFFFFFL) | ((long) i32() << 32);
        }

        void skip(int n) throws IOException {
            need(n);
            pos += n;
        }

        byte[] bytes(int n) throws IOException {
            need(n);
            byte[] b = new byte[n];
            System.arraycopy(data, pos, b, 0, n);
            pos += n;
            return b;
        }

        String chars(int n) throws IOException {
            return new String(bytes(n * 2), StandardCharsets.UTF_16LE);
        }

        private void need(int n) throws IOException {
            if (n < 0 || pos + n > data.length) {
                throw new IOException("message ends early");
            }
        }
    }

    // ---------------------------------------------------------------- replies

    /** Builds a reply and sends it in packets of the agreed size as it fills up. */
    private final class Reply {
        private final byte[] packet = new byte[packetSize];
        private int pos = 8;
        private int packetNumber = 1;

        Reply b(int v) throws IOException {
            if (pos == packet.length) {
                send(false);
            }
            packet[pos++] = (byte) v;
            return this;
        }

        Reply s(int v) throws IOException {
            return b(v).b(v >> 8);
        }

        Reply i(int v) throws IOException {
            return s(v).s(v >> 16);
        }

        Reply l(long v) throws IOException {
            return i((int) v).i((int) (v >> 32));
        }

        Reply bytes(byte[] data) throws IOException {
            int done = 0;
            while (done < data.length) {
                if (pos == packet.length) {
                    send(false);
                }
                int n = Math.min(data.length - done, packet.length - pos);
                System.arraycopy(data, done, packet, pos, n);
                pos += n;
                done += n;
            }
            return this;
        }

        Reply chars(String text) throws IOException {
            return bytes(text.getBytes(StandardCharsets.UTF_16LE));
        }

        Reply bVarchar(String text) throws IOException {
            return b(text.length()).chars(text);
        }

        Reply envChange(int type, String newValue, String oldValue) throws IOException {
            b(ENVCHANGE).s(1 + 1 + newValue.length() * 2 + 1 + oldValue.length() * 2).b(type);
            return bVarchar(newValue).bVarchar(oldValue);
        }

        Reply done(int token, int status, int command, long count) throws IOException {
            return b(token).s(status).s(command).i((int) count);
        }

        Reply error(int number, int severity, String message) throws IOException {
            // Messages are cut to 4000 characters. Every error goes out with state 1 and a blank
            // procedure name, and line number 1.
            String text = message.length() > 4000 ? message.substring(0, 4000) : message;
            b(ERROR).s(4 + 1 + 1 + 2 + text.length() * 2 + 1 + SERVER_NAME.length() * 2 + 1 + 2);
            i(number).b(1).b(severity);
            s(text.length()).chars(text);
            bVarchar(SERVER_NAME).bVarchar("");
            return s(1);
        }

        /** An H2 or stand-in error as a SQL Server error of severity 16. */
        Reply error(Exception e) throws IOException {
            if (!(e instanceof SQLException sql)) {
                return error(50000, 16, e.toString());
            }
            String message = String.valueOf(sql.getMessage());
            int cut = message.indexOf("; SQL statement:");
            if (cut >= 0) {
                message = message.substring(0, cut);
            }
            // Every H2 error and every error raised here is sent with severity 16, and H2 codes
            // missing from sqlServerNumber become 50000, the number SQL Server uses for
            // user-defined messages.
            return error(sqlServerNumber(sql), 16, message);
        }

        void end() throws IOException {
            send(true);
            out.flush();
        }

        private void send(boolean last) throws IOException {
            packet[0] = REPLY;
            packet[1] = (byte) (last ? 1 : 0);
            packet[2] = (byte) (pos >> 8);
            packet[3] = (byte) pos;
            packet[4] = (byte) (spid >> 8);
            packet[5] = (byte) spid;
            packet[6] = (byte) packetNumber++;
            packet[7] = 0;
            out.write(packet, 0, pos);
            pos = 8;
        }
    }

    /** The SQL Server error number closest to an H2 error code (so jTDS picks a fitting SQLState). */
    private static int sqlServerNumber(SQLException e) {
        int code = e.getErrorCode();
        if (!e.getClass().getName().startsWith("org.h2")) {
            return code != 0 ? code : 50000; // raised here with a SQL Server number already
        }
        return switch (code) {
            case 42000, 42001 -> 102;          // Incorrect syntax
            case 42102, 42103, 42104 -> 208;   // Invalid object name
            case 42122 -> 207;                 // Invalid column name
            case 42101 -> 2714;                // There is already an object named ...
            case 23505 -> 2627;                // Violation of PRIMARY KEY / UNIQUE constraint
            case 23502 -> 515;                 // Cannot insert the value NULL
            case 23503, 23506, 23513 -> 547;   // Constraint conflict
            case 22018, 90110 -> 245;          // Conversion failed
            case 22001 -> 8152;                // String or binary data would be truncated
            case 22003 -> 8115;                // Arithmetic overflow
            case 22012 -> 8134;                // Divide by zero
            case 90022 -> 195;                 // Not a recognized built-in function name
            default -> 50000;
        };
    }
}
