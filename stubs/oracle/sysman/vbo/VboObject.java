// Stand-in for the console's business object: its display name.
package oracle.sysman.vbo;

public class VboObject
{
  protected String m_displayName;

  public String getDisplayName()
  {
    return m_displayName;
  }
}
