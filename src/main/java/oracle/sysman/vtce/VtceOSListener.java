/*
 * Listens to the OS choice that VTCEGeneralPage.setOSDTasks adds, and applies the OS selected.
 */
package oracle.sysman.vtce;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class VtceOSListener
  implements ItemListener
{
  private VTCEGeneralPage m_page;

  public VtceOSListener( VTCEGeneralPage page )
  {
    m_page = page;
  }

  public void itemStateChanged( ItemEvent event )
  {
    if (event.getStateChange() == ItemEvent.SELECTED)
      m_page.setOS( (String)event.getItem() );
  }
}
