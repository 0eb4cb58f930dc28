package RalneVio;

public class SPYSchemaDocumentationFormat
{

	/**
	 * Output format codes for schema documentation, numbered from zero.
	 */
	public static final long spySchemaDoc_HTML = 0;		/**< HTML documentation **/
	public static final long spySchemaDoc_MSWord = 1;		/**< MS Word documentation **/
	public static final long spySchemaDoc_RTF = 2;		/**< RTF file format **/
}
