// Stand-in for the console's object exception.
package oracle.sysman.vto;

public class VtoException
  extends Exception
{
  public VtoException(String message)
  {
    super(message);
  }
}
