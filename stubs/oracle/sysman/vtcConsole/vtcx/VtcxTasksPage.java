// Stand-in for the console's Tests page: the client's task tree.
package oracle.sysman.vtcConsole.vtcx;

import oracle.sysman.emSDK.client.guiComponent.validation.ValidationObject;
import oracle.sysman.vxx.VxxSecurityException;

public class VtcxTasksPage
  extends VtcxBasePropertyPage
{
  public VtcxTasksPage(String title, VtcxClient client)
  {
    super(title, client);
    setUIDeferred(true);
  }

  protected void onCreatePage()
  {
    add(m_client.getTree());
  }

  // Bit 4 of the incomplete status marks an event without tests.
  public void validateTasks(ValidationObject ret, VtcxBasePropertyPage page, int opstatus,
                            boolean submit)
  {
    if (m_client.getTree().getItemCount() == 0)
    {
      try
      {
        m_client.m_serverObj.setOpStatusIncomplete(opstatus | 4);
      }
      catch (VxxSecurityException s)
      {
        // The status is not guarded.
      }
    }
  }
}
