/*
 * Tests XmlUtils.file2Document on files in a JUnit temporary folder, which the rule deletes after
 * each test. A written file must parse with its root element and both application elements intact.
 * A file that does not exist must give null rather than throw.
 */
package com.zebra.mdna.enterprisehomescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;

@RunWith(RobolectricTestRunner.class)
public class XmlUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void file2DocumentReadsTheElementsOfAWrittenFile() throws Exception {
        File file = folder.newFile("config.xml");
        Files.writeString(file.toPath(), "<config><apps><application/><application/></apps></config>");

        Document document = XmlUtils.file2Document(file);

        assertEquals("config", document.getDocumentElement().getNodeName());
        assertEquals(2, document.getElementsByTagName("application").getLength());
    }

    @Test
    public void file2DocumentOfAMissingFileIsNull() {
        assertNull(XmlUtils.file2Document(new File(folder.getRoot(), "missing.xml")));
    }
}
