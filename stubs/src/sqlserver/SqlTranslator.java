/*
 * Rewrites single T-SQL statements for H2 token by token and splits scripts into statements.
 * translate() walks the tokens from tokenize() and recurses into the arguments of a CONVERT that
 * has a style. The bit-column set given to the constructor decides which string literals get cast.
 */
package sqlserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Rewrites the few T-SQL forms that H2 (in MSSQLServer mode) lacks, leaving everything else as
 * it is, and splits scripts into statements. Works on tokens, so text inside string literals,
 * quoted names and comments is never touched.
 * <ul>
 * <li>{@code @P0}, {@code @P1} ... (the parameter names jTDS puts in place of {@code ?}) become
 * {@code ?} again; the order in which they appear is reported to the caller.</li>
 * <li>{@code CONVERT(type, expr, style)} with a date style (120, 121, 23 ...) becomes
 * {@code CAST(FORMATDATETIME(expr, 'pattern') AS type)}.</li>
 * <li>A bit column compared with a string literal such as {@code 'True'}, {@code 'false'},
 * {@code '1'} (SQL Server converts the string implicitly; H2 refuses to compare BOOLEAN with
 * text) gets the literal wrapped in {@code CAST(... AS BIT)}.</li>
 * <li>{@code @@MAX_PRECISION} (asked by jTDS when it connects) becomes 38.</li>
 * </ul>
 * Everything else the app uses (getdate(), dateadd(mi|day, n, ...), top n, numbers given as quoted
 * text, INSERT ... SELECT, bit columns given 'true') H2 runs as it is.
 */
final class SqlTranslator {
    /** Date styles of CONVERT and the matching FORMATDATETIME patterns. */
    private static final Map<String, String> DATE_STYLES = Map.of(
            "20", "yyyy-MM-dd HH:mm:ss", "120", "yyyy-MM-dd HH:mm:ss",
            "21", "yyyy-MM-dd HH:mm:ss.SSS", "121", "yyyy-MM-dd HH:mm:ss.SSS",
            "23", "yyyy-MM-dd", "101", "MM/dd/yyyy", "103", "dd/MM/yyyy",
            "108", "HH:mm:ss", "112", "yyyyMMdd");
    private static final Set<String> BIT_TEXTS = Set.of("true", "false", "1", "0");

    private final Set<String> booleanColumns;

    /** @param booleanColumns lower-case names of the database's bit columns */
    SqlTranslator(Set<String> booleanColumns) {
        this.booleanColumns = booleanColumns;
    }

    /**
     * Translates one statement.
     *
     * @param markers if not null, receives for each {@code ?} of the result the number n of the
     *                {@code @Pn} it replaced
     */
    String translate(String sql, List<Integer> markers) {
        List<String> tokens = tokenize(sql);
        StringBuilder out = new StringBuilder(sql.length() + 16);
        translate(tokens, 0, tokens.size(), out, markers);
        return out.toString();
    }

    private void translate(List<String> t, int from, int to, StringBuilder out, List<Integer> markers) {
        for (int i = from; i < to; i++) {
            String token = t.get(i);
            if (token.length() > 2 && (token.startsWith("@P") || token.startsWith("@p"))
                    && token.substring(2).chars().allMatch(Character::isDigit)) {
                out.append('?');
                if (markers != null) {
                    markers.add(Integer.parseInt(token.substring(2)));
                }
            } else if (token.equalsIgnoreCase("@@MAX_PRECISION")) {
                out.append("CAST(38 AS TINYINT)");
            } else if (token.equalsIgnoreCase("CONVERT")) {
                int end = convertWithStyle(t, i, to, out, markers);
                if (end < 0) {
                    out.append(token);
                } else {
                    i = end;
                }
            } else if (isString(token) && comparedWithBitColumn(t, i, from, to)) {
                out.append("CAST(").append(token).append(" AS BIT)");
            } else {
                out.append(token);
            }
        }
    }

    /**
     * Writes CONVERT(type, expr, style) as CAST(FORMATDATETIME(expr, pattern) AS type).
     *
     * @return the index of the closing parenthesis, or -1 if this is not that form
     */
    private int convertWithStyle(List<String> t, int at, int to, StringBuilder out, List<Integer> markers) {
        int open = nextSolid(t, at + 1, to);
        if (open < 0 || !t.get(open).equals("(")) {
            return -1;
        }
        List<Integer> commas = new ArrayList<>();
        int depth = 0;
        int close = -1;
        for (int i = open; i < to && close < 0; i++) {
            String token = t.get(i);
            if (token.equals("(")) {
                depth++;
            } else if (token.equals(")") && --depth == 0) {
                close = i;
            } else if (token.equals(",") && depth == 1) {
                commas.add(i);
            }
        }
        if (close < 0 || commas.size() != 2) {
            return -1;
        }
        String style = text(t, commas.get(1) + 1, close).trim();
        // A style missing from DATE_STYLES, for example 104, makes this return -1, and the whole
        // CONVERT goes to H2 untouched instead of being formatted as SQL Server would format it.
        String pattern = DATE_STYLES.get(style);
        if (pattern == null) {
            return -1;
        }
        out.append("CAST(FORMATDATETIME(");
        translate(t, commas.get(0) + 1, commas.get(1), out, markers);
        out.append(", '").append(pattern).append("') AS ");
        translate(t, open + 1, commas.get(0), out, markers);
        out.append(')');
        return close;
    }

