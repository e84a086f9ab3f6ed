/*
 * Sends checkLicenseNum to the service through an Axis call. The operation description is built
 * once in the static block and shared by every instance. The constructor only stores the endpoint
 * and the service. Each checkLicenseNum call makes a fresh Call from _createCall, points it at
 * that endpoint, attaches the shared description and registers the fault mapping before invoking.
 */
package selvalor;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

import coldfusion.xml.rpc.CFCInvocationException;

/**
 * RPC/encoded SOAP 1.1 binding of LicenseTools, sending each call to the endpoint it was built with.
 */
public class LicenseToolsCfcSoapBindingStub extends Stub implements LicenseTools {

	private static final QName FAULT_TYPE = new QName("http://rpc.xml.coldfusion", "CFCInvocationException");
	private static final OperationDesc checkLicenseNumOperation = new OperationDesc();

	static {
		OperationDesc op = checkLicenseNumOperation;
		op.setName("checkLicenseNum");
		op.setStyle(Style.RPC);
		op.setUse(Use.ENCODED);
		// The argument name has an empty namespace, so the element is sent unqualified; the result
		// is read back from the element named checkLicenseNumReturn.
		op.addParameter(new ParameterDesc(new QName("", "licenseNum"), ParameterDesc.IN,
				Constants.XSD_STRING, String.class));
		op.setReturnType(Constants.XSD_BOOLEAN);
		op.setReturnClass(boolean.class);
		op.setReturnQName(new QName("", "checkLicenseNumReturn"));
	}

	public LicenseToolsCfcSoapBindingStub(URL endpointURL, Service service) throws AxisFault {
		super.service = service;
		super.cachedEndpoint = endpointURL;
	}

	public boolean checkLicenseNum(String licenseNum) throws RemoteException, CFCInvocationException {
		Call call;
		try {
			call = _createCall();
		} catch (ServiceException e) {
			// AxisFault is a RemoteException, so this failure fits the declared throws.
			throw new AxisFault("Failure trying to get the Call object", e);
		}
		call.setTargetEndpointAddress(cachedEndpoint);
		call.setOperation(checkLicenseNumOperation);
		call.setOperationName(new QName("http://selvalor", "checkLicenseNum"));
		// A fault whose detail has this type is rebuilt as CFCInvocationException.
		call.registerTypeMapping(CFCInvocationException.class, FAULT_TYPE,
				new BeanSerializerFactory(CFCInvocationException.class, FAULT_TYPE),
				new BeanDeserializerFactory(CFCInvocationException.class, FAULT_TYPE));
		// The array holds one value, matching the single declared parameter; a SOAP fault or a
		// transport failure comes out of invoke as an AxisFault instead of a return value.
		return ((Boolean) call.invoke(new Object[] {licenseNum})).booleanValue();
	}
}
