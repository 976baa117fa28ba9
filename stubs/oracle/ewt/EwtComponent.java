// Stand-in for the widget toolkit's base component.
package oracle.ewt;

import java.awt.Container;

public class EwtComponent
  extends Container
{
}
