// Stand-in for the console's client object interface.
package oracle.sysman.vto;

import oracle.sysman.vbo.VboObject;

public interface VtoObject
{
  VboObject getBackendObj();
}
