// Stand-in for the longevitysoft plist parser library (not served by any registry): only the members this app calls.
package com.longevitysoft.android.xml.plist;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

/**
 * Parses plist XML text with the platform's SAX parser into the set handler.
 */
public class PListXMLParser {

    /** Plists name Apple's DTD; it is never fetched, so parsing needs no network. */
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    };

    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    public PListXMLHandler getHandler() {
        return handler;
    }

    /** Afterwards getHandler().getPlist() holds the document. Malformed XML throws. */
    public void parse(String xml) throws Exception {
        if (handler == null) {
            throw new IllegalStateException("No PListXMLHandler set");
        }
        if (xml == null) {
            throw new IllegalArgumentException("No XML to parse");
        }
        XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
        reader.setContentHandler(handler);
        reader.setErrorHandler(handler);
        reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
        reader.parse(new InputSource(new StringReader(xml)));
    }
}
