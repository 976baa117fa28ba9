// Stand-in for the console's sorting helper: sorts the first len items.
package oracle.sysman.vxx;

import java.util.Arrays;
import java.util.Comparator;

public class VxxSortVector
{
  public static void quickSort(Object[] items, int len, Comparator<Object> comparator)
  {
    Arrays.sort(items, 0, len, comparator);
  }
}
