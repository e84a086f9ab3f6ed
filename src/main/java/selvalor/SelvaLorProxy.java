/*
 * Gives callers a plain yes or no from the LicenseTools service, building a new locator and a new
 * port on every call.
 */
package selvalor;

/**
 * Checks a licence number against the service at the Locator's configured address.
 */
public class SelvaLorProxy {

	/**
	 * Returns the service's answer; any failure answers false and is reported on standard error.
	 */
	public static boolean checkLicenseNum(String licenseNum) {
		try {
			LicenseTools port = new SelvaLorToolsLocator().getLicenseToolsCfc();
			if (port == null) {
				System.err.println("License check failed: the LicenseTools port could not be built");
				return false;
			}
			return port.checkLicenseNum(licenseNum);
		} catch (Exception e) {
			System.err.println("License check failed: " + e);
			return false;
		}
	}
}
