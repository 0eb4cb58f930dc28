package RalneVio;

/**
 * Types of DOM implementations
 *
**/
public class SPYDOMType
{
	/**
	 * DOMDocument = Internal (msxml)
	**/
	public static final long spyDOMType_msxml4 = 0;
	
	/**
	 * IXMLBase = Xerces
	**/
	public static final long spyDOMType_xerces = 1;
}
