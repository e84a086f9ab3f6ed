/*
 * Declares the service that supplies LicenseTools clients, built either for the stored default
 * address or for a caller-given URL.
 */
package selvalor;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SelvaLorTools extends Service {
    String getLicenseToolsCfcAddress();
    LicenseTools getLicenseToolsCfc()
        throws ServiceException;
    LicenseTools getLicenseToolsCfc(URL portAddress)
        throws ServiceException;
}
