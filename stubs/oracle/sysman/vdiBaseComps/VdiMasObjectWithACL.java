// Stand-in for the console's object with access rights: description and the user's editable state.
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vbo.VboObject;
import oracle.sysman.vxx.VxxSecurityException;

public class VdiMasObjectWithACL
  extends VboObject
{
  private String m_description;
  private int m_editableState = VdiObjEditableState.FULL.value();

  public int getObjEditableState()
  {
    return m_editableState;
  }

  public void setObjEditableState(int state)
  {
    m_editableState = state;
  }

  protected void checkEditable() throws VxxSecurityException
  {
    if (m_editableState == VdiObjEditableState.VIEW.value())
      throw new VxxSecurityException("The object is read-only");
  }

  public void setDisplayName(String name) throws VxxSecurityException
  {
    checkEditable();
    m_displayName = name;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String description) throws VxxSecurityException
  {
    checkEditable();
    m_description = description;
  }
}
