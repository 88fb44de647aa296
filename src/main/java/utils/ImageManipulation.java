/*
 * Base64-encodes each file whose name starts with "Pin_" in the directory given as the first
 * argument, and writes a JSON object mapping each file name to its encoded content to
 * Pin_images.json in that same directory.
 */
package utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

import org.apache.commons.codec.binary.Base64;
import org.json.simple.JSONObject;

public class ImageManipulation {
	public static void main(String[] arg){
	    FileInputStream imageInFile;
		// Reading the Pin_ image files from the given directory
		try {


			// With no argument this throws ArrayIndexOutOfBoundsException, which the IOException
			// handler does not catch.
			String imgLocation=arg[0];

			File dir = new File(imgLocation);
			// listFiles returns null when the path is not a readable directory, and then nothing
			// is written.
			File[] directoryListing = dir.listFiles();
			JSONObject obj = new JSONObject();

			if (directoryListing != null) {
				for (int i=0; i<directoryListing.length; i++){
					File child = directoryListing[i];
					String filename=child.getName();

					// Skips the generated Pin_images.json so that a rerun does not embed earlier
					// output.
					if (child.getName().startsWith("Pin_") && !child.getName().startsWith("Pin_images")) {
						imageInFile = new FileInputStream(child);
						byte imageData[] = new byte[(int) child.length()];
						imageInFile.read(imageData);
						imageInFile.close();
						String imageDataString = encodeImage(imageData);
						obj.put(filename, imageDataString);
					}
				}
				// Overwrites any existing output file.
				Writer w = new OutputStreamWriter(new FileOutputStream(imgLocation+"/Pin_images.json"), "UTF-8");

				PrintWriter pw = new PrintWriter(w);
				pw.write(obj.toJSONString());
				pw.flush();
				pw.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Converting a Byte Array to a Base64 encoded image string
	public static  String encodeImage(byte[] imageByteArray) {
		return Base64.encodeBase64String(imageByteArray);
	}

}
