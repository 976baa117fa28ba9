/*
 * Drives the General tab of an event property sheet. It loads the event's name, description and
 * destination type from the client's server object, switches fields between editable and read-only
 * according to the sheet operation, the context and the object's editable state, and can add an OS
 * choice beside the destination type. The destination selection feeds incomplete-status bits on
 * the server object, which doValidation resets and rebuilds together with checks on the name, the
 * destinations and the tests and parameter pages. The base class builds the UI later, calling
 * onCreatePage and then initializePage, and updateObject writes the name and description back.
 */
package oracle.sysman.vtce;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.Collator;

import oracle.bali.share.sort.StringComparator;
import oracle.ewt.EwtComponent;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.validation.ValidationHandler;
import oracle.sysman.emSDK.client.guiComponent.validation.ValidationObject;
import oracle.sysman.emSDK.client.guiComponent.validation.ValidationProblem;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdiBaseComps.VdiObjEditableState;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vt.console.omsCommon.EventPane;
import oracle.sysman.vtcConsole.vtcx.VtcxBasePropertyPage;
import oracle.sysman.vtcConsole.vtcx.VtcxClient;
import oracle.sysman.vtcConsole.vtcx.VtcxJEGeneralPage;
import oracle.sysman.vtcConsole.vtcx.VtcxPropertySheet;
import oracle.sysman.vtcConsole.vtcx.VtcxTasksPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.VxxSecurityException;
import oracle.sysman.vxx.VxxSortVector;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VTCEGeneralPage
  extends VtcxJEGeneralPage
  implements ValidationHandler
{
  
  /**
   * Holds the OS name currently applied to the client, so setOS can ignore a reselection of the
   * same OS.
   */
  private String m_osType = null;
  protected String m_description;
  /**
   * Description as loaded in initControls; for operation 1, updateObject writes the description
   * only when it differs from this value.
   */
  private String m_originalDescription;
  protected String m_eventName;
  private VdnTarget [] allTargets; 
  private VdnTarget [] selectedTargets;  
  
  private  LWLabel   m_osLBL;
  private  LWChoice m_os_LWChoice;
  /**
   * True only while the OS label and choice sit in the target type panel; configure methods check
   * it before touching m_os_LWChoice, which is null until setOSDTasks runs.
   */
  private boolean m_OSDChoice_initialized = false;    
  /**
   * Last editable state this page acted on; checkInfoMsg compares it with the client's current
   * state to decide whether the info panel needs refreshing.
   */
  private	int objEditable	= VdiObjEditableState.FULL.value();
  // Active Info component
  private VtxGBPanel  m_editActiveInfoPanel
          = new VtxGBPanel(new GridBagLayout());
  // Active Info string
  private MultiLineLabel m_infoText
          = new MultiLineLabel("");
  
  /**
   * Tab indexes of the tests and parameter pages, which doValidation fetches by index; they are
   * set to 1 and 2 for create and operation 4, and to 2 and 3 for operation 1.
   */
  protected int m_testsPageIndex;
  protected int m_paramPageIndex;
  private String m_originalSchedule = null;
  
  /**
   * Destination type the listener last saw; a different selection clears the server object's
   * target list.
   */
  private String m_initialTargetType = null;
  
  protected EwtComponent m_scheduleHelperPanel;
  
  
  
  /** 
   * Constructor. 
   */
  public VTCEGeneralPage( String title, VtcxClient client )
  {
    // The client must be a VTCEEvent, because the session key is read through that cast before
    // anything else runs.
    super( title, client, ((VTCEEvent)client).getSessionKey() );

    String helpSetName   = "master";
    String pageHelpTopic = "VTCEGeneralPage";

    // Set Help book and topic
    setHelpBook(helpSetName);
    setHelpTopic(pageHelpTopic);

    // Defer loading of the UI objects of this page.
    setUIDeferred( true );
    // Seeding from the client means the first checkInfoMsg refreshes only if the state has changed
    // since construction.
    objEditable	= m_client.getObjEditableState();
  }



  /** 
   * Called when the destination list has changed. 
   */
  
  public void captureDestinationData() {
    VxxtTRACE.out("VTCEGeneralPage.captureDestinationData: Destination list changed");
    
    try {
      // Reads the current list from the destination component and hands it to the client before
      // any null check, so the client sees exactly what the component returned.
      selectedTargets = getJEDestination().getData();
      

      // set the selected targets in the base class so that base-class
      // default implementation can retrieve the destination properly

      m_client.setSelectedDestinations( selectedTargets );

      boolean selected = true;

      // A null list becomes an empty array, so the length test and setTargetList never see null.
      if ( selectedTargets == null)
        selectedTargets = new VdnTarget [0];

      if( selectedTargets.length == 0 )
        selected = false;

      m_client.m_serverObj.setTargetList( selectedTargets );

      int validationError = m_client.m_serverObj.getOpStatusIncomplete();

      if ( !selected ) {
          // Bit 2 marks "no destination"; for example, status 4 with an empty list becomes 4 | 2 =
          // 6.
          m_client.m_serverObj.setOpStatusIncomplete(validationError | 2 );
      }
      else {
          if (validationError != 0)
              m_client.m_serverObj.setOpStatusIncomplete( validationError & ~2 );
      }

      // The info panel exists only for operation 1 (see onCreatePage), so it is refreshed only
      // then.
      if (myConfiguration.operation == 1)
        checkInfoMsg();
    }
    catch (VxxSecurityException s)
    {
      // A security failure only shows an alert; steps already done before it, such as
      // setSelectedDestinations, stay in effect.
      AppAlert alert = new AppAlert(m_client.getFrame(),
                                    2,
                                    1);
      alert.setMessage(m_msgBundle.getMessage("1234", true));
      alert.runAlert();
      s = null;
    }
   
  }
  

  protected void checkInfoMsg()
  {
    // Only contexts 0, 1 and 2 carry context-specific info text, so other contexts skip the
    // refresh.
    if ((myConfiguration.context == 0) ||
        (myConfiguration.context == 2) ||
        (myConfiguration.context == 1))
    {
	// Refresh the info panel when the editable state has changed
	int editState = m_client.getObjEditableState();
      	// Rebuilding the text only on change avoids redrawing the panel each time the page is
      	// activated.
      	if (objEditable != editState)
        {
      	  objEditable = editState;
      	  editActiveInfoPanel();
        }
    }
  }



  /**
   * Chooses editability from the operation first and then from the context: operations 0 and 2 are
   * fully editable, operations 1 and 4 depend on the context, and any other operation is
   * read-only.
   */
  protected void configureDisplay()
  {
    // Get the current operation and context
    int operation = myConfiguration.operation;
    int context = myConfiguration.context;

    switch (operation)
    {
      default:
        setEditable(false);
        break;

      case 1:
      case 4:

        if ((operation == 4) &&
            (EventPane.getPane() == null))
        {
          // When operation 4 runs with no EventPane, the event is treated as context 3, so it is
          // editable unless the editable state is VIEW.
          context = 3;
        }

        switch (context)
        {
          default:
            setEditable(false);
            getDescriptionField().setEnabled(false);
            // The guard is needed because the OS choice exists only after setOSDTasks.
            if(m_OSDChoice_initialized)
              m_os_LWChoice.setEnabled(false);
            break;

          case 5:
          case 0:
            // Contexts 5 and 0 take the finer per-state rules in configureDisplayRegisteredEvent.
            configureDisplayRegisteredEvent();
            break;

          case 1:
          case 2:
            setEditable(false);

            if(m_OSDChoice_initialized)
              m_os_LWChoice.setEnabled(false);
            break;

          case 3:
            if (objEditable == VdiObjEditableState.VIEW.value())
              setEditable(false);
            else
              setEditable(true); // Standalone event can be edited

            break;
        }
        break;

      case 0:
        setEditable(true);
        break;

      case 2:
        setEditable(true);
        break;
    }
  }



  /**
   * FULL, RESTRICTED and LIMITED all allow editing the description and the destination selection
   * while locking the name and the destination type; every other editable state makes the whole
   * page read-only.
   */
  protected void configureDisplayRegisteredEvent()
  {
 
        if(m_OSDChoice_initialized)
          m_os_LWChoice.setEnabled(false);

	if(objEditable == VdiObjEditableState.FULL.value() )
	{
		getDescriptionField().setEditable(true); 
		getNameField().setEditable(false);
           	getDestinationTypeField().setEnabled(false);
  		getSelectionComponent().setEnabled(true);
		
	}
	else if(objEditable == VdiObjEditableState.RESTRICTED.value() ||
		objEditable == VdiObjEditableState.LIMITED.value() )
	{ 
		getDescriptionField().setEditable(true); 
		getNameField().setEditable(false);
           	getDestinationTypeField().setEnabled(false);
  		getSelectionComponent().setEnabled(true);

	}
	else
        {
		setEditable(false); 
		getDescriptionField().setEditable(false);
        }
  
  }



  /**
   * Builds the image and wrapped text row once and places it in the common panel; it is called
   * only for operation 1, which is why checkInfoMsg is limited to that operation.
   */
  private void createActiveInfoPanel()
  {
    Image infoImg = new ImageBundle( 
                           getImageLoader(), 
                           "Vtc").getImage("2006");


    // Create Image component
    ImageCanvas infoImage =
      new ImageCanvas(infoImg);

    // Set the Aspect Ratio
    m_infoText.setPreferredAspectRatio(20.0f);

    // Set the Line Wrap type
    m_infoText.setTextWrapper( WordWrapper.getTextWrapper() );

    // Insert components
    m_editActiveInfoPanel.add(
                                 infoImage,
                                 GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                                 1, 1,
                                 GridBagConstraints.NONE,
                                 GridBagConstraints.WEST,
                                 0.0, 0.0, 10, 10, 10, 0);

    m_editActiveInfoPanel.add(m_infoText,
                        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER, 1,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        .1, 0.0, 0, 10, 0, 0);

    // The panel starts hidden, and editActiveInfoPanel shows it only when it fills in a message.
    getCommonPanel().add(m_editActiveInfoPanel,
                            0, 2,
                            3, GridBagConstraints.REMAINDER,
                            GridBagConstraints.BOTH,
                            GridBagConstraints.SOUTHWEST,
                            .1, .1,
                            0, 0, 0, 0);

    // Hide the panel
    m_editActiveInfoPanel.setVisible(false);

    // Fill in the info text and show the panel if there is any
    editActiveInfoPanel();

  }


  /**
   * Collects problems without stopping at the first one; a NullPointerException anywhere in the
   * checks ends validation and returns the problems gathered so far.
   */
  public ValidationObject doValidation() {
	ValidationObject ret = new ValidationObject();


	// Captured before the reset below, so validateDestinations starts from the previous bits; with
	// a non-empty destination list the status is left at 0.
	int	currentValue = m_client.m_serverObj.getOpStatusIncomplete();

	try
	  {
	    validateEventName(ret);


	    if(m_description == null)
	      m_description = "";

	    try
	      {
		m_client.m_serverObj.setOpStatusIncomplete(0);
	      }
	    catch (VxxSecurityException s)
	      {
		AppAlert alert = new AppAlert(m_client.getFrame(),
					      2,
					      1);
		alert.setMessage(m_msgBundle.getMessage("1234", true));
		alert.runAlert();
		s = null;
	      }


	    // The returned status, for example 0 | 1 = 1 for an empty list, is passed on to
	    // validateTasks.
	    int opstatus = validateDestinations(ret,currentValue,
	    		((VtcxPropertySheet)getPS()).isSubmit());

	    VtcxBasePropertyPage p  = (VtcxBasePropertyPage)getPS().
	      getTabPanel().getPage(m_paramPageIndex).getContent();

	    // When the parameter page needs no initialisation, validation returns here and
	    // checkIncompleteStatus is skipped.
	    if(p.isInitNeeded()) 
	      {

		p  = (VtcxBasePropertyPage)getPS().
		  getTabPanel().getPage(m_testsPageIndex).getContent();
		// An empty tree together with an uninitialised tests page means no tests were chosen, so
		// the problem points the user at the tree.
		if(p.isInitNeeded() && (getTree().getItemCount() <= 0) )
		  {
		    String msg = m_msgBundle.getMessage("1240", false);
		    ret.addOneValidationProblem(new ValidationProblem(this, msg,getTree()));
		  }

		// see if at least tasks on the tests tab have been specified.
		if(p.isInitNeeded())
        	{
                    ((VtcxTasksPage)p).validateTasks(ret,p,opstatus,(p.isInitNeeded() && ((VtcxPropertySheet)getPS()).isSubmit()));
        	}

	      }
	    else
	      {
		return ret;
	      }
	  }
	catch (NullPointerException npe)
	  {
	    return ret;
	  }

        // Runs only after the page checks complete, using the status as validateDestinations left
        // it.
        checkIncompleteStatus(m_client.m_serverObj.getOpStatusIncomplete());

		
	return ret;
    }
	  
  


  /**
   * Picks one message by precedence: VIEW, MODNOTIF and MODPERM first, then rules that depend on
   * the context; an empty result hides the panel.
   */
  public void editActiveInfoPanel()
  {
    m_infoText.setText("");
    if(objEditable == VdiObjEditableState.VIEW.value())
    { m_infoText.setText(m_msgBundle.getMessage("1250",false) ); }    
    else if(objEditable == VdiObjEditableState.MODNOTIF.value()) 
    { m_infoText.setText(m_msgBundle.getMessage("1251",false) ); }
    else if(objEditable == VdiObjEditableState.MODPERM.value()) 
    { m_infoText.setText(m_msgBundle.getMessage("1252",false) ); }
    else if(myConfiguration.context == 0) 
    {
      if((objEditable == VdiObjEditableState.RESTRICTED.value()) ||
	 (objEditable == VdiObjEditableState.LIMITED.value()) )
      { m_infoText.setText(m_msgBundle.getMessage("1253",false) ); } 
      else if (objEditable == VdiObjEditableState.FULL.value())
	{ m_infoText.setText(m_msgBundle.getMessage("1254",false) );}
    }
    else if(myConfiguration.context == 2) 
    {
	// This is a numeric comparison, so it depends on the order of the values returned by
	// VdiObjEditableState.value().
	if (objEditable > VdiObjEditableState.MODPERM.value())
  	{m_infoText.setText(m_msgBundle.getMessage("1255",false) ); } 
    }
    else if(myConfiguration.context == 1) 
    {
	if(objEditable > VdiObjEditableState.MODPERM.value())
  	{m_infoText.setText(m_msgBundle.getMessage("1256",false) ); } 
    }

    if(m_infoText.getText().length() < 1)
        m_editActiveInfoPanel.setVisible(false);
    else
        m_editActiveInfoPanel.setVisible(true);

    
  }


  private VTCEEvent getEventClient()
  {
    return (VTCEEvent)m_client;
  }


  final LWChoice getOSChoiceField()
  {
    return m_os_LWChoice;
  }


  protected VboObject getObject() {
        return ((VtoObject)m_client).getBackendObj();
  }

  /**
   * Re-reads the destination component on every call and overwrites the cached selectedTargets.
   */
  public VdnTarget [] getSelectedTargets()
  {
    selectedTargets = getJEDestination().getData();
    return selectedTargets;
  }


  /**
   * Switches the sheet to this page, then focuses the offending component; problems created
   * without a component, such as the empty-destination one, only select the page.
   */
  public void handleValidationProblem(Component comp) {
    getPS().selectPage(this);
    if(comp != null)
      comp.requestFocus();
  }


  /**
   * Fills the fields from the server object and keeps the loaded description for comparison in
   * updateObject.
   */
  protected void initControls() throws VtoException
  {

  	m_eventName = m_client.m_serverObj.getDisplayName();
  	getNameField().setText(m_eventName);

        m_description = m_client.m_serverObj.getDescription();
	m_originalDescription = m_description;
        getDescriptionField().setText(m_description);

	String destinationType = m_client.m_serverObj.getTargetType();

	String displayText = getDisplayTypeName(destinationType);

	// When no display name exists, the raw target type string is shown instead.
	if (displayText == null)
        {
		displayText = destinationType;
	}

	boolean foundType = initDestinationType(destinationType);
	
	// Allowing a missing type before selectDestinationType lets an unknown type be selected
	// instead of rejected.
	allowMissingDestinationType(!foundType);

	selectDestinationType(displayText);

    // Display is configured before the missing type is reported, so the page is set up in either
    // case.
    configureDisplay();

    if(!foundType)
    	throwDisplayTypeNotFound(displayText);

  }



  protected void initCreateEvent()
  {
	
	m_testsPageIndex = 1;
	m_paramPageIndex = 2;

  getNameField().setText("");

  // With an empty type list nothing is selected and m_initialTargetType stays null.
  if(getDestinationTypeField().getItemCount() != 0)
  {
          selectDestinationType(getDestinationTypeField().getItem(0));
          setDestinationType(getDestinationType());
	  // Remembers the starting type so the listener can detect a later change.
	  m_initialTargetType = getDestinationTypeField().getItem(0);
        }
  }


  protected void initCreateLikeEvent() throws VtoException
  {
      m_testsPageIndex = 1;
      m_paramPageIndex = 2;
      initControls();
  }


  protected void initEditEvent() throws VtoException
  {

    if (getPageConfiguration().operation == 4) {
	m_testsPageIndex = 1;
	m_paramPageIndex = 2;
    } else {
	m_testsPageIndex = 2;
	m_paramPageIndex = 3;
    }
    initControls();
  }



  protected void initializePage() throws VtoException
  {
    super.initializePage();

    // Context 4, and context 5 with operation 0, need only the base initialisation.
    if((getPageConfiguration().context == 4) ||
       ((getPageConfiguration().context == 5) &&
        (getPageConfiguration().operation == 0))
      )
    {
	return;
    }


    // The operation holds a single value, so at most one of the following init paths runs.
    if (getPageConfiguration().operation == 0) {
	  initCreateEvent();
    }

    if( getPageConfiguration().operation == 1 ||
        getPageConfiguration().operation == 4) {
	  initEditEvent();
    }

    if (getPageConfiguration().operation == 2) {
	  initCreateLikeEvent();
    }
  }




  /**
   * Runs before initializePage; the labels and the destination type listener must exist before the
   * fields are filled.
   */
  protected void onCreatePage()
  {
	super.onCreatePage();
    
        if (getPageConfiguration().operation == 1) 
        {
          createActiveInfoPanel();
	}

        setObjectNameLabel(m_msgBundle.getMessage("5300",false));
        setDestinationTypeLabel(m_msgBundle.getMessage("5301",false));
    	setDescriptionLabel(m_msgBundle.getMessage("7306",false));
    	setSourceLabel(m_msgBundle.getMessage("7307",false));
    	setDestinationLabel(m_msgBundle.getMessage("5304",false));
    	setListeners();

  }



 
  protected void onSetActive()
  { 
  	super.onSetActive();

        if(myConfiguration.operation == 1)
                checkInfoMsg();

  }

  /**
   * Removes the OS row and reverts the client's OS; the components are kept, so setOSDTasks can
   * re-add them without rebuilding the list.
   */
  public void revertOSDTasks()
  {
    if(m_OSDChoice_initialized)
	{
      	VtxGBPanel p = getTargetTypePanel();
      	p.remove(m_osLBL);
      	p.remove(m_os_LWChoice);
      	p.validate();
	try {
		m_client.revertOSType();
	}
	catch (VxxSecurityException s)
	{
	 AppAlert alert = new AppAlert(m_client.getFrame(),
                                    2,
                                    1);
	 alert.setMessage(m_msgBundle.getMessage("1234", true));
	 alert.runAlert();
	 s = null;
	}
      	// Cleared even when the revert raised a security exception, because the components have
      	// already been removed.
      	m_OSDChoice_initialized = false;
	}
  }




  /**
   * Also flags the client as modified, so the change is picked up on save.
   */
  public void setDescriptionText(String s) {
    m_description = s;
    m_client.setObjModifiedPre9i();
  }



  private void setListeners()
  {
    getDestinationTypeField().addItemListener(new DestinationTypeListener(this));
  }



  /**
   * The comparison ignores case; showAlert returning 1 applies the OS and refreshes the
   * destination type, 4 puts the old OS back in the choice, and any other value changes nothing.
   */
  final void setOS(String os)
  {
    if (os.equalsIgnoreCase(m_osType))
      return;

    int buttonSelected = showAlert();

    switch (buttonSelected)
    {
      case 1:
        m_osType = os;
	try
	{
        	m_client.setOS(m_osType);
	}
	catch ( VxxSecurityException s)
	{
	 AppAlert alert = new AppAlert(m_client.getFrame(),
                                    2,
                                    1);
	 alert.setMessage(m_msgBundle.getMessage("1234", true));
	 alert.runAlert();
	 s = null;
	}

	// Reapplies the current destination type and index after the OS change on the client.
	setDestinationType(getDestinationType());
        setChoiceIndx(getDestinationTypeField().getSelectedIndex());
        break;

      case 4:
        getOSChoiceField().select(m_osType);
        break;

      default:
        /* Nothing to do */
        break;
    }
  }


  /**
   * Builds the OS choice once, sorted for the locale by Collator, with the client's NLS OS name
   * selected; later calls only re-add it to the panel if it was removed.
   */
  public void setOSDTasks()
  {
    if(m_os_LWChoice == null) {
      m_osLBL = new LWLabel(m_msgBundle.getMessage("6912",false));
      m_os_LWChoice = new LWChoice();
      m_os_LWChoice.addItemListener(new VtceOSListener(this));

      String arr[] = m_client.getOSList();
      // sort them with proper locale and Collator
      VxxSortVector.quickSort( arr, arr.length, new StringComparator( Collator.getInstance() ) );

      for (int i=0; i<arr.length; i++)
      {
        m_os_LWChoice.add(arr[i]);
      }

      m_osType = m_client.getOS_NLS();
      m_os_LWChoice.select(m_osType);
    }

    if (!m_OSDChoice_initialized)
    {
      VtxGBPanel p = getTargetTypePanel();

      p.add(m_osLBL, 1, 0, 1, 1, GridBagConstraints.NONE,
            GridBagConstraints.EAST, 0.0, 0.0, 0, 10, 0, 0);

      p.add(m_os_LWChoice, 2, 0, 1, 1, GridBagConstraints.NONE,
            GridBagConstraints.WEST, 0.0, 0.0, 0, 2, 0, 0);

      // Set before validate so the configure methods may now touch the choice.
      m_OSDChoice_initialized = true;
      p.validate();
    }

  }


  protected void setObject(VboObject obj) {}
	 

  public void setObject(VtoObject obj) {
      super.setObject(obj);
  }


  public void setObjectName(String s)
  {
    m_eventName = s;
  }


  protected void setParamPageIndex(int index)
  {
    m_paramPageIndex = index;
  }



  /**
   * With no stored tasks in the tree it returns 1 without prompting, so setOS applies the change
   * at once.
   */
  protected int showAlert()
  {
    // Are there any stored tasks?
    if( m_client.getTree().getItemCount() > 0 )
    {
      return super.showAlert();
    }

    // Since there are no stored tasks, there is no need to warn the user
    // about the possible loss of tasks if the destination type is changed.
    return 1;
  }


  protected void updateObject() {

	VxxtTRACE.out("VTCEGeneralPage.updateObject entry");

	// Nothing is written until the general page has been initialised.
	if(isGeneralPageInitilized())
	  {
	    if(myConfiguration.operation == 1)
	      {
		// For operation 1 only the description is written, and only if it changed from the loaded
		// value.
		if(!(m_description.equals(m_originalDescription)))
		  {
		    VxxtTRACE.out("VTCEGeneralPage.updateObject setting description to " + m_description);
		    try
		      {
			m_client.m_serverObj.setDescription(m_description);
		      }
		
		    catch (VxxSecurityException s)
		      {
			AppAlert alert = new AppAlert(m_client.getFrame(),
						      2,
						      1);
			alert.setMessage(m_msgBundle.getMessage("1234", true));
			alert.runAlert();
			s = null;
		      }
		  }
	      }
	    try 
	      {
		// For every other operation both the name and the description are always written.
		if(myConfiguration.operation != 1)
                	{
			    m_client.m_serverObj.setDisplayName(m_eventName); 
			 m_client.m_serverObj.setDescription(m_description);
                      	}
	      }
	    catch (VxxSecurityException s)
	      {
		AppAlert alert = new AppAlert(m_client.getFrame(),
					      2,
					      1);
		alert.setMessage(m_msgBundle.getMessage("1234", true));
		alert.runAlert();
		s = null;
	      }
	  }

  }


  /**
   * An empty destination list sets bit 1 on the status and stores it, for example 4 becomes 5; the
   * problem message is added only on submit.
   */
  protected int validateDestinations(ValidationObject ret, int currentValue,
     boolean submit)  {

    if( getJEDestination().getDataCount() == 0 )
      {
    	currentValue |= 1;
        VxxtTRACE.out(getClass().getName() + " Destination list is empty, Opstatus is = " + currentValue);
    	try {
    			m_client.m_serverObj.setOpStatusIncomplete(currentValue);
    		} catch (VxxSecurityException s) {
    			AppAlert alert = new AppAlert(m_client.getFrame(), 2, 1);
    			alert.setMessage(m_msgBundle.getMessage("1234", true));
    			alert.runAlert();
    			s = null;
    		}

    	if(submit)
    	{
    		String msg = m_msgBundle.getMessage("1233", false);
    		ret.addOneValidationProblem(new ValidationProblem(this, msg));
    	}
      }
	return currentValue;
  }



  /**
   * Either check can add a problem, so a name with a quote, a semicolon or a double quote gets the
   * second message, for example the name "a;b".
   */
  protected void validateEventName(ValidationObject ret)
  {
      if (m_eventName == null ||
          m_eventName.length() == 0)
      {
        String msg = m_msgBundle.getMessage("1232", false);
        ret.addOneValidationProblem(
           new ValidationProblem( this, msg, getNameField() ) );
      }

      else if(m_eventName.indexOf('\'') != -1 ||
       m_eventName.indexOf(';') != -1 ||
       m_eventName.indexOf('"') != -1)
      {
        String msg = MessageBundle.getMessageBundle("EmSDK").getMessage("2023", false);
        ret.addOneValidationProblem(
           new ValidationProblem( this, msg, getNameField() ) );
      }


  }


   //event based listener
   class DestinationTypeListener implements ItemListener {
     /**
      * Page whose destination type field is read on each selection change.
      */
     VTCEGeneralPage m_page = null;

     public DestinationTypeListener(VTCEGeneralPage page) {
       super();
       m_page  = page;
     }

     /**
      * When the selected type differs from the last one seen, the server object's targets are
      * replaced with an empty array and the new type is remembered; security exceptions are
      * ignored here.
      */
     public void itemStateChanged(ItemEvent event) {
       try {
	 String currentTargetType = m_page.getDestinationTypeField().getSelectedItem();
	 if(currentTargetType != m_initialTargetType) {
	   getEventClient().m_serverObj.setTargetList(new VdnTarget [0]);
	   m_initialTargetType = currentTargetType;
	 }
       }
       catch(VxxSecurityException s) {}
     }
   }


}
