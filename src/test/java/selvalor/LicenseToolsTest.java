package selvalor;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import coldfusion.xml.rpc.CFCInvocationException;

public class LicenseToolsTest {

	private static Process server;
	private static String address;

	@BeforeClass
	public static void startStandIn() throws Exception {
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/LicenseToolsServer.java", "0").start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		// Takes the text after the last space, so "listening on port 51234" gives "51234".
		String port = line.substring(line.lastIndexOf(' ') + 1);
		address = "http://127.0.0.1:" + port + "/selvalor/LicenseTools.cfc";
		// Axis reads these once per JVM: the default address goes to the stand-in, 127.0.0.1 directly.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", port);
		// Explicit loopback addresses bypass the proxy and go to their own port, including the
		// port-1 address that the tests use to force a connection failure.
		System.setProperty("http.nonProxyHosts", "127.0.0.1");
	}

	@AfterClass
	public static void stopStandIn() {
		server.destroy();
	}

	private static String endpoint(Object port) {
		return (String) ((Stub) port)._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY);
	}

	@Test
	public void programAnswersTheServiceAndFailsClosed() {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush makes each message appear in captured at once; the global stream is restored
		// in finally even when an assertion fails.
		System.setErr(new PrintStream(captured, true));
		try {
			assertFalse(SelvaLorProxy.checkLicenseNum("LICENSE_NUMBER"));
			assertFalse(captured.toString(), captured.toString().contains("License check failed"));
			assertFalse(SelvaLorProxy.checkLicenseNum(null));
			assertTrue(captured.toString().contains("License check failed"));
		} finally {
			System.setErr(err);
		}
	}

	@Test
	public void portReturnsTheAnswerAndSortsFaults() throws Exception {
		SelvaLorToolsLocator locator = new SelvaLorToolsLocator();
		LicenseTools port = locator.getLicenseToolsCfc(new URL(address));
		assertFalse(port.checkLicenseNum("LICENSE_NUMBER"));
		try {
			port.checkLicenseNum(null);
			fail();
		} catch (CFCInvocationException expected) {
		}
		try {
			// This address is expected to refuse the connection, which gives a RemoteException
			// that must not be a CFCInvocationException.
			locator.getLicenseToolsCfc(new URL("http://127.0.0.1:1/")).checkLicenseNum("LICENSE_NUMBER");
			fail();
		} catch (RemoteException e) {
			assertFalse(e instanceof CFCInvocationException);
		}
	}

	@Test
	public void locatorBuildsPortsForLicenseToolsOnly() throws Exception {
		SelvaLorToolsLocator locator = new SelvaLorToolsLocator();
		assertEquals(locator.getLicenseToolsCfcAddress(), endpoint(locator.getPort(LicenseTools.class)));
		QName other = new QName("http://selvalor", "Other");
		assertEquals(other, ((Stub) locator.getPort(other, LicenseTools.class)).getPortName());
		try {
			locator.getPort(Runnable.class);
			fail();
		} catch (ServiceException expected) {
		}
		// The malformed address is accepted when it is set and fails only when a port is built
		// from it.
		locator.setLicenseToolsCfcEndpointAddress("not an address");
		try {
			locator.getLicenseToolsCfc();
			fail();
		} catch (ServiceException expected) {
		}
	}

	@Test
	public void endpointAddressAppliesToPortsBuiltAfterwards() throws Exception {
		SelvaLorToolsLocator locator = new SelvaLorToolsLocator();
		LicenseTools before = locator.getLicenseToolsCfc();
		locator.setEndpointAddress("LicenseToolsCfc", address);
		assertEquals(address, endpoint(locator.getLicenseToolsCfc()));
		// Ports built before the change keep their old address.
		assertNotEquals(address, endpoint(before));
		locator.setEndpointAddress(new QName("http://selvalor", "LicenseToolsCfc"), "http://127.0.0.1:1/");
		assertEquals("http://127.0.0.1:1/", endpoint(locator.getPort(LicenseTools.class)));
		try {
			locator.setEndpointAddress("LicenseTools.cfc", address);
			fail();
		} catch (ServiceException expected) {
		}
	}
}
