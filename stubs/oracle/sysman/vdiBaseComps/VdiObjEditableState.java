// Stand-in for the console's editable states of an object, from least to most allowed.
package oracle.sysman.vdiBaseComps;

public enum VdiObjEditableState
{
  VIEW, MODNOTIF, MODPERM, LIMITED, RESTRICTED, FULL;

  public int value()
  {
    return ordinal();
  }
}
