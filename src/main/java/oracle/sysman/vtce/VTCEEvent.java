/*
 * The event as its property sheet sees it: the client of the event's server object, which builds
 * the sheet whose first tab is VTCEGeneralPage.
 */
package oracle.sysman.vtce;

import java.awt.Frame;

import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdiBaseComps.VdiMasAgentObject;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vtcConsole.vtcx.VtcxBasePropertyPage;
import oracle.sysman.vtcConsole.vtcx.VtcxClient;
import oracle.sysman.vtcConsole.vtcx.VtcxPropertySheet;
import oracle.sysman.vtcConsole.vtcx.VtcxTasksPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;

public class VTCEEvent
  extends VtcxClient
  implements VtoObject
{
  private String m_sessionKey;

  public VTCEEvent( Frame frame, VdiMasAgentObject event, VdnTarget [] targets, String sessionKey )
  {
    super( frame, event, targets );
    m_sessionKey = sessionKey;
  }

  public String getSessionKey()
  {
    return m_sessionKey;
  }

  public VboObject getBackendObj()
  {
    return m_serverObj;
  }

  /**
   * General, then for a registered event (operation 1) the schedule page, then Tests and
   * Parameters: the tab indexes that VTCEGeneralPage validates with.
   */
  public VtcxPropertySheet createPropertySheet( int operation, int context ) throws VtoException
  {
    VtcxPropertySheet sheet = new VtcxPropertySheet( this, operation, context );
    sheet.addPage( new VTCEGeneralPage( "General", this ) );
    if (operation == 1)
      sheet.addPage( deferred( new VtcxBasePropertyPage( "Schedule", this ) ) );
    sheet.addPage( new VtcxTasksPage( "Tests", this ) );
    sheet.addPage( deferred( new VtcxBasePropertyPage( "Parameters", this ) ) );
    return sheet;
  }

  private static VtcxBasePropertyPage deferred( VtcxBasePropertyPage page )
  {
    page.setUIDeferred( true );
    return page;
  }
}
