/*
 * Prints whether SelvaLorProxy accepts one fixed license string.
 */
package selvalor;

public class TestLicenseMain {

  public TestLicenseMain() {
  }

  public static void main(String[] args) {
    System.out.println(SelvaLorProxy.checkLicenseNum("LICENSE_NUMBER"));
  }
}
