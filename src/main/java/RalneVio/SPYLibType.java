package RalneVio;

/**
 * Type of libraries (public)
**/
public class SPYLibType
{
	/**
	 * Codes 0 and 1 select static or dynamic library output.
	 */
	public static final long spyLibType_static  = 0;		/**< static lib **/
	public static final long spyLibType_dll  = 1;		/**< dynamic lib **/
}
