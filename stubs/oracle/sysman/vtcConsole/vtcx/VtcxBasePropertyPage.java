// Stand-in for the console's property page: the hooks that its property sheet calls.
package oracle.sysman.vtcConsole.vtcx;

import java.awt.Panel;

import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.guiComponent.validation.ValidationObject;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;

public class VtcxBasePropertyPage
  extends Panel
{
  public static class PageConfiguration
  {
    public int operation;
    public int context;
  }

  protected VtcxClient m_client;
  protected PageConfiguration myConfiguration;
  protected MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vtc");
  PropertySheet m_ps;
  boolean m_deferred;
  private boolean m_initNeeded = true;
  private String m_helpBook;
  private String m_helpTopic;

  public VtcxBasePropertyPage(String title, VtcxClient client)
  {
    setName(title);
    m_client = client;
  }

  public PageConfiguration getPageConfiguration()
  {
    return myConfiguration;
  }

  public PropertySheet getPS()
  {
    return m_ps;
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  public void setUIDeferred(boolean deferred)
  {
    m_deferred = deferred;
  }

  public boolean isInitNeeded()
  {
    return m_initNeeded;
  }

  public void setObject(VtoObject obj)
  {
    m_client = (VtcxClient)obj;
  }

  public Class<?> getImageLoader()
  {
    return getClass();
  }

  // The sheet shows the page: the first time it is built and filled.
  void showPage() throws VtoException
  {
    if (m_initNeeded)
    {
      m_initNeeded = false;
      onCreatePage();
      initializePage();
    }
    onSetActive();
  }

  protected void onCreatePage()
  {
  }

  protected void initializePage() throws VtoException
  {
  }

  protected void onSetActive()
  {
  }

  public ValidationObject doValidation()
  {
    return new ValidationObject();
  }

  protected void updateObject()
  {
  }
}
