// Backend stand-in of the live-mall app: one request's parameters (URL query plus multipart text parts) and uploaded files.
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The parameters of one request: query string, multipart text parts and file parts. */
final class Req {
    /** Thrown when a required parameter is missing; answered as state 3 ("参数为空"). */
    static final class Missing extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Missing(String name) {
            super("missing parameter " + name);
        }
    }

    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<Multipart.FilePart> files = new ArrayList<>();

    Req(String path, String rawQuery) {
        this.path = path;
        parseForm(rawQuery, params);
    }

    /** Decodes an application/x-www-form-urlencoded string (a=1&b=x) into into. */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value, or null when absent. */
    String str(String name) {
        return params.get(name);
    }

    /** The value; absent or blank throws Missing. */
    String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty() || v.equals("null")) {
            throw new Missing(name);
        }
        return v.trim();
    }

    int intv(String name, int def) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int needInt(String name) {
        try {
            return (int) Double.parseDouble(need(name));
        } catch (NumberFormatException e) {
            throw new Missing(name);
        }
    }

    /** The file part with this part name, or null. */
    Multipart.FilePart file(String name) {
        for (Multipart.FilePart f : files) {
            if (f.name.equals(name)) return f;
        }
        return null;
    }
}
