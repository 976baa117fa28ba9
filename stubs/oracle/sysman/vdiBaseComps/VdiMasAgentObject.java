// Stand-in for the console's agent object: target type, targets, OS and incomplete status.
package oracle.sysman.vdiBaseComps;

import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.VxxSecurityException;

public class VdiMasAgentObject
  extends VdiMasObjectWithACL
{
  private String m_targetType;
  private VdnTarget[] m_targetList = new VdnTarget[0];
  private String m_os;
  private int m_opStatusIncomplete;

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String type) throws VxxSecurityException
  {
    checkEditable();
    m_targetType = type;
  }

  public VdnTarget[] getTargetList()
  {
    return m_targetList;
  }

  public void setTargetList(VdnTarget[] targets) throws VxxSecurityException
  {
    checkEditable();
    m_targetList = targets;
  }

  public String getOS()
  {
    return m_os;
  }

  public void setOS(String os) throws VxxSecurityException
  {
    checkEditable();
    m_os = os;
  }

  public int getOpStatusIncomplete()
  {
    return m_opStatusIncomplete;
  }

  public void setOpStatusIncomplete(int status) throws VxxSecurityException
  {
    m_opStatusIncomplete = status;
  }
}
