/*
 * Stand-in for the MQService server, an ASP.NET .asmx service that can't be had here. It answers
 * usage limits and subscription validity, so it is a licence server, and this stand-in always
 * refuses: it keeps no subscriptions, and each of the three operations, over SOAP 1.1 or 1.2,
 * answers "<Operation>: no subscription for <objUser> on <assembly>".
 * Run: java stubs/MQServiceStandIn.java [port]   (port 1170 by default)
 */
package stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class MQServiceStandIn {
    static final String NAMESPACE = "http://tempuri.org/";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 1170);
        System.out.println("MQService stand-in at http://localhost:" + server.getAddress().getPort() + "/MQService/MQService.asmx");
    }

    /** Starts the stand-in on localhost; port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/MQService/MQService.asmx", MQServiceStandIn::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Element envelope;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
        }
        catch (Exception e) {
            throw new IOException(e);
        }
        String soap = envelope.getNamespaceURI();
        Node request = envelope.getElementsByTagNameNS(soap, "Body").item(0).getFirstChild();
        while (request.getNodeType() != Node.ELEMENT_NODE) {
            request = request.getNextSibling();
        }
        String operation = request.getLocalName();
        String result = operation + ": no subscription for " + value((Element) request, "objUser")
                + " on " + value((Element) request, "assembly");
        byte[] response = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + soap + "\"><soap:Body>"
                + "<" + operation + "Response xmlns=\"" + NAMESPACE + "\"><" + operation + "Result>"
                + result.replace("&", "&amp;").replace("<", "&lt;")
                + "</" + operation + "Result></" + operation + "Response></soap:Body></soap:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type").split(";")[0];
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(200, response.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response);
        }
    }

    private static String value(Element request, String name) {
        return request.getElementsByTagNameNS(NAMESPACE, name).item(0).getTextContent();
    }
}
