/*
 * Wraps one native schema documentation settings object whose handle sits in
 * m_nSchemaDocumentationDlgPtr, the only state shared by every method here. Each public getter or
 * setter forwards that handle, plus any value, to a matching private native method from XmlSpyLib
 * and returns the native result unchanged, with no caching or checks in Java. GetApplication and
 * GetParent turn a returned handle into a new wrapper object, or into null when that handle is not
 * positive. ReleaseInstance hands the handle back to native code and zeroes it, and finalize calls
 * ReleaseInstance.
 */
package RalneVio;

public class SpySchemaDocumentationDlg
{
	/**
	 * The static initializer runs once, when the class is first initialized, so the library is
	 * loaded before any native method below can be called. If System.loadLibrary cannot find
	 * XmlSpyLib, it throws UnsatisfiedLinkError and the class fails to initialize.
	 */
	static
	{
		System.loadLibrary("XmlSpyLib");
	}

	/**
	 * The field is public and no constructor sets it, so it stays 0 until whoever creates the
	 * object assigns a handle. The other wrappers in this package fill their handle fields the
	 * same way, right after a native lookup. Every method passes this value as the last argument
	 * of its native call.
	 */
	public long m_nSchemaDocumentationDlgPtr;
        /**
         * After this returns, any further getter, setter or navigation call on the same object
         * passes 0 to native code. So callers should drop the object once it is released.
         */
        public void ReleaseInstance()
        {
            // The handle is zeroed afterwards, so finalize calls this again with 0.
            IReleaseInstance(m_nSchemaDocumentationDlgPtr);
            m_nSchemaDocumentationDlgPtr = 0;
        }

	/**
	 * Asks native code for the application handle and wraps it only when it is strictly positive.
	 * The handle goes into the SpyApplication constructor, unlike GetParent, which creates an
	 * empty wrapper and then assigns its field. Callers must check for null.
	 */
	public SpyApplication GetApplication()
	{

		SpyApplication obj = null;
     		long nHelp = IGetApplication(m_nSchemaDocumentationDlgPtr);
     		// Worked case: a native result of 0 or -1 leaves obj null and null is returned, while
     		// a result of 5000 yields new SpyApplication(5000).
     		if(nHelp > 0)
            		obj = new SpyApplication(nHelp);
     		return obj;

        }

        /**
         * Follows the same positive-handle test as GetApplication, but the SpyDialogs wrapper is
         * created empty and then given the handle through its public m_nDialogsPtr field. Each
         * call builds a fresh Java wrapper, so two calls return two distinct objects.
         */
        public SpyDialogs  GetParent()
	{
    		SpyDialogs obj = null;
     		long nHelp = IGetParent(m_nSchemaDocumentationDlgPtr);
     		if(nHelp > 0)
     		{
            		obj = new SpyDialogs();
            		obj.m_nDialogsPtr = nHelp;
            	}
            	return obj;

        }

	/**
	 * The output path string is passed through as given in both directions. No check on its
	 * content or on null is made in Java.
	 */
	public String GetOutputFile()
	{
        	return IGetOutputFile(m_nSchemaDocumentationDlgPtr);
	}

	public void SetOutputFile(String i_strVal)
	{
        	ISetOutputFile(i_strVal, m_nSchemaDocumentationDlgPtr);
	}

        /**
         * The output format is a plain long code, with no range check here. Any value given to
         * SetOutputFormat reaches native code unchanged, and GetOutputFormat returns whatever
         * native code reports.
         */
        public long GetOutputFormat()
        {
            return IGetOutputFormat(m_nSchemaDocumentationDlgPtr);
        }

        public void SetOutputFormat(long i_eVal)
        {
            ISetOutputFormat(i_eVal, m_nSchemaDocumentationDlgPtr);
        }

	/**
	 * This pair and each Include, Show and other boolean pair below works alike: the getter reads
	 * one flag from the native object and the setter writes it. Nothing is stored in Java, so a
	 * get right after a set shows whatever value native code kept.
	 */
	public boolean GetIncludeIndex() 
	{
		return IGetIncludeIndex(m_nSchemaDocumentationDlgPtr) ;
	}

