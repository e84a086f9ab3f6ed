/*
 * Axis client service that builds stubs implementing LicenseTools. The endpoint address and port
 * name are instance state that is read each time a stub is built, so the setters only affect stubs
 * created after they run. getLicenseToolsCfc() parses the stored address and delegates to the URL
 * overload. Both getPort methods build the same stub type, and the QName overload sends one known
 * local part through getLicenseToolsCfc(). getPorts and getServiceName report a fixed namespace.
 */
package selvalor;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class SelvaLorToolsLocator extends Service
		implements SelvaLorTools {

	public SelvaLorToolsLocator() {
	}

	public SelvaLorToolsLocator(EngineConfiguration config) {
		super(config);
	}

	public SelvaLorToolsLocator(String wsdlLoc, QName sName) throws ServiceException {
		super(wsdlLoc, sName);
	}

	/**
	 * Default endpoint, read on every stub creation and replaced only by
	 * setLicenseToolsCfcEndpointAddress.
	 */
	private String LicenseToolsCfc_address = "http://wwwcf.nlm.nih.gov/selvalor/LicenseTools.cfc";

	public String getLicenseToolsCfcAddress() {
		return LicenseToolsCfc_address;
	}

	private String LicenseToolsCfcWSDDServiceName = "LicenseTools.cfc";

	public String getLicenseToolsCfcWSDDServiceName() {
		return LicenseToolsCfcWSDDServiceName;
	}

	public void setLicenseToolsCfcWSDDServiceName(String name) {
		LicenseToolsCfcWSDDServiceName = name;
	}

	/**
	 * A malformed stored address surfaces as a ServiceException with the parse error as its cause,
	 * not as an unchecked exception.
	 */
	public LicenseTools getLicenseToolsCfc() throws ServiceException {
		java.net.URL endpoint;
		try {
			endpoint = new java.net.URL(LicenseToolsCfc_address);
		} catch (MalformedURLException e) {
			throw new ServiceException(e);
		}
		return getLicenseToolsCfc(endpoint);
	}

	public LicenseTools getLicenseToolsCfc(URL portAddress) throws ServiceException {
		try {
			LicenseToolsCfcSoapBindingStub _stub =
					new LicenseToolsCfcSoapBindingStub(portAddress, this);
			_stub.setPortName(getLicenseToolsCfcWSDDServiceName());
			return _stub;
		} catch (AxisFault e) {
			// If stub construction fails, this returns null instead of throwing, so callers of
			// either getLicenseToolsCfc overload must check for null.
			return null;
		}
	}

	public void setLicenseToolsCfcEndpointAddress(String address) {
		LicenseToolsCfc_address = address;
	}


	/**
	 * For the given interface, get the stub implementation. If this
	 * service has no
	 * port for
	 * the given interface, then ServiceException is thrown.
	 */
	public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
		try {
			// The LicenseTools class is looked up once and cached in a static field that all
			// locator instances share.
			Class c = licenseToolsClass;
			if (c == null) {
				try {
					c = Class.forName("selvalor.LicenseTools");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				licenseToolsClass = c;
			}
			// Accepts LicenseTools itself or any subinterface of it.
			if (c.isAssignableFrom(serviceEndpointInterface)) {
				LicenseToolsCfcSoapBindingStub _stub =
						new LicenseToolsCfcSoapBindingStub(new URL(LicenseToolsCfc_address), this);
				_stub.setPortName(getLicenseToolsCfcWSDDServiceName());
				return _stub;
			}
		} catch (Throwable t) {
			throw new ServiceException(t);
		}
		throw new ServiceException(
				"There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
	}

	/**
	 * For the given interface, get the stub implementation. If this
	 * service has no
	 * port for
	 * the given interface, then ServiceException is thrown.
	 */
	public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
		if (portName == null) {
			return getPort(serviceEndpointInterface);
		}
		String inputPortName = portName.getLocalPart();
		// Only this exact local part takes the default-port path. Any other name still yields the
		// same stub type, relabelled with the caller's QName.
		if ("LicenseTools.cfc".equals(inputPortName)) {
			return getLicenseToolsCfc();
		} else  {
			Remote _stub = getPort(serviceEndpointInterface);
			((Stub) _stub).setPortName(portName);
			return _stub;
		}
	}

	public javax.xml.namespace.QName getServiceName() {
		return new javax.xml.namespace.QName("http://selvalor", "UMLS License Tools");
	}

	private java.util.HashSet ports = null;
	static Class licenseToolsClass;

	public Iterator getPorts() {
		// Built lazily on the first call and reused afterwards; it holds a single port name.
		if (ports == null) {
			ports = new java.util.HashSet();
			ports.add(new javax.xml.namespace.QName("http://selvalor", "LicenseTools.cfc"));
		}
		return ports.iterator();
	}

	/**
	 * Set the endpoint address for the specified port name.
	 */
	public void setEndpointAddress(String portName, String address) throws ServiceException {

		// Matching is exact and case-sensitive on LicenseToolsCfc. Any other name throws,
		// including the LicenseTools.cfc local part that getPorts lists.
		if ("LicenseToolsCfc".equals(portName)) {
			setLicenseToolsCfcEndpointAddress(address);
		} else {
			// Unknown Port Name
			throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
		}
	}

	/**
	 * Set the endpoint address for the specified port name.
	 */
	public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws ServiceException {
		// A null QName throws NullPointerException here before any name matching.
		setEndpointAddress(portName.getLocalPart(), address);
	}

}
