// Stand-in for the console's grid-bag panel: adds a component with the given constraints.
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

public class VtxGBPanel
  extends Panel
{
  public VtxGBPanel(GridBagLayout layout)
  {
    super(layout);
  }

  public void add(Component comp, int x, int y, int w, int h, int fill, int anchor,
                  double weightx, double weighty, int top, int left, int bottom, int right)
  {
    add(comp, new GridBagConstraints(x, y, w, h, weightx, weighty, anchor, fill,
                                     new Insets(top, left, bottom, right), 0, 0));
  }
}
