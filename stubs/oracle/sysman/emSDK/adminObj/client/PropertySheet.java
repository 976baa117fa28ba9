// Stand-in for the SDK's property sheet: a modal dialog of tabs.
package oracle.sysman.emSDK.adminObj.client;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JTabbedPane;

public class PropertySheet
  extends Dialog
{
  private TabPanel m_tabPanel = new TabPanel();

  public PropertySheet(Frame owner, String title)
  {
    super(owner, title, true);
    add(m_tabPanel);
  }

  public TabPanel getTabPanel()
  {
    return m_tabPanel;
  }

  public void selectPage(Component page)
  {
    m_tabPanel.setSelectedComponent(page);
  }

  public interface Page
  {
    Component getContent();
  }

  public static class TabPanel
    extends JTabbedPane
  {
    public Page getPage(int index)
    {
      Component content = getComponentAt(index);
      return () -> content;
    }
  }
}
