/*
 * Answers yes/no questions about a parsed XML DOM document using shared Jaxen XPath expressions,
 * and turns a Properties element into the Properties, PropertyGroup and Property model. The three
 * static XPath fields are compiled lazily by initXPathInstances, and every check method calls it
 * first, so callers need no setup step. createProperties walks the Body/Group children of the
 * given node. It builds one PropertyGroup per group and one Property per Property child through
 * PropertyFactory, links each property back to its group, and attaches the groups to the result.
 */
package ua.renlalix.communal.util;

import java.util.ArrayList;
import java.util.List;

import org.jaxen.JaxenException;
import org.jaxen.XPath;
import org.jaxen.dom.DOMXPath;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import ua.renlalix.communal.model.Properties;
import ua.renlalix.communal.model.Property;
import ua.renlalix.communal.model.PropertyFactory;
import ua.renlalix.communal.model.PropertyGroup;
import ua.renlalix.communal.model.PropertyXSIType;

public class BiplanUtil {

    private static XPath checkContractPropsExpr;

    private static XPath checkPackageExpr;

    private static XPath checkSearchParamsPropsExpr;

    /**
     * Synchronized so that concurrent first calls do not compile the same expression twice, and
     * each field is compiled only while it is null. If compilation throws, the stack trace is
     * printed, fields compiled before the failure keep their values, and the rest stay null until
     * a later call tries again.
     */
    public static synchronized void initXPathInstances() {

        try {
            if (checkSearchParamsPropsExpr == null) {
                // This is a comparison expression, so as a boolean it is true when any Properties
                // element anywhere in the document has a name attribute equal to search_params.
                checkSearchParamsPropsExpr = new DOMXPath(
                        "//Properties/@name='search_params'");
            }
            if (checkContractPropsExpr == null) {
                checkContractPropsExpr = new DOMXPath(
                        "//Properties/Body/@type='INPUT'");
            }
            if (checkPackageExpr == null) {
                // As a boolean this is true when the document holds at least one Packet element,
                // and false for an empty node set.
                checkPackageExpr = new DOMXPath("//Packet");
            }
        } catch (JaxenException ex) {
            ex.printStackTrace(System.err);
        }

    }

    public static boolean checkContractProps(Document doc) throws JaxenException {
        initXPathInstances();
        return checkContractPropsExpr.booleanValueOf(doc);
    }

    public static boolean checkSearchParamsProps(Document doc)
            throws JaxenException {
        initXPathInstances();
        return checkSearchParamsPropsExpr.booleanValueOf(doc);
    }

    public static boolean isPackage(Document doc) throws JaxenException {
        initXPathInstances();
        return checkPackageExpr.booleanValueOf(doc);
    }

    /**
     * Expects an element with a name attribute whose Body/Group children each carry label, name
     * and type attributes. For a missing attribute getNamedItem yields null, and the following
     * getNodeValue call throws. A node with no groups gives a Properties object with an empty
     * group list.
     */
    public static Properties createProperties(Node nproperties)
            throws Exception {
        Properties properties = new Properties(nproperties
                .getAttributes().getNamedItem("name")
                .getNodeValue());
        // This relative path is compiled once per call and reused for every group, so it selects
        // only the direct Property children of the group being read.
        XPath expProp = new DOMXPath("Property");
        List<Node> ngroups = (new DOMXPath("Body/Group")).selectNodes(nproperties);
        List<PropertyGroup> groups = new ArrayList<PropertyGroup>();
        for (Node ngroup : ngroups) {
            PropertyGroup group = new PropertyGroup();
            NamedNodeMap ngroupattrs = ngroup.getAttributes();
            group.setLabel(ngroupattrs.getNamedItem("label").getNodeValue());
            group.setName(ngroupattrs.getNamedItem("name").getNodeValue());
            group.setType(ngroupattrs.getNamedItem("type").getNodeValue());


            List<Property> props = new ArrayList<Property>();
            List<Node> nprops = expProp.selectNodes(ngroup);
            for (Node nprop : nprops) {
                NamedNodeMap npropattrs = nprop.getAttributes();
                // The attribute is read by its prefixed name, so it must be written literally as
                // xsi:type. Its text is mapped to a PropertyXSIType through valueOf.
                String xsiType = npropattrs.getNamedItem("xsi:type")
                        .getNodeValue();
                PropertyFactory factory = PropertyFactory.getInstance();
                Property property = factory.createProperty(
                        PropertyXSIType.valueOf(xsiType), nprop);
                // Each property keeps a reference to its owning group, but the group receives the
                // full list only after this loop ends.
                property.setGroup(group);
                props.add(property);
            }
            group.setProperties(props);
            groups.add(group);
        }
        properties.setGroups(groups);
        return properties;
    }
}
