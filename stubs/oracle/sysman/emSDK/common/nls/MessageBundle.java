// Stand-in for the SDK's message bundle: messages by number from the resource bundle of its name.
package oracle.sysman.emSDK.common.nls;

import java.util.ResourceBundle;

public class MessageBundle
{
  private String m_name;
  private ResourceBundle m_bundle;

  private MessageBundle(String name)
  {
    m_name = name;
    m_bundle = ResourceBundle.getBundle(name);
  }

  public static MessageBundle getMessageBundle(String name)
  {
    return new MessageBundle(name);
  }

  public String getMessage(String id, boolean withId)
  {
    String msg = m_bundle.getString(id);
    return withId ? m_name + "-" + id + ": " + msg : msg;
  }
}
