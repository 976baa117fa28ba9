// Stand-in for the management console: the start, which opens an event's property sheet as the
// console does. Arguments: [operation] [context] [editable state name] [OS].
package oracle.sysman.vt.console;

import java.awt.Frame;
import java.util.Arrays;
import java.util.stream.Collectors;

import oracle.sysman.vdiBaseComps.VdiMasAgentObject;
import oracle.sysman.vdiBaseComps.VdiObjEditableState;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vt.console.omsCommon.EventPane;
import oracle.sysman.vtcConsole.vtcx.VtcxPropertySheet;
import oracle.sysman.vtce.VTCEEvent;
import oracle.sysman.vtce.VTCEGeneralPage;

public class Console
{
  public static void main(String[] args) throws Exception
  {
    int operation = (args.length > 0) ? Integer.parseInt(args[0]) : 1;
    int context = (args.length > 1) ? Integer.parseInt(args[1]) : 0;
    EventPane.setPane(new EventPane());

    VdnTarget[] targets = {
      new VdnTarget("node1", "oracle_sysman_node", "Linux"),
      new VdnTarget("node2", "oracle_sysman_node", "Solaris"),
      new VdnTarget("orcl", "oracle_sysman_database", "Linux") };
    VdiMasAgentObject event = new VdiMasAgentObject();
    VTCEEvent client = new VTCEEvent(new Frame(), event, targets, "console");
    if (operation != 0)
    {
      event.setDisplayName("Node down");
      event.setDescription("Tells when a node stops answering.");
      event.setTargetType("oracle_sysman_node");
      event.setTargetList(new VdnTarget[] { targets[0] });
      client.getTree().add("Node up/down");
    }
    if (args.length > 3)
      event.setOS(args[3]);
    if (args.length > 2)
      event.setObjEditableState(VdiObjEditableState.valueOf(args[2]).value());

    VtcxPropertySheet sheet = client.createPropertySheet(operation, context);
    if (args.length > 3)
      ((VTCEGeneralPage)sheet.getTabPanel().getPage(0).getContent()).setOSDTasks();
    sheet.open();

    String destinations = Arrays.stream(event.getTargetList()).map(VdnTarget::getName)
      .collect(Collectors.joining(","));
    System.out.println("name=" + event.getDisplayName() + "; description=" +
                       event.getDescription() + "; type=" + event.getTargetType() + "; os=" +
                       event.getOS() + "; destinations=" + destinations + "; incomplete=" +
                       event.getOpStatusIncomplete());
    System.exit(0);
  }
}
