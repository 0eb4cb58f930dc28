// Stand-in for the host application, test code only: see "The host stand-in" in the README.
package host;

import RalneVio.SPYDOMType;
import RalneVio.SPYLibType;
import RalneVio.SPYProgrammingLanguage;
import RalneVio.SPYProjectType;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Program code from an XML Schema, one source file per global element with a field and accessors
 * per child element and attribute.
 */
class CodeGenerator {
    static String type(String name) {
        String id = name.replaceAll("\\W", "_");
        return Character.toUpperCase(id.charAt(0)) + id.substring(1);
    }

    /** The fields of an element: its child elements and attributes. */
    static List<String> fields(Element decl) {
        List<String> fields = new ArrayList<>();
        for (Element c : Schemas.childElements(decl))
            fields.add(type(Schemas.name(c)));
        Element complex = Schemas.complexType(decl);
        for (Element a : complex == null ? List.<Element>of() : Schemas.content(complex))
            if (a.getLocalName().equals("attribute"))
                fields.add(type(Schemas.name(a)));
        return fields;
    }

    static String java(String name, List<String> fields) {
        StringBuilder s = new StringBuilder("public class " + name + " {\n");
        for (String f : fields)
            s.append("    private String m_" + f + ";\n");
        for (String f : fields)
            s.append("\n    public String get" + f + "() {\n        return m_" + f + ";\n    }\n\n    public void set" + f
                + "(String value) {\n        m_" + f + " = value;\n    }\n");
        return s.append("}\n").toString();
    }

    static String cSharp(String name, List<String> fields) {
        StringBuilder s = new StringBuilder("public class " + name + "\n{\n");
        for (String f : fields)
            s.append("    public string " + f + " { get; set; }\n");
        return s.append("}\n").toString();
    }

    static String cpp(String name, List<String> fields, Dialog dlg) {
        String string = dlg.flag("CPPSettings_UseMFC") ? "CString" : "std::string";
        boolean dll = dlg.num("CPPSettings_LibraryType") == SPYLibType.spyLibType_dll;
        StringBuilder s = new StringBuilder("#pragma once\n" + (dlg.flag("CPPSettings_UseMFC") ? "#include <afx.h>\n" : "#include <string>\n")
            + (dlg.num("CPPSettings_DOMType") == SPYDOMType.spyDOMType_xerces ? "#include <xercesc/dom/DOM.hpp>\n" : "#include <msxml2.h>\n"));
        if (dll)
            s.append("#define " + name.toUpperCase() + "_API __declspec(dllexport)\n");
        s.append("\nclass " + (dll ? name.toUpperCase() + "_API " : "") + name + "\n{\npublic:\n");
        for (String f : fields)
            s.append("    " + string + " Get" + f + "() const { return m_" + f + "; }\n    void Set" + f + "(const " + string
                + "& value) { m_" + f + " = value; }\n");
        s.append("private:\n");
        for (String f : fields)
            s.append("    " + string + " m_" + f + ";\n");
        return s.append("};\n").toString();
    }

    /** The project file written beside the C# classes, of the kind the dialog names. */
    static void project(Path folder, List<String> sources, long kind) throws IOException {
        StringBuilder items = new StringBuilder();
        for (String f : sources)
            items.append(kind == SPYProjectType.spyMonoMakefile ? " " + f : "    <Compile Include=\"" + f + "\" />\n");
        if (kind == SPYProjectType.spyMonoMakefile)
            Files.writeString(folder.resolve("Makefile"), "all:\n\tmcs -target:library -out:Generated.dll" + items + "\n");
        else
            Files.writeString(folder.resolve(kind == SPYProjectType.spyBorlandProject ? "Generated.bdsproj" : "Generated.csproj"),
                "<Project" + (kind == SPYProjectType.spyVisualStudio2003Project ? " ToolsVersion=\"1.1\"" : "") + ">\n  <ItemGroup>\n"
                    + items + "  </ItemGroup>\n</Project>\n");
    }

    static void generate(Doc doc, Dialog dlg) {
        long language = dlg.num("ProgrammingLanguage");
        // Only the template file's existence is checked and its content never shapes the code
        // written below, whereas the host application generates code from the template.
        String template = dlg.str("TemplateFileName");
        if (!Schemas.isSchema(doc))
            doc.app.warn(App.BAD_INPUT, doc.IGetTitle() + " is not an XML Schema");
        else if (language < SPYProgrammingLanguage.spyJava || language > SPYProgrammingLanguage.spyCSharp)
            doc.app.warn(App.BAD_INPUT, "No programming language is chosen");
        else if (!template.isEmpty() && !Files.exists(Path.of(template)))
            doc.app.warn(App.MISSING_FILE, "The template " + template + " does not exist");
        else if (!Documentation.cancelled(doc.app, dlg, "OutputPathDialogAction", "PropertySheetDialogAction"))
            try {
                Path folder = Files.createDirectories(Path.of(dlg.str("OutputPath")));
                List<String> sources = new ArrayList<>();
                for (Element decl : Schemas.xs(doc.tree.getDocumentElement(), "element")) {
                    String name = type(decl.getAttribute("name"));
                    String file = name + (language == SPYProgrammingLanguage.spyJava ? ".java" : language == SPYProgrammingLanguage.spyCpp ? ".h" : ".cs");
                    Files.writeString(folder.resolve(file), language == SPYProgrammingLanguage.spyJava ? java(name, fields(decl))
                        : language == SPYProgrammingLanguage.spyCpp ? cpp(name, fields(decl), dlg) : cSharp(name, fields(decl)));
                    sources.add(file);
                }
                if (language == SPYProgrammingLanguage.spyCSharp)
                    project(folder, sources, dlg.num("CSharpSettings_ProjectType"));
            } catch (IOException e) {
                doc.app.warn(App.WRITE_FAILED, "Can't write the code into " + dlg.str("OutputPath") + ": " + e);
            }
    }
}
