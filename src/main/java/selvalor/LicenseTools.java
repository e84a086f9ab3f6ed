/*
 * Declares the one remote call, which reports whether a license number is valid.
 */
package selvalor;

import coldfusion.xml.rpc.CFCInvocationException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface LicenseTools extends Remote {
    boolean checkLicenseNum(String licenseNum) throws RemoteException, CFCInvocationException;
}