	public void SetIncludeIndex(boolean i_bVal) 
	{
		ISetIncludeIndex(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetIncludeGlobalElements() 
	{
        	return IGetIncludeGlobalElements(m_nSchemaDocumentationDlgPtr);
	}

	public void SetIncludeGlobalElements(boolean i_bVal) 
	{
        	ISetIncludeGlobalElements(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetIncludeLocalElements() 
	{
        	return IGetIncludeLocalElements(m_nSchemaDocumentationDlgPtr);
	}

	public void SetIncludeLocalElements(boolean i_bVal) 
	{
        	ISetIncludeLocalElements(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetIncludeGroups() 
	{
        	return IGetIncludeGroups(m_nSchemaDocumentationDlgPtr);
	}

	public void SetIncludeGroups(boolean i_bVal) 
	{
        	ISetIncludeGroups(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetIncludeComplexTypes() 
	{
            return IGetIncludeComplexTypes(m_nSchemaDocumentationDlgPtr);
	}

	public void SetIncludeComplexTypes(boolean i_bVal) 
	{
            ISetIncludeComplexTypes(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetIncludeSimpleTypes() 
	{
        	return IGetIncludeSimpleTypes(m_nSchemaDocumentationDlgPtr);
	}

	public void SetIncludeSimpleTypes(boolean i_bVal) 
	{
        	ISetIncludeSimpleTypes(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetIncludeAttributeGroups() 
	{
        	return IGetIncludeAttributeGroups(m_nSchemaDocumentationDlgPtr);
	}

	public void SetIncludeAttributeGroups(boolean i_bVal) 
	{
        	ISetIncludeAttributeGroups(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetIncludeRedefines() 
	{
        	return IGetIncludeRedefines(m_nSchemaDocumentationDlgPtr);
	}

	public void SetIncludeRedefines(boolean i_bVal) 
	{
        	ISetIncludeRedefines(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowDiagram() 
	{
        	return IGetShowDiagram(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowDiagram(boolean i_bVal) 
	{
        	ISetShowDiagram(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowNamespace() 
	{
        	return IGetShowNamespace(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowNamespace(boolean i_bVal) 
	{
        	ISetShowNamespace(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowType() 
	{
        	return IGetShowType(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowType(boolean i_bVal) 
	{
        	ISetShowType(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowChildren() 
	{
        	return IGetShowChildren(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowChildren(boolean i_bVal) 
	{
        	ISetShowChildren(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowUsedBy() 
	{
        	return IGetShowUsedBy(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowUsedBy(boolean i_bVal) 
	{
        	ISetShowUsedBy(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowProperties() 
	{
        	return IGetShowProperties(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowProperties(boolean i_bVal) 
	{
        	ISetShowProperties(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowSingleFacets() 
	{
        	return IGetShowSingleFacets(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowSingleFacets(boolean i_bVal) 
	{
        	ISetShowSingleFacets(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowPatterns() 
	{
        	return IGetShowPatterns(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowPatterns(boolean i_bVal) 
	{
        	ISetShowPatterns(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowEnumerations() 
	{
        	return IGetShowEnumerations(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowEnumerations(boolean i_bVal) 
	{
        	ISetShowEnumerations(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowAttributes() 
	{
        	return IGetShowAttributes(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowAttributes(boolean i_bVal) 
	{
        	ISetShowAttributes(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowIdentityConstraints() 
	{
        	return IGetShowIdentityConstraints(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowIdentityConstraints(boolean i_bVal) 
	{
        	ISetShowIdentityConstraints(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowAnnotations() 
	{
        	return IGetShowAnnotations(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowAnnotations(boolean i_bVal) 
	{
        	ISetShowAnnotations(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowSourceCode() 
	{
        	return IGetShowSourceCode(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowSourceCode(boolean i_bVal) 
	{
        	ISetShowSourceCode(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	/**
	 * Like the other flags, ShowResult is only forwarded. What it changes at generation time is
	 * decided on the native side.
	 */
	public boolean GetShowResult()
	{
        	return IGetShowResult(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowResult(boolean i_bVal)
	{
        	ISetShowResult(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	/**
	 * The dialog action values are long codes with no validation or constants in this class. A
	 * value written by the setter goes straight to native code, and the getter hands back the
	 * native value as is.
	 */
	public long GetOptionsDialogAction()
	{
		return IGetOptionsDialogAction(m_nSchemaDocumentationDlgPtr);
	}

	public void SetOptionsDialogAction(long i_eVal)
	{
        	ISetOptionsDialogAction(i_eVal, m_nSchemaDocumentationDlgPtr);
	}

	/**
	 * This setting follows the same long-code pattern as the options dialog action, and is read
	 * and written independently of it.
	 */
	public long GetOutputFileDialogAction()
	{
            return IGetOutputFileDialogAction(m_nSchemaDocumentationDlgPtr);
	}

	public void SetOutputFileDialogAction(long i_eVal)
	{
            ISetOutputFileDialogAction(i_eVal, m_nSchemaDocumentationDlgPtr);
	}

	public boolean GetShowProgressBar()
	{
        	return IGetShowProgressBar(m_nSchemaDocumentationDlgPtr);
	}

	public void SetShowProgressBar(boolean i_bVal)
	{
        	ISetShowProgressBar(i_bVal, m_nSchemaDocumentationDlgPtr);
	}

	/**
	 * This is one native call with a single flag, in place of the separate Include setters. To see
	 * which individual flags changed, read the Include getters afterwards, since this class keeps
	 * no copy of them.
	 */
	public void IncludeAll(boolean i_bInclude)
	{
        	IIncludeAll(i_bInclude, m_nSchemaDocumentationDlgPtr);
	}

	/**
	 * This is also a single native call with one flag. The separate Show getters report the
	 * resulting state from the native object.
	 */
	public void AllDetails(boolean i_bDetailsOn)
	{
        	IAllDetails(i_bDetailsOn, m_nSchemaDocumentationDlgPtr);
	}

        /**
         * The embed flag and the diagram format below are separate native settings. Setting one
         * does not touch the other in this class.
         */
        public boolean GetEmbedDiagrams() 
        {
                return IGetEmbedDiagrams(m_nSchemaDocumentationDlgPtr);
        }

        public void SetEmbedDiagrams(boolean bEmbedDiagrams)
        {
                ISetEmbedDiagrams(bEmbedDiagrams, m_nSchemaDocumentationDlgPtr);
        }

        /**
         * The diagram format is another unchecked long code. Whatever number is set is stored and
         * interpreted by native code only.
         */
        public long GetDiagramFormat() 
        {
                return IGetDiagramFormat(m_nSchemaDocumentationDlgPtr);           
        }
         public void SetDiagramFormat(long nDiagramFormat)
        {
                ISetDiagramFormat(nDiagramFormat, m_nSchemaDocumentationDlgPtr);
        }

        /**
         * Global and local attributes have separate flags, each with its own get and set pair,
         * like the element flags above.
         */
        public boolean GetIncludeGlobalAttributes() 
        {
        	return IGetIncludeGlobalAttributes(m_nSchemaDocumentationDlgPtr);
        }

        public void SetIncludeGlobalAttributes(boolean bIncludeGlobalAttributes) 
        {
        	ISetIncludeGlobalAttributes(bIncludeGlobalAttributes, m_nSchemaDocumentationDlgPtr);
        }

        public boolean GetIncludeLocalAttributes() 
        {
        	return IGetIncludeLocalAttributes(m_nSchemaDocumentationDlgPtr);
        }

        public void SetIncludeLocalAttributes(boolean bIncludeLocalAttributes)
        {
        	ISetIncludeLocalAttributes(bIncludeLocalAttributes, m_nSchemaDocumentationDlgPtr);
        }
	
        /**
         * This pair is a plain forward to native code, like the other boolean settings.
         */
        public boolean GetIncludeReferencedSchemas() 
        {
        	return IGetIncludeReferencedSchemas(m_nSchemaDocumentationDlgPtr);
        }

	public void SetIncludeReferencedSchemas(boolean bReferencedSchemas) 
        {
        	ISetIncludeReferencedSchemas(bReferencedSchemas, m_nSchemaDocumentationDlgPtr);
        }
        
        /**
         * This pair is another plain flag forward. This class does not link it to the output file
         * path.
         */
        public boolean GetMultipleOutputFiles() 
        {
            return IGetMultipleOutputFiles(m_nSchemaDocumentationDlgPtr);
        }

        public void SetMultipleOutputFiles(boolean bMultipleOutputFiles) 
        {
            ISetMultipleOutputFiles(bMultipleOutputFiles, m_nSchemaDocumentationDlgPtr);
        }
        
	/**
	 * The release runs inside try so that super.finalize still runs in the finally block, even if
	 * the native release throws. If ReleaseInstance was already called by hand, finalization calls
	 * it again, this time passing the zeroed handle to native code.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			this.ReleaseInstance();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Each native method takes the handle as its last parameter, and the preceding parameters
	 * match the public wrapper. These declarations are bound by the JNI naming convention to
	 * functions in XmlSpyLib. Renaming the package, the class, any of these methods, or changing a
	 * parameter type breaks that binding, and the first call then throws UnsatisfiedLinkError.
	 */
	private native void IReleaseInstance(long nSchemaDocumentationDlgPtr);
	private native long IGetApplication(long nSchemaDocumentationDlgPtr);
	private native long IGetParent(long nSchemaDocumentationDlgPtr);
	private native String IGetOutputFile(long nSchemaDocumentationDlgPtr);
	private native void ISetOutputFile(String i_strVal, long nSchemaDocumentationDlgPtr);
        private native long IGetOutputFormat(long nSchemaDocumentationDlgPtr);
        private native void ISetOutputFormat(long i_eVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeIndex(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeIndex(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeGlobalElements(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeGlobalElements(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeLocalElements(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeLocalElements(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeGroups(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeGroups(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeComplexTypes(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeComplexTypes(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeSimpleTypes(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeSimpleTypes(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeAttributeGroups(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeAttributeGroups(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeRedefines(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeRedefines(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowDiagram(long nSchemaDocumentationDlgPtr);
        private native void ISetShowDiagram(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowNamespace(long nSchemaDocumentationDlgPtr);
        private native void ISetShowNamespace(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowType(long nSchemaDocumentationDlgPtr);
        private native void ISetShowType(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowChildren(long nSchemaDocumentationDlgPtr);
        private native void ISetShowChildren(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowUsedBy(long nSchemaDocumentationDlgPtr);
        private native void ISetShowUsedBy(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowProperties(long nSchemaDocumentationDlgPtr);
        private native void ISetShowProperties(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowSingleFacets(long nSchemaDocumentationDlgPtr);
        private native void ISetShowSingleFacets(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowPatterns(long nSchemaDocumentationDlgPtr);
        private native void ISetShowPatterns(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowEnumerations(long nSchemaDocumentationDlgPtr);
        private native void ISetShowEnumerations(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowAttributes(long nSchemaDocumentationDlgPtr);
        private native void ISetShowAttributes(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowIdentityConstraints(long nSchemaDocumentationDlgPtr);
        private native void ISetShowIdentityConstraints(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowAnnotations(long nSchemaDocumentationDlgPtr);
        private native void ISetShowAnnotations(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowSourceCode(long nSchemaDocumentationDlgPtr);
        private native void ISetShowSourceCode(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowResult(long nSchemaDocumentationDlgPtr);
        private native void ISetShowResult(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        private native long IGetOptionsDialogAction(long nSchemaDocumentationDlgPtr);
        private native void ISetOptionsDialogAction(long i_eVal, long nSchemaDocumentationDlgPtr);
        private native long IGetOutputFileDialogAction(long nSchemaDocumentationDlgPtr);
        private native void ISetOutputFileDialogAction(long i_eVal, long nSchemaDocumentationDlgPtr);
        private native boolean IGetShowProgressBar(long nSchemaDocumentationDlgPtr);
        private native void ISetShowProgressBar(boolean i_bVal, long nSchemaDocumentationDlgPtr);
        /**
         * Unlike the getter and setter pairs, these two native methods return nothing. The public
         * IncludeAll and AllDetails methods give no result to check either.
         */
        private native void IIncludeAll(boolean i_bInclude, long nSchemaDocumentationDlgPtr);
        private native void IAllDetails(boolean i_bDetailsOn, long nSchemaDocumentationDlgPtr);
        private native boolean IGetEmbedDiagrams(long nSchemaDocumentationDlgPtr);
        private native void ISetEmbedDiagrams(boolean bEmbedDiagrams, long nSchemaDocumentationDlgPtr);
        private native long IGetDiagramFormat(long nSchemaDocumentationDlgPtr);
        private native void ISetDiagramFormat(long nDiagramFormat, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeGlobalAttributes(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeGlobalAttributes(boolean bIncludeGlobalAttributes, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeLocalAttributes(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeLocalAttributes(boolean bIncludeLocalAttributes, long nSchemaDocumentationDlgPtr);
        private native boolean IGetIncludeReferencedSchemas(long nSchemaDocumentationDlgPtr);
        private native void ISetIncludeReferencedSchemas(boolean bReferencedSchemas, long nSchemaDocumentationDlgPtr);
        private native boolean IGetMultipleOutputFiles(long nSchemaDocumentationDlgPtr);
        private native void ISetMultipleOutputFiles(boolean bMultipleOutputFiles, long nSchemaDocumentationDlgPtr);
}
