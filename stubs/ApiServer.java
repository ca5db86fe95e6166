// Stand-in for the app's web API at https://api.example, which can't be had here (see README).
// POST /IP11/api.php: decodes the posted `data` (Base64 of JSON) and answers its method_name
// "newolatvcategory0326" with a LIVETV array built from the categories file; a type "2" token goes
// out as token1, a 16-character prefix and the token's Base64. With nothing to list it answers a
// status entry. GET /banner.png: the banner image. Start: java stubs/ApiServer.java [categories file]
// It speaks HTTPS on port 443 with a certificate for api.example that keytool makes on the first start
// in target/api.example.p12, which the tests trust (javax.net.ssl.trustStore in pom.xml).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Random;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    private static final Pattern METHOD = Pattern.compile("\"method_name\"\\s*:\\s*\"([^\"]*)\"");
    private static final Random RANDOM = new Random();
    private static final Path KEYSTORE = Path.of("target/api.example.p12");
    private static final String PASSWORD = "stand-in";

    public static void main(String[] args) throws Exception {
        start(Path.of(args.length > 0 ? args[0] : "stubs/categories.tsv"));
        System.out.println("API stand-in listening on port 443");
    }

    public static HttpServer start(Path categories) throws IOException, GeneralSecurityException, InterruptedException {
        if (Files.notExists(KEYSTORE)) {
            Files.createDirectories(KEYSTORE.getParent());
            new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keyalg", "RSA", "-validity", "3650", "-alias", "api.example",
                    "-dname", "CN=api.example", "-ext", "SAN=dns:api.example",
                    "-keystore", KEYSTORE.toString(), "-storepass", PASSWORD).inheritIO().start().waitFor();
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(KEYSTORE.toFile(), PASSWORD.toCharArray()), PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/IP11/api.php", exchange ->
                answer(exchange, "application/json", categories(exchange, categories).getBytes(UTF_8)));
        server.createContext("/banner.png", exchange ->
                answer(exchange, "image/png", Files.readAllBytes(Path.of("stubs/banner.png"))));
        server.start();
        return server;
    }

    private static String categories(HttpExchange exchange, Path categories) throws IOException {
        String request = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            if (pair.startsWith("data=")) {
                request = new String(Base64.getDecoder().decode(URLDecoder.decode(pair.substring(5), UTF_8)), UTF_8);
            }
        }
        Matcher method = METHOD.matcher(request);
        StringJoiner live = new StringJoiner(",");
        if (method.find() && method.group(1).equals("newolatvcategory0326")) {
            for (String line : Files.readAllLines(categories)) {
                String[] field = line.split("\t");
                if (line.startsWith("#") || field.length < 3) {
                    continue;
                }
                String entry = "{\"cid\":\"" + field[0] + "\",\"category_name\":\"" + field[1]
                        + "\",\"category_type\":\"" + field[2] + "\"";
                if (field[2].equals("2")) {
                    entry += ",\"token1\":\"" + String.format("%016x", RANDOM.nextLong())
                            + Base64.getEncoder().encodeToString(field[3].getBytes(UTF_8)) + "\"";
                }
                live.add(entry + "}");
            }
        }
        if (live.length() == 0) {
            live.add("{\"status\":\"0\",\"msg\":\"No item found\"}");
        }
        return "{\"LIVETV\":[" + live + "]}";
    }

    private static void answer(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
