package RalneVio;

/**
 * enum SPYViewModes (public)
 * The different views supported in XMLSpy
**/
public class SPYViewModes
{
	/**
	 * Grid View
	**/
	public static final long spyViewGrid = 0;

	/**
	 * Text View
	**/
	public static final long spyViewText = 1;

	/**
	 * Browser View
	**/
	public static final long spyViewBrowser = 2;

	/**
	 * Design View (Schema Design)
	**/
	public static final long spyViewSchema = 3;
	/**
	 * Content and Authentic share code 4, so a view mode of 4 cannot tell them apart.
	 */
	public static final long spyViewContent = 4;
	public static final long spyViewAuthentic = 4;

	/**
	 * WSDL view
	**/
	public static final long spyViewWSDL = 5;

	/**
	 * ZIP view
	**/
	public static final long spyViewZIP = 6;

	/**
	 * Edition Info view
	**/
	public static final long spyViewEditionInfo = 7;
}
