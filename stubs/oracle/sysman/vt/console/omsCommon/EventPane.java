// Stand-in for the console's event pane: registered while the console shows its events.
package oracle.sysman.vt.console.omsCommon;

public class EventPane
{
  private static EventPane m_pane;

  public static EventPane getPane()
  {
    return m_pane;
  }

  public static void setPane(EventPane pane)
  {
    m_pane = pane;
  }
}
