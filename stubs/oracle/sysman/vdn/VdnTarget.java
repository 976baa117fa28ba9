// Stand-in for the console's target: a name, a type and an OS.
package oracle.sysman.vdn;

public class VdnTarget
{
  private String m_name;
  private String m_type;
  private String m_os;

  public VdnTarget(String name, String type, String os)
  {
    m_name = name;
    m_type = type;
    m_os = os;
  }

  public String getName()
  {
    return m_name;
  }

  public String getType()
  {
    return m_type;
  }

  public String getOS()
  {
    return m_os;
  }
}
