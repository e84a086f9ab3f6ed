package coldfusion.xml.rpc;

import org.apache.axis.AxisFault;

/**
 * The service-side error: the fault type {http://rpc.xml.coldfusion}CFCInvocationException that
 * the service sends in a SOAP fault's detail.
 */
public class CFCInvocationException extends AxisFault {
}
