/*
 * Tests that ImageManipulation.main packs only the "Pin_"-prefixed files of a folder into
 * Pin_images.json, keyed by file name with Base64 values, that it leaves a missing folder
 * uncreated, and that encodeImage emits Base64 without line breaks.
 */
package utils;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;

import org.apache.commons.codec.binary.Base64;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageManipulationTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void packsPinFilesOnly() throws Exception {
		File dir = tmp.getRoot();
		byte[] big = new byte[300];
		Files.write(new File(dir, "Pin_a.png").toPath(), big);
		Files.write(new File(dir, "Pin_b.png").toPath(), new byte[] {1, 2});
		Files.write(new File(dir, "other.png").toPath(), new byte[] {3});
		ImageManipulation.main(new String[] {dir.getPath()});
		// The second run must still leave exactly two entries, so neither the JSON written by the
		// first run nor other.png gets packed.
		ImageManipulation.main(new String[] {dir.getPath()});
		JSONObject obj = (JSONObject) new JSONParser().parse(new FileReader(new File(dir, "Pin_images.json")));
		assertEquals(2, obj.size());
		assertArrayEquals(big, Base64.decodeBase64((String) obj.get("Pin_a.png")));
		assertArrayEquals(new byte[] {1, 2}, Base64.decodeBase64((String) obj.get("Pin_b.png")));
	}

	@Test
	public void missingFolderWritesNothing() {
		File missing = new File(tmp.getRoot(), "missing");
		ImageManipulation.main(new String[] {missing.getPath()});
		assertFalse(missing.exists());
	}

	@Test
	public void encodesOnOneLine() {
		assertEquals("aGVsbG8=", ImageManipulation.encodeImage("hello".getBytes()));
		String s = ImageManipulation.encodeImage(new byte[300]);
		// 300 bytes form 100 three-byte groups, each becoming four characters, so 400 with no
		// padding.
		assertEquals(400, s.length());
		assertFalse(s.contains("\n"));
	}
}