    /** Whether the string literal at index i is a bit text compared with a bit column. */
    private boolean comparedWithBitColumn(List<String> t, int i, int from, int to) {
        String token = t.get(i);
        String text = token.substring(token.indexOf('\'') + 1, token.length() - 1).trim().toLowerCase(Locale.ROOT);
        // A comparison with any other text, or one made while no bit columns are known (as while
        // schema.sql runs), goes to H2 unchanged.
        if (!BIT_TEXTS.contains(text) || booleanColumns.isEmpty()) {
            return false;
        }
        // The cast is made only when the literal sits next to =, <> or != with a known bit column
        // name on the other side. So x = 'True' is cast when x is a bit column, but x IN ('True')
        // is not, although SQL Server converts the string in both.
        int before = previousSolid(t, i - 1, from);
        if (before >= 0 && isComparison(t.get(before))) {
            int name = previousSolid(t, before - 1, from);
            if (name >= 0 && isBitColumn(t.get(name))) {
                return true;
            }
        }
        int after = nextSolid(t, i + 1, to);
        if (after >= 0 && isComparison(t.get(after))) {
            int name = nextSolid(t, after + 1, to);
            return name >= 0 && isBitColumn(t.get(name));
        }
        return false;
    }

    /** 'text' or N'text'. */
    private static boolean isString(String token) {
        return token.startsWith("'") || (token.length() > 1 && (token.charAt(0) == 'N' || token.charAt(0) == 'n')
                && token.charAt(1) == '\'');
    }

    private static boolean isComparison(String token) {
        return token.equals("=") || token.equals("<>") || token.equals("!=");
    }

    private boolean isBitColumn(String token) {
        String name = token;
        if (name.length() > 1 && (name.startsWith("[") || name.startsWith("\""))) {
            name = name.substring(1, name.length() - 1);
        }
        return booleanColumns.contains(name.toLowerCase(Locale.ROOT));
    }

    private static int nextSolid(List<String> t, int i, int to) {
        for (; i < to; i++) {
            if (!isBlank(t.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private static int previousSolid(List<String> t, int i, int from) {
        for (; i >= from; i--) {
            if (!isBlank(t.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Whitespace and comments. */
    private static boolean isBlank(String token) {
        char c = token.charAt(0);
        return Character.isWhitespace(c) || token.startsWith("--") || token.startsWith("/*");
    }

    private static String text(List<String> t, int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) {
            s.append(t.get(i));
        }
        return s.toString();
    }

    /**
     * Splits SQL into tokens: whitespace runs, comments, 'string' (and N'string') literals, "quoted" and
     * [bracketed] names, words (names, keywords, numbers, @variables) and single punctuation
     * (plus the two-character comparisons). Joining the tokens gives back the text unchanged.
     */
    static List<String> tokenize(String sql) {
        List<String> tokens = new ArrayList<>();
        int n = sql.length();
        int i = 0;
        while (i < n) {
            char c = sql.charAt(i);
            int j = i + 1;
            if (Character.isWhitespace(c)) {
                while (j < n && Character.isWhitespace(sql.charAt(j))) {
                    j++;
                }
            } else if (c == '-' && j < n && sql.charAt(j) == '-') {
                while (j < n && sql.charAt(j) != '\n') {
                    j++;
                }
            } else if (c == '/' && j < n && sql.charAt(j) == '*') {
                int end = sql.indexOf("*/", j + 1);
                j = end < 0 ? n : end + 2;
            } else if (c == '\'' || c == '"' || c == '[' || ((c == 'N' || c == 'n') && j < n && sql.charAt(j) == '\'')) {
                if (c == 'N' || c == 'n') {
                    c = '\'';
                    j++; // N'national text' is one string literal
                }
                char close = c == '[' ? ']' : c;
                while (j < n) {
                    if (sql.charAt(j) == close) {
                        if (j + 1 < n && sql.charAt(j + 1) == close && c != '[') {
                            j += 2; // doubled quote inside the literal
                            continue;
                        }
                        j++;
                        break;
                    }
                    j++;
                }
                if (j > n) {
                    j = n;
                }
            } else if (isWordChar(c)) {
                while (j < n && isWordChar(sql.charAt(j))) {
                    j++;
                }
            } else if (j < n && (c == '<' || c == '>' || c == '!')
                    && (sql.charAt(j) == '=' || (c == '<' && sql.charAt(j) == '>'))) {
                j++;
            }
            tokens.add(sql.substring(i, j));
            i = j;
        }
        return tokens;
    }

    private static boolean isWordChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '@' || c == '#' || c == '$';
    }

    /**
     * Splits a script into statements: batches are separated by lines holding only GO (as
     * SQL Server's tools do), statements within a batch by semicolons. Statements made only of
     * whitespace and comments are dropped.
     */
    static List<String> splitScript(String script) {
        List<String> statements = new ArrayList<>();
        StringBuilder batch = new StringBuilder();
        // SQL Server's tools also accept GO followed by a repeat count, but only a line holding GO
        // alone ends a batch here; a line such as "GO 2" stays inside the batch text.
        for (String line : script.split("\r?\n", -1)) {
            if (line.trim().equalsIgnoreCase("GO")) {
                splitStatements(batch.toString(), statements);
                batch.setLength(0);
            } else {
                batch.append(line).append('\n');
            }
        }
        splitStatements(batch.toString(), statements);
        return statements;
    }

    /** Adds the semicolon-separated statements of one batch. */
    static void splitStatements(String batch, List<String> statements) {
        StringBuilder current = new StringBuilder();
        boolean solid = false;
        for (String token : tokenize(batch)) {
            if (token.equals(";")) {
                if (solid) {
                    statements.add(current.toString().trim());
                }
                current.setLength(0);
                solid = false;
            } else {
                current.append(token);
                solid |= !isBlank(token);
            }
        }
        if (solid) {
            statements.add(current.toString().trim());
        }
    }
}
