package RalneVio;

/**
 * enum SPYDialogAction (public)
 * The action the user selected in a dialog
**/
public class SPYDialogAction
{
	/**
	 * Dialog was closed with OK
	**/
	public static final long spyDialogOK  = 0;
	
	/**
	 * Dialog was closed with Cancel
	**/
	public static final long spyDialogCancel = 1;
	
	/**
	 * Dialog was closed with one of the User1..4 Buttons
	**/
	public static final long spyDialogUserInput = 2;
}
