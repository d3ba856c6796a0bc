/*
 * Stand-in for the licence server (PDS) that util/PDSSend talks to. It refuses every request: the
 * reply echoes the request's <action> and carries a pppError whose number none of the callers
 * treats specially, so the description below is what the screens show. It never sends a session,
 * catalogue, member or licence. Listens on 127.0.0.1, port from the first argument (default 18777).
 */
package stub.pds;

import com.hp.ov.lic.util.Decrypt;
import com.hp.ov.lic.util.Encrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;

public class PDSStandIn {

    public static HttpServer start(int port) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", PDSStandIn::refuse);
        server.start();
        return server;
    }

    static void refuse(HttpExchange ex) throws java.io.IOException {
        try {
            // body: "xmlIn=" + Encrypt(xml), UTF-16 with byte order mark
            String in = new String(ex.getRequestBody().readAllBytes(), "UnicodeBig");
            String xml = new Decrypt().doDecrypt(in.substring(in.indexOf('=') + 1));
            String action = xml.replaceAll("(?s).*<action>(.*?)</action>.*", "$1");
            String out = "<?xml version=\"1.0\"?><pppXMLOut version=\"2.1\"><action>" + action + "</action>"
                    + "<pppError><pppErrNum>1</pppErrNum>"
                    + "<pppErrDesc>The licence server stand-in refuses this request (" + action + ").</pppErrDesc>"
                    + "</pppError></pppXMLOut>";
            ex.sendResponseHeaders(200, 0);
            try (Writer w = new OutputStreamWriter(ex.getResponseBody(), "UnicodeBig")) {
                w.write(new Encrypt().doEncrypt(out));
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(400, -1);
        } finally {
            ex.close();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18777;
        start(port);
        System.out.println("PDS stand-in refusing every request on http://127.0.0.1:" + port + "/pds");
    }
}
