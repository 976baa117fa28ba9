// Stand-in for the console's trace: prints the line to standard error.
package oracle.sysman.vxx.vxxt;

public class VxxtTRACE
{
  public static void out(String line)
  {
    System.err.println(line);
  }
}
