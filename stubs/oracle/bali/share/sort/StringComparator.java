// Stand-in for the widget toolkit's string comparator: compares with its Collator.
package oracle.bali.share.sort;

import java.text.Collator;
import java.util.Comparator;

public class StringComparator
  implements Comparator<Object>
{
  private Collator m_collator;

  public StringComparator(Collator collator)
  {
    m_collator = collator;
  }

  public int compare(Object a, Object b)
  {
    return m_collator.compare(a, b);
  }
}
