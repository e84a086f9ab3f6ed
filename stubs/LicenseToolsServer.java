// Stand-in for the licence server, which these machines cannot reach: it refuses every licence number.

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * java stubs/LicenseToolsServer.java PORT (0 takes a free one): serves POST /selvalor/LicenseTools.cfc
 * on loopback.
 */
public class LicenseToolsServer {

	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/selvalor/LicenseTools.cfc", LicenseToolsServer::answer);
		server.start();
		System.out.println("listening on port " + server.getAddress().getPort());
	}

	private static void answer(HttpExchange exchange) throws java.io.IOException {
		String licenseNum = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// Unlike a real RPC service, which dispatches on the operation element, this stub
			// ignores the operation name and takes the first licenseNum element in any namespace,
			// so every request that carries one gets the same answer.
			Element arg = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS("*", "licenseNum").item(0);
			if (arg != null && !"true".equals(arg.getAttributeNS(XSI, "nil"))) {
				licenseNum = arg.getTextContent();
			}
		} catch (Exception e) {
			// An unreadable request is answered as one without a licence number.
		}
		System.out.println("received licenseNum: " + licenseNum);
		// A missing required argument is a service-side error; every licence number is refused.
		String body = licenseNum == null
				? "<soapenv:Fault><faultcode>soapenv:Server.userException</faultcode>"
						+ "<faultstring>licenseNum is required</faultstring><detail><ns1:fault"
						+ " xsi:type=\"ns1:CFCInvocationException\" xmlns:ns1=\"http://rpc.xml.coldfusion\"/></detail></soapenv:Fault>"
				: "<ns1:checkLicenseNumResponse xmlns:ns1=\"http://selvalor\"><checkLicenseNumReturn"
						+ " xsi:type=\"xsd:boolean\">false</checkLicenseNumReturn></ns1:checkLicenseNumResponse>";
		byte[] bytes = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"" + XSI + "\"><soapenv:Body>"
				+ body + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(licenseNum == null ? 500 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
