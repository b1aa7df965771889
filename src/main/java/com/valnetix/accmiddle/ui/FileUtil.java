/*
 * Resolves every given path against the external storage root, so callers pass paths like
 * "examstudio/accmiddle/1.3" without a leading root.
 */
package com.valnetix.accmiddle.ui;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files on external storage, named by paths relative to its root.
 */
public class FileUtil {

	public boolean fileExists(String path) {
		return new File(Environment.getExternalStorageDirectory(), path).exists();
	}

	/**
	 * Writes the stream to dir/name, creating dir, and closes the stream. Returns the file, or null
	 * when it could not be written.
	 */
	public File saveStream(String dir, String name, InputStream is) {
		File folder = new File(Environment.getExternalStorageDirectory(), dir);
		// The return value is ignored; if the folder can't be made, opening the output stream
		// fails and the IOException branch handles it.
		folder.mkdirs();
		File file = new File(folder, name);
		try {
			OutputStream os = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int count;
				// Copies in 8192-byte chunks until read returns -1 at the end of the stream; only
				// the count actually read is written.
				while ((count = is.read(buffer)) != -1) {
					os.write(buffer, 0, count);
				}
			} finally {
				// Closing here, in finally, releases both streams whether or not the copy
				// finished.
				os.close();
				is.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			file.delete();
			return null;
		}
	}
}
