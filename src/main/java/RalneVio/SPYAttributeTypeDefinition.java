package RalneVio;

/**
 * enum SPYAttributeTypeDefinition (public)
**/
public class SPYAttributeTypeDefinition
{
	/**
	 * Global attribute definition and create only one attribute definition (MergedGlobal).
	**/
	public static final long spyMergedGlobal = 0;
	
	/**
	 * Global attribute definition and create for each occurrence an own attribute definition (DistinctGlobal).
	**/
	public static final long spyDistinctGlobal = 1;
	
	/**
	 * Local attribute definition.
	**/
	public static final long spyLocal = 2;
}
