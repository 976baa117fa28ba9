// Stand-in for the console's client of a server object: its frame, known targets, task tree and OS.
package oracle.sysman.vtcConsole.vtcx;

import java.awt.Frame;
import java.util.Arrays;

import oracle.ewt.hTree.HTree;
import oracle.sysman.vdiBaseComps.VdiMasAgentObject;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.VxxSecurityException;

public class VtcxClient
{
  public VdiMasAgentObject m_serverObj;
  private Frame m_frame;
  private VdnTarget[] m_targets;
  private HTree m_tree = new HTree();
  private VdnTarget[] m_selectedDestinations;
  private boolean m_modified;

  public VtcxClient(Frame frame, VdiMasAgentObject serverObj, VdnTarget[] knownTargets)
  {
    m_frame = frame;
    m_serverObj = serverObj;
    m_targets = knownTargets;
  }

  public Frame getFrame()
  {
    return m_frame;
  }

  public VdnTarget[] getTargets()
  {
    return m_targets;
  }

  public HTree getTree()
  {
    return m_tree;
  }

  public int getObjEditableState()
  {
    return m_serverObj.getObjEditableState();
  }

  public void setSelectedDestinations(VdnTarget[] targets)
  {
    m_selectedDestinations = targets;
  }

  public void setObjModifiedPre9i()
  {
    m_modified = true;
  }

  // The OS of the known targets, each once.
  public String[] getOSList()
  {
    return Arrays.stream(m_targets).map(VdnTarget::getOS).distinct().toArray(String[]::new);
  }

  public String getOS_NLS()
  {
    return m_serverObj.getOS();
  }

  public void setOS(String os) throws VxxSecurityException
  {
    m_serverObj.setOS(os);
  }

  public void revertOSType() throws VxxSecurityException
  {
    m_serverObj.setOS(null);
  }
}
