// Stand-in for the SDK's alert: a modal message with OK, or OK and Cancel.
package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Frame;

import javax.swing.JOptionPane;

public class AppAlert
{
  private Frame m_frame;
  private int m_type;
  private int m_buttons;
  private String m_message;

  public AppAlert(Frame frame, int type, int buttons)
  {
    m_frame = frame;
    m_type = type;
    m_buttons = buttons;
  }

  public void setMessage(String message)
  {
    m_message = message;
  }

  // Returns 1 for OK and 4 for Cancel or a closed alert.
  public int runAlert()
  {
    int option = (m_buttons == 1) ? JOptionPane.DEFAULT_OPTION : JOptionPane.OK_CANCEL_OPTION;
    int answer = JOptionPane.showConfirmDialog(m_frame, m_message, null, option, m_type);
    return (answer == JOptionPane.OK_OPTION) ? 1 : 4;
  }
}
