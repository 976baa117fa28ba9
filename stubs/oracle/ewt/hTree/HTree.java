// Stand-in for the widget toolkit's tree: one item a task.
package oracle.ewt.hTree;

import java.awt.List;

public class HTree
  extends List
{
}
