package RalneVio;

/**
 * enum SPYFindInFilesSearchLocation (public)
**/
public class SPYFindInFilesSearchLocation
{
	/**
	 * Search in open documents
	**/
	public static final long spyFindInFiles_Documents = 0;
	
	/**
	 * Search in current project files
	**/
	public static final long spyFindInFiles_Project = 1;
	
	/**
	 * Search in a folder
	**/
	public static final long spyFindInFiles_Folder = 2;
}
