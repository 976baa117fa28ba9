// Stand-in for the console's security exception: the user may not make this change.
package oracle.sysman.vxx;

public class VxxSecurityException
  extends Exception
{
  public VxxSecurityException(String message)
  {
    super(message);
  }
}
